/*
 * Shows a listening passage's text and plays its audio through the shared MediaPlayerHelp
 * singleton. The host activity supplies the text and the audio path. The text is stripped of HTML
 * and can be covered by a blur overlay, which is sized to the text after layout. Becoming visible
 * takes the player instance and becoming hidden destroys it, while startOrPause registers this
 * fragment as the player's listener before each play or pause. Player callbacks then set the play
 * icon's selected state, the seek bar and the time labels, and a user drag on the seek bar seeks
 * the player.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.analysis;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.make.measure.level.LevelListenTextData;
import io.dcloud.H58E83894.utils.HtmlUtil;
import io.dcloud.H58E83894.utils.TimeUtils;
import io.dcloud.H58E83894.utils.Utils;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp;
import io.dcloud.H58E83894.weiget.RealtimeBlurView;

public class AnalysisListenTextFragment extends AnalysisListenBaseFragment {

    @BindView(R.id.ly_canvas)
    TextView lyCanvas;
    @BindView(R.id.en_blur)
    RealtimeBlurView mark;
    @BindView(R.id.seek_bar_1)
    SeekBar seekBar1;
    @BindView(R.id.tv_time_start_1)
    TextView tvTimeStart1;
    @BindView(R.id.tv_time_end_1)
    TextView tvTimeEnd1;
    @BindView(R.id.iv_play_text)
    ImageView iv_play_text;
    Unbinder unbinder;


    @BindView(R.id.tv_play_count)
    TextView tvPlayCount;
    @BindView(R.id.tv_play_speed)
    TextView tvPlaySpeed;
    @BindView(R.id.tv_close_all)
    TextView tvCloseAll;

    /**
     * Playback rates cycled by the speed button; currentSpeedIndex points into this array and
     * wraps back to 0 after the last entry.
     */
    private float[] speeds = {1.0f, 1.2f, 1.5f, 1.8f, 0.8f};
    private int currentSpeedIndex = 1;

    /**
     * True while the passage text is hidden behind the blur overlay; toggled by the close button
     * and applied in closeTextView.
     */
    private boolean isClose = false;


    private AnalysisListenActivity analysisListenActivity;
    private MediaPlayerHelp playerHelp;
    private LevelListenTextData textData;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AnalysisListenActivity or this cast throws; the text data is read
        // here so it is ready before onCreateFragment runs.
        analysisListenActivity = (AnalysisListenActivity) context;
        textData = analysisListenActivity.getTextData();
    }

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, setContentView(R.layout.frag_make_measure_toefl_listen));
        // Views are bound before this check, so with no text the layout still appears but no text
        // is set and the overlay keeps its layout default visibility.
        if (textData == null) {
            return;
        }
        mark.setVisibility(View.GONE);
        setTextView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible page takes the shared player; a hidden page resets the play icon and destroys
        // the player, so switching pages stops the audio.
        if (isVisibleToUser) {
            playerHelp = MediaPlayerHelp.getInstance();
        } else {
            if (iv_play_text != null)
                iv_play_text.setSelected(false);
            MediaPlayerHelp.getInstance().destory();
            playerHelp = null;
        }
    }

    // Sizes the blur overlay to the measured height of the text once laid out
    private void addOnGlobalListener(final TextView textView, final RealtimeBlurView blurView) {
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the sizing run only on the first layout pass.
                Utils.removeOnGlobleListener(textView, this);
                blurView.getLayoutParams().height = textView.getMeasuredHeight();
                blurView.requestLayout();
            }
        });
    }


    private void setTextView() {
        lyCanvas.setText(HtmlUtil.delHtmlTag(textData.getText()));
        addOnGlobalListener(lyCanvas, this.mark);
    }

    private void closeTextView() {
        tvCloseAll.setSelected(isClose);
        if (isClose) {
            // Hidden state: the overlay covers the text and the button offers to show it again.
            tvCloseAll.setText("显示原文");
            this.mark.setVisibility(View.VISIBLE);
        } else {
            tvCloseAll.setText("关闭原文");
            this.mark.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_play_text, R.id.tv_play_count, R.id.tv_play_speed, R.id.tv_close_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play_text:
                startOrPause();
                break;
            case R.id.tv_play_count:
                // Loop mode is toggled on the player, then the label reads 1 while looping and is
                // blank otherwise.
                playerHelp.setLoop(!playerHelp.isLoop());
                if (playerHelp.isLoop()) {
                    tvPlayCount.setText(String.valueOf(1));
                } else {
                    tvPlayCount.setText("");
                }
                break;
            case R.id.tv_play_speed:
                // cycle through the available playback speeds
                if (++currentSpeedIndex >= speeds.length) {
                    // Example: from index 4 (0.8) the increment gives 5, equal to the array
                    // length, so the index wraps to 0 and the label shows 1.0x.
                    currentSpeedIndex = 0;
                }
                tvPlaySpeed.setText(String.format("%.1fx\n倍数", speeds[currentSpeedIndex]));
                playerHelp.setSpeed(speeds[currentSpeedIndex]);
                break;
            case R.id.tv_close_all:
                isClose = !isClose;
                closeTextView();
                break;
        }
    }

    private void startOrPause() {
        // Listeners are registered again on every press because onDestroyView clears them from the
        // shared player.
        playerHelp.setOnMediaPlayerHelperListener(this);
        playerHelp.setOnProgressListener(this);
        seekBar1.setOnSeekBarChangeListener(this);
        if (playerHelp.isPlaying()) {
            playerHelp.pause();
        } else {
            // When not playing, the activity's audio path is handed to the player; the play icon
            // changes only when a player callback such as onPlayStart or onProgress arrives.
            playerHelp.setPath(analysisListenActivity.getTextPlayPath(), true);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shared player outlives this view; its later callbacks must not reach unbound views.
        MediaPlayerHelp.getInstance().setOnMediaPlayerHelperListener(null).setOnProgressListener(null);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; progress set from onProgress also arrives here with fromUser false
        // and must not seek back into the player.
        if (fromUser)
            playerHelp.seekTo(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onPrepared(final int duration) {
        // The duration becomes the seek bar maximum, so positions reported to onProgress map
        // directly onto the bar.
        tvTimeEnd1.setText(TimeUtils.getMicSecondsFotmat(duration));
        seekBar1.setMax(duration);
    }

    @Override
    public void onPlayStart() {
        iv_play_text.setSelected(true);
    }

    @Override
    public void onPlayPause() {
        iv_play_text.setSelected(false);

    }

    @Override
    public void onPlayComplete() {
        iv_play_text.setSelected(false);
    }

    @Override
    public void onPlayError(String msg) {
        iv_play_text.setSelected(false);
    }

    @Override
    public void onPlayResume() {
        iv_play_text.setSelected(true);
    }

    @Override
    public void onPlayStop() {
        iv_play_text.setSelected(false);
    }

    @Override
    public void onProgress(int currentTime) {
        LogUtils.d("听力", "text" + currentTime);
        seekBar1.setProgress(currentTime);
        tvTimeStart1.setText(TimeUtils.getMicSecondsFotmat(currentTime));

        // Any progress report puts the icon in the playing state if it is not already.
        if (!iv_play_text.isSelected()) {
            iv_play_text.setSelected(true);
        }
    }
}
