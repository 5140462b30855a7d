package io.dcloud.H58E83894.weiget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar whose maximum is the layout's android:max (100 by default).
 * setProgressAndStartAnim animates from 0 to the target; startAnim runs to the last target again.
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
