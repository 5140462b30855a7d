/*
 * A player control bar that inflates its own layout and wires up a seek bar, two time labels,
 * previous/play/next buttons, a play-count toggle and a speed button. Button taps go through
 * onClick to the PlayListener. Seek bar events are forwarded to a separately set
 * OnSeekBarChangeListener. The speed index and loop flag live here and the chosen value is
 * reported outward, but the caller redraws the speed label through setLSpeedText. Both listeners
 * are called without checks, so set them before the bar can receive input.
 */
package io.dcloud.H58E83894.weiget.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.dcloud.H58E83894.R;

public class ListenAllLayout extends ConstraintLayout implements View.OnClickListener {
    private View view;
    private SeekBar seekBar1;
    private TextView tvTimeStart1;
    private TextView tvTimeEnd1;
    private ImageView ivPre;
    private ImageView ivPlay;
    private ImageView ivNext;
    private TextView tvPlayCount;
    private TextView tvPlaySpeed;

    /**
     * Speed choices stepped through in order; the index wraps after the last entry, so the cycle
     * is 1.0, 1.2, 1.5, 1.8, 0.8, then 1.0 again.
     */
    private float[] speeds = new float[]{1.0f, 1.2f, 1.5f, 1.8f, 0.8f};
    private int speedIndex = 0;
    private boolean isLoop = false;

    public ListenAllLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public ListenAllLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // add my layout
        LayoutInflater li = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this layout itself, so view and the lookups
        // below search the children just added to this bar.
        view = li.inflate(R.layout.activity_fine_listen_question_2_bottom_1,
                this, true);

        seekBar1 = view.findViewById(R.id.seek_bar_1);
        tvTimeStart1 = view.findViewById(R.id.tv_time_start_1);
        tvTimeEnd1 = view.findViewById(R.id.tv_time_end_1);
        ivPre = view.findViewById(R.id.iv_pre);
        ivPlay = view.findViewById(R.id.iv_play);
        ivNext = view.findViewById(R.id.iv_next);
        tvPlayCount = view.findViewById(R.id.tv_play_count);
        tvPlaySpeed = view.findViewById(R.id.tv_play_speed);


        ivPlay.setOnClickListener(this);
        ivPre.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        tvPlaySpeed.setOnClickListener(this);
        tvPlayCount.setOnClickListener(this);

        // Each callback is passed on unchanged; setSeekBarProgress also triggers onProgressChanged
        // with fromUser false, so the receiver can tell code updates from drags.
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                onSeekBarChangeListener.onProgressChanged(seekBar, progress, b);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                onSeekBarChangeListener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onSeekBarChangeListener.onStopTrackingTouch(seekBar);
            }
        });
    }

    public void setSeekBarProgress(int progress) {
        seekBar1.setProgress(progress);
    }

    public void setCurrentTime(String time) {
        tvTimeStart1.setText(time);
    }

    public void setPlayViewSelected(boolean bool){
        ivPlay.setSelected(bool);
    }

    public int getSeekProgress() {
        return seekBar1.getProgress();
    }

    public View getPlayView(){
        return ivPlay;
    }

    /**
     * Sets both labels and the range; progress values passed later must use the same unit as max.
     */
    public void initSeekBar(String startTime, String endTime, int max) {
        tvTimeStart1.setText(startTime);
        tvTimeEnd1.setText(endTime);
        seekBar1.setMax(max);

    }

    private PlayListener playListener;
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener;

    public void setSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        this.onSeekBarChangeListener = onSeekBarChangeListener;
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }


    /**
     * Looping clears the count label and non-looping shows "1"; this only updates the flag and
     * view and does not notify playListener.
     */
    public void setLoop(boolean loop) {
        isLoop = loop;
        if (isLoop) {
            tvPlayCount.setText("");
        } else {
            tvPlayCount.setText("1");
        }
    }

    /**
     * For 1.2f the label reads "1.2x" followed by a second line of fixed text; one decimal place
     * is kept.
     */
    public void setLSpeedText(float speed) {
        tvPlaySpeed.setText(String.format("%.1fx", speed) + "\n倍数");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pre:
                playListener.onPre();
                break;

            case R.id.iv_play:
                playListener.onPlay(view);
                break;

            case R.id.iv_next:
                playListener.onNext();
                break;


            case R.id.tv_play_speed:
                // From index 4 (0.8) a tap makes 5, which exceeds length-1 = 4, so it resets to 0
                // and 1.0 is sent.
                speedIndex++;
                if(speedIndex > speeds.length-1){
                    speedIndex = 0;
                }
                Log.i("tessst", String.valueOf(speeds[speedIndex]));
                playListener.onSetPlaySpeed(speeds[speedIndex]);
                break;

            // The flag flips first and the view is redrawn before the listener hears the new loop
            // state.
            case R.id.tv_play_count:
                isLoop = !isLoop;
                setLoop(isLoop);
                playListener.onPlayLoop(isLoop);
                break;
        }
    }
}
