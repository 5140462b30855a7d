package com.privetix.http.util.util;

import android.app.Activity;

/**
 * description ：收起软键盘
 */
public class KeyboardUtils {

    public static void hideSoftInput(Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity);
    }
}
