/*
 * Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting, not served by any registry):
 * the slices of a pie, each its share of the total, clockwise from twelve o'clock in the data
 * set's colours, round a white hole half the radius wide; each slice's label is written on it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends Chart<PieData> {

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void legendEntries(List<Integer> colors, List<String> labels) {
        PieDataSet set = data.getDataSet();
        if (set == null) {
            return;
        }
        for (int i = 0; i < set.getEntries().size(); i++) {
            colors.add(set.getColor(i));
            labels.add(set.getEntries().get(i).getLabel());
        }
    }

    @Override
    protected void drawContent(Canvas canvas, RectF area) {
        PieDataSet set = data.getDataSet();
        if (set == null) {
            return;
        }
        List<PieEntry> entries = set.getEntries();
        float total = 0f;
        for (PieEntry entry : entries) {
            total += Math.abs(entry.getValue());
        }
        float radius = Math.min(area.width(), area.height()) / 2f - dp(4);
        if (total <= 0f || radius <= 0f) {
            return;
        }
        float cx = area.centerX();
        float cy = area.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float hole = radius * 0.5f;
        float angle = 270f;
        paint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(dp(12));
        textPaint.setTypeface(null);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / total * 360f * phaseY;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            // Only the entry's label is written on the slice. The library also writes each slice's
            // value unless values are turned off for the data set.
            String label = entries.get(i).getLabel();
            if (label != null && !label.isEmpty() && sweep > 0f) {
                double middle = Math.toRadians(angle + sweep / 2f);
                float r = (radius + hole) / 2f;
                canvas.drawText(label, (float) (cx + r * Math.cos(middle)),
                        (float) (cy + r * Math.sin(middle)) + textPaint.getTextSize() / 3f, textPaint);
            }
            angle += sweep;
        }
        // The library also draws a translucent ring just outside the hole by default; this stub
        // draws only the white hole.
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, hole, paint);
    }
}
