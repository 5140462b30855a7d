/*
 * A compact player bar like ListenAllLayout but without a seek bar: previous/next text buttons, a
 * play icon, a play-count toggle with a caption, and a speed button. All of them report taps to
 * one PlayListener set through setPlayListener. The speed index and loop flag are kept locally.
 * playListener is used without a check, so it must be set before any tap.
 */
package io.dcloud.H58E83894.weiget.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.dcloud.H58E83894.R;

public class ListenSingleLayout extends ConstraintLayout implements View.OnClickListener {
    private View view;
    TextView tvPre;
    TextView tvNext;
    ImageView ivPlay;
    TextView tvPlayCount;
    TextView tv1;
    TextView tv2;
    TextView tvPlaySpeed;

    private float[] speeds = new float[]{1.0f, 1.2f, 1.5f, 1.8f, 0.8f};
    private int speedIndex = 0;
    private boolean isLoop = false;

    public ListenSingleLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public ListenSingleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // add my layout
        LayoutInflater li = LayoutInflater.from(context);
        view = li.inflate(R.layout.activity_fine_listen_question_2_bottom_2,
                this, true);

        tvPre = view.findViewById(R.id.tv_pre);
        tvNext = view.findViewById(R.id.tv_next);
        ivPlay = view.findViewById(R.id.iv_play);
        tvPlayCount = view.findViewById(R.id.tv_play_count);
        tv1 = view.findViewById(R.id.tv_1);
        tv2 = view.findViewById(R.id.tv_2);
        tvPlaySpeed = view.findViewById(R.id.tv_play_speed);

        tvPre.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        tvPlaySpeed.setOnClickListener(this);
        tvPlayCount.setOnClickListener(this);

    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    private PlayListener playListener;

    public void setPlayViewSelected(boolean bool) {
        ivPlay.setSelected(bool);
    }

    public View getPlayView() {
        return ivPlay;
    }

    /**
     * Besides the count label, the caption tv2 switches between a loop text and a play-count text
     * to match the mode.
     */
    public void setLoop(boolean loop) {
        isLoop = loop;
        if (isLoop) {
            tvPlayCount.setText("");
            tv2.setText("循环播放");
        } else {
            tvPlayCount.setText("1");
            tv2.setText("播放次数");
        }
    }

    /**
     * Unlike the other bar, the label is just the value, e.g. 1.5f gives "1.5x".
     */
    public void setLSpeedText(float speed) {
        tvPlaySpeed.setText(String.format("%.1fx", speed));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pre:
                playListener.onPre();
                break;

            case R.id.iv_play:
                playListener.onPlay(view);
                break;

            case R.id.tv_next:
                playListener.onNext();
                break;


            // Same wrapping cycle: after 0.8 at index 4 the next tap returns to 1.0; the label is
            // not updated here.
            case R.id.tv_play_speed:
                speedIndex++;
                if (speedIndex > speeds.length - 1) {
                    speedIndex = 0;
                }
                playListener.onSetPlaySpeed(speeds[speedIndex]);
                break;

            // Here the listener is told before the view is redrawn, the reverse of
            // ListenAllLayout's order.
            case R.id.tv_play_count:
                isLoop = !isLoop;
                playListener.onPlayLoop(isLoop);
                setLoop(isLoop);
                break;
        }
    }
}
