/*
 * Stand-in for ViewPagerIndicator (com.shizhefei:ViewPagerIndicator, not served by any registry):
 * a row of tab views with a mark at the selected one, driven by an IndicatorViewPager.
 */
package com.shizhefei.view.indicator;

import android.view.View;

import java.util.List;

public interface Indicator {

    /** Told, for each tab, how far it is selected: 1 for the selected tab, 0 for the others. */
    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    /** Replaces the tabs by these views, in this order. */
    void setTabs(List<View> tabs);

    View getItemView(int position);

    int getItemCount();

    /** Told when the user taps a tab. */
    void setOnItemSelectListener(OnItemSelectedListener listener);

    void setCurrentItem(int position);

    /** Moves the mark from tab {@code position} toward the next one by {@code positionOffset}. */
    void onPageScrolled(int position, float positionOffset);
}
