/*
 * Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting, not served by any registry):
 * bars and lines over one x axis, with a left y axis (which both use) and a right y axis with its
 * own range and labels. The axes' ranges are the ones set on them, or else come from the data.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class CombinedChart extends Chart<CombinedData> {
    private static final int AXIS_COLOR = Color.GRAY;
    private static final int GRID_COLOR = Color.LTGRAY;
    private static final int SHADOW_COLOR = 0xFFD7D7D7;

    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    /** Recorded only: the chart is not zoomed here. */
    private boolean pinchZoom;
    /** Recorded only: bars are not highlighted here. */
    private boolean highlightFullBar;
    private boolean drawGridBackground;

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Whether each bar stands in front of a grey column the full height of the chart. */
    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    /** Whether a bar's value is written above it rather than just inside its top. */
    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        this.highlightFullBar = enabled;
    }

    /** Whether the area inside the axes gets a light grey background. */
    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    @Override
    protected void legendEntries(List<Integer> colors, List<String> labels) {
        if (data.getBarData() != null) {
            for (BarDataSet set : data.getBarData().getDataSets()) {
                colors.add(set.getColor());
                labels.add(set.getLabel());
            }
        }
        if (data.getLineData() != null) {
            for (LineDataSet set : data.getLineData().getDataSets()) {
                colors.add(set.getColor());
                labels.add(set.getLabel());
            }
        }
    }

    @Override
    protected void drawContent(Canvas canvas, RectF area) {
        XAxis xAxis = getXAxis();
        float xMin = xAxis.minimum(data.getXMin() - 0.5f);
        float xMax = xAxis.maximum(data.getXMax() + 0.5f);
        // When not set, the left axis runs here from 0 to the data's highest value. The library
        // derives the minimum and maximum from the data, with extra space kept below and above.
        float leftMin = axisLeft.minimum(0f);
        float leftMax = axisLeft.maximum(data.getYMax() > leftMin ? data.getYMax() : leftMin + 1f);
        float rightMin = axisRight.minimum(leftMin);
        float rightMax = axisRight.maximum(leftMax);

        // room for the labels round the plot
        textPaint.setTypeface(null);
        float labelHeight = dp(Math.max(axisLeft.getTextSize(), xAxis.getTextSize())) + dp(4);
        RectF plot = new RectF(area);
        plot.left += axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? labelWidth(axisLeft, leftMin, leftMax) : dp(4);
        plot.right -= axisRight.isEnabled() && axisRight.isDrawLabelsEnabled() ? labelWidth(axisRight, rightMin, rightMax) : dp(4);
        plot.top += labelHeight / 2f;
        plot.bottom -= xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? labelHeight + dp(xAxis.getYOffset()) : dp(4);
        if (plot.width() <= 0 || plot.height() <= 0 || xMax <= xMin || leftMax <= leftMin) {
            return;
        }

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(plot, paint);
        }
        drawYAxis(canvas, plot, axisLeft, leftMin, leftMax, true);
        drawYAxis(canvas, plot, axisRight, rightMin, rightMax, false);
        drawXAxis(canvas, plot, xMin, xMax);

        int save = canvas.save();
        canvas.clipRect(plot);
        if (data.getBarData() != null) {
            drawBars(canvas, plot, data.getBarData(), xMin, xMax, leftMin, leftMax);
        }
        if (data.getLineData() != null) {
            drawLines(canvas, plot, data.getLineData(), xMin, xMax, leftMin, leftMax);
        }
        canvas.restoreToCount(save);
    }

    private float labelWidth(YAxis axis, float min, float max) {
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setTypeface(axis.getTypeface());
        float width = Math.max(textPaint.measureText(axis.getValueFormatter().getFormattedValue(min)),
                textPaint.measureText(axis.getValueFormatter().getFormattedValue(max)));
        return width + dp(axis.getXOffset()) + dp(4);
    }

    private static float px(RectF plot, float x, float min, float max) {
        return plot.left + (x - min) / (max - min) * plot.width();
    }

    private static float py(RectF plot, float y, float min, float max) {
        return plot.bottom - (y - min) / (max - min) * plot.height();
    }

    private void drawYAxis(Canvas canvas, RectF plot, YAxis axis, float min, float max, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(AXIS_COLOR);
        float lineX = left ? plot.left : plot.right;
        canvas.drawLine(lineX, plot.top, lineX, plot.bottom, paint);
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setTypeface(axis.getTypeface());
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        // The labels here are spread evenly over the whole range, so they come at exact fractions
        // of it. The library rounds the step between labels to tidy values. This stub plots all
        // bars and lines against the left axis, whatever axis dependency a data set names.
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            float value = min + (max - min) * i / (count - 1);
            float y = py(plot, value, min, max);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(GRID_COLOR);
                canvas.drawLine(plot.left, y, plot.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                float x = left ? plot.left - dp(axis.getXOffset()) : plot.right + dp(axis.getXOffset());
                canvas.drawText(axis.getValueFormatter().getFormattedValue(value), x,
                        y + textPaint.getTextSize() / 3f, textPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas, RectF plot, float min, float max) {
        XAxis axis = getXAxis();
        if (!axis.isEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(AXIS_COLOR);
        canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setTypeface(axis.getTypeface());
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float step = axis.getGranularity() > 0 ? axis.getGranularity() : 1f;
        for (float value = (float) Math.ceil(min / step) * step; value <= max; value += step) {
            float x = px(plot, value, min, max);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(GRID_COLOR);
                canvas.drawLine(x, plot.top, x, plot.bottom, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axis.getValueFormatter().getFormattedValue(value), x,
                        plot.bottom + dp(axis.getYOffset()) + textPaint.getTextSize(), textPaint);
            }
        }
    }

    private void drawBars(Canvas canvas, RectF plot, BarData barData, float xMin, float xMax, float yMin, float yMax) {
        float halfWidth = barData.getBarWidth() / 2f;
        float baseY = py(plot, Math.max(yMin, 0f), yMin, yMax);
        paint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : barData.getDataSets()) {
            List<BarEntry> entries = set.getEntries();
            int shown = Math.round(entries.size() * phaseX);
            for (int i = 0; i < shown; i++) {
                BarEntry entry = entries.get(i);
                float left = px(plot, entry.getX() - halfWidth, xMin, xMax);
                float right = px(plot, entry.getX() + halfWidth, xMin, xMax);
                if (drawBarShadow) {
                    paint.setColor(SHADOW_COLOR);
                    canvas.drawRect(left, plot.top, right, plot.bottom, paint);
                }
                float top = py(plot, entry.getY() * phaseY, yMin, yMax);
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, baseY), right, Math.max(top, baseY), paint);
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, entry.getY(), (left + right) / 2f,
                            drawValueAboveBar ? top - dp(3) : top + textPaint.getTextSize() + dp(2));
                }
            }
        }
    }

    private void drawLines(Canvas canvas, RectF plot, LineData lineData, float xMin, float xMax, float yMin, float yMax) {
        for (LineDataSet set : lineData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            int shown = Math.round(entries.size() * phaseX);
            Path path = new Path();
            for (int i = 0; i < shown; i++) {
                Entry entry = entries.get(i);
                float x = px(plot, entry.getX(), xMin, xMax);
                float y = py(plot, entry.getY() * phaseY, yMin, yMax);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            for (int i = 0; i < shown; i++) {
                Entry entry = entries.get(i);
                float x = px(plot, entry.getX(), xMin, xMax);
                float y = py(plot, entry.getY() * phaseY, yMin, yMax);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                // The inner disc takes the set's fill colour here. In the library, the circle's
                // hole has its own hole colour, and the fill colour paints the area under the
                // line, which this stub never draws.
                paint.setColor(set.getFillColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2f, paint);
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, entry.getY(), x, y - dp(set.getCircleRadius()) - dp(3));
                }
            }
        }
    }

    /**
     * Values are always written here in 9 dp dark grey with one shared formatter. The library
     * takes the value text size, colour and formatter from each data set.
     */
    private void drawValue(Canvas canvas, float value, float x, float y) {
        textPaint.setTextSize(dp(9));
        textPaint.setTypeface(null);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(VALUE_FORMATTER.getFormattedValue(value), x, y, textPaint);
    }
}
