/*
 * Fills the PieChart given at construction with one data set of entries and colors. It hides slice
 * values, the description and the legend, then redraws. Each call replaces the chart's data.
 */
package io.dcloud.H58E83894.utils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

/**
 * Ring-shaped pie charts.
 */
public class PieChartManagger {

    private final PieChart pieChart;

    public PieChartManagger(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    /**
     * Draws a ring pie chart of entries; colors holds one color per entry.
     */
    public void showRingPieChart(ArrayList<PieEntry> entries, ArrayList<Integer> colors) {
        // The label is empty because the legend that would show it is turned off below.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setDrawValues(false);
        PieData data = new PieData(dataSet);
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setData(data);
        pieChart.invalidate();
    }
}
