/*
 * Shows the user's own tab. onCreateFragment binds the views, builds the chart manager and the
 * two-entry grid, and subscribes to the "login_info" RxBus event. refresh runs on every resume and
 * on every such event: it updates the message badge, then either resets the screen to its
 * logged-out state or requests the user details and leidou count. Taps on praise and settings open
 * without a login; every other tap first passes needLogin. The RxBus subscription and leidou
 * requests are collected in one CompositeDisposable that onDestroy disposes.
 */
package io.dcloud.H58E83894.ui.center;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.CombinedChart;
import com.privetix.http.api.HeadUrlUtil;
import com.privetix.http.net.BaseObserver;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseCoreFragment;
import io.dcloud.H58E83894.data.center.CenterFragmentCenterData;
import io.dcloud.H58E83894.data.user.UserNewData;
import io.dcloud.H58E83894.db.DBQueryHelper;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.jpush.PushData;
import io.dcloud.H58E83894.ui.center.activity.CenterMockRecordActivity;
import io.dcloud.H58E83894.ui.center.adapter.MockRecordAdapter;
import io.dcloud.H58E83894.ui.center.classschedule.MyClassScheduleActivity;
import io.dcloud.H58E83894.ui.center.know.MyKnowActivity;
import io.dcloud.H58E83894.ui.center.leidou.MyLeidouActivity;
import io.dcloud.H58E83894.ui.center.lesson.MyLessonActivity;
import io.dcloud.H58E83894.ui.center.measurerecord.MyMeasureRecordActivity;
import io.dcloud.H58E83894.ui.center.message.MsgActivity;
import io.dcloud.H58E83894.ui.center.record.MyPriseRecordActivity;
import io.dcloud.H58E83894.ui.center.setting.MIneSettingActivity;
import io.dcloud.H58E83894.ui.information.ResearchActivity;
import io.dcloud.H58E83894.utils.AppUtil;
import io.dcloud.H58E83894.utils.CombinedChartManager;
import io.dcloud.H58E83894.utils.GlideUtil;
import io.dcloud.H58E83894.utils.RxBus;
import io.dcloud.H58E83894.weiget.CircleImageView;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own tab: profile, leidou, messages, the practice statistics chart and the way into
 * each record.
 */
public class CenterFragment extends BaseCoreFragment {

    @BindView(R.id.iv_head)
    CircleImageView headImg;
    @BindView(R.id.scroller)
    ScrollView scroller;
    @BindView(R.id.ly_user_info)
    ConstraintLayout lyUserInfo;
    @BindView(R.id.tv_now_login)
    TextView tvNowLogin;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.tv_leidou_num)
    TextView tvLeidouNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(com.privetix.http.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.doNumTotalTv)
    TextView doNumTotalTv;
    @BindView(R.id.reviewDayTv)
    TextView reviewDayTv;
    @BindView(R.id.defeatedTv)
    TextView defeatedTv;
    @BindView(R.id.combinedChart)
    CombinedChart combinedChart;
    @BindView(R.id.chartNoDataLL)
    LinearLayout chartNoDataLL;
    @BindView(R.id.doExcerChartLL)
    LinearLayout doExcerChartLL;

    /**
     * Built once over combinedChart in onCreateFragment and reused by each showUserInfo call.
     */
    private CombinedChartManager chartManager;
    /**
     * Collects the RxBus subscription and each leidou request; the user-detail request is not
     * added and instead checks getView() in its callback.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        View view = setContentView(R.layout.frag_center_layout);
        ButterKnife.bind(this, view);
        chartManager = new CombinedChartManager(getContext(), combinedChart);
        initRecycler();
        // The Boolean payload is ignored; refresh reads Account.isLogin itself.
        disposables.add(RxBus.get().register("login_info", Boolean.class).subscribe(isLogin -> refresh()));
    }

    /**
     * Two entries in a four-column grid, so both sit in one row.
     */
    private void initRecycler() {
        final List<CenterFragmentCenterData> entries = new ArrayList<>();
        entries.add(new CenterFragmentCenterData(R.drawable.mock_total, "模考记录"));
        entries.add(new CenterFragmentCenterData(R.drawable.icon_note_64_blue, "我的课表"));
        MockRecordAdapter adapter = new MockRecordAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Lets the grid scroll with the outer ScrollView instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(entries);
        adapter.setOnItemClickListener((a, v, position) -> {
            if (needLogin()) {
                return;
            }
            // The position mapping follows the order of entries above: 0 is the mock record entry
            // and any other position, in practice only 1, the class schedule.
            if (position == 0) {
                CenterMockRecordActivity.start(getContext(), CenterMockRecordActivity.RV_TYPE_MOCK);
            } else {
                forword(MyClassScheduleActivity.class);
            }
        });
    }

    @Override
    protected void _onResume_() {
        super._onResume_();
        // Runs on each resume so that returning from login or settings shows current data.
        refresh();
    }

    private void refresh() {
        // An RxBus event can arrive while no view exists; the bound views cannot be touched then.
        if (getView() == null) {
            return;
        }
        // The message badge updates whether or not the user is logged in.
        showMsgNum();
        if (!Account.isLogin()) {
            showUnLogin();
            return;
        }
        tvNowLogin.setVisibility(View.GONE);
        lyUserInfo.setVisibility(View.VISIBLE);
        HttpUtil.getUserDetailInfo().subscribe(new BaseObserver<UserNewData>() {
            @Override
            protected void onSuccess(UserNewData userNewData) {
                // The response may come back after the view is gone, so the view is checked again.
                if (getView() != null) {
                    showUserInfo(userNewData);
                }
            }
        });
        // An empty integral and a failed request both show "0"; each refresh adds another
        // disposable to the composite.
        disposables.add(HttpUtil.getLeidou().subscribe(data ->
                        tvLeidouNum.setText(TextUtils.isEmpty(data.getIntegral()) ? "0" : data.getIntegral()),
                throwable -> tvLeidouNum.setText("0")));
    }

    /**
     * Resets every statistic to its zero text and hides the chart so a previous user's numbers do
     * not stay on screen.
     */
    private void showUnLogin() {
        headImg.setImageResource(R.mipmap.ic_portrait);
        tvNowLogin.setVisibility(View.VISIBLE);
        lyUserInfo.setVisibility(View.GONE);
        tvLeidouNum.setText("0");
        doNumTotalTv.setText("0");
        reviewDayTv.setText("0");
        defeatedTv.setText("0%");
        doExcerChartLL.setVisibility(View.GONE);
        chartNoDataLL.setVisibility(View.VISIBLE);
    }

    private void showUserInfo(UserNewData data) {
        // An empty image path shows the default portrait; otherwise the path is appended to
        // HeadUrlUtil.TOEFLURL.
        if (TextUtils.isEmpty(data.getImage())) {
            headImg.setImageResource(R.mipmap.ic_portrait);
        } else {
            GlideUtil.loadCircleImage(headImg, HeadUrlUtil.TOEFLURL + data.getImage());
        }
        // Falls back to the user name when the nickname is empty.
        tvName.setText(TextUtils.isEmpty(data.getNickname()) ? data.getUserName() : data.getNickname());
        // The exam date shows only once the study plan has been filled in.
        tvPlanTime.setText(data.getResearch() == 1 ? "考试时间：" + data.getPlan_date() : "设置考试时间 >");
        doNumTotalTv.setText(String.valueOf(data.getDoNum()));
        reviewDayTv.setText(String.valueOf(data.getTaskDays()));
        // The value is shown with a percent sign appended, so 85 displays as "85%".
        defeatedTv.setText(data.getDefeat() + "%");
        List<UserNewData.BarChartData> chart = data.getChart();
        // A null or empty chart list is handled like the logged-out state: chart hidden, no-data
        // layout shown.
        if (chart == null || chart.isEmpty()) {
            doExcerChartLL.setVisibility(View.GONE);
            chartNoDataLL.setVisibility(View.VISIBLE);
        } else {
            doExcerChartLL.setVisibility(View.VISIBLE);
            chartManager.showChart(chart, chartNoDataLL);
        }
    }

    private void showMsgNum() {
        List<PushData> pushData = DBQueryHelper.INSTANCE.getAllPushData();
        // The badge counts every entry getAllPushData returns; a null list counts as 0, and 0
        // hides the badge.
        int num = pushData == null ? 0 : pushData.size();
        tvMsgNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        tvMsgNum.setText(String.valueOf(num));
    }

    @OnClick({R.id.tv_plan_time, R.id.ly_head, R.id.tv_center_setting, R.id.tv_practice_record, R.id.tv_know,
            R.id.ly_my_leidou, R.id.tv_app_praise, R.id.ly_center_msg, R.id.tv_my_class, R.id.tv_mesure_record})
    public void onClick(View view) {
        // App praise and settings need no login, so they are handled before the needLogin check.
        if (view.getId() == R.id.tv_app_praise) {
            AppUtil.goAppPlay(getContext());
            return;
        }
        if (view.getId() == R.id.tv_center_setting) {
            forword(MIneSettingActivity.class);
            return;
        }
        if (needLogin()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ly_head:
                // The head also opens settings, but unlike the settings entry only for a logged-in
                // user.
                forword(MIneSettingActivity.class);
                break;
            case R.id.tv_plan_time:
                forword(ResearchActivity.class);
                break;
            case R.id.tv_practice_record:
                forword(MyPriseRecordActivity.class);
                break;
            case R.id.tv_know:
                forword(MyKnowActivity.class);
                break;
            case R.id.ly_my_leidou:
                forword(MyLeidouActivity.class);
                break;
            case R.id.ly_center_msg:
                forword(MsgActivity.class);
                break;
            case R.id.tv_my_class:
                forword(MyLessonActivity.class);
                break;
            case R.id.tv_mesure_record:
                forword(MyMeasureRecordActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Ends the RxBus subscription and any pending leidou requests so none of them updates
        // views after destruction.
        disposables.dispose();
        super.onDestroy();
    }
}
