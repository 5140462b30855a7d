package io.dcloud.H58E83894.ui.make.todaytask;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.make.TodayData;
import io.dcloud.H58E83894.utils.TimeUtils;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelpNoInstance;
import io.dcloud.H58E83894.utils.audio.helper.OnMediaPlayerHelperListener;

/**
 * Base of the today-task listening screens: one player for the task's audio, paused when the
 * screen is left and released with it.
 */
public abstract class BaseListenActivity extends BaseTaskActivity implements OnMediaPlayerHelperListener {

    public static final String EXTRA_LISTEN = "listen";

    /**
     * The task's passage from the intent; null when none came.
     */
    protected TodayData.Listen listen;

    protected final MediaPlayerHelpNoInstance player = new MediaPlayerHelpNoInstance();
    protected boolean prepared;
    private SeekBar positionBar;
    private TextView positionTxt;
    private TextView lengthTxt;
    private ImageView statusImage;

    @Override
    protected void getArgs() {
        listen = (TodayData.Listen) getIntent().getSerializableExtra(EXTRA_LISTEN);
    }

    /**
     * Loads the audio. The seek bar, when given, spans the whole audio and seeks it as the user
     * drags; the status image, when given, shows whether it plays.
     */
    protected void initPlayer(String audio, SeekBar seekBar, TextView positionText, TextView lengthText, ImageView statusImg) {
        positionBar = seekBar;
        positionTxt = positionText;
        lengthTxt = lengthText;
        statusImage = statusImg;
        player.setOnProgressListener(this::onProgress);
        player.setOnMediaPlayerHelperListener(this);
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    if (fromUser && prepared) player.seekTo(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
        }
        if (!TextUtils.isEmpty(audio)) {
            player.setPath(TodayTaskHelp.resolve(audio), false);
        }
    }

    /**
     * Shows the position played, in milliseconds.
     */
    protected void onProgress(int progress) {
        if (positionBar != null) positionBar.setProgress(progress);
        positionTxt.setText(TimeUtils.getMicSecondsFotmat(progress));
    }

    /**
     * Pauses the audio when it plays, else plays it; nothing before it is loaded.
     */
    protected void togglePlay() {
        if (!prepared) return;
        if (player.isPlaying()) player.pause();
        else play();
    }

    protected void play() {
        player.start();
    }

    @Override
    public void onPrepared(int duration) {
        prepared = true;
        if (positionBar != null) positionBar.setMax(duration);
        if (lengthTxt != null) lengthTxt.setText(TimeUtils.getMicSecondsFotmat(duration));
    }

    @Override
    public void onPlayStart() {
        showStatus(R.drawable.icon_pause_64_blue);
    }

    @Override
    public void onPlayComplete() {
        showStatus(R.drawable.icon_play_64);
    }

    @Override
    public void onPlayResume() {
        showStatus(R.drawable.icon_pause_64_blue);
    }

    @Override
    public void onPlayPause() {
        showStatus(R.drawable.icon_play_64);
    }

    @Override
    public void onPlayStop() {
        showStatus(R.drawable.icon_play_64);
    }

    @Override
    public void onPlayError(String path) {
        showToast("音频加载失败");
    }

    private void showStatus(int resId) {
        if (statusImage != null) statusImage.setImageResource(resId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player.isPlaying()) player.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.destory();
    }
}
