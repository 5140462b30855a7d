/*
 * Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting, not served by any registry):
 * the base of the chart views. A chart holds its data, description, legend and x axis, draws the
 * legend in a row above or below its content, and draws the content (in the subclass) scaled by
 * the animation's phase, 0 to 1; without an animation the phase is 1.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public abstract class Chart<T> extends View {
    /** Formats the values written beside entries. */
    protected static final ValueFormatter VALUE_FORMATTER = new ValueFormatter() {
    };

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    protected T data;
    /** How far the content is drawn, 0 to 1, along x and along y. */
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    /** In dp. */
    private float extraBottomOffset;
    private ValueAnimator animator;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** Room left below the content, in dp. */
    public void setExtraBottomOffset(float offset) {
        this.extraBottomOffset = offset;
        invalidate();
    }

    /** Draws the content growing along x and y over the given times, in ms. */
    public void animateXY(final int durationX, final int durationY, final Easing.EasingFunction easing) {
        if (animator != null) {
            animator.cancel();
        }
        final int duration = Math.max(durationX, durationY);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            float elapsed = animation.getAnimatedFraction() * duration;
            phaseX = easing.getInterpolation(durationX <= 0 ? 1f : Math.min(1f, elapsed / durationX));
            phaseY = easing.getInterpolation(durationY <= 0 ? 1f : Math.min(1f, elapsed / durationY));
            invalidate();
        });
        phaseX = 0f;
        phaseY = 0f;
        animator.start();
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The legend's keys: one colour and one label each. */
    protected abstract void legendEntries(List<Integer> colors, List<String> labels);

    /** Draws the content inside the given area. */
    protected abstract void drawContent(Canvas canvas, RectF area);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF area = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom() - dp(extraBottomOffset));
        if (data == null) {
            textPaint.setColor(Color.GRAY);
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", area.centerX(), area.centerY(), textPaint);
            return;
        }
        if (legend.isEnabled()) {
            drawLegend(canvas, area);
        }
        drawContent(canvas, area);
    }

    /** A centred row of colour squares and labels; the content gives up the row's height. */
    private void drawLegend(Canvas canvas, RectF area) {
        List<Integer> colors = new java.util.ArrayList<>();
        List<String> labels = new java.util.ArrayList<>();
        legendEntries(colors, labels);
        if (labels.isEmpty()) {
            return;
        }
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setTypeface(legend.getTypeface());
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float square = textPaint.getTextSize();
        float gap = dp(legend.getXEntrySpace());
        float rowWidth = 0f;
        for (String label : labels) {
            rowWidth += square + dp(3) + textPaint.measureText(label) + gap;
        }
        rowWidth -= gap;
        float rowHeight = square + dp(legend.getYOffset()) + dp(legend.getYEntrySpace());
        boolean top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float y = top ? area.top + dp(legend.getYOffset()) : area.bottom - square - dp(legend.getYOffset());
        float x = area.centerX() - rowWidth / 2f;
        for (int i = 0; i < labels.size(); i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors.get(i));
            canvas.drawRect(x, y, x + square, y + square, paint);
            x += square + dp(3);
            canvas.drawText(labels.get(i), x, y + square * 0.85f, textPaint);
            x += textPaint.measureText(labels.get(i)) + gap;
        }
        if (!legend.isDrawInsideEnabled()) {
            if (top) {
                area.top += rowHeight;
            } else {
                area.bottom -= rowHeight;
            }
        }
    }
}
