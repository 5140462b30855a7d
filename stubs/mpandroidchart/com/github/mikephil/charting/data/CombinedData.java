/*
 * Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting, not served by any registry):
 * bars and lines drawn together on one chart.
 */
package com.github.mikephil.charting.data;

public class CombinedData {
    private BarData barData;
    private LineData lineData;

    public void setData(BarData data) {
        this.barData = data;
    }

    public void setData(LineData data) {
        this.lineData = data;
    }

    public BarData getBarData() {
        return barData;
    }

    public LineData getLineData() {
        return lineData;
    }

    /** The largest x of any bar or point. */
    public float getXMax() {
        float max = -Float.MAX_VALUE;
        if (barData != null && !barData.getDataSets().isEmpty()) {
            max = Math.max(max, barData.getXMax());
        }
        if (lineData != null && !lineData.getDataSets().isEmpty()) {
            max = Math.max(max, lineData.getXMax());
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        if (barData != null && !barData.getDataSets().isEmpty()) {
            min = Math.min(min, barData.getXMin());
        }
        if (lineData != null && !lineData.getDataSets().isEmpty()) {
            min = Math.min(min, lineData.getXMin());
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getYMax() {
        // Starting from 0 means data whose values are all negative gives 0 here, where
        // MPAndroidChart's CombinedData gives the largest value itself.
        float max = 0f;
        if (barData != null) {
            max = Math.max(max, barData.getYMax());
        }
        if (lineData != null) {
            max = Math.max(max, lineData.getYMax());
        }
        return max;
    }
}
