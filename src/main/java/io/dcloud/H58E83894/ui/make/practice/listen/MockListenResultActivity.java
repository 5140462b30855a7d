/*
 * Shows the result of a listening or reading mock test section and lets the user open the analysis
 * report or the answer detail, or retake the section. Launch arguments arrive either as one
 * serialized StartMockResult or as separate sid, title, question id, type and whole-exam extras.
 * getArgs folds both forms into the same fields, which initView uses for the title and asyncUiInfo
 * uses to fetch the score and per-question records. An RxBus subscription closes the screen when
 * true is posted on the retake channel, and onDestroy disposes it. Clicks on the three action
 * views all go through onViewClicked.
 */
package io.dcloud.H58E83894.ui.make.practice.listen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.privetix.http.data.BaseResult;
import com.privetix.http.net.BaseObserver;
import com.privetix.http.net.exception.ResponseThrowable;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.make.practice.StartMockResult;
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockResult;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.make.mockexam.MockAnalysisReportActivity;
import io.dcloud.H58E83894.ui.make.mockexam.MockMenuActivity;
import io.dcloud.H58E83894.ui.make.mockexam.MockResultDetailActivity;
import io.dcloud.H58E83894.ui.make.mockexam.QuestionDescriptionActivity;
import io.dcloud.H58E83894.ui.make.practice.read.PracticeReadIndexActivity;
import io.dcloud.H58E83894.utils.RxBus;
import io.dcloud.H58E83894.weiget.CustomProgressBar;
import io.dcloud.H58E83894.weiget.ListenRecordLayout;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * @module 听力模拟考试报告
 */
public class MockListenResultActivity extends BaseActivity {

    @BindView(R.id.scoreTv)
    TextView scoreTv;
    @BindView(R.id.timeCostTv)
    TextView timeCostTv;
    @BindView(R.id.correctRate)
    TextView correctRate;
    @BindView(R.id.customPbBar)
    CustomProgressBar customPbBar;
    @BindView(R.id.questionLL)
    LinearLayout questionLL;

    /**
     * Launches with a whole StartMockResult; getArgs then takes sid, type, question id and title
     * from it, so no other extras are needed.
     */
    public static void start(Context context, StartMockResult result) {
        Intent intent = new Intent(context, MockListenResultActivity.class);
        intent.putExtra("mockData", result);
        context.startActivity(intent);
    }

    /**
     * Launches with separate values; isAll marks a section of the full mock exam, which changes
     * what the retake button does, and allTitle is only used in that case.
     */
    public static void start(Context context, int id, String sid, String title, String type, String allTitle, boolean isAll) {
        Intent intent = new Intent(context, MockListenResultActivity.class);
        intent.putExtra("sid", sid);
        intent.putExtra("title", title);
        intent.putExtra("questionId", id);
        intent.putExtra("type", type);
        intent.putExtra("allTitle", allTitle);
        intent.putExtra("isAllMock", isAll);
        context.startActivity(intent);
    }

    /**
     * Set only when launched through the StartMockResult overload; its values then override the
     * separate extras.
     */
    private StartMockResult mockResult;
    /**
     * allTitle starts empty, but getArgs overwrites it with the extra, which is null when that
     * extra was not supplied.
     */
    private String mSid, mType, mTitle, allTitle = "";
    private int questionId;
    @BindView(R.id.viewReport)
    LinearLayout viewReport;
    @BindView(R.id.restartDo)
    TextView restartDo;
    @BindView(R.id.viewDetail)
    TextView viewDetail;
    /**
     * 是否为全真模拟考试试卷
     */
    private boolean isAllMock = false;
    @BindView(R.id.titleTv)
    TextView titleTv;
    /**
     * Subscription to the retake event, kept so onDestroy can dispose it and the finished screen
     * stops receiving events.
     */
    private Disposable reDoDisposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_listen_result_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (reDoDisposable != null && !reDoDisposable.isDisposed()) {
            reDoDisposable.dispose();
        }
        super.onDestroy();
    }


    @Override
    protected void getArgs() {
        super.getArgs();
        mockResult = (StartMockResult) getIntent().getSerializableExtra("mockData");
        mSid = getIntent().getStringExtra("sid");
        mType = getIntent().getStringExtra("type");
        mTitle = getIntent().getStringExtra("title");
        allTitle = getIntent().getStringExtra("allTitle");
        isAllMock = getIntent().getBooleanExtra("isAllMock", isAllMock);
        // questionId falls back to 0 when the extra is absent.
        questionId = getIntent().getIntExtra("questionId", 0);
        // When launched with a StartMockResult, its values replace the separate extras read above;
        // its numeric sid is turned into text so asyncUiInfo can parse it back.
        if (mockResult != null) {
            mSid = String.valueOf(mockResult.getSid());
            mType = mockResult.getType();
            questionId = mockResult.getQuestionId();
            mTitle = mockResult.getQuestionTitle();
        }

        Log.e(TAG, "mSid: " + mSid);
        Log.e(TAG, "mType: " + mType);
        Log.e(TAG, "questionId: " + questionId);
    }

    @Override
    protected void initView() {
        super.initView();
        if (mockResult != null) {
            titleTv.setText(mockResult.getQuestionTitle());
        } else {
            titleTv.setText(mTitle);
        }

        // Listens on the "MOCK_GO_RE_DO_PRO" channel; a true value closes this result screen and a
        // false one is ignored.
        reDoDisposable = RxBus.get()
                .register("MOCK_GO_RE_DO_PRO", Boolean.class)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            finishWithAnim();
                        }
                    }
                });
    }

    @Override
    protected void asyncUiInfo() {
        super.asyncUiInfo();
        // Without both sid and type there is nothing to request, so the views keep what the layout
        // shows; when present, mSid must hold an integer because it is parsed for the request.
        if (TextUtils.isEmpty(mSid) || TextUtils.isEmpty(mType)) {
            return;
        }
        HttpUtil.mockListenAndReadingResult(Integer.parseInt(mSid), mType)
                .subscribe(new BaseObserver<BaseResult<MockResult>>() {
                    @Override
                    protected void onSuccess(BaseResult<MockResult> value) {
                        if (value.isSuccess()) {
                            MockResult result = value.getData();
                            scoreTv.setText(result.getScore());
                            timeCostTv.setText(result.getUseTime());
                            // Score and total are shown as their raw strings, e.g. score "18" and
                            // total "30" give "18/30", and the progress bar gets 30 as its maximum
                            // and 18 as its progress.
                            correctRate.setText(result.getScore() + "/" + result.getTotalScore());
                            customPbBar.setMaxLength(Integer.parseInt(result.getTotalScore()));
                            // An empty score counts as 0 for the bar only; the text views still
                            // show the empty string.
                            customPbBar.setSchedule(Integer.parseInt(TextUtils.isEmpty(result.getScore()) ? "0" : result.getScore()));
                            // Adds one ListenRecordLayout per question record, full width and
                            // content height, appended in list order under questionLL; a null list
                            // adds nothing.
                            for (int i = 0; result.getQuestionData() != null && i < result.getQuestionData().size(); i++) {
                                ListenRecordLayout layout = new ListenRecordLayout(MockListenResultActivity.this, mType);
                                layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                                layout.setData(result.getQuestionData().get(i));
                                questionLL.addView(layout);
                            }
                        }
                    }
                });
    }


    @OnClick({R.id.viewReport, R.id.restartDo, R.id.viewDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.viewReport:
                MockAnalysisReportActivity.start(this, mTitle, mSid, mType, questionId);
                break;
            case R.id.restartDo:
                // 重新做该模块题目
                // 判断是否为全真模拟题目
                if (isAllMock) {
                    // For a full-mock section, opens the full mock menu and then the question
                    // description screen with the whole-exam title instead of requesting a new
                    // test.
                    MockMenuActivity.start(this, "all");
                    QuestionDescriptionActivity.Companion.show(this,
                            allTitle, "read",
                            questionId, "0", 0,
                            "examFinish", false, true);
                } else {
                    // For a single section, asks the server to start a new mock for the same
                    // question and type, showing a loader while the request runs.
                    HttpUtil.startMock(questionId, mType)
                            .subscribe(new BaseObserver<BaseResult<StartMockResult>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    super.onSubscribe(d);
                                    showLoading();
                                }

                                @Override
                                protected void onSuccess(BaseResult<StartMockResult> value) {
                                    hideLoading();
                                    if (value.isSuccess()) {
                                        StartMockResult mockResult = value.getData();
                                        // The returned result gets this screen's title and
                                        // question id before being passed on, so the next screen
                                        // shows the same test.
                                        mockResult.setQuestionTitle(mTitle);
                                        mockResult.setQuestionId(questionId);

                                        // Type "listen" opens the listening practice screen and
                                        // any other type opens the reading one; this screen then
                                        // closes so going back does not land on the old result.
                                        if (mType.equals("listen")) {
                                            PracticeListenIndexActivity.Companion.show(MockListenResultActivity.this, mockResult);
                                        } else {
                                            PracticeReadIndexActivity.Companion.show(MockListenResultActivity.this, mockResult);
                                        }
                                        finishWithAnim();
                                    }
                                }

                                @Override
                                public void onFail(ResponseThrowable e) {
                                    super.onFail(e);
                                    hideLoading();
                                    ToastUtils.showShort(e.getMessage());
                                }
                            });
                }

                break;
            case R.id.viewDetail:
                MockResultDetailActivity.start(this, mTitle, mSid, mType);
                break;
        }
    }
}
