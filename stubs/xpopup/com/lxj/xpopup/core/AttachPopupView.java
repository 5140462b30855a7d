/*
 * Stand-in for XPopup 2.x (com.lxj:xpopup, not served by any registry): a popup whose content
 * hangs below the view given to the builder's atView, starting at its left edge and kept inside
 * the window.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(View content, FrameLayout.LayoutParams params) {
        View anchor = popupInfo == null ? null : popupInfo.atView;
        if (anchor == null) {
            super.placeContent(content, params);
            return;
        }
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int windowWidth = getResources().getDisplayMetrics().widthPixels;
        content.measure(View.MeasureSpec.makeMeasureSpec(windowWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        params.gravity = Gravity.TOP | Gravity.START;
        params.leftMargin = Math.max(0, Math.min(location[0], windowWidth - content.getMeasuredWidth()));
        params.topMargin = location[1] + anchor.getHeight();
    }
}
