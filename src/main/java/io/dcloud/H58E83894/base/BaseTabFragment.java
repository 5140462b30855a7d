/*
 * Base fragment for tabbed pages: a subclass supplies the pager adapter, and initTabAdapter puts
 * it into the given ViewPager and links the TabLayout to that pager.
 */
package io.dcloud.H58E83894.base;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class BaseTabFragment extends BaseFragment {

    protected void initTabAdapter(ViewPager viewPager, final TabLayout tabView) {
        viewPager.setAdapter(getPagerAdapter());
        // setupWithViewPager builds the tabs from the adapter's pages, so the adapter has to be
        // set first.
        tabView.setupWithViewPager(viewPager);
        tabView.setTabMode(TabLayout.MODE_FIXED);
        tabView.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    protected abstract PagerAdapter getPagerAdapter();
}
