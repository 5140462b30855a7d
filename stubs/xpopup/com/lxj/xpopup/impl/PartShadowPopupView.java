/*
 * Stand-in for XPopup 2.x (com.lxj:xpopup, not served by any registry): a popup that covers the
 * window only below the view given to atView, with its content at the top of that part; the
 * window above the view stays uncovered and usable.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams popupLayoutParams() {
        FrameLayout.LayoutParams params = super.popupLayoutParams();
        View anchor = popupInfo == null ? null : popupInfo.atView;
        if (anchor != null) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            params.topMargin = location[1] + anchor.getHeight();
        }
        return params;
    }

    @Override
    protected void placeContent(View content, FrameLayout.LayoutParams params) {
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        if (popupInfo == null || popupInfo.popupWidth <= 0) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
