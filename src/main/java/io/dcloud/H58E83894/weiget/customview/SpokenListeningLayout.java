/*
 * A FrameLayout playback strip that inflates a play button, seek bar and two duration labels and
 * adds them as its only child. Play taps go to the click listener from setPlayClick, and seek
 * drags go to the listener from setSeekBarDragListener. The caller pushes in the duration,
 * progress and the play or pause icon, since no playback state is kept here.
 */
package io.dcloud.H58E83894.weiget.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.utils.Utils;

/**
 * 口语听力播放
 */
public class SpokenListeningLayout extends FrameLayout implements View.OnClickListener {
    private View mRootView;
    private ImageView playIv;
    private SeekBar playSeek;
    private TextView startDurationTv, endDurationTv;

    private View.OnClickListener playClick;

    public void setPlayClick(OnClickListener playClick) {
        this.playClick = playClick;
    }

    public SpokenListeningLayout(Context context) {
        this(context, null);
    }

    public void setSeekBarDragListener(SeekBar.OnSeekBarChangeListener listener) {
        playSeek.setOnSeekBarChangeListener(listener);
    }

    public SpokenListeningLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without a parent and then added with addView, so the XML root's layout params
        // are dropped and FrameLayout's default match_parent width and height apply.
        mRootView = LayoutInflater.from(context).inflate(R.layout.include_video_play_layout, null, false);
        playIv = mRootView.findViewById(R.id.iv_palyorpause);
        playSeek = mRootView.findViewById(R.id.play_seek);
        startDurationTv = mRootView.findViewById(R.id.tv_start_duration);
        endDurationTv = mRootView.findViewById(R.id.tv_end_duration);
        playIv.setOnClickListener(this);
        addView(mRootView);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_palyorpause) {
            // With no playClick set, taps are ignored.
            if (playClick != null) {
                playClick.onClick(v);
            }
        }
    }

    public void initSeek(int duration) {
        endDurationTv.setText(Utils.formatTime(duration));
        startDurationTv.setText("00:00");
        playSeek.setMax(duration);
    }

    /**
     * Call initSeek first so apply falls within the max it set; the same value drives both the
     * label and the bar.
     */
    public void updateProgress(int apply) {
        startDurationTv.setText(Utils.formatTime(apply));
        playSeek.setProgress(apply);
    }

    public void setPlayStatusIcon() {
        playIv.setImageResource(R.drawable.listen_parsing_stop);
    }

    public void setPauseStatusIcon() {
        playIv.setImageResource(R.drawable.listen_parsing_play);
    }
}
