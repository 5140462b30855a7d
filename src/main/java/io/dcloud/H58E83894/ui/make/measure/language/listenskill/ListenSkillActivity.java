/*
 * Runs a timed listening quiz in which each question plays an audio clip once, and an answer can
 * be submitted only after playback has completed. onCreate binds the views, asks
 * ChooseCloseWordPresenter for the questions and starts a countdown from totalTime. The presenter
 * calls showAnotherDataAll with the list and showAnotherData for each question. showAnotherData
 * rebuilds the answer area by question type, relabels submit on the last question and loads the
 * clip into a MediaPlayerHelp instance. Submitting reads the answer from the active layout and
 * sends it through the presenter; showCommitOk loads the next question or, after the last one,
 * posts the whole form and opens MeasureLanguageResultActivity. The lifecycle methods pause,
 * resume and release the player.
 */
package io.dcloud.H58E83894.ui.make.measure.language.listenskill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.http.api.HeadUrlUtil;
import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.make.measure.language.MeasureContentData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.make.measure.AnswerUtil;
import io.dcloud.H58E83894.ui.make.measure.language.choosecolseword.ChooseCloseWordConstruct;
import io.dcloud.H58E83894.ui.make.measure.language.choosecolseword.ChooseCloseWordPresenter;
import io.dcloud.H58E83894.ui.make.measure.language.result.MeasureLanguageResultActivity;
import io.dcloud.H58E83894.utils.DateUtils;
import io.dcloud.H58E83894.utils.HtmlUtil;
import io.dcloud.H58E83894.utils.TimeUtils;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp;
import io.dcloud.H58E83894.utils.audio.helper.OnMediaPlayerHelperListener;
import io.dcloud.H58E83894.utils.audio.helper.OnProgressListener;
import io.dcloud.H58E83894.weiget.NodragSeekBar;
import io.dcloud.H58E83894.weiget.measurelayout.questionview.MeasureJudgeSelectLayout;
import io.dcloud.H58E83894.weiget.measurelayout.questionview.MeasureMutilSelectLayout;
import io.dcloud.H58E83894.weiget.measurelayout.questionview.MeasureSingleSelectLayout;
import io.dcloud.H58E83894.weiget.measurelayout.questionview.MeasureSortSelectLayout;

import java.util.List;

public class ListenSkillActivity extends BaseActivity implements ChooseCloseWordConstruct.View {

    @BindView(R.id.base_list_title)
    TextView baseListTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_body_title)
    TextView tvCodyTitle;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.button_pre)
    Button buttonPre;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.listen_time_tv)
    TextView listenTimeTv;
    @BindView(R.id.circle_play_view)
    NodragSeekBar circlePlayView;


    /**
     * Zero-based index of the shown question, synced by showTotalNum and moved by ++ or -- before
     * the presenter is asked for another question.
     */
    private int currentIndex = 0;
    private MeasureContentData measureContentData;
    private List<MeasureContentData> measureContentDataList;
    private int totalTime = 10;
    private ChooseCloseWordPresenter chooseCloseWordPresenter;
    /**
     * Starts equal to totalTime, is updated through releaseTime and is sent with every commit.
     */
    private int releaseMinutes = 10;
    /**
     * Created on the first question and reused for every later clip.
     */
    private MediaPlayerHelp musicPlayer;
    /**
     * Set only by onPlayComplete and cleared for each new question; it gates submission and
     * whether onStart resumes playback.
     */
    private boolean isPlayEnd = false;

    private MeasureSingleSelectLayout singleSelectLayout;// 答题区域
    private MeasureMutilSelectLayout mutilSelectLayout;// 答题区域
    private MeasureJudgeSelectLayout judgeSelectLayout;// 答题区域
    private MeasureSortSelectLayout sortSelectLayout;// 答题区域

    /**
     * These four tags record which answer layout is shown, so commitAnswer reads from the matching
     * one; -1 means no layout has been chosen yet.
     */
    private final int TYPE_CHILD_VIEW_SINGLE = 101;
    private final int TYPE_CHILD_VIEW_MUTIL = 102;
    private final int TYPE_CHILD_VIEW_JUDGE = 103;
    private final int TYPE_CHILD_VIEW_SORT = 104;
    private int currentChildViewType = -1;// 当前题型

    public static void start(Context context) {
        Intent intent1 = new Intent(context, ListenSkillActivity.class);
        context.startActivity(intent1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listen_skill_new);
        ButterKnife.bind(this);
        // Keeps the screen on while the clip plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initRv();
        setPresenter(chooseCloseWordPresenter = new ChooseCloseWordPresenter());
        chooseCloseWordPresenter.getListenSkillData();

        // The play control stays disabled until showAnotherDataAll delivers the list.
        ivPlay.setEnabled(false);
        releaseMinutes = totalTime;
        // Shows the full time before the countdown starts: 10 minutes times 60 times 1000 gives
        // 600000 ms, formatted as MM_SS.
        tvTime.setText(DateUtils.formatDate(totalTime * 60 * 1000, DateUtils.MM_SS));
        chooseCloseWordPresenter.countTime(tvTime, releaseMinutes);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A finished clip is not resumed on return, so it cannot be heard twice; this pairs with
        // the pause in onStop.
        if (!isPlayEnd && musicPlayer != null)
            musicPlayer.resume();
    }

    /**
     * 根据题型显示答题区域
     */
    private void initAnswerView() {
        // 过滤不同题型
        if (llParent.getChildCount() > 0) {
            // The previous question's layout is removed before the new one is added.
            llParent.removeAllViews();
        }
        // The type is found by substring on getName, tested in the order single-choice,
        // multiple-choice, true/false, then ordering; a name matching none leaves the area empty
        // and keeps the previous currentChildViewType.
        if (measureContentData.getName().contains("选择题")) {
            // 单选题
            currentChildViewType = TYPE_CHILD_VIEW_SINGLE;
            if (singleSelectLayout == null) {
                // Each layout is built once and reused; its selection and answers are reset before
                // the new options are loaded.
                singleSelectLayout = new MeasureSingleSelectLayout(this);
            }
            llParent.addView(singleSelectLayout);
            // Hands the submit button to the layout.
            singleSelectLayout.setViewClickAble(button);
            singleSelectLayout.setSelectPosition(-1);
            singleSelectLayout.setData(AnswerUtil.convertData(measureContentData.getAnswer()));
        } else if (measureContentData.getName().contains("多选题")) {
            // 多选题
            currentChildViewType = TYPE_CHILD_VIEW_MUTIL;
            if (mutilSelectLayout == null) {
                mutilSelectLayout = new MeasureMutilSelectLayout(this);
            }
            llParent.addView(mutilSelectLayout);
            mutilSelectLayout.setViewClickAble(button);
            mutilSelectLayout.resetAnswer();
            mutilSelectLayout.setSelectPosition(-1);
            // When the category text contains "three", the multiple-choice layout is set through
            // setSelectOnly2(true, 3).
            if (measureContentData.getQuestionCate().contains("three")) {
                mutilSelectLayout.setSelectOnly2(true, 3);
            }
            mutilSelectLayout.setData(AnswerUtil.convertData(measureContentData.getAnswer()));

        } else if (measureContentData.getName().contains("判断题")) {
            // 判断题
            currentChildViewType = TYPE_CHILD_VIEW_JUDGE;
            if (judgeSelectLayout == null) {
                judgeSelectLayout = new MeasureJudgeSelectLayout(this);
            }
            llParent.addView(judgeSelectLayout);
            judgeSelectLayout.setViewClickAble(button);
            judgeSelectLayout.setSelectPosition(-1);
            // True/false questions build their options with convertJudgeData instead of
            // convertData.
            judgeSelectLayout.setData(AnswerUtil.convertJudgeData(measureContentData.getAnswer()));// 设置数据
        } else if (measureContentData.getName().contains("排序题")) {
            // 排序题
            currentChildViewType = TYPE_CHILD_VIEW_SORT;
            if (sortSelectLayout == null) {
                sortSelectLayout = new MeasureSortSelectLayout(this);
            }
            llParent.addView(sortSelectLayout);
            sortSelectLayout.setViewClickAble(button);
            sortSelectLayout.setSelectPosition(-1);
            sortSelectLayout.reset();
            sortSelectLayout.setData(AnswerUtil.convertData(measureContentData.getAnswer()));
        }
    }

    /**
     * The button's original text, saved in initRv, is restored on every question except the last,
     * which shows a submit label instead.
     */
    private CharSequence buttonLabel;

    private void initRv() {
        buttonLabel = button.getText();
        button.setEnabled(false);
        baseListTitle.setText("听力技能");
    }

    @Override
    public void showCommitOk() {
        button.setEnabled(false);
        // On the last question the whole form is posted; success opens the result screen and
        // closes this one, while an error re-enables submit and shows the message so the user can
        // retry.
        if (currentIndex == measureContentDataList.size() - 1) {
            // 最后一题，提交测评
            HttpUtil.commitMeasureForm().subscribeWith(new AweSomeSubscriber<BaseResult>() {
                @Override
                public void _onNext(BaseResult baseResult) {
                    forword(MeasureLanguageResultActivity.class);
                    finishWithAnim();
                }

                @Override
                public void _onError(int status, String msg) {
                    button.setEnabled(true);
                    toastShort(msg);
                }
            });
        } else {
            chooseCloseWordPresenter.getNextData(measureContentDataList, ++currentIndex);
        }
    }

    @Override
    public void showAnotherData(MeasureContentData measureContentData) {
        this.measureContentData = measureContentData;
        initAnswerView();// 初始化选项答案
        tvCodyTitle.setText(HtmlUtil.replaceSpace(measureContentData.getQuestionCate()));
        // The last question is detected by comparing its id with the last list item's id; the null
        // check covers the case where the list has not arrived yet.
        if (measureContentDataList != null && measureContentData.getId().equals(measureContentDataList.get(measureContentDataList.size() - 1).getId())) {
            button.setText("提交");
        } else {
            button.setText(buttonLabel);
        }
        //  初始化播放器
        circlePlayView.setProgress(0);
        isPlayEnd = false;
        ivPlay.setEnabled(false);
        if (musicPlayer == null) {
            initPlaySetting();
        }
        // The clip address is the resource base URL followed by getProblemComplement.
        String url = HeadUrlUtil.TOEFLURL_RESOURCE + measureContentData.getProblemComplement();
        musicPlayer.setPath(url, true);
    }

    @Override
    public void showAnotherDataAll(List<MeasureContentData> measureContentDataList) {
        this.measureContentDataList = measureContentDataList;
        // Enables the play control once the question list is known.
        ivPlay.setEnabled(true);
    }

    @Override
    public void showTotalNum(int current, int total) {
        buttonPre.setVisibility(current == 1 ? View.GONE : View.VISIBLE);
        currentIndex = current - 1;
        tvCount.setText(String.format("%d/%d", current, total));
    }

    @Override
    public void showNext() {
        // Goes straight to the result screen and closes this one.
        forword(MeasureLanguageResultActivity.class);
        finishWithAnim();
    }

    @Override
    public void timeOut() {
        toastShort("您已超过规定的做题时间了！");
    }

    @Override
    public void releaseTime(int time) {
        releaseMinutes = time;
    }

    @OnClick({R.id.button, R.id.button_pre, R.id.iv_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button:
                // Submission is refused until the current clip has completed.
                if (!isPlayEnd) {
                    toastShort("请先听完听力哦！");
                    return;
                }
                commitAnswer();
                break;
            case R.id.button_pre:
                // Decrements the index and asks getNextData for the question at that lower index.
                chooseCloseWordPresenter.getNextData(measureContentDataList, --currentIndex);
                break;
            case R.id.iv_play:
                // Tapping play starts nothing; it only shows a toast saying the clip plays once.
                toastShort("只能播放一次哦");
                break;
        }
    }

    /**
     * 提交答案
     */
    private void commitAnswer() {
        // Stops any playback still running before the answer is sent.
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.stop();
        }
        // If no layout type has been set yet, the answer stays an empty string.
        String answer = "";
        switch (currentChildViewType) {
            case TYPE_CHILD_VIEW_SINGLE:
                answer = singleSelectLayout.getAnswer();
                break;
            case TYPE_CHILD_VIEW_MUTIL:
                answer = mutilSelectLayout.getAnswers();
                break;
            case TYPE_CHILD_VIEW_JUDGE:
                answer = judgeSelectLayout.getAnswers();
                break;
            case TYPE_CHILD_VIEW_SORT:
                answer = sortSelectLayout.getAnswer();
                break;
        }
        Log.i("answer", answer);
        // Submit stays disabled until showCommitOk or an error re-enables it.
        button.setEnabled(false);
        chooseCloseWordPresenter.commitAnswer(measureContentData.getCatId(), measureContentData.getId(), answer, measureContentData, releaseMinutes);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses the clip while the screen is not visible; onStart resumes it unless it has
        // finished.
        if (musicPlayer != null)
            musicPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen is destroyed.
        if (musicPlayer != null)
            musicPlayer.destory();
    }

    /**
     * Clip length reported by onPrepared, used as the total in the progress label.
     */
    private int playMaxTime = 0;

    // 处理音频
    private void initPlaySetting() {
        // The player is obtained through getInstance, and both listeners are attached to that
        // instance.
        musicPlayer = MediaPlayerHelp.getInstance();

        musicPlayer.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                circlePlayView.setProgress(progress);
                // The label shows elapsed and total time, both formatted by TimeUtils.
                listenTimeTv.setText(TimeUtils.getMicSecondsFotmat(progress) + "/" + TimeUtils.getMicSecondsFotmat(playMaxTime));
            }
        });

        musicPlayer.setOnMediaPlayerHelperListener(new OnMediaPlayerHelperListener() {
            @Override
            public void onPlayStart() {
            }

            @Override
            public void onPlayPause() {
            }

            @Override
            public void onPlayStop() {
            }

            @Override
            public void onPlayResume() {
            }

            @Override
            public void onPlayError(String errorMsg) {
            }

            @Override
            public void onPlayComplete() {
                // Completion unlocks submission, stops onStart from resuming the clip and
                // re-enables the play icon.
                isPlayEnd = true;
                showToast("播放完了");
                ivPlay.setEnabled(true);
            }

            @Override
            public void onPrepared(int maxDuration) {
                // Storing the duration and using it as the seek bar's max lets progress values map
                // directly onto the bar.
                playMaxTime = maxDuration;
                circlePlayView.setMax(playMaxTime);
                listenTimeTv.setText("00:00 / " + TimeUtils.getMicSecondsFotmat(maxDuration));
            }
        });
    }


}
