/*
 * Hosts two assessment tabs, a language-ability test and a TOEFL-level test, each in its own
 * fragment inside a ViewPager. onCreate sets full-screen mode, pads the layout below the status
 * bar, builds the pager, and adds a tab listener that swaps the description text. Two tab
 * listeners are therefore active: the one from initViewPager moves the pager, and the one from
 * onCreate updates tvDes. The back icon finishes the screen with finishWithAnim.
 */
package io.dcloud.H58E83894.ui.make.measure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.base.adapter.TabPagerAdapter;
import io.dcloud.H58E83894.ui.make.measure.language.LanguageMeasureFragment;
import io.dcloud.H58E83894.ui.make.measure.toefl.ToeflMeasureFragment;
import io.dcloud.H58E83894.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MeasureActivity extends BaseActivity {

    /**
     * Labels passed to the pager adapter, in the same order as fragments: language first, TOEFL
     * second.
     */
    private String[] titles = {"语言能力测评", "托福水平测评"};
    private List<Fragment> fragments;
    @BindView(R.id.measure_back)
    ImageView measureBack;
    @BindView(R.id.measure_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.measure_viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.linearLayout)
    LinearLayout llPaddingParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_measure);
        ButterKnife.bind(this);
        // Top padding equal to the status bar height keeps the tabs and text below the status bar
        // area.
        llPaddingParent.setPadding(0, StatusBarUtil.getStatusBarHeight(getApplicationContext()), 0, 0);

        initViewPager();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only two tabs exist, so any position other than 0 is the TOEFL tab.
                if (tab.getPosition() == 0) {
                    tvDes.setText(R.string.str_make_measure_language);
                } else {
                    tvDes.setText(R.string.str_make_measure_tofel);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private void initViewPager() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        LanguageMeasureFragment languageMeasureFragment = new LanguageMeasureFragment();
        ToeflMeasureFragment toeflMeasureFragment = new ToeflMeasureFragment();
        fragments.add(languageMeasureFragment);
        fragments.add(toeflMeasureFragment);
        //添加tabLayout的点击事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Smooth-scrolls the pager to the tapped tab's index, which matches the page
                // index.
                viewpager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The adapter is set before setupWithViewPager so that the TabLayout builds its tabs from
        // it. The getTabAt(0) and getTabAt(1) calls below depend on those tabs already existing.
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), titles) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        // Each tab gets its own inflated layout as a custom view. With a null parent, the layout_*
        // attributes on the XML root are not applied.
        View tabView1 = LayoutInflater.from(this).inflate(R.layout.layout_test_tab1, null);
        tabLayout.getTabAt(0).setCustomView(tabView1);
        View tabView2 = LayoutInflater.from(this).inflate(R.layout.layout_test_tab2, null);
        tabLayout.getTabAt(1).setCustomView(tabView2);
    }

    @OnClick(R.id.measure_back)
    public void onViewClicked() {
        finishWithAnim();
    }
}
