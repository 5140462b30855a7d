/*
 * Shows a listening passage with its sentence transcript kept in step with audio playback.
 * onCreate asks the presenter for the question data by id. showData stores the sentence list,
 * fills the lyric view and single-sentence text, sets the audio path on the shared
 * MediaPlayerHelp, and only then attaches the progress and state listeners. On each progress tick,
 * cacl finds the sentence that contains the position and updates recordIndex. recordIndex drives
 * the line counter and the single-sentence text, and in single-sentence mode it pauses playback at
 * the sentence end and rewinds to the sentence start. isShowAll decides which bottom bar
 * (ListenAllLayout or ListenSingleLayout) sits in llButtom and receives play-state updates.
 */
package io.dcloud.H58E83894.ui.make.listen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.make.AudioData;
import io.dcloud.H58E83894.data.make.PracticeQuestionData;
import io.dcloud.H58E83894.data.make.SentenceData;
import io.dcloud.H58E83894.db.DBQueryHelper;
import io.dcloud.H58E83894.utils.TimeUtils;
import io.dcloud.H58E83894.utils.Utils;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp;
import io.dcloud.H58E83894.utils.audio.helper.OnMediaPlayerHelperListener;
import io.dcloud.H58E83894.utils.audio.helper.OnProgressListener;
import io.dcloud.H58E83894.weiget.customview.ListenAllLayout;
import io.dcloud.H58E83894.weiget.customview.ListenSingleLayout;
import io.dcloud.H58E83894.weiget.customview.PlayListener;
import io.dcloud.H58E83894.weiget.lyric.LyricViewByRecycler;
import io.dcloud.H58E83894.word.pop.CommonTextTipAndClickPop;

import java.util.List;

import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * 听力详情
 */
public class ListenCanvasActivity extends BaseActivity implements PlayListener, ListenConstruct.View {

    /**
     * When flag equals this value, onPrepared saves an offline play record for the question id.
     */
    public final static int FLAG_PAGE_PRACTICR = 2;
    @BindView(R.id.fine_listen_question_title)
    TextView fineListenQuestionTitle;
    @BindView(R.id.tv_line_num)
    TextView tvLineNum;
    @BindView(R.id.sw_switch)
    ImageView swSwitch;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.ly_canvas)
    LyricViewByRecycler lyCanvas;

    @BindView(R.id.ll_buttom)
    LinearLayout llButtom;
    @BindView(R.id.tv_single_content)
    TextView tvSingleContent;
    @BindView(R.id.tv_show_or_hide)
    TextView tvShowOrHide;

    /**
     * Created in initPlayer and added to llButtom as the default bar, since isShowAll starts true.
     */
    private ListenAllLayout allLayout;
    /**
     * Null until single-sentence mode is first shown through setShowAllView; after that the same
     * instance is reused.
     */
    private ListenSingleLayout singleLayout;

    private String url;
    private String id;
    private MediaPlayerHelp mPlayer;
    private ListenPresenter listenPresenter;
    /**
     * True means the full-text view with the lyric canvas and allLayout; false means the
     * single-sentence view with tvSingleContent and singleLayout.
     */
    private boolean isShowAll = true;
    private List<SentenceData> mSentence;
    /**
     * Index into mSentence of the current sentence, starting at 0; cacl moves it on progress ticks
     * and preOrNextOnAll moves it on prev/next.
     */
    private int recordIndex;
    private String title, playPath;
    /**
     * Whether the transcript area of the active mode is visible; toggled by the tv_show_or_hide
     * click.
     */
    boolean isShow = true;
    /**
     * Read from the intent with a default of 0, so launches without the extra never save a
     * practice record.
     */
    private int flag;

    /**
     * Puts id and title under the standard Intent index and title extra keys; no playPath is
     * passed, so showData plays the URL built from the server's file path.
     */
    public static void start(Context context, String id, String title, int flag) {
        Intent starter = new Intent(context, ListenCanvasActivity.class);
        starter.putExtra(Intent.EXTRA_INDEX, id);
        starter.putExtra(Intent.EXTRA_TITLE, title);
        starter.putExtra("flag", flag);
        context.startActivity(starter);
    }

    /**
     * 指定播放地址
     */
    public static void start(Context context, String id, String title, String playPath) {
        // No flag extra is put here, so flag reads 0 and no practice record is saved; playPath
        // replaces the server URL in showData.
        Intent starter = new Intent(context, ListenCanvasActivity.class);
        starter.putExtra(Intent.EXTRA_INDEX, id);
        starter.putExtra(Intent.EXTRA_TITLE, title);
        starter.putExtra("playPath", playPath);
        context.startActivity(starter);
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        id = intent.getStringExtra(Intent.EXTRA_INDEX);
        title = intent.getStringExtra(Intent.EXTRA_TITLE);
        playPath = intent.getStringExtra("playPath");
        flag = intent.getIntExtra("flag", 0);
        // The title is set only when it is non-empty, so the layout's default text stays
        // otherwise.
        if (!TextUtils.isEmpty(title)) {
            fineListenQuestionTitle.setText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fine_listen_question_2);
        ButterKnife.bind(this);
        // The presenter is created and registered before getData so the response can reach this
        // view, and getData uses the id already read by getArgs.
        listenPresenter = new ListenPresenter();
        setPresenter(listenPresenter);
        // The loading state is cleared by onPrepared once the audio is ready, or by the
        // presenter's error path.
        showLoading();
        listenPresenter.getData(id);
        // initPlayer must run before initCanvasView, because initCanvasView uses allLayout, which
        // initPlayer creates.
        initPlayer();
        initCanvasView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void initPlayer() {
        if (allLayout == null) {
            allLayout = new ListenAllLayout(this);
        }
        llButtom.addView(allLayout);
        allLayout.setPlayListener(this);
        mPlayer = MediaPlayerHelp.getInstance();
        // Toggling the switch flips its selected state and the lyric view's Chinese display; the
        // single-sentence text is refreshed only once mSentence exists, because setTvSingleContent
        // indexes into it.
        swSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swSwitch.setSelected(!swSwitch.isSelected());
                lyCanvas.showChinese();
                if (mSentence != null) {
                    setTvSingleContent(swSwitch.isSelected());
                }
            }
        });
    }

    /**
     * Called from showData after setPath, so mSentence is already set when progress ticks arrive.
     */
    private void initPlayListener() {
        mPlayer.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                //更改播放条和歌词位置
                int tempIndex = recordIndex;
                cacl(progress);
                lyCanvas.setCurrentTime(progress);
                allLayout.setCurrentTime(TimeUtils.getMicSecondsFotmat(progress));
                allLayout.setSeekBarProgress(progress);
                if (tempIndex != recordIndex) {
                    setTvSingleContent(swSwitch.isSelected());
                    tvLineNum.setText(getString(R.string.str_listen_topic_hint_info, recordIndex + 1, mSentence.size()));
                }
                //只播放当前句
                if (!isShowAll) {
                    int startTime = ListenCanvasHelp.dealTime(mSentence.get(recordIndex).getStart_time());
                    int endTime = ListenCanvasHelp.dealTime(mSentence.get(recordIndex).getAudio_time()) + startTime;
                    if (Utils.formatTime(progress).equals(Utils.formatTime(endTime))) {
                        mPlayer.pause();
                        mPlayer.seekTo(startTime);
                    }
                }
            }
        });
        mPlayer.setOnMediaPlayerHelperListener(new OnMediaPlayerHelperListener() {
            @Override
            public void onPrepared(int totalDuration) {
                // The seek bar's maximum is the total duration in ms, which matches the ms
                // positions passed to seekTo and setSeekBarProgress.
                hideLoading();
                allLayout.initSeekBar("00:00", Utils.formatTime(totalDuration), totalDuration);
                if (flag == FLAG_PAGE_PRACTICR) {
                    saveOfflinePlayRecord();
                }
            }

            // This and the remaining callbacks mirror the player's state onto the play button of
            // whichever bar is currently attached.
            @Override
            public void onPlayStart() {
                if (isShowAll) {
                    allLayout.getPlayView().setSelected(true);
                } else {
                    singleLayout.getPlayView().setSelected(true);
                }
            }

            @Override
            public void onPlayPause() {
                if (isShowAll) {
                    allLayout.getPlayView().setSelected(false);
                } else {
                    singleLayout.getPlayView().setSelected(false);
                }
            }

            @Override
            public void onPlayComplete() {
                if (isShowAll) {
                    allLayout.getPlayView().setSelected(false);
                } else {
                    singleLayout.getPlayView().setSelected(false);
                }
            }

            @Override
            public void onPlayError(String msg) {
                if (isShowAll) {
                    allLayout.getPlayView().setSelected(false);
                } else {
                    singleLayout.getPlayView().setSelected(false);
                }
            }

            @Override
            public void onPlayResume() {
                if (isShowAll) {
                    allLayout.getPlayView().setSelected(true);
                } else {
                    singleLayout.getPlayView().setSelected(true);
                }
            }

            @Override
            public void onPlayStop() {
                if (isShowAll) {
                    allLayout.getPlayView().setSelected(false);
                } else {
                    singleLayout.getPlayView().setSelected(false);
                }
            }
        });
    }

    /**
     * Seeks only when fromUser is true, because the progress listener calls setSeekBarProgress on
     * every tick; without the check, those programmatic updates would seek the player onto itself.
     */
    private void initCanvasView() {
        allLayout.setPlayListener(this);
        allLayout.setSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Linear scan for the first sentence whose [start, start + duration) range in ms contains
     * position. If position falls in a gap between sentences or after the last one, recordIndex
     * keeps its old value. For example, with sentences (0 s, 2.0 s) and (2.5 s, 3.0 s), position
     * 2200 matches nothing and 3000 gives index 1.
     */
    private void cacl(int position) {
        if (mSentence == null || mSentence.isEmpty()) return;
        for (SentenceData mSentenceBean : mSentence) {
            int startTime = ListenCanvasHelp.dealTime(mSentenceBean.getStart_time());
            int endTime = ListenCanvasHelp.dealTime(mSentenceBean.getAudio_time()) + startTime;
            if (position >= startTime && position < endTime) {
                recordIndex = mSentence.indexOf(mSentenceBean);
                break;
            }
        }
    }

    /**
     * Moves one sentence back or forward, clamped to the list: previous at index 0 stays at 0, and
     * next on the last index stays there. Then it seeks to that sentence's start in ms, resumes
     * playback and refreshes the counter and single text.
     */
    private void preOrNextOnAll(boolean isPre) {
        if (mSentence == null || mSentence.isEmpty()) return;
        int position = 0;
        if (isPre) {
            if (recordIndex > 0) {
                position = --recordIndex;
            }
            recordIndex = position;
        } else {
            int last = mSentence.size() - 1;
            position = last;
            if (recordIndex < last) {
                position = ++recordIndex;
            }
            recordIndex = position;
        }
        int nextStartTime = (int) (Double.valueOf(mSentence.get(recordIndex).getStart_time()) * 1000);
        mPlayer.seekTo(nextStartTime);
        tvLineNum.setText(getString(R.string.str_listen_topic_hint_info, recordIndex + 1, mSentence.size()));
        mPlayer.resume();
        setTvSingleContent(swSwitch.isSelected());
    }

    /**
     * Requires mSentence to be non-null and recordIndex to be in range; with Chinese on, it shows
     * the sentence, a blank line, then its translation.
     */
    private void setTvSingleContent(boolean isShowChinese) {
        if (isShowChinese) {
            tvSingleContent.setText(mSentence.get(recordIndex).getContent() + "\n\n" + mSentence.get(recordIndex).getCnSentence());
        } else {
            tvSingleContent.setText(mSentence.get(recordIndex).getContent());
        }
    }


    @Override
    public void showData(PracticeQuestionData bean) {
        // Any missing part of the response (bean, sentences or audio) returns before the player is
        // set up, so no listeners are attached.
        if (bean == null) {
            return;
        }
        if (bean.getSentence() == null) {
            return;
        }
        if (bean.getAudio() == null) {
            return;
        }
        mSentence = bean.getSentence();
        setTvSingleContent(swSwitch.isSelected());
        // The counter starts at sentence 1, matching recordIndex's initial 0.
        tvLineNum.setText(getString(R.string.str_listen_topic_hint_info, 1, mSentence.size()));
        lyCanvas.setData(mSentence);
        AudioData audioData = bean.getAudio();
        if (audioData == null) {
            return;
        }
        // The server file path is appended to a fixed host and spaces are encoded as %20; a
        // non-empty playPath from the intent replaces this URL.
        url = String.format("http://audio.example" + "%s", audioData.getFilePath()).replaceAll(" ", "%20");
        if (!TextUtils.isEmpty(playPath)) {
            url = playPath;
        }
        LogUtils.eTag(TAG, "play:" + url);
        mPlayer.setPath(url, false);
        // Listeners are attached after setPath, so the onPrepared that follows hides loading and
        // sizes the seek bar.
        initPlayListener();
    }

    /**
     * 前一句
     */
    @Override
    public void onPre() {
        preOrNextOnAll(true);
    }

    /**
     * 后一句
     */
    @Override
    public void onNext() {
        preOrNextOnAll(false);
    }

    /**
     * 播放与暂停
     */
    @Override
    public void onPlay(View view) {
        // Only toggles the player; button states follow through the onPlayStart and onPlayPause
        // callbacks.
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
    }

    /**
     * 播放倍速
     */
    @Override
    public void onSetPlaySpeed(float speed) {
        mPlayer.setSpeed(speed);
        // Both bars get the new speed label, so switching views shows the same speed. allLayout is
        // updated even while it is hidden.
        if (allLayout != null) {
            allLayout.setPlayViewSelected(mPlayer.isPlaying());
            allLayout.setLSpeedText(speed);
        }
        if (singleLayout != null) {
            singleLayout.setPlayViewSelected(mPlayer.isPlaying());
            singleLayout.setLSpeedText(speed);
        }

    }

    /**
     * 单句和全文界面切换
     */
    @Override
    public void onChangePage(boolean isShowAll) {
        // Only records the mode; unlike the tv_change click, it does not swap the bars or
        // transcript views.
        this.isShowAll = isShowAll;
    }

    /**
     * Hides the active mode's transcript with invisible rather than gone, so the layout keeps its
     * space; the label flips between hide and show.
     */
    private void setShowOrHide(boolean isShow) {
        this.isShow = isShow;
        if (isShowAll && isShow) {
            Utils.setVisible(lyCanvas);
        } else if (isShowAll) {
            Utils.setInvisible(lyCanvas);
        } else if (!isShow) {
            Utils.setInvisible(tvSingleContent);
        } else {
            Utils.setVisible(tvSingleContent);
        }
        tvShowOrHide.setText(isShow ? "隐藏":"展示");
    }

    @Override
    public void onPlayLoop(boolean isLoop) {
        if (mPlayer != null) {
            mPlayer.setLoop(isLoop);
        }
    }

    /**
     * 显示全文和单句切换
     */
    @OnClick(R.id.tv_change)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                // The label is set before the flag flips, so it names the mode the user can switch
                // back to.
                if (isShowAll) {
                    tvChange.setText("全文");
                } else {
                    tvChange.setText("单句");
                }
                isShowAll = !isShowAll;
                setShowAllView();
                break;
        }
    }

    /**
     * Swaps which bar is in llButtom and copies the playing and looping state from the player to
     * the newly attached bar, which received no callbacks while detached.
     */
    private void setShowAllView() {
        if (isShowAll) {
            llButtom.removeView(singleLayout);
            llButtom.addView(allLayout);

            Utils.setGone(tvSingleContent);
            Utils.setVisible(lyCanvas);
            Utils.setVisible(tvChange);

            allLayout.setPlayViewSelected(mPlayer.isPlaying());
            allLayout.setLoop(mPlayer.isLooping());

        } else {
            if (singleLayout == null){
                singleLayout = new ListenSingleLayout(this);
            }
            singleLayout.setPlayListener(this);
            if (allLayout != null) {
                llButtom.removeView(allLayout);
            }
            llButtom.addView(singleLayout);

            Utils.setVisible(tvSingleContent);
            Utils.setGone(lyCanvas);
            singleLayout.setPlayViewSelected(mPlayer.isPlaying());
            singleLayout.setLoop(mPlayer.isLooping());
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPlayer == null) {
            return;
        }
        mPlayer.pause();
        // Leaving the screen pauses playback, and the visible bar's button is updated to match.
        if (isShowAll) {
            allLayout.setPlayViewSelected(mPlayer.isPlaying());
        } else {
            singleLayout.setPlayViewSelected(mPlayer.isPlaying());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            // The player instance is released here, along with the activity.
            mPlayer.destory();
        }
    }

    @OnClick(R.id.tv_show_or_hide)
    public void onViewClicked() {
        setShowOrHide(!isShow);
    }

    private void saveOfflinePlayRecord() {
        // id must be a decimal integer string; Integer.parseInt throws NumberFormatException
        // otherwise.
        DBQueryHelper.INSTANCE.saveListenPlayRecord(Integer.parseInt(id));
    }

    @Override
    public void showErrorResult(String msg) {
        CommonTextTipAndClickPop pop = new CommonTextTipAndClickPop(this);
        // A single-button dialog whose confirm button closes the activity, so a failed load cannot
        // leave an empty screen open.
        pop.setTitleAndContent("提示", msg)
                .setShowOnlyBtn(true)
                .setRightListener("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishWithAnim();
                    }
                });
        pop.showPop();
    }

    /**
     * Download status is ignored on this screen.
     */
    @Override
    public void showDownload(DownloadStatus status) {
    }
}
