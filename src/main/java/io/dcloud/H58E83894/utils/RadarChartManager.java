/*
 * Sets up an MPAndroidChart RadarChart for mock-exam reports. The constructor loads a light font
 * and applies fixed web styling. Either show method then styles the axes and legend, installs a
 * formatter that labels each spoke, sets the data and starts an animation. showRadarChar labels
 * spokes with name and average time, and showNormalChar with name and rate; otherwise the two set
 * the chart up the same way.
 */
package io.dcloud.H58E83894.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.formatter.ValueFormatter;

import io.dcloud.H58E83894.data.make.mockexam.MockAnalyReportResult;

import java.util.List;

public class RadarChartManager {

    private RadarChart chart;
    private Typeface tfLight;
    /**
     * Loads OpenSans-Light.ttf from the app's assets; Typeface.createFromAsset throws if that file
     * is absent, so the asset is required for construction.
     */
    public RadarChartManager(RadarChart chart, Context mContext){
        this.chart=chart;
         tfLight = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Light.ttf");
        initRadarChart();
    }

    /**
     * Draws outer and inner web lines at width 1 in light gray with alpha 100 out of 255, with the
     * description and legend hidden.
     */
    private void initRadarChart() {
        chart.setBackgroundColor(Color.WHITE);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setWebLineWidth(1f);
        chart.setWebColor(Color.LTGRAY);
        chart.setWebLineWidthInner(1f);
        chart.setWebColorInner(Color.LTGRAY);
        chart.setWebAlpha(100);

    }

    /**
     * Replaces any earlier data on the chart. mockTitles must follow the entry order, since spoke
     * i is labeled from mockTitles[i modulo size].
     */
    public void showRadarChar(RadarData data,List<MockAnalyReportResult.StatisticsRadarTime> mockTitles) {

        XAxis xAxis = chart.getXAxis();

        xAxis.setTypeface(tfLight);
        xAxis.setTextSize(8f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setValueFormatter(new RadarValueFormatter(mockTitles));
        xAxis.setTextColor(Color.BLACK);


        YAxis yAxis = chart.getYAxis();
        yAxis.setTypeface(tfLight);
        // Five forced labels split the web into even rings starting at 0; the labels themselves
        // are hidden and only the rings remain.
        yAxis.setLabelCount(5, true);
        yAxis.setTextSize(9f);
        yAxis.setAxisMinimum(0f);

        yAxis.setDrawLabels(false);
        yAxis.setXOffset(0f);
        yAxis.setYOffset(0f);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setTypeface(tfLight);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(5f);
        l.setTextColor(Color.BLUE);



        chart.setData(data);

        // Animates both axes over 1400 ms; rotation is then fixed at 0 and user rotation turned
        // off, so the spokes stay in place.
        chart.animateXY(
                1400, 1400,
                Easing.EaseInOutQuad);

        chart.invalidate();

        chart.setRotationAngle(0f);
        chart.setRotationEnabled(false);
        chart.setExtraBottomOffset(10);

    }


    /**
     * Same setup as showRadarChar; only the spoke labels come from the rate list.
     */
    public void showNormalChar(RadarData data, List<MockAnalyReportResult.StatisticsRadarCorrect> mockTitles) {

        XAxis xAxis = chart.getXAxis();

        xAxis.setTypeface(tfLight);
        xAxis.setTextSize(8f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setValueFormatter(new NormalValueFormatter(mockTitles));
        xAxis.setTextColor(Color.BLACK);


        YAxis yAxis = chart.getYAxis();
        yAxis.setTypeface(tfLight);
        yAxis.setLabelCount(5, true);
        yAxis.setTextSize(9f);
        yAxis.setAxisMinimum(0f);

        yAxis.setDrawLabels(false);
        yAxis.setXOffset(0f);
        yAxis.setYOffset(0f);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setTypeface(tfLight);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(5f);
        l.setTextColor(Color.BLUE);



        chart.setData(data);

        chart.animateXY(
                1400, 1400,
                Easing.EaseInOutQuad);

        chart.invalidate();

        chart.setRotationAngle(0f);
        chart.setRotationEnabled(false);
        chart.setExtraBottomOffset(10);
    }
    /**
     * Non-static inner class, so each instance refers to its RadarChartManager.
     */
    public class NormalValueFormatter extends ValueFormatter{

        private List<MockAnalyReportResult.StatisticsRadarCorrect> mockTitles;
        public NormalValueFormatter(List<MockAnalyReportResult.StatisticsRadarCorrect> mockTitles){
            this.mockTitles=mockTitles;
        }
        @Override
        public String getFormattedValue(float value) {
            if(mockTitles==null||mockTitles.size()==0)
                return "";
            // Wraps the axis value onto the list: with 3 titles, value 4 gives index 1. A null or
            // empty list gives blank labels.
            int index=(int)value%mockTitles.size();
            MockAnalyReportResult.StatisticsRadarCorrect vulue= mockTitles.get(index);
            return vulue.getName()+"/"+vulue.getRate();
        }
    }

    public static class RadarValueFormatter extends ValueFormatter {
        private List<MockAnalyReportResult.StatisticsRadarTime> mockTitles;
        public RadarValueFormatter(List<MockAnalyReportResult.StatisticsRadarTime> mockTitles){
            this.mockTitles=mockTitles;
        }
        @Override
        public String getFormattedValue(float value) {
            if(mockTitles==null||mockTitles.size()==0)
                return "";
            // Same mapping as NormalValueFormatter, labeling each spoke with average time instead
            // of rate.
            int index=(int)value%mockTitles.size();
            MockAnalyReportResult.StatisticsRadarTime vulue= mockTitles.get(index);
            return vulue.getName()+"/"+vulue.getAveTime();
        }
    }





}
