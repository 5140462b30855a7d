/*
 * Holds two tabs in a ViewPager: the high-score case list and a material fragment set up for the
 * score-improvement category. onCreateFragment binds the views and then builds the pager, and
 * onDestroyView releases the bindings. Each tab gets a custom view one quarter of the screen wide,
 * labelled from titles.
 */
package io.dcloud.H58E83894.ui.toeflcircle.highstory;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseCoreFragment;
import io.dcloud.H58E83894.base.adapter.ViewPagerAdapter;
import io.dcloud.H58E83894.ui.toeflcircle.commoncommunity.BaseMachine2ExamMaterialFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 高分案例、提分经验
 */
public class HighStoryFragment extends BaseCoreFragment {

    @BindView(R.id.reco_viewpager)
    ViewPager recoViewpager;
    @BindView(R.id.reco_tabLayout)
    TabLayout recoTabLayout;

    /**
     * The titles are matched to fragments by index, so both lists must stay in the same order.
     */
    private List<String> titles = Arrays.asList("高分案例", "提分经验");
    private List<Fragment> fragments;

    Unbinder unbinder;

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        View view = setContentView(R.layout.frag_recommended);
        unbinder = ButterKnife.bind(this, view);
        initViewPager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initViewPager() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        HighScoreExampleFragment hightScoreExampleFragment = new HighScoreExampleFragment();
        BaseMachine2ExamMaterialFragment baseMachine2ExamMaterialFragment = BaseMachine2ExamMaterialFragment.newInstance(BaseMachine2ExamMaterialFragment.DOC_INFO_CATID_TI_FEN, BaseMachine2ExamMaterialFragment.TYPE_ADAPTER_EXAM, "提分经验");
        fragments.add(hightScoreExampleFragment);
        fragments.add(baseMachine2ExamMaterialFragment);
        // Selecting a tab goes through setTabLayoutSelectIndex, which moves the pager to that
        // page.
        recoTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabLayoutSelectIndex(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        recoViewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragments, titles));

        recoTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        recoTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // setupWithViewPager rebuilds the tabs from the pager adapter, so the custom views must be
        // set after this call or they would be replaced.
        recoTabLayout.setupWithViewPager(recoViewpager);
        // The loop bound 2 matches the number of titles and fragments.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = recoTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.layout_circle_recommend_tab_one);
            ViewGroup.LayoutParams layoutParams = tab.getCustomView().getLayoutParams();
            // For example, on a screen 1080 px wide each tab is 270 px wide.
            layoutParams.width = ScreenUtils.getScreenWidth() / 4;
            tab.getCustomView().setLayoutParams(layoutParams);
            // The tab label id comes from the com.privetix.http module's resources.
            TextView text = tab.getCustomView().findViewById(com.privetix.http.R.id.tv_title);
            text.setText(titles.get(i));
        }
    }

    public void setTabLayoutSelectIndex(final int index) {
        // An index outside 0 up to the pager's child count is ignored.
        if (index > -1 && index < recoViewpager.getChildCount()) {
            recoViewpager.setCurrentItem(index);
            recoTabLayout.getTabAt(index).select();
        }
    }
}
