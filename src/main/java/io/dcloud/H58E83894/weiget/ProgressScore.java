package io.dcloud.H58E83894.weiget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

/**
 * 横向进度条，最大值用布局里的 android:max（默认 100）。
 * setProgressAndStartAnim 从 0 动画走到目标值；startAnim 把上次设的目标值再走一遍。
 */
public class ProgressScore extends ProgressBar {

    private static final long DURATION = 800;
    private int target;

    public ProgressScore(Context context) {
        this(context, null);
    }

    public ProgressScore(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
    }

    public void setProgressAndStartAnim(int progress) {
        target = progress;
        startAnim();
    }

    public void startAnim() {
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "progress", 0, target);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }
}
