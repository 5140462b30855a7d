/*
 * Shows one student's class report: summary figures for accuracy, practice count, text
 * interactions, online time and grade, plus three ranking tabs. initWidget binds the views, builds
 * a ViewPager of three child ranking fragments linked to the TabLayout, and leaves the empty
 * placeholder visible. setData then fills the summary through setUI, which hides the placeholder,
 * and hands each ranking list to its child fragment. setData relies on initWidget having run
 * first, since setUI writes to the views bound there.
 */
package io.dcloud.H58E83894.ui.live.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.Fragment;
import io.dcloud.H58E83894.base.adapter.ViewPagerAdapter;
import io.dcloud.H58E83894.ui.live.data.LiveReportData;

import java.util.ArrayList;
import java.util.List;

public class LiveReportFragment extends Fragment {
    private TextView tvRanlDes;
    private TextView tvOnlineTime;
    private TextView tvPracticeNum;
    private TextView tvTextHudong;
    private TextView tvCorrect;
    /**
     * Child ranking pages stay null until initViewPager creates them, and setData checks each one
     * before forwarding its list.
     */
    private LiveRankCorrectFragment liveRankCorrectFragment;

    private LiveRankHuDongFragment liveRankHuDongFragment;
    private LiveRankLeidouFragment liveRankLeidouFragment;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout llReportEmpty;
    private TextView ivRank;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        tvRanlDes = root.findViewById(R.id.tvRanlDes);
        tvOnlineTime = root.findViewById(R.id.tvOnlineTime);
        tvPracticeNum = root.findViewById(R.id.tvPracticeNum);
        tvTextHudong = root.findViewById(R.id.tvTextHudong);
        tvCorrect = root.findViewById(R.id.tvCorrect);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        llReportEmpty = root.findViewById(R.id.llReportEmpty);
        ivRank = root.findViewById(R.id.ivRank);
        // Runs after all views are bound because it uses tabLayout, viewPager and llReportEmpty.
        initTabUi();
    }

    public void setData(LiveReportData liveReportData) {
        LogUtils.i("测试", liveReportData.toString() + "==");
        setUI(liveReportData.getData());
        // The accuracy ranking goes to the correct page, integral to the leidou page and
        // interaction to the hudong page, matching the tab order built in initViewPager.
        if (liveRankCorrectFragment != null)
            liveRankCorrectFragment.setData(liveReportData.getRankingList().getAccuracy());
        if (liveRankLeidouFragment != null)
            liveRankLeidouFragment.setData(liveReportData.getRankingList().getIntegral());
        if (liveRankHuDongFragment != null) {
            liveRankHuDongFragment.setData(liveReportData.getRankingList().getInteraction());
        }
    }

    private void setUI(LiveReportData.DataBean dataBean) {
        // Hides the placeholder that initTabUi made visible as soon as any report arrives.
        llReportEmpty.setVisibility(View.GONE);

        tvRanlDes.setText(dataBean.getNickname() + "同学，你在【" + dataBean.getClassname() + "】上课情况如下：");

        // Maps level "1" to "4" onto B-, B+, A- and A+. Any other value leaves the previous grade
        // text, and a null level throws NullPointerException, as a String switch does.
        switch (dataBean.getLevel()) {
            case "1":
                ivRank.setText("B-");
                break;
            case "2":
                ivRank.setText("B+");
                break;
            case "3":
                ivRank.setText("A-");
                break;
            case "4":
                ivRank.setText("A+");
                break;
        }


        SpanUtils precess = new SpanUtils();
        // The value is drawn at a pixel size converted from 20dp, then the unit and label at 10dp
        // with a line break before the label; an accuracy of "85" reads a large 85, a small %, and
        // 正确率 on the next line.
        precess.append(dataBean.getAccuracy()).setFontSize(SizeUtils.dp2px(20)).append("%\n正确率").setFontSize(SizeUtils.dp2px(10));
        tvCorrect.setText(precess.create());

        SpanUtils praseNum = new SpanUtils();
        praseNum.append(dataBean.getPractice()).setFontSize(SizeUtils.dp2px(20)).append("次\n完成练习").setFontSize(SizeUtils.dp2px(10));
        tvPracticeNum.setText(praseNum.create());

        SpanUtils hudongNum = new SpanUtils();
        hudongNum.append(dataBean.getInteraction()).setFontSize(SizeUtils.dp2px(20)).append("次\n文字互动").setFontSize(SizeUtils.dp2px(10));
        tvTextHudong.setText(hudongNum.create());

        String temp = dataBean.getDuration();
        String timePre = "";
        // An empty or null duration leaves the online-time view untouched, and a non-numeric one
        // makes parseFloat throw NumberFormatException.
        if (!(TextUtils.isEmpty(temp))) {
            // duration is given in seconds, shown in hours
            float tempTime = Float.parseFloat(temp) / 3600f;
            // Values under 0.1 hour are raised to 0.1, so short sessions never show 0.0: 90
            // seconds gives 0.025 and shows 0.1, while 5400 seconds shows 1.5.
            timePre = String.format("%.1f", tempTime < 0.1 ? 0.1f : tempTime);
            SpanUtils onlinetime = new SpanUtils();
            onlinetime.append(timePre).setFontSize(SizeUtils.dp2px(20)).append("h\n在线时长").setFontSize(SizeUtils.dp2px(10));
            tvOnlineTime.setText(onlinetime.create());
        }

    }

    private void initTabUi() {
        initViewPager();
        // Tabs 0 to 2 exist only because setupWithViewPager in initViewPager created one tab per
        // page, so custom views can only be set after it.
        tabLayout.getTabAt(0).setCustomView(R.layout.live_tab_a);
        tabLayout.getTabAt(1).setCustomView(R.layout.live_tab_b);
        tabLayout.getTabAt(2).setCustomView(R.layout.live_tab_c);
        llReportEmpty.setVisibility(View.VISIBLE);
    }

    private void initViewPager() {
        List<androidx.fragment.app.Fragment> fragmentList = new ArrayList<>();
        liveRankCorrectFragment = new LiveRankCorrectFragment();
        liveRankHuDongFragment = new LiveRankHuDongFragment();
        liveRankLeidouFragment = new LiveRankLeidouFragment();
        fragmentList.add(liveRankCorrectFragment);
        // Add order, not creation order, sets page and tab order: correct, leidou, hudong,
        // matching live_tab_a, b and c.
        fragmentList.add(liveRankLeidouFragment);
        fragmentList.add(liveRankHuDongFragment);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all three child fragments alive while they are off
        // screen.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
