package io.dcloud.H58E83894.base;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;

/**
 * A screen of tabs over a ViewPager. After setting its layout a subclass calls initLayoutView in
 * initView, which puts getPagerAdapter's pages into the ViewPager and links it to the TabLayout.
 */
public abstract class BaseTabActivity extends BaseActivity {

    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    /**
     * Index of the page selected last.
     */
    protected int currentPage;

    protected abstract PagerAdapter getPagerAdapter();

    /**
     * A subclass that sets no layout in onCreate gets one here through setContentView(int), with
     * tabLayout and viewPager found in it, before initView links them; SpokenMockActivity's
     * override puts its own layout, with the same ids, in its place.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.activity_base_tab);
            tabLayout = findViewById(R.id.tabLayout);
            viewPager = findViewById(R.id.viewpager);
        }
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Finds the TabLayout and ViewPager by id, then links them.
     */
    protected void initLayoutView(int tabLayoutId, int viewPagerId) {
        initLayoutView((TabLayout) findViewById(tabLayoutId), (ViewPager) findViewById(viewPagerId));
    }

    /**
     * Keeps both views first (so getPagerAdapter may use viewPager), then sets the adapter, and
     * last builds the tabs from the adapter's titles.
     */
    protected void initLayoutView(TabLayout tabLayout, ViewPager viewPager) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }
        });
        viewPager.setAdapter(getPagerAdapter());
        tabLayout.setupWithViewPager(viewPager);
    }
}
