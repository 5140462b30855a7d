/*
 * Shows a TOEFL level report. Once data arrives, showData fills in the stage, the score
 * descriptions, the advice text and the section percentage bars, and builds a two-tab pager of
 * report fragments for listening and reading. Each page fragment receives its section type as an
 * argument and can read the section's item lists through getListenData and getReadData. Those
 * getters depend on showData having stored the report first. The consult button opens DealActivity
 * with a fixed consultation URL constant.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.analysis;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.base.adapter.TabPagerAdapter;
import io.dcloud.H58E83894.data.make.measure.level.LevelReportData;
import io.dcloud.H58E83894.data.make.measure.level.LevelReportItemData;
import io.dcloud.H58E83894.ui.common.DealActivity;
import io.dcloud.H58E83894.utils.HtmlUtil;

import java.util.ArrayList;
import java.util.List;

public class LevelReportActivity extends BaseActivity implements LevelReportConstruct.View {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.level_viewpager)
    ViewPager levelViewpager;
    @BindView(R.id.tv_cj_des)
    TextView tvCjDes;


    @BindView(R.id.tv_jy_lesson)
    TextView tvJyLesson;
    @BindView(R.id.tv_fx_stage)
    TextView tvFxStage;
    @BindView(R.id.tv_fx_stage_yes)
    TextView tvFxStageYes;
    @BindView(R.id.tv_fx_stage_no)
    TextView tvFxStageNo;
    @BindView(R.id.tv_jy_1)
    TextView tvJy1;
    @BindView(R.id.tv_fx_1)
    TextView tvFx1;
    @BindView(R.id.tv_cj_2)
    TextView tvCj2;
    @BindView(R.id.pb_cj_listen)
    ProgressBar pbCjListen;
    @BindView(R.id.ll_stage_1)
    LinearLayout llStage1;
    @BindView(R.id.ll_stage_2)
    LinearLayout llStage2;
    @BindView(R.id.ll_book)
    LinearLayout llBook;
    @BindView(R.id.tv_cj_3)
    TextView tvCj3;
    @BindView(R.id.pb_cj_write)
    ProgressBar pbCjWrite;
    @BindView(R.id.tv_cj_4)
    TextView tvCj4;
    @BindView(R.id.pb_cj_read)
    ProgressBar pbCjRead;
    @BindView(R.id.ll_fx_yes)
    LinearLayout llFxYes;
    @BindView(R.id.ll_fx_no)
    LinearLayout llFxNo;


    @BindView(R.id.scroller)
    NestedScrollView scroller;


    private String[] titles = {"听力", "阅读"};
    private int[] types = {101, 102};
    /**
     * Section type codes passed to each page fragment under the key type, in the same order as
     * titles and types.
     */
    public final static int TYPE_LEVEL_LISTEN = 101;
    public final static int TYPE_LEVEL_READ = 102;

    @BindView(R.id.ll_stage_3)
    LinearLayout llStage3;
    @BindView(R.id.tv_cj_read)
    TextView tvCjRead;
    @BindView(R.id.tv_cj_write)
    TextView tvCjWrite;
    @BindView(R.id.tv_cj_listen)
    TextView tvCjListen;

    private final int STAGE_1 = 60;
    private final int STAGE_2 = 75;

    private List<Fragment> fragments;
    private LevelReportPresenter presenter;
    private LevelReportData levelReportData;

    private int score;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_measure_toefl_report);
        ButterKnife.bind(this);
        setPresenter(presenter = new LevelReportPresenter());
        presenter.getData();
        // Label set before data arrives; showData leaves it unchanged.
        tvCj4.setText("评分中");
    }

    private void initViewPager() {
        // The list is created only once; showData calls this method to add the two pages.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.add(new LevelReportFragment());
        fragments.add(new LevelReportFragment());

        tabLayout.setupWithViewPager(levelViewpager);
        levelViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        levelViewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), titles) {
            @Override
            public Fragment getItem(int position) {
                // getItem reuses the stored fragment and replaces its arguments: position 0 gets
                // type 101 (listening) and position 1 gets 102 (reading).
                Fragment fragment = fragments.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("type", types[position]);
                fragment.setArguments(bundle);
                return fragment;
            }
        });
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        DealActivity.startDealActivity(this, "", HeadUrlUtil.BAI_DU_SHANG_QIAO, DealActivity.TYPE_CONSULT);
    }

    @Override
    public void showNull() {

    }

    @Override
    public void showData(LevelReportData levelReportData) {
        // Stored so that getListenData and getReadData can serve the page fragments.
        this.levelReportData = levelReportData;
        initViewPager();
        tvJyLesson.setText(levelReportData.getResult().getClassX());
        // The total picks the stage: below 60 is Stage1, 60 to 74 is Stage2, and 75 or more is
        // Stage3; for example, a total of 68 selects llStage2.
        score = levelReportData.getScore().getTotal();
        tvFxStageYes.setText(levelReportData.getResult().getAdvantage());
        tvFxStageNo.setText(levelReportData.getResult().getDefect());
        if (score < 60) {
            llStage1.setSelected(true);
            tvCjDes.setText(HtmlUtil.fromHtml(getString(R.string.str_level_stage1, levelReportData.getScore().getTotal(), levelReportData.getScore().getListeningX(), levelReportData.getScore().getReading())));
            tvFxStage.setText(HtmlUtil.fromHtml(getString(R.string.str_level_score_fenxi_stage, "Stage1")));
        } else if (score >= 60 && score < 75) {
            llStage2.setSelected(true);
            tvCjDes.setText(HtmlUtil.fromHtml(getString(R.string.str_level_stage2, levelReportData.getScore().getTotal(), levelReportData.getScore().getListeningX(), levelReportData.getScore().getReading())));
            tvFxStage.setText(HtmlUtil.fromHtml(getString(R.string.str_level_score_fenxi_stage, "Stage2")));
        } else {
            llStage3.setSelected(true);
            tvCjDes.setText(HtmlUtil.fromHtml(getString(R.string.str_level_stage3, levelReportData.getScore().getTotal(), levelReportData.getScore().getListeningX(), levelReportData.getScore().getReading())));
            tvFxStage.setText(HtmlUtil.fromHtml(getString(R.string.str_level_score_fenxi_stage, "Stage3")));
        }
        //目标建议
        tvJyLesson.setText(String.format("为达到您的目标分数，建议您报：%s", levelReportData.getResult().getClassX()));
        //听力成绩
        pbCjListen.setMax(100);
        // The listening percentage is the score over 33, truncated: a score of 22 gives 22/33*100
        // = 66.6, shown as 66%.
        tvCj2.setText((int) (levelReportData.getScore().getListeningX() / 33f * 100) + "%");
        pbCjListen.setProgress((int) (levelReportData.getScore().getListeningX() / 33f * 100));

        //阅读
        pbCjRead.setMax(100);
        // Reading uses 42 as the full mark, so a score of 21 gives 50.
        pbCjRead.setProgress((int) (levelReportData.getScore().getReading() / 42f * 100));
        tvCj3.setText((int) (levelReportData.getScore().getReading() / 42f * 100) + "%");

        //口语
        pbCjWrite.setMax(100);
        // This third bar is set to zero and is not filled from the report.
        pbCjWrite.setProgress(0);
    }

    public List<LevelReportItemData> getReadData() {
        // Valid only after showData has stored the report; before that levelReportData is null.
        return levelReportData.getReading();
    }

    public List<LevelReportItemData> getListenData() {
        return levelReportData.getListening();
    }

    public static void start(Context context) {

    }
}
