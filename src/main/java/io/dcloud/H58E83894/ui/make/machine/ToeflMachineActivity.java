/*
 * Shows TOEFL documents in two tabbed pages, one per category id. Each page is a
 * BaseMachine2ExamMaterialFragment built with the TOEFL adapter type and a label. onCreate binds
 * the views, then initViewPager links the TabLayout and the ViewPager in both directions: tapping
 * a tab moves the pager, and swiping a page moves the tab indicator. The back icon closes the
 * screen through finishWithAnim.
 */
package io.dcloud.H58E83894.ui.make.machine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.base.adapter.TabPagerAdapter;
import io.dcloud.H58E83894.ui.toeflcircle.commoncommunity.BaseMachine2ExamMaterialFragment;

import java.util.ArrayList;
import java.util.List;

public class ToeflMachineActivity extends BaseActivity {

    /**
     * Tab labels handed to the pager adapter. Position 0 is the machine-prediction page and 1 is
     * the exam-review page, the same order in which fragments is filled.
     */
    private String[] titles = {"机经预测", "考情回顾"};
    /**
     * Filled once in initViewPager. getItem looks fragments up by position, so the list must hold
     * one fragment per title, in matching order.
     */
    private List<Fragment> fragments;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.relativeLayout2)
    RelativeLayout relativeLayout2;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toefl_machine);
        // Binding must come before initViewPager, which reads tabLayout and viewpager.
        ButterKnife.bind(this);
        initViewPager();
    }

    private void initViewPager() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        BaseMachine2ExamMaterialFragment machineFragment = BaseMachine2ExamMaterialFragment.newInstance(BaseMachine2ExamMaterialFragment.DOC_INFO_CATID_MACHINE,
                BaseMachine2ExamMaterialFragment.TYPE_ADAPTER_TOEFL,"机经预测");
        BaseMachine2ExamMaterialFragment reviewFragment = BaseMachine2ExamMaterialFragment.newInstance(BaseMachine2ExamMaterialFragment.DOC_INFO_CATID_EXAM_REVIEW,
                BaseMachine2ExamMaterialFragment.TYPE_ADAPTER_TOEFL,"考情回顾");
        fragments.add(machineFragment);
        fragments.add(reviewFragment);
        //添加tabLayout的点击事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Smooth-scrolls the pager to the tapped tab's index; tab indexes and page indexes
                // match one to one.
                viewpager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        tabLayout.setupWithViewPager(viewpager);

        // Keeps the tab indicator in step while the user swipes between pages.
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), titles) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance, not a new one, so each position shows the same
                // fragment object for the activity's life.
                return fragments.get(position);
            }
        });
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finishWithAnim();
    }
}
