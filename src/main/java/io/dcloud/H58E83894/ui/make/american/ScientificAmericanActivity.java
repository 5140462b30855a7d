/*
 * Hosts four ListenListFragment pages, one per category, under a scrollable tab strip, with a back
 * button and a button to the intro screen. titles and type are parallel arrays: page i is labelled
 * titles[i] and loads category type[i]. The pager adapter gives each fragment its title and id as
 * arguments when the pager first asks for it. Listeners in both directions keep the selected tab
 * and the visible page in step.
 */
package io.dcloud.H58E83894.ui.make.american;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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

import java.util.ArrayList;
import java.util.List;

public class ScientificAmericanActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_instruction)
    TextView ivInstruction;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Index i of titles must match index i of type and of fragments; all three hold four entries.
     */
    private String[] titles = {"全部", "科学", "自然", "技术"};
    private String[] type = {ListenTypeUtil.TYPE_ALL, ListenTypeUtil.TYPE_SE, ListenTypeUtil.TYPE_NE, ListenTypeUtil.TYPE_TE};
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_american);
        setFullScreen();
        // Binding runs after setContentView so the views exist, and before initViewPager, which
        // uses tabLayout and viewpager.
        ButterKnife.bind(this);
        initViewPager();
    }

    private void initViewPager() {
        // Each call appends four fragments, so the page list stays at four only while this runs
        // once, as it does from onCreate.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.add(new ListenListFragment());
        fragments.add(new ListenListFragment());
        fragments.add(new ListenListFragment());
        fragments.add(new ListenListFragment());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Smooth-scrolls the pager to the tapped tab's page.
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
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), titles) {
            @Override
            public Fragment getItem(int position) {
                // Arguments are set here, before the pager adds the fragment, so
                // ListenListFragment.onCreate can read its id and title.
                Fragment fragment = fragments.get(position);
                Bundle budle = new Bundle();
                budle.putString("title", titles[position]);
                budle.putString("id", type[position]);
                fragment.setArguments(budle);
                return fragment;
            }
        });
        /* 将Tablayout与ViewPager连起来一起动 */
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);// 设置tab模式为可滚动
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));// 让tablayout跟随viewPager滑动
    }

    @OnClick({R.id.iv_back, R.id.iv_instruction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishWithAnim();
                break;
            case R.id.iv_instruction:
                forword(ScientificAmericanIntroActivity.class);
                break;
        }
    }
}
