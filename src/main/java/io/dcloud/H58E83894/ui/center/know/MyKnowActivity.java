/*
 * Shows a tabbed screen of four list pages. initView sets the header text, builds one
 * MyKnowLeiZoneFragment per tab with a fixed id, wires the tab strip and pager, then attaches an
 * adapter that takes labels from titles and pages from fragList by the same index. The pager
 * listener keeps the inherited currentPage field in step with the selected page. fragList must
 * exist before the adapter is asked for items, and initLayoutViews must run before the tab and
 * pager fields are used.
 */
package io.dcloud.H58E83894.ui.center.know;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseTabActivity;
import io.dcloud.H58E83894.base.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyKnowActivity extends BaseTabActivity {

    @BindView(R.id.diff_detail_title_tv)
    TextView titleTxt;

    /**
     * Tab labels; entry i labels fragList entry i, so both lists must keep the same length and
     * order.
     */
    private List<String> titles = Arrays.asList("听力", "口语", "阅读", "写作");
    private List<Fragment> fragList;

    private RecyclerView.LayoutManager mManager = new LinearLayoutManager(mContext);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_know_prefecture);
        ButterKnife.bind(this);
    }

    /**
     * Fills the inherited tabLayout and viewPager fields by id and records page changes; only the
     * selected-page callback does any work.
     */
    protected void initLayoutViews() {
        tabLayout = (TabLayout) findViewById(R.id.rcv_tab);
        viewPager = (ViewPager) findViewById(R.id.tab_pager);

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int item) {
                currentPage = item;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initView() {
        titleTxt.setText("知识库");
        // The null check keeps the fragments from being rebuilt if initView runs again on the same
        // instance.
        if (fragList == null) {
            fragList = new ArrayList<>();
            // Each number becomes the fragment's request id; ids are matched to tab labels only by
            // position, so the third tab gets 389 and the fourth 388.
            fragList.add(MyKnowLeiZoneFragment.newInstance(386));
            fragList.add(MyKnowLeiZoneFragment.newInstance(387));
            fragList.add(MyKnowLeiZoneFragment.newInstance(389));
            fragList.add(MyKnowLeiZoneFragment.newInstance(388));
        }
        initLayoutViews();
        viewPager.setAdapter(getPagerAdapter());
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter is set on
        // the line before.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected PagerAdapter getPagerAdapter() {
        // A new adapter is built on each call, but getItem hands back the fragment already held in
        // fragList rather than creating one.
        return new TabPagerAdapter(getSupportFragmentManager(), titles) {
            @Override
            public Fragment getItem(int position) {
                return fragList.get(position);
            }
        };
    }
}
