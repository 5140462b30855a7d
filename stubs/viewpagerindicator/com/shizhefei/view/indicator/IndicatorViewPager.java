/*
 * Stand-in for ViewPagerIndicator (com.shizhefei:ViewPagerIndicator, not served by any registry):
 * joins an Indicator to an androidx ViewPager. The adapter gives each page's tab view and
 * fragment; a tap on a tab turns the pager, and turning the pager moves the indicator's mark and
 * tells the transition listener how far each tab is selected.
 */
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class IndicatorViewPager {
    private final Indicator indicator;
    private final ViewPager viewPager;
    private IndicatorFragmentPagerAdapter adapter;
    private Indicator.OnTransitionListener transitionListener;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        indicator.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                IndicatorViewPager.this.viewPager.setCurrentItem(select, false);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                IndicatorViewPager.this.indicator.onPageScrolled(position, positionOffset);
                transition(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                IndicatorViewPager.this.indicator.setCurrentItem(position);
                transition(position, 0f);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter.pagerAdapter);
        buildTabs();
    }

    public IndicatorFragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public void setIndicatorOnTransitionListener(Indicator.OnTransitionListener listener) {
        this.transitionListener = listener;
        transition(viewPager.getCurrentItem(), 0f);
    }

    private void buildTabs() {
        ViewGroup container = indicator instanceof ViewGroup ? (ViewGroup) indicator : null;
        List<View> tabs = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            tabs.add(adapter.getViewForTab(i, indicator.getItemView(i), container));
        }
        indicator.setTabs(tabs);
        indicator.setCurrentItem(viewPager.getCurrentItem());
        transition(viewPager.getCurrentItem(), 0f);
    }

    /** Tab {@code position} is (1 - offset) selected, the next one offset, the rest not at all. */
    private void transition(int position, float offset) {
        if (transitionListener == null) {
            return;
        }
        for (int i = 0; i < indicator.getItemCount(); i++) {
            float percent = i == position ? 1f - offset : (i == position + 1 ? offset : 0f);
            transitionListener.onTransition(indicator.getItemView(i), i, percent);
        }
    }

    /** Gives, for each page, the tab view and the fragment. */
    public abstract static class IndicatorFragmentPagerAdapter {
        private final FragmentPagerAdapter pagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }
            };
        }

        public abstract int getCount();

        /** The tab of page {@code position}; {@code convertView} is its old tab view, if any. */
        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);
    }
}
