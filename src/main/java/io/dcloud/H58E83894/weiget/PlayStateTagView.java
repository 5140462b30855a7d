/*
 * A compound LinearLayout that inflates a play-state layout and switches among a play icon, a
 * voice-line view, and a progress bar with a remaining-seconds label. startPlay subscribes to a
 * countdown from RxHelper whose length is the progress bar's max length, and each emitted value
 * goes to playingState to choose which visual to show. The play icon's visibility acts as the idle
 * flag, so the max schedule should be set before startPlay. Detaching from the window disposes any
 * running countdown and restores the idle look.
 */
package io.dcloud.H58E83894.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.utils.RxHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PlayStateTagView extends LinearLayout {
    private ImageView layoutPlayIv;
    private MyVoiceView voiceLineView;
    private LinearLayout layoutPb;
    private CustomProgressBar playProgress;
    private TextView lessTimeTv;
    private Context mContext;
    private View.OnClickListener onClickListener;
    /**
     * Seconds threshold in playingState: above it the voice line shows; at or below it the
     * progress bar and label take over.
     */
    private int countDownTime = 15;//播放结束倒数时间，显示
    private Disposable countDownDisposable;
    public PlayStateTagView(Context context) {
        this(context,null);
    }

    public PlayStateTagView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public void setPlayClickListener(OnClickListener onClickListener){
        // If the layout lacks this view, the listener is silently ignored.
        if (layoutPlayIv != null)
            layoutPlayIv.setOnClickListener(onClickListener);
    }

    public PlayStateTagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView();
    }

    private void initView() {
        this.setGravity(Gravity.CENTER);
        // Inflated with a null root and added afterwards, so layout_* attributes on the layout's
        // root element are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_play_state_layout,null,false);
        layoutPlayIv = view.findViewById(R.id.layoutPlayIv);
        voiceLineView = view.findViewById(R.id.voiceLineView);
        layoutPb = view.findViewById(R.id.layoutPb);
        playProgress = view.findViewById(R.id.playProgress);
        lessTimeTv = view.findViewById(R.id.lessTime);
        // Runs after every findViewById, because resetUI dereferences all these views.
        resetUI();
        this.addView(view);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The reset happens only when a countdown was still running; an idle view is left as it
        // is.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
            resetUI();
        }
    }

    public void resetUI(){
        layoutPlayIv.setImageResource(R.drawable.icon_play_64);
        layoutPlayIv.setVisibility(View.VISIBLE);
        voiceLineView.setVisibility(View.GONE);
        layoutPb.setVisibility(View.GONE);
        playProgress.setSchedule(0);
        lessTimeTv.setText("");
    }

    public void showPlayingStateUI(){
        layoutPlayIv.setVisibility(View.GONE);
        voiceLineView.setVisibility(View.VISIBLE);
        layoutPb.setVisibility(View.GONE);

    }

    public void showCountDownUI(int maxScheduel,int curScheduel){
        layoutPlayIv.setVisibility(View.GONE);
        voiceLineView.setVisibility(View.GONE);
        layoutPb.setVisibility(View.VISIBLE);

        playProgress.setMaxLength(maxScheduel);
        playProgress.setSchedule(curScheduel);
        // The label shows the current value passed in, not max minus current.
        lessTimeTv.setText(curScheduel + "s");
    }

    /**
     * 设置最大进度值
     * @param schedel
     */
    public void setPlayMaxSchedule(int schedel){
        playProgress.setMaxLength(schedel);

    }

    /*播放中状态更新*/
    public void playingState(int lessTime){
        Log.e("倒计时线程" + Thread.currentThread().getName(),"lessTime: " + lessTime);
        layoutPlayIv.setVisibility(View.GONE);
        // Example with countDownTime 15 and max 60: lessTime 20 shows the voice line, 10 shows the
        // bar at 50 with "10S", and 0 resets.
        if (lessTime > countDownTime){
            voiceLineView.setVisibility(View.VISIBLE);
            layoutPb.setVisibility(View.GONE);
        }else if(lessTime > 0){
            voiceLineView.setVisibility(View.GONE);
            layoutPb.setVisibility(View.VISIBLE);
            lessTimeTv.setText(lessTime + "S");
            playProgress.setSchedule(playProgress.getMaxLength() - lessTime);
        }else{
            resetUI();
        }


    }

    /**
     * 开始播放
     */
    public void startPlay(){
        // A hidden play icon means a countdown is already driving the UI, so a second subscription
        // is not started.
        if (layoutPlayIv.getVisibility() == GONE)return;//播放中不重复开始倒计时
        countDownDisposable = RxHelper.countDown(playProgress.getMaxLength()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        Log.e("倒计时线程" + Thread.currentThread().getName(),"accept: " + integer);
                        playingState(integer);
                    }
                });


    }
}
