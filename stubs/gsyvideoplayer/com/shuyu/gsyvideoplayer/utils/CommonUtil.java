/*
 * Stand-in for GSYVideoPlayer's CommonUtil (com.shuyu.gsyvideoplayer.utils, not served by any
 * registry): unit conversion for the player's views.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;

public final class CommonUtil {

    private CommonUtil() {
    }

    /** Density-independent pixels to pixels, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
