/*
 * Builds the lesson home screen: a fixed strip of four tab titles in a RecyclerView above a
 * ViewPager of four child fragments. Titles and fragments are matched by list index. The strip and
 * the pager stay in step both ways: a tab tap moves the pager, and a page change marks the tab.
 * Views are bound with ButterKnife in onCreateFragment and released in onDestroyView.
 */
package io.dcloud.H58E83894.ui.prelesson.mian;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseCoreFragment;
import io.dcloud.H58E83894.base.adapter.ViewPagerAdapter;
import io.dcloud.H58E83894.ui.prelesson.adapter.LessonTabAdapter;
import io.dcloud.H58E83894.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class PreLessonFragment extends BaseCoreFragment {

    @BindView(R.id.ll_parent)
    LinearLayout mContainer;
    @BindView(R.id.rcv_tab)
    RecyclerView rcvTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private LessonTabAdapter lessonTabAdapter;
    private ViewPagerAdapter viewPagerAdapter;
    private List<Fragment> fragments;
    private List<String> titles;
    Unbinder unbinder;

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        View parent = setContentView(R.layout.frag_pre_lesson_layout_2);
        // Binding must come before initView, which reads tvTitle, rcvTab and viewpager.
        unbinder = ButterKnife.bind(this, parent);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Clearing the reference stops a second onDestroyView from calling unbind again, which
            // would throw.
            unbinder = null;
        }
    }

    private void initView() {
        // Top padding equal to the status bar height keeps the title text below the status bar.
        tvTitle.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()),0,0);
        initViewPager();
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {

        fragments = new ArrayList<>();
        fragments.add(new RaisePointsLessonFragment());
        // The same fragment class fills the second and third pages, told apart only by the
        // argument 1 or 0.
        fragments.add(PublicLessonFragment.getInstance(1));
        fragments.add(PublicLessonFragment.getInstance(0));
        fragments.add(new ExpertLecturerFragment());
        titles = new ArrayList<>();
        titles.add("提分课");
        titles.add("公开课");
        titles.add("训练营");
        titles.add("托福讲师");
        // The tab adapter is created first because the page-change listener added in initViewPager
        // calls into it.
        initTabRv(titles);
        initViewPager(fragments, titles);
    }



    private void initTabRv(List<String> titles) {
        lessonTabAdapter = new LessonTabAdapter(true, 16);
        // Horizontal scrolling is turned off, so titles past the strip's width cannot be scrolled
        // into view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rcvTab.setLayoutManager(linearLayoutManager);
        rcvTab.setHasFixedSize(true);
        rcvTab.setAdapter(lessonTabAdapter);
        lessonTabAdapter.setNewData(titles);
       lessonTabAdapter.setOnItemClickListener((adapter, view, position) ->{
            if (adapter != null) {
                viewpager.setCurrentItem(position, true);
            }
          // setSelectItem is called here as well as in onPageSelected, because ViewPager does not
          // fire onPageSelected when the tapped tab is already the current page.
          lessonTabAdapter.setSelectItem(position);});
    }


    private void initViewPager(List<Fragment> fragmentList, List<String> titleList) {
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList, titleList);
        viewpager.setAdapter(viewPagerAdapter);
        // An offscreen limit equal to the page count keeps all four fragments alive instead of
        // recreating them on swipe.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        viewpager.setCurrentItem(0, true);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                lessonTabAdapter.setSelectItem(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
