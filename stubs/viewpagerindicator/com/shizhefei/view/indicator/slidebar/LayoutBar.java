/*
 * Stand-in for ViewPagerIndicator (com.shizhefei:ViewPagerIndicator, not served by any registry):
 * a scroll bar made from a layout. The layout's own size is used where it gives one; a
 * match_parent or wrap_content side takes the tab's size.
 */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LayoutBar implements ScrollBar {
    private final View slideView;
    /** Recorded only: the indicator draws the bar centred behind the tab, the one gravity here. */
    private final Gravity gravity;

    public LayoutBar(Context context, int layoutId, Gravity gravity) {
        this.gravity = gravity;
        this.slideView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    @Override
    public View getSlideView() {
        return slideView;
    }

    @Override
    public int getWidth(int tabWidth) {
        ViewGroup.LayoutParams params = slideView.getLayoutParams();
        return params != null && params.width > 0 ? params.width : tabWidth;
    }

    @Override
    public int getHeight(int tabHeight) {
        ViewGroup.LayoutParams params = slideView.getLayoutParams();
        return params != null && params.height > 0 ? params.height : tabHeight;
    }
}
