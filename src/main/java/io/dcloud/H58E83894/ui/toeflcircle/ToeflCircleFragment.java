/*
 * Hosts two swipeable tabs, a recommended page and a high-score-experience page, under a
 * status-bar-padded header. A fixed horizontal RecyclerView shows the tab titles, and the
 * ViewPager holds the pages. Tab taps move the pager, and pager swipes move the tab highlight, so
 * the two stay in step. The titles and fragments are built in the same order, so index i names
 * page i in both.
 */
package io.dcloud.H58E83894.ui.toeflcircle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseFragment;
import io.dcloud.H58E83894.base.adapter.ViewPagerAdapter;
import io.dcloud.H58E83894.ui.prelesson.adapter.LessonTabAdapter;
import io.dcloud.H58E83894.ui.toeflcircle.highstory.HighStoryFragment;
import io.dcloud.H58E83894.ui.toeflcircle.recommend.RecommendedFragment;
import io.dcloud.H58E83894.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ToeflCircleFragment extends BaseFragment {
    /**
     * Header container that is padded down by the status bar height in onViewCreated.
     */
    @BindView(R.id.remark_new_container)
    LinearLayout mContainer;
    @BindView(R.id.rcv_tab)
    RecyclerView rcvTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Holds the binding made in onCreateView and is released in onDestroyView.
     */
    Unbinder unbinder;
    private List<String> titles;

    public int height;

    private ViewPagerAdapter viewPagerAdapter;
    private LessonTabAdapter lessonTabAdapter;
    private List<Fragment> list;

    @Override
    protected View onCreateViewInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.frag_toefl_circle_layout, container, false);
        ButterKnife.bind(this,parentView);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Top padding equal to the status bar height keeps the content from sitting under the bar.
        mContainer.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()),0,0);
        initViewPager();
    }

    private void initViewPager() {
        list = new ArrayList<>();
        list.add(new RecommendedFragment());
        list.add(new HighStoryFragment());
        // Titles must stay in the same order as the fragments above, since tab index i selects
        // pager page i.
        titles = new ArrayList<>();
        titles.add("推荐");
        titles.add("高分经验");
        initTabRv(titles);
        initViewPager(list,titles);
    }

    private void initTabRv(List<String> disList) {
        lessonTabAdapter = new LessonTabAdapter(false,18,15);
        // The override turns off horizontal scrolling, so the two tabs stay fixed in place.
        LinearLayoutManager layoutManager= new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rcvTab.setLayoutManager(layoutManager);
        rcvTab.setHasFixedSize(true);
        rcvTab.setAdapter(lessonTabAdapter);
        lessonTabAdapter.setNewData(disList);
        // A tap on tab i pages smoothly to page i and highlights that tab.
        lessonTabAdapter.setOnItemClickListener((disAdapter,disView,disI)->{
            if(disAdapter != null){
                viewpager.setCurrentItem(disI,true);
            }
            lessonTabAdapter.setSelectItem(disI);
        });
    }

    private void initViewPager(List<Fragment> disList,List<String> disTitles) {
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(),disList,disTitles);
        viewpager.setAdapter(viewPagerAdapter);
        // A limit equal to the page count (2 here) keeps both pages loaded while the other is
        // shown.
        viewpager.setOffscreenPageLimit(disList.size());
        viewpager.setCurrentItem(0,true);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab matching the page after a swipe.
                lessonTabAdapter.setSelectItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder returned here is the one unbind() uses in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references after the views are torn down.
        unbinder.unbind();
    }
}
