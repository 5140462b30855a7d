/*
 * Shows the score report for one finished mock exam section, either listening or reading. getArgs
 * reads the launch extras, and initView sets the heading and attaches three vertical lists.
 * asyncUiInfo then fetches the report by sid and type; on a successful result it stores the data
 * in mReportResult and fills the text views, the per-question table, a correct/wrong ring chart,
 * two radar charts and the time and correctness lists. The reDoPro button requests a new mock for
 * questionId and opens the matching practice screen, while showParse opens the answer detail
 * screen.
 */
package io.dcloud.H58E83894.ui.make.mockexam;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.privetix.http.data.BaseResult;
import com.privetix.http.net.BaseObserver;
import com.privetix.http.net.exception.ResponseThrowable;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.make.mockexam.MockAnalyReportResult;
import io.dcloud.H58E83894.data.make.practice.StartMockResult;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.make.mockexam.adpter.MockAnalyReportCorrectAdapter;
import io.dcloud.H58E83894.ui.make.mockexam.adpter.MockAnalyReportScoreAdapter;
import io.dcloud.H58E83894.ui.make.mockexam.adpter.MockAnalyReportUseTimeAdapter;
import io.dcloud.H58E83894.ui.make.practice.listen.PracticeListenIndexActivity;
import io.dcloud.H58E83894.ui.make.practice.read.PracticeReadIndexActivity;
import io.dcloud.H58E83894.utils.PieChartManagger;
import io.dcloud.H58E83894.utils.RadarChartManager;
import io.dcloud.H58E83894.utils.RxBus;
import io.dcloud.H58E83894.utils.web.HtmlParser;
import io.dcloud.H58E83894.weiget.ListenRecordLayout;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

//模考分析报告
public class MockAnalysisReportActivity extends BaseActivity {
    @BindView(R.id.knowTypeTitle)
    TextView knowTypeTitle;
    @BindView(R.id.correctTv)
    TextView correctTv;
    @BindView(R.id.useTimeTv)
    TextView useTimeTv;
    @BindView(R.id.avgTimeTv)
    TextView avgTimeTv;
    @BindView(R.id.anaCorrectTv)
    TextView anaCorrectTv;
    @BindView(R.id.analyContenTv)
    TextView analyContenTv;
    @BindView(R.id.stydySuggestTv)
    TextView stydySuggestTv;
    @BindView(R.id.pieChart)
    PieChart pieChart;
    @BindView(R.id.useTimeRadar)
    RadarChart useTimeRadar;
    @BindView(R.id.analyUseTime)
    TextView analyUseTime;
    @BindView(R.id.analyAvgUseTime)
    TextView analyAvgUseTime;
    @BindView(R.id.correctAnalyTv)
    TextView correctAnalyTv;
    @BindView(R.id.mainErrorQuestionType)
    TextView mainErrorQuestionType;
    @BindView(R.id.correctRadarChart)
    RadarChart correctRadarChart;
    @BindView(R.id.mainErrorAnalysis)
    TextView mainErrorAnalysis;
    @BindView(R.id.mainErrorSolution)
    TextView mainErrorSolution;
    @BindView(R.id.scoreRv)
    RecyclerView scoreRv;
    @BindView(R.id.tableForListen)
    LinearLayout tableForListen;
    @BindView(R.id.scoreLL)
    LinearLayout scoreLL;
    @BindView(R.id.useTimeRv)
    RecyclerView useTimeRv;
    @BindView(R.id.correctRv)
    RecyclerView correctRv;
    @BindView(R.id.reDoPro)
    TextView reDoPro;
    @BindView(R.id.showParse)
    TextView showParse;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_beat_percent)
    TextView tvBeatPercent;
    /**
     * Report id from the launch extras. asyncUiInfo parses it with Integer.parseInt, so it must be
     * a decimal integer string; showParse passes it on unchanged.
     */
    private String sid;
    private String title;
    /**
     * Starts as "listen" but getArgs overwrites it with the extra, which is null when the extra is
     * absent. initView and setPieRvData compare it with "listen", so any other value takes the
     * reading path there.
     */
    private String type = "listen";
    private MockAnalyReportScoreAdapter scoreAdapter;
    private MockAnalyReportUseTimeAdapter useTimeAdapter;
    private MockAnalyReportCorrectAdapter correctAdapter;
    /**
     * Assigned only from a successful report response, and every set* method reads it, so they run
     * only after that assignment.
     */
    private MockAnalyReportResult mReportResult;
    /**
     * Falls back to 0 through getIntExtra when the screen is opened with the three-argument start.
     * The redo request sends this value.
     */
    private int questionId;

    /**
     * Launches without title or questionId, so a later redo request sends questionId 0 and the
     * practice screen receives a null title.
     */
    public static void start(Context context, String sid, String type) {
        Intent intent = new Intent(context, MockAnalysisReportActivity.class);
        intent.putExtra("sid", sid);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Full launch that carries what the redo button needs: the question set to restart and the
     * title to hand to the practice screen.
     */
    public static void start(Context context, String title, String sid, String type, int questionId) {
        Intent intent = new Intent(context, MockAnalysisReportActivity.class);
        intent.putExtra("sid", sid);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("questionId", questionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every @BindView
        // id in it and fails if one is missing.
        setContentView(R.layout.activity_mock_analysis_report_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        sid = getIntent().getStringExtra("sid");
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        questionId = getIntent().getIntExtra("questionId", 0);
    }

    @Override
    protected void initView() {
        super.initView();
        // Shows the listening report heading for "listen" and the reading report heading for
        // anything else.
        if ("listen".equals(type)){
            knowTypeTitle.setText("听力分析报告");
        } else {
            knowTypeTitle.setText("阅读分析报告");
        }
        // Each adapter is created once here and later refilled through setNewData, so a report
        // response swaps the data without rebuilding the lists.
        scoreAdapter = new MockAnalyReportScoreAdapter();
        scoreRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        scoreRv.setAdapter(scoreAdapter);
        useTimeAdapter = new MockAnalyReportUseTimeAdapter();
        useTimeRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        useTimeRv.setAdapter(useTimeAdapter);
        correctAdapter = new MockAnalyReportCorrectAdapter();
        correctRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        correctRv.setAdapter(correctAdapter);
    }

    @Override
    protected void asyncUiInfo() {
        super.asyncUiInfo();
        // Integer.parseInt runs before the request is built, so a null or non-numeric sid throws
        // NumberFormatException here.
        HttpUtil.mockAnalysisReport(Integer.parseInt(sid), type)
                .subscribe(new BaseObserver<BaseResult<MockAnalyReportResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The loading view appears on subscribe and is hidden on both the success
                        // path and the error path below.
                        showLoading();
                    }

                    @Override
                    protected void onSuccess(BaseResult<MockAnalyReportResult> baseResult) {
                        hideLoading();
                        // A response that arrives but is not marked successful only hides the
                        // loading view. Nothing is filled and mReportResult keeps its earlier
                        // value.
                        if (baseResult.isSuccess()) {
                            mReportResult = baseResult.getData();
                            setTvInfo();
                            setPieRvData();
                            setPieChartData();
                            setUseTimeRadarData();
                            setRightCorrectData();
                            setUseTimeRv();
                            setCorrectRv();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Shows the throwable's message as a short toast.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Fills the list from the same radarCorrect items that setRightCorrectData hands to the
     * correctness radar, so the list rows and that chart share one source.
     */
    private void setCorrectRv() {
        List<MockAnalyReportResult.StatisticsRadarCorrect> radarCorrect = mReportResult.getStatistics().getRadarCorrect();
        correctAdapter.setNewData(radarCorrect);
    }

    /**
     * Time rows come from the statistics site list, not from the radarTime list used by the time
     * radar.
     */
    private void setUseTimeRv() {
        List<MockAnalyReportResult.StatisticsSite> timeSite = mReportResult.getStatistics().getSite();
        useTimeAdapter.setNewData(timeSite);
    }

    /**
     * Listening shows the fixed table and feeds scoreRv with topic rows. Reading hides that table
     * and builds one ListenRecordLayout per question inside scoreLL.
     */
    private void setPieRvData() {
        if ("listen".equals(type)) {
            tableForListen.setVisibility(View.VISIBLE);
            scoreLL.setVisibility(View.GONE);
            List<MockAnalyReportResult.ReportTopic> topicData = mReportResult.getTopicData();
            scoreAdapter.setNewData(topicData);
        } else {
            tableForListen.setVisibility(View.GONE);
            scoreLL.setVisibility(View.VISIBLE);
            // Clears earlier rows so that filling again does not append duplicates.
            scoreLL.removeAllViews();
            List<MockAnalyReportResult.ReportQuestion> questionData = mReportResult.getQuestionData();
            // A null question list leaves scoreLL visible but empty.
            if (questionData!=null){
                for (int i = 0; i < questionData.size(); i++) {
                    MockAnalyReportResult.ReportQuestion reportQuestion = questionData.get(i);
                    ListenRecordLayout listenRecordLayout = new ListenRecordLayout(this, "listen");
                    // Full width and wrap-content height, so each row spans scoreLL and grows with
                    // its own content.
                    listenRecordLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    listenRecordLayout.setReportData(reportQuestion);
                    scoreLL.addView(listenRecordLayout);
                }
            }
        }

    }

    /**
     * Builds the correctness radar. Each value in radarCorrectValue becomes one RadarEntry in list
     * order; for example, [80, 60, 90] gives three entries in that order, which are passed with
     * the radarCorrect items to showNormalChar.
     */
    private void setRightCorrectData() {
        if (mReportResult != null) {
            List<Integer> radarCorrectValue = mReportResult.getStatistics().getRadarCorrectValue();
            List<MockAnalyReportResult.StatisticsRadarCorrect> radarCorrect = mReportResult.getStatistics().getRadarCorrect();
            RadarChartManager correctChartManager = new RadarChartManager(correctRadarChart, this);
            ArrayList<RadarEntry> correctEntries = new ArrayList<>();
            for (int i = 0; i < radarCorrectValue.size(); i++) {
                correctEntries.add(new RadarEntry(radarCorrectValue.get(i)));
            }
            RadarDataSet correctDataSet = new RadarDataSet(correctEntries, "correct");
            // The area is filled and the point values are hidden, so only the shape is drawn.
            correctDataSet.setDrawFilled(true);
            RadarData correctRadarData = new RadarData(correctDataSet);
            correctRadarData.setDrawValues(false);
            correctChartManager.showNormalChar(correctRadarData, radarCorrect);
        }
    }

    /**
     * Same build as the correctness radar but from radarTimeValue and radarTime, rendered through
     * showRadarChar instead of showNormalChar.
     */
    private void setUseTimeRadarData() {
        if (mReportResult != null) {
            List<MockAnalyReportResult.StatisticsRadarTime> radarTime = mReportResult.getStatistics().getRadarTime();
            List<Integer> userTimeRadarData = mReportResult.getStatistics().getRadarTimeValue();
            RadarChartManager timeChartManager = new RadarChartManager(useTimeRadar, this);
            ArrayList<RadarEntry> timeEntry = new ArrayList<>();
            for (int i = 0; i < userTimeRadarData.size(); i++) {
                timeEntry.add(new RadarEntry(userTimeRadarData.get(i)));
            }
            RadarDataSet userTimeDataSet = new RadarDataSet(timeEntry, "userTime");
            userTimeDataSet.setDrawFilled(true);
            RadarData userTimeRadarData1 = new RadarData(userTimeDataSet);
            userTimeRadarData1.setDrawValues(false);
            timeChartManager.showRadarChar(userTimeRadarData1, radarTime);
        }
    }

    /**
     * Two slices are added in order, correct first and wrong second, and the colors list follows
     * the same order. For example, correct "7" with num "10" gives slices 7 and 3.
     */
    private void setPieChartData() {
        if (mReportResult != null) {
            ArrayList<PieEntry> entries = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(Color.parseColor("#31D18B"));
            colors.add(Color.parseColor("#FC5C5C"));
            // Both counts arrive as strings and must parse as numbers; Float.parseFloat throws on
            // null or non-numeric text.
            float correct = Float.parseFloat(mReportResult.getCorrect());
            float total = Float.parseFloat(mReportResult.getNum());
            entries.add(new PieEntry(correct, "正确"));
            entries.add(new PieEntry(total - correct, "错误"));
            PieChartManagger managger = new PieChartManagger(pieChart);
            managger.showRingPieChart(entries, colors);
        }
    }

    /**
     * The correct count appears in three views as correct/num, for example "7/10". Use time and
     * average time each appear twice.
     */
    private void setTvInfo() {
        if (mReportResult != null) {
            correctTv.setText(mReportResult.getCorrect() + "/" + mReportResult.getNum());
            anaCorrectTv.setText(mReportResult.getCorrect() + "/" + mReportResult.getNum());
            tvScore.setText(mReportResult.getScore());
            tvBeatPercent.setText("击败了" + mReportResult.getBeat() + "%考生");
            useTimeTv.setText(mReportResult.getUseTime());
            avgTimeTv.setText(mReportResult.getAveTime());
            analyContenTv.setText(mReportResult.getAnalysis());
            // The study suggestion is HTML text and is rendered through HtmlParser rather than
            // shown raw.
            stydySuggestTv.setText(HtmlParser.fromHtml(mReportResult.getStudySuggest()));
            analyUseTime.setText(mReportResult.getUseTime());
            analyAvgUseTime.setText(mReportResult.getAveTime());
            correctAnalyTv.setText(mReportResult.getCorrect() + "/" + mReportResult.getNum());
            // The main error type shown is the name of the lowest statistic.
            mainErrorQuestionType.setText(mReportResult.getStatistics().getLowest().getName());
            // siteSuggest needs at least two entries, each castable to CharSequence. The first
            // fills the error analysis and the second fills the solution.
            mainErrorAnalysis.setText((CharSequence) mReportResult.getStatistics().getSiteSuggest().get(0));
            mainErrorSolution.setText((CharSequence) mReportResult.getStatistics().getSiteSuggest().get(1));
        }
    }

    /**
     * Both buttons share this handler and it branches on the clicked view's id.
     */
    @OnClick({R.id.reDoPro, R.id.showParse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reDoPro:
                // Requests a fresh mock for questionId and type. On success, title and questionId
                // are copied onto the result so the practice screen receives them with it.
                HttpUtil.startMock(questionId, type).subscribe(new BaseObserver<BaseResult<StartMockResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        showLoading();
                    }

                    @Override
                    protected void onSuccess(BaseResult<StartMockResult> baseResult) {
                        hideLoading();
                        if (baseResult.isSuccess()) {
                            StartMockResult resultData = baseResult.getData();
                            resultData.setQuestionTitle(title);
                            resultData.setQuestionId(questionId);
                            // Listening opens the listening practice screen; any other type opens
                            // the reading one.
                            if (type.equals("listen")) {
                                PracticeListenIndexActivity.Companion.show(MockAnalysisReportActivity.this, resultData);
                            } else {
                                PracticeReadIndexActivity.Companion.show(MockAnalysisReportActivity.this, resultData);
                            }

                            // Posts true under MOCK_GO_RE_DO_PRO on RxBus for any subscriber to
                            // that tag, then this screen finishes.
                            RxBus.get().post("MOCK_GO_RE_DO_PRO",true);
                            finishWithAnim();
                        }
                    }

                    @Override
                    public void onFail(ResponseThrowable e) {
                        // On failure the loading view is hidden and the message is shown as a
                        // toast.
                        super.onFail(e);
                        hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
                break;
            case R.id.showParse:
                // Opens the per-question detail with the same title, sid and type this screen
                // received.
                MockResultDetailActivity.start(this, title, sid, type);
                break;
        }
    }
}
