/*
 * Stand-in for ViewPagerIndicator (com.shizhefei:ViewPagerIndicator, not served by any registry):
 * an indicator whose tabs keep their own widths and scroll sideways; it scrolls to keep the
 * selected tab in the middle.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.List;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final FixedIndicatorView tabsView;

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabsView = new FixedIndicatorView(context, null, false);
        addView(tabsView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setScrollBar(ScrollBar scrollBar) {
        tabsView.setScrollBar(scrollBar);
    }

    @Override
    public void setTabs(List<View> tabs) {
        tabsView.setTabs(tabs);
    }

    @Override
    public View getItemView(int position) {
        return tabsView.getItemView(position);
    }

    @Override
    public int getItemCount() {
        return tabsView.getItemCount();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        tabsView.setOnItemSelectListener(listener);
    }

    @Override
    public void setCurrentItem(int position) {
        tabsView.setCurrentItem(position);
        View tab = tabsView.getItemView(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        tabsView.onPageScrolled(position, positionOffset);
    }
}
