/*
 * Draws five star paths and fills the first rating of them, measuring itself to fit. Drawing and
 * touch share the int rating. setStar can set it to any value from 0 to 5, but touch only yields 1
 * to 5. Only a touch that changes the value redraws and notifies the listener. A disabled bar
 * ignores touches and passes them on.
 */
package io.dcloud.H58E83894.ui.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars. Tapping or dragging over it sets a whole-star rating from 1 to 5 and
 * reports it to the listener.
 */
public class LiveRatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static final int STAR_COUNT = 5;

    private final Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Star edge and gap are 22dp and 6dp, converted to pixels once at construction.
     */
    private final float starSize;
    private final float starGap;

    /**
     * Number of filled stars, 0 to 5; 0 only until a touch or a setStar of 0.
     */
    private int rating = 0;
    private OnRatingChangeListener listener;

    public LiveRatingBar(Context context) {
        this(context, null);
    }

    public LiveRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        starSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, getResources().getDisplayMetrics());
        starGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        onPaint.setColor(Color.parseColor("#FFB400"));
        offPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Shows a rating without reporting it to the listener; it is rounded to whole stars.
     */
    public void setStar(float star) {
        // 3.5 rounds to 4, 7 clamps to 5, and a negative value becomes 0.
        rating = Math.max(0, Math.min(STAR_COUNT, Math.round(star)));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants five stars plus four gaps: at density 2 that is 5*44+4*12 = 268 px plus padding.
        // resolveSize lets the parent's spec override this width.
        int width = (int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * starGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            // Each star is offset by one star width plus one gap from the previous one.
            float left = getPaddingLeft() + i * (starSize + starGap);
            buildStar(left, top);
            // Stars with an index below rating are drawn in the filled colour.
            canvas.drawPath(starPath, i < rating ? onPaint : offPaint);
        }
    }

    private void buildStar(float left, float top) {
        starPath.reset();
        float cx = left + starSize / 2f;
        float cy = top + starSize / 2f;
        float outer = starSize / 2f;
        // The inner radius is 40% of the outer one and sets how deep the notches are.
        float inner = outer * 0.4f;
        // Ten points 36 degrees apart, starting straight up at -90 degrees and alternating outer
        // and inner radius, trace a five-pointed star.
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) starPath.moveTo(x, y);
            else starPath.lineTo(x, y);
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                // One-based slot under the finger: at density 2 a slot is 56 px, so x = 120 gives
                // 120/56 = 2, count 3. A gap counts as the star to its left, and touches before
                // the first or past the last star clamp to 1 or 5.
                int count = (int) (x / (starSize + starGap)) + 1;
                count = Math.max(1, Math.min(STAR_COUNT, count));
                if (count != rating) {
                    rating = count;
                    invalidate();
                    if (listener != null) {
                        listener.onRatingChange(rating);
                    }
                }
                // On release a click is also performed, so click listeners and accessibility see
                // the tap.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                // Consuming DOWN is what delivers the following MOVE and UP to this view.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
