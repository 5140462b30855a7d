/*
 * Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting, not served by any registry):
 * a web of spokes, one per entry, and rings, with each data set drawn as a polygon (filled when
 * the set says so). The y axis gives the scale from the centre out (its range set or taken from
 * the data, its label count the number of rings); the x axis's formatter labels the spokes,
 * given the spoke's number. Angles count clockwise from three o'clock, starting at the rotation
 * angle.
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
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.data.RadarData;

import java.util.List;

public class RadarChart extends Chart<RadarData> {
    private final YAxis yAxis = new YAxis();
    /** In dp. */
    private float webLineWidth = 2.5f;
    private int webColor = Color.rgb(122, 122, 122);
    /** In dp. */
    private float webLineWidthInner = 1.5f;
    private int webColorInner = Color.rgb(122, 122, 122);
    private int webAlpha = 150;
    private float rotationAngle = 270f;
    /** Recorded only: the chart does not turn under a finger here. */
    private boolean rotationEnabled = true;

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    /** The width of the spokes, in dp. */
    public void setWebLineWidth(float width) {
        this.webLineWidth = width;
    }

    public void setWebColor(int color) {
        this.webColor = color;
    }

    /** The width of the rings, in dp. */
    public void setWebLineWidthInner(float width) {
        this.webLineWidthInner = width;
    }

    public void setWebColorInner(int color) {
        this.webColorInner = color;
    }

    /** The opacity of the web, 0 to 255. */
    public void setWebAlpha(int alpha) {
        this.webAlpha = alpha;
    }

    /** The angle of the first spoke, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    @Override
    protected void legendEntries(List<Integer> colors, List<String> labels) {
        for (RadarDataSet set : data.getDataSets()) {
            colors.add(set.getColor());
            labels.add(set.getLabel());
        }
    }

    @Override
    protected void drawContent(Canvas canvas, RectF area) {
        int spokes = 0;
        for (RadarDataSet set : data.getDataSets()) {
            spokes = Math.max(spokes, set.getEntries().size());
        }
        if (spokes == 0) {
            return;
        }
        XAxis xAxis = getXAxis();
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setTypeface(xAxis.getTypeface());
        float labelRoom = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? textPaint.getTextSize() * 2.5f : 0f;
        float radius = Math.min(area.width(), area.height()) / 2f - labelRoom;
        if (radius <= 0) {
            return;
        }
        float cx = area.centerX();
        float cy = area.centerY();
        float min = yAxis.minimum(0f);
        float max = yAxis.maximum(data.getYMax() > min ? data.getYMax() : min + 1f);
        float slice = 360f / spokes;

        // the web: spokes, then the rings
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(webLineWidth));
        paint.setColor(webColor);
        paint.setAlpha(webAlpha);
        for (int i = 0; i < spokes; i++) {
            float[] p = point(cx, cy, radius, rotationAngle + slice * i);
            canvas.drawLine(cx, cy, p[0], p[1], paint);
        }
        paint.setStrokeWidth(dp(webLineWidthInner));
        paint.setColor(webColorInner);
        paint.setAlpha(webAlpha);
        // The rings split the range into equal steps from the label count. The library picks
        // rounded steps for the y axis, so its rings and scale labels can differ.
        int rings = yAxis.getLabelCount() - 1;
        for (int ring = 1; ring <= rings; ring++) {
            float r = radius * ring / rings;
            Path path = new Path();
            for (int i = 0; i < spokes; i++) {
                float[] p = point(cx, cy, r, rotationAngle + slice * i);
                if (i == 0) {
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
            }
            path.close();
            canvas.drawPath(path, paint);
        }

        // the data sets
        for (RadarDataSet set : data.getDataSets()) {
            List<RadarEntry> entries = set.getEntries();
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float value = Math.max(min, Math.min(max, entries.get(i).getValue()));
                float r = radius * (value - min) / (max - min) * phaseY;
                float[] p = point(cx, cy, r, rotationAngle + slice * i);
                if (i == 0) {
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
            }
            path.close();
            // The fill here uses the set's line colour at a fixed alpha of 85, and the outline has
            // a fixed 1.5 dp width. The library draws with the set's own fill colour, fill alpha
            // and line width.
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                paint.setAlpha(85);
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1.5f));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            if (set.isDrawValuesEnabled()) {
                textPaint.setTextSize(dp(9));
                textPaint.setColor(Color.DKGRAY);
                textPaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < entries.size(); i++) {
                    float r = radius * (entries.get(i).getValue() - min) / (max - min) * phaseY;
                    float[] p = point(cx, cy, r, rotationAngle + slice * i);
                    canvas.drawText(VALUE_FORMATTER.getFormattedValue(entries.get(i).getValue()), p[0], p[1] - dp(3), textPaint);
                }
            }
        }

        // the labels of the spokes and of the scale
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            textPaint.setTextSize(dp(xAxis.getTextSize()));
            textPaint.setTypeface(xAxis.getTypeface());
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < spokes; i++) {
                float[] p = point(cx, cy, radius + textPaint.getTextSize() * 1.2f + dp(xAxis.getXOffset()),
                        rotationAngle + slice * i);
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(i), p[0],
                        p[1] + textPaint.getTextSize() / 3f + dp(xAxis.getYOffset()), textPaint);
            }
        }
        if (yAxis.isEnabled() && yAxis.isDrawLabelsEnabled()) {
            textPaint.setTextSize(dp(yAxis.getTextSize()));
            textPaint.setTypeface(yAxis.getTypeface());
            textPaint.setColor(yAxis.getTextColor());
            textPaint.setTextAlign(Paint.Align.LEFT);
            for (int ring = 0; ring <= rings; ring++) {
                float[] p = point(cx, cy, radius * ring / rings, rotationAngle);
                canvas.drawText(yAxis.getValueFormatter().getFormattedValue(min + (max - min) * ring / rings),
                        p[0] + dp(yAxis.getXOffset()), p[1] - dp(yAxis.getYOffset()), textPaint);
            }
        }
    }

    private static float[] point(float cx, float cy, float r, float angleDegrees) {
        double radians = Math.toRadians(angleDegrees);
        return new float[]{(float) (cx + r * Math.cos(radians)), (float) (cy + r * Math.sin(radians))};
    }
}
