package io.dcloud.H58E83894.base;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;

/**
 * 顶部 Tab + ViewPager 的页面。子类设好布局后在 initView 里调 initLayoutView，
 * 把 getPagerAdapter 的页面挂到 ViewPager 上并和 TabLayout 联动。
 */
public abstract class BaseTabActivity extends BaseActivity {

    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    /**
     * 当前选中的页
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
     * 按 id 找到 TabLayout 和 ViewPager 再联动
     */
    protected void initLayoutView(int tabLayoutId, int viewPagerId) {
        initLayoutView((TabLayout) findViewById(tabLayoutId), (ViewPager) findViewById(viewPagerId));
    }

    /**
     * 先记下两个控件（getPagerAdapter 里可以用 viewPager），再设 adapter，最后由 adapter 的标题生成 Tab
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
