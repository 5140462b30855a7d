/*
 * Stand-in for XPopup 2.x (com.lxj:xpopup, not served by any registry): a popup whose content
 * sits at the bottom of the window, across its width.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(View content, FrameLayout.LayoutParams params) {
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        if (popupInfo == null || popupInfo.popupWidth <= 0) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
