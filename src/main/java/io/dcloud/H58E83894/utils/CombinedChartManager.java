/*
 * Drives an MPAndroidChart CombinedChart. The constructor applies fixed styling, and each
 * showChart call rebuilds the axes and data from a list of BarChartData. Each list index becomes
 * an x position. Counts become bars on the left axis, and each rate percentage becomes a line
 * point scaled against the largest count, read against a fixed 0–100% right axis. When no count is
 * above zero, the line is left out and the caller's empty-state view is shown instead.
 */
package io.dcloud.H58E83894.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.user.UserNewData;

import java.util.ArrayList;
import java.util.List;

public class CombinedChartManager {
    public CombinedChart combinedChart;
    private Context mContext;
    private String[] rightValue = {"%0", "20%", "40%", "60%", "80%", "100%", ""};

    public CombinedChartManager(Context mContext, CombinedChart combinedChart) {
        this.combinedChart = combinedChart;
        this.mContext = mContext;
        // Styling is applied here once, so the chart passed in must be non-null.
        initCombinedChart();
    }

    private void initCombinedChart() {
        //设置该图表是否绘制条形阴影。
        combinedChart.setDrawBarShadow(false);
        //如果设置了这个 BarEntry 柱体呈现在堆叠条上方的值。 只要绘制带下标的值。
        combinedChart.setDrawValueAboveBar(false);
        //该布尔设置 MPAndroidChart支持双指缩放以及X , Y轴缩放。
        combinedChart.setPinchZoom(false);
        //自定义设置 MPAndroidChart的背景颜色的 Paint
        combinedChart.setBackgroundColor(Color.WHITE);
        //强制 DataSet  以“在堆栈中绘制”的类型
        combinedChart.setHighlightFullBarEnabled(false);
        // 背景是否绘制网格
        combinedChart.setDrawGridBackground(false);
        //设置描述
        setDec();
        //设置 图例
        setLegend();
    }

    /**
     * 设置 图例
     */
    private void setLegend() {
        Legend legend = combinedChart.getLegend();
        legend.setWordWrapEnabled(true);                        //设置是否将图例换行
        //设置图例图表的垂直对齐方式
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //设置图例图表的水平对齐。
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        //设置绘制Legend的方向
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //设置图例是否在图表内绘制
        legend.setDrawInside(false);
        legend.setEnabled(false);                                //是否启用图例（true：下面属性才有意义）
    }

    /**
     * 设置 描述
     */
    private void setDec() {
        Description description = combinedChart.getDescription();
        description.setEnabled(false);                            //是否显示描述
    }


    /**
     * Can be called again with new data; the axes are reconfigured first, and the x-axis formatter
     * keeps a reference to this list for labelling. Null items are skipped by both data builders,
     * but later items keep their own index, leaving a gap at that x.
     */
    public void showChart(List<UserNewData.BarChartData> chartDataList, LinearLayout ll_chart_empty) {

        //设置 Y轴
        setYAxis(chartDataList);
        //设置  X轴
        setXAxis(chartDataList);


        CombinedData combinedData = new CombinedData();    //创建一个组合数据
        //添加 柱状图
        BarData barData = generateBarData(chartDataList);
        combinedData.setData(barData);
        //添加 折线图
        LineData lineData = generateLineData(chartDataList);
        // A null line means every count was zero or below, or no item was non-null.
        if (lineData != null) {
            ll_chart_empty.setVisibility(View.GONE);
            combinedData.setData(lineData);
        } else {
            ll_chart_empty.setVisibility(View.VISIBLE);

        }

        //将组合好的表添加到 图表
        combinedChart.getXAxis().setAxisMaximum(combinedData.getXMax() + 0.5f);    //X轴需要扩大半个单位，否则柱状图部分显示不全
        // The x minimum is -0.5 and the maximum is XMax + 0.5, which leaves half a unit around the
        // first and last bars.
        combinedChart.setData(combinedData);

        combinedChart.invalidate();
    }


    private BarData generateBarData(List<UserNewData.BarChartData> chartDataList) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        // The x value is the list index, not a count of added entries, so bars stay aligned with
        // the x-axis labels.
        for (int i = 0; i < chartDataList.size(); i++) {
            UserNewData.BarChartData data = chartDataList.get(i);

            if (data != null) {
                int views = data.getCount();

                entries.add(new BarEntry(
                        i,                                        //x轴
                        views                                      //y轴
                ));
            }
        }
        BarDataSet set1 = new BarDataSet(entries, "Bar 1");
        set1.setColor(mContext.getResources().getColor(R.color.bg_light_blue));
        set1.setDrawValues(false);                                      //不显示 柱状图实时的值

        BarData barData = new BarData(set1);

        // 0.45 of one x unit, leaving a gap between neighbouring bars.
        barData.setBarWidth(0.45f);                             //设置 柱形宽度

        return barData;

    }


    /**
     * 生成一个  折线图数据
     */
    private LineData generateLineData(List<UserNewData.BarChartData> chartDataList) {
        LineData lineData = new LineData();

        ArrayList<Entry> values = new ArrayList<>();

        // Starting at 0 means negative counts never become the maximum.
        int max = 0;

        for (int i = 0; i < chartDataList.size(); i++) {
            UserNewData.BarChartData data = chartDataList.get(i);
            if (data != null) {
                int views = data.getCount();
                if (max < views) {
                    max = views;
                }
            }
        }

        Log.e("最大值", "max: " + max);

        // Returning null here makes showChart hide the line and show the empty-state view, instead
        // of scaling every point against zero.
        if (max == 0) {
            return null;
        }
        for (int i = 0; i < chartDataList.size(); i++) {

            UserNewData.BarChartData data = chartDataList.get(i);

            if (data != null) {

                int viewsRate = data.getRate();
                // Places the point at rate percent of the tallest bar's height. Example: rate 40
                // and max 250 give 100. Integer division truncates, so rate 33 with max 10 gives
                // 3, not 3.3.
                int allView = (viewsRate * max) / 100;

                values.add(new Entry(
                        i,               //x轴
                        allView          //y轴
                ));
            }
        }

        LineDataSet lineDataSet = new LineDataSet(values, "Line DataSet");      //以values为值创建折线数据集
        lineDataSet.setColor(mContext.getResources().getColor(R.color.bg_bule));                         //折线的颜色


        // 折线宽度
        lineDataSet.setLineWidth(2.5f);

        //圆点
        lineDataSet.setCircleColor(mContext.getResources().getColor(R.color.bg_bule));
        lineDataSet.setCircleRadius(5.0f);

        //数据点空心
        lineDataSet.setFillColor(Color.WHITE);

        lineDataSet.setMode(LineDataSet.Mode.LINEAR);                           //设置折线模式

        lineDataSet.setDrawValues(false);                                                //不显示距离值（位置、颜色、大小）


        lineData.addDataSet(lineDataSet);
        lineData.setDrawValues(false);                                                    //不显示 距离值（位置、颜色、大小）的全局设置


        return lineData;
    }


    /**
     * Y轴
     */
    private void setYAxis(List<UserNewData.BarChartData> chartDataList) {
        YAxis leftAxis = combinedChart.getAxisLeft();                //左侧Y轴

        leftAxis.setDrawGridLines(false);                                //背景虚线
        //设置轴线的最小值
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(6, true);                                   //设置 Y轴刻度数量 和 是否强制处理 (不一定均匀分布,只是显示数量)

        YAxis rightAxis = combinedChart.getAxisRight();            //右侧Y轴

        rightAxis.setDrawGridLines(false);                                //背景虚线
        //设置轴线的最小值
        rightAxis.setAxisMinimum(0f);
        // Fixing the range to 0–100 with six forced labels puts them at 0, 20, 40, 60, 80 and 100.
        rightAxis.setAxisMaximum(100f);


        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                // The cast truncates, so a label value of 19.9 would read "19%".
                return ((int) value) + "%";
            }
        });


        rightAxis.setLabelCount(6, true);                         //设置 Y轴刻度数量 和 是否强制处理 (不一定均匀分布,只是显示数量)

    }


    /**
     * X轴
     */
    private void setXAxis(final List<UserNewData.BarChartData> chartDataList) {
        XAxis xAxis = combinedChart.getXAxis();                //X轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);  //设置X轴的显示位置 （默认位于顶部）

        xAxis.setDrawGridLines(false);                        //背景虚线
        // Half a unit of padding before index 0, matched by the XMax + 0.5 maximum set in
        // showChart.
        xAxis.setAxisMinimum(-0.5f);            //设置轴线的最小值

        // With granularity 1, labels fall only on whole numbers, which match the entry indices.
        xAxis.setGranularity(1f);                    //设置 Axis所标注的LabelSet中每个label点之间最小离散数间隔
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                // The value is truncated to an int and wrapped by the list size. For example, 7
                // with five items gives index 2. A null item gets an empty label.
                UserNewData.BarChartData data = chartDataList.get((int) (value % chartDataList.size()));
                return data != null ? data.getDays() : "";
            }
        });


    }
}
