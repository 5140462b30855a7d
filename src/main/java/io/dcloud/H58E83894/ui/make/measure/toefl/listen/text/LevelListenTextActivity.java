/*
 * Shows the introduction to a listening exercise: it loads the material for a pid, displays its
 * name and picture, and plays its audio through MediaPlayerHelp before the questions begin.
 * initView requests the data; showDataAll builds the audio URL and, after a short delay, firstPlay
 * prepares the player, whose callbacks drive the play button, seek bar and time labels. When
 * playback completes, the start button opens the question screen with the exercise's start id,
 * releasing the player first.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.listen.text;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.make.measure.level.LevelListenTextData;
import io.dcloud.H58E83894.ui.make.measure.toefl.listen.question.LevelListenQuestionActivity;
import io.dcloud.H58E83894.utils.GlideUtil;
import io.dcloud.H58E83894.utils.TimeUtils;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp;
import io.dcloud.H58E83894.utils.audio.helper.OnMediaPlayerHelperListener;
import io.dcloud.H58E83894.utils.audio.helper.OnProgressListener;
import io.dcloud.H58E83894.weiget.NodragSeekBar;

/**
 * 托福听力前的介绍的界面
 */
public class LevelListenTextActivity extends BaseActivity implements LevelListenTextConstruct.View {
    @BindView(R.id.tv_question_cat)
    TextView tvQuestionCat;
    @BindView(R.id.iv_cotent_pic)
    ImageView ivCotentPic;
    @BindView(R.id.seek_bar)
    NodragSeekBar seekBar1;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart1;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd1;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_play_speed)
    TextView tvPlaySpeed;
    @BindView(R.id.tv_start)
    TextView tvStart;
    private LevelListenTextPresenter presenter;
    private MediaPlayerHelp musicPlayer;

    private String id;//试题的id

    /**
     * Begins as the resource base URL; showDataAll appends a relative file name to it or replaces
     * it with an absolute URL.
     */
    private String playUrl = HeadUrlUtil.TOEFLURL_RESOURCE;
    /**
     * Playback rates cycled by the speed button; currentSpeedIndex starts at 1, the 1.0f entry.
     */
    private float[] speeds = {0.8f, 1.0f, 1.2f, 1.5f, 2.0f};
    private int currentSpeedIndex = 1;
    /**
     * Stays true until playback first starts, and decides whether the play button starts the audio
     * or toggles pause and resume.
     */
    private boolean isFirstPlay = true;


    /**
     * The position travels as EXTRA_INDEX and is read back in initView as the pid to load.
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, LevelListenTextActivity.class);
        intent.putExtra(Intent.EXTRA_INDEX, position);
        context.startActivity(intent);

    }

    private int nextPid = 9527;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_toefl_listen_text);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initView() {
        super.initView();
        // The play button stays disabled until the audio is prepared, so a tap cannot reach a null
        // player.
        ivPlay.setEnabled(false);
        if (getIntent() != null) {
            // When an intent is present, its EXTRA_INDEX replaces the initial nextPid, falling
            // back to 0 if the extra is absent.
            nextPid = getIntent().getIntExtra(Intent.EXTRA_INDEX, 0);
        }
        presenter = new LevelListenTextPresenter();
        setPresenter(presenter);
        presenter.getListenData(nextPid);
    }

    private void firstPlay() {
        if (musicPlayer == null) {
            musicPlayer = MediaPlayerHelp.getInstance();
        }
        ivPlay.setEnabled(false);
        // The path is set with false here and with true on the first tap of play; onPrepared then
        // enables the button, sizes the seek bar to the length and hides the loading shown by
        // showDataAll.
        musicPlayer.setPath(playUrl, false);
        musicPlayer.setOnMediaPlayerHelperListener(new OnMediaPlayerHelperListener() {
            @Override
            public void onPrepared(int length) {
                ivPlay.setEnabled(true);
                seekBar1.setMax(length);
                tvTimeEnd1.setText(TimeUtils.getMicSecondsFotmat(length));
                hideLoading();
            }

            @Override
            public void onPlayStart() {
                isFirstPlay = false;
                ivPlay.setSelected(true);
            }

            @Override
            public void onPlayPause() {
                ivPlay.setSelected(false);
            }

            @Override
            public void onPlayComplete() {
                // After the audio finishes, play and speed are disabled and only the start button
                // stays usable.
                ivPlay.setEnabled(false);
                tvStart.setEnabled(true);
                tvPlaySpeed.setEnabled(false);
            }

            @Override
            public void onPlayError(String msg) {
                ivPlay.setSelected(false);
                ToastUtils.make().setNotUseSystemToast().show("播放出错" + msg);
            }

            @Override
            public void onPlayResume() {
                ivPlay.setSelected(true);
            }

            @Override
            public void onPlayStop() {
                ivPlay.setSelected(false);
            }
        });
        musicPlayer.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                seekBar1.setProgress(progress);

                tvTimeStart1.setText(TimeUtils.getMicSecondsFotmat(progress));
            }
        });
    }


    @OnClick({R.id.iv_play, R.id.tv_play_speed, R.id.tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play://播放
                // Before any playback has started, the tap sets the path again with true instead
                // of resuming.
                if (isFirstPlay) {
                    musicPlayer.setPath(playUrl, true);
                    return;
                }
                if (musicPlayer.isPlaying()) {
                    musicPlayer.pause();
                } else {
                    musicPlayer.resume();
                }
                break;
            case R.id.tv_play_speed://倍速
                if (musicPlayer == null) {
                    break;
                }
                // Advances through speeds and wraps: from index 4 (2.0x) the increment gives 5,
                // which exceeds 4, so it returns to 0 (0.8x).
                if (++currentSpeedIndex > speeds.length - 1) {
                    currentSpeedIndex = 0;
                }
                tvPlaySpeed.setText(String.format("%.1fx", speeds[currentSpeedIndex]));
                musicPlayer.setSpeed(speeds[currentSpeedIndex]);
                break;
            case R.id.tv_start:
                //开始答试题
                if (musicPlayer != null) {
                    // The player is destroyed and cleared before leaving, so its audio does not
                    // continue behind the question screen.
                    musicPlayer.destory();
                    musicPlayer = null;
                }
                LevelListenQuestionActivity.start(this, id);
                finishWithAnim();
                break;
        }
    }


    @Override
    public void showDataAll(LevelListenTextData listenTextData) {
        id = listenTextData.getStartId();
        tvQuestionCat.setText(listenTextData.getName());

        GlideUtil.load(HeadUrlUtil.TOEFLURL_RESOURCE + listenTextData.getImage(), ivCotentPic);
        // A file value not starting with http is treated as relative to the resource base;
        // otherwise it is used as the full URL.
        if (!listenTextData.getFile().startsWith("http")) {
            playUrl += listenTextData.getFile();
        } else {
            playUrl = listenTextData.getFile();
        }
        showLoading();
        // Player setup runs 500 ms later on the view's handler; loading stays visible until
        // onPrepared.
        tvQuestionCat.postDelayed(new Runnable() {
            @Override
            public void run() {
                firstPlay();
            }
        }, 500);

    }


    @Override
    protected void onPause() {
        super.onPause();
        if (musicPlayer != null) {
            musicPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy and nulled so later checks see it as gone.
        if (musicPlayer != null) {
            musicPlayer.destory();
            musicPlayer = null;
        }
        super.onDestroy();
    }
}
