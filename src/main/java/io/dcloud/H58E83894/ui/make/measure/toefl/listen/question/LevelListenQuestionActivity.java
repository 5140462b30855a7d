/*
 * Runs a timed listening test one question at a time: it loads a question by id, plays its audio,
 * and shows the single- or multi-choice answer layout only after playback ends. Submitting
 * compares the chosen answer with the stored one and sends the result with the elapsed time. On
 * success it either loads the next question id or, when none is left, leaves for the next
 * listening text or the reading test. The presenter drives loading, timing and submission and
 * calls back through showData, showUseTime and showCommitOk, while the media player helper's
 * listener moves the screen from audio to answers.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.listen.question;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.make.QuestionBean;
import io.dcloud.H58E83894.data.make.measure.level.LevelListenQuestionData;
import io.dcloud.H58E83894.ui.make.measure.AnswerUtil;
import io.dcloud.H58E83894.ui.make.measure.BaseToeflLevelActivity;
import io.dcloud.H58E83894.ui.make.measure.toefl.listen.text.LevelListenTextActivity;
import io.dcloud.H58E83894.ui.make.measure.toefl.read.text.LevelReadActivity;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp;
import io.dcloud.H58E83894.utils.audio.helper.OnMediaPlayerHelperListener;
import io.dcloud.H58E83894.weiget.measurelayout.questionview.MeasureMutilSelectLayout;
import io.dcloud.H58E83894.weiget.measurelayout.questionview.MeasureSingleSelectLayout;

public class LevelListenQuestionActivity extends BaseToeflLevelActivity implements LevelListenQuestionConstruct.View {
    @BindView(R.id.base_list_title)
    TextView baseListTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_body_title)
    TextView tvBodyTitle;
    @BindView(R.id.tv_body_title_f)
    TextView tvBodyTitleF;
    @BindView(R.id.tv_mark_play)
    ImageView ivPlayAgainMark;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.button)
    Button button;

    private LevelListenQuestionPresenter presenter;
    private MeasureMutilSelectLayout mutliSelectLayout;
    private MeasureSingleSelectLayout singleLayout;
    private QuestionBean questionBean;
    private long useTime;
    /**
     * 1-based number of the current question shown in the counter; it rises by one each time a
     * submission succeeds and a next id exists.
     */
    private int currentCatNum = 1;
    /**
     * Id of the following question from the last response; an empty value means the listening part
     * is over.
     */
    private String nextId;
    /**
     * Stays 0 unless a response carries a non-empty next pid, and keeps its last value when later
     * responses leave it empty, so a pid seen earlier still decides where showCommitOk goes.
     */
    private int nextPid;
    private MediaPlayerHelp musicPlayer;
    private AnimationDrawable mAnimationDrawable;
    /**
     * True while the first of two tracks plays; the completion callback then starts the second
     * track instead of showing the answer layout.
     */
    private boolean isPlayAgain = false;
    private String playAgainFile = "";//重版播放的声音
    /**
     * Set by checkQuestionView to TYPE_SINGLE or TYPE_MUTLI and read by onViewClicked to choose
     * which layout supplies the answer.
     */
    private int layoutType;
    private int TYPE_SINGLE = 1;
    private int TYPE_MUTLI = 2;
    private boolean isShowPlayAgainMark = false;
    private boolean isPlayEnd = false;
    /**
     * Only the first question waits 500 ms before its audio starts; the flag is cleared inside
     * that delayed task.
     */
    private boolean isFirst = true;

    public static void start(Context context, String questionId) {
        Intent intent = new Intent(context, LevelListenQuestionActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, questionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listen_skill);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initView() {
        super.initView();
        baseListTitle.setText("听力测试");
        presenter = new LevelListenQuestionPresenter();
        setPresenter(presenter);
        presenter.getNextData(getIntent().getStringExtra(Intent.EXTRA_TEXT));
        presenter.countTime(tvTime);
        button.setEnabled(false);//未读取题目前不能点
    }

    /**
     * An empty question category means single choice and "3" means multiple choice. "1" and "2"
     * only show a toast and "4" does nothing, so in those cases layoutType keeps its previous
     * value. Each layout is created once and reused, with its selection reset to -1 before new
     * data is set.
     */
    private void checkQuestionView(QuestionBean questionBean) {
        if (llParent.getChildCount() > 0) {
            llParent.removeAllViews();
        }
        String type = questionBean.getQuestionCate();
        if (TextUtils.isEmpty(type)) {
            //肯定是选择题
            if (singleLayout == null) {
                singleLayout = new MeasureSingleSelectLayout(this);
            }
            llParent.addView(singleLayout);
            singleLayout.setSelectPosition(-1);
            singleLayout.setViewClickAble(button);
            singleLayout.setData(AnswerUtil.convertLevelData(questionBean));
            layoutType = TYPE_SINGLE;
        } else {
            if (type.equals("1")) {
                showToast("没有是非判断布局");
            } else if (type.equals("2")) {
                showToast("没有拖拽排序布局");
            } else if (type.equals("3")) {
                //多选题
                if (mutliSelectLayout == null) {
                    mutliSelectLayout = new MeasureMutilSelectLayout(this);
                }
                llParent.addView(mutliSelectLayout);
                mutliSelectLayout.setViewClickAble(button);
                mutliSelectLayout.setSelectPosition(-1);
                mutliSelectLayout.setSelectOnly2(true, 2);
                mutliSelectLayout.setData(AnswerUtil.convertLevelData(questionBean));
                layoutType = TYPE_MUTLI;
            } else if (type.equals("4")) {
            }
        }

    }

    @OnClick(R.id.button)
    public void onViewClicked() {
        String answer = "";
        if (layoutType == TYPE_SINGLE) {
            answer = singleLayout.getAnswer();
        } else if (layoutType == TYPE_MUTLI) {
            answer = mutliSelectLayout.getAnswers();
        }
        Log.d("answertest", answer);
        // Disabled before submitting so a second tap cannot resend this answer while the request
        // runs.
        button.setEnabled(false);
        // The result is 1 only when the chosen string equals the stored answer exactly; useTime is
        // narrowed from long to int.
        presenter.commitAnswer(Integer.parseInt(questionBean.getId()), "listening", answer, answer.equals(questionBean.getAnswer()) ? 1 : 0, (int) useTime);
    }

    @Override
    public void showData(LevelListenQuestionData data) {
        nextId = data.getNext();
        isPlayEnd = false;
        if (!TextUtils.isEmpty(data.getNextPid())) {
            nextPid = Integer.parseInt(data.getNextPid());
        }
        questionBean = data.getData();
        tvBodyTitleF.setVisibility(View.GONE);
        ivPlayAgainMark.setVisibility(View.GONE);
        tvBodyTitle.setText(data.getData().getName());
        // Shows progress as current over total, e.g. the second of five questions reads "2/5".
        tvCount.setText(String.format("%d/%d", currentCatNum, data.getArticleTotle()));
        //判断是否有重复播放的音频
        String finalPlayFile;
        // With a problem complement, the complement plays first and the listening file is queued
        // as the replay, with the alternate title shown in place of the main one; otherwise only
        // the listening file plays. Example: complement "x" and file "y" play x, then y, then the
        // answers appear.
        if (TextUtils.isEmpty(data.getData().getProblemComplement())) {
            finalPlayFile = data.getData().getListeningFile();
            isPlayAgain = false;
        } else {
            finalPlayFile = data.getData().getProblemComplement();
            playAgainFile = data.getData().getListeningFile();
            isPlayAgain = true;
            isShowPlayAgainMark = true;
            tvBodyTitle.setVisibility(View.GONE);
            tvBodyTitleF.setVisibility(View.VISIBLE);
        }
        if (isFirst) {
            //延时500毫秒，再开始读题
            tvBodyTitle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isFirst = false;
                    showPlayContent(HeadUrlUtil.TOEFLURL_RESOURCE + finalPlayFile);
                }
            }, 500);
        } else {
            showPlayContent(HeadUrlUtil.TOEFLURL_RESOURCE + finalPlayFile);
        }
    }

    public void showPlayContent(String filePath) {
        initPlaySetting();
        musicPlayer.setPath(filePath, true);
    }

    /**
     * The player and the wave animation are set up once and reused, so mAnimationDrawable is
     * non-null whenever musicPlayer is, which onPause relies on; the listener is re-registered on
     * every call.
     */
    private void initPlaySetting() {
        if (musicPlayer == null) {
            musicPlayer = MediaPlayerHelp.getInstance();
        }
        if (mAnimationDrawable == null) {
            ivPlay.setImageResource(R.drawable.audio_animlist_wave_skill);
            mAnimationDrawable = (AnimationDrawable) ivPlay.getDrawable();
        }
        musicPlayer.setOnMediaPlayerHelperListener(new OnMediaPlayerHelperListener() {
            @Override
            public void onPrepared(int totalDuration) {
            }

            @Override
            public void onPlayStart() {
                mAnimationDrawable.start();
            }

            @Override
            public void onPlayComplete() {
                // First completion of a two-track question: reveal the main title and the replay
                // mark, start the second track, and clear both flags so the next completion shows
                // the answers.
                if (isPlayAgain) {
                    if (tvBodyTitle.getVisibility() == View.GONE) {
                        tvBodyTitle.setVisibility(View.VISIBLE);
                    }
                    if (isShowPlayAgainMark) {
                        ivPlayAgainMark.setVisibility(View.VISIBLE);
                    } else {
                        ivPlayAgainMark.setVisibility(View.GONE);
                    }
                    musicPlayer.setPath(HeadUrlUtil.TOEFLURL_RESOURCE + playAgainFile, true);
                    isPlayAgain = false;
                    isShowPlayAgainMark = false;
                } else {
                    // After the last track the answer layout appears and the wave animation is
                    // reset to its first frame.
                    checkQuestionView(questionBean);
                    //播放结束后就不能播放
                    mAnimationDrawable.stop();
                    mAnimationDrawable.selectDrawable(0);
                    isPlayEnd = true;
                }
            }

            @Override
            public void onPlayPause() {
            }

            @Override
            public void onPlayResume() {
            }

            @Override
            public void onPlayStop() {
            }

            @Override
            public void onPlayError(String err) {
            }
        });
    }

    @Override
    public void showCommitOk() {
        //提交成功
        Log.i("提交", "提交成功");
        // An empty next id ends the listening part: the player is destroyed, then a non-zero
        // nextPid opens that listening text while 0 moves on to the reading test, and both routes
        // finish this screen.
        if (TextUtils.isEmpty(nextId)) {
            //表示听力结束了，要跳到
            if (musicPlayer != null) {
                musicPlayer.destory();
            }
            if (nextPid != 0) {
                LevelListenTextActivity.start(this, nextPid);
                finishWithAnim();
            } else {
                //开始做阅读理解
                forword(LevelReadActivity.class);
                finishWithAnim();
            }
        } else {
            // Otherwise the counter advances, the old answers are removed and the button is
            // disabled before the next question is requested.
            currentCatNum++;
            if (llParent.getChildCount() > 0) {
                llParent.removeAllViews();
            }
            button.setEnabled(false);
            presenter.getNextData(nextId);
        }
    }

    /**
     * 时间计时器
     *
     * @param time
     */
    @Override
    public void showUseTime(long time) {
        // Called by the presenter's timer; the latest value is what onViewClicked submits.
        useTime = time;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (musicPlayer != null) {
            musicPlayer.pause();
            mAnimationDrawable.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys through getInstance rather than the field, so this does not depend on
        // musicPlayer having been set.
        MediaPlayerHelp.getInstance().destory();
    }
}
