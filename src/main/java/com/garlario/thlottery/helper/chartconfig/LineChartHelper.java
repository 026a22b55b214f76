/*
 * Gives all analysis line charts one shared setup through a single lazily made instance. Callers
 * pass a chart through generateLineChartConfig and build its data sets with generateLineDataSet.
 * The common settings therefore live in one place.
 */
package com.garlario.thlottery.helper.chartconfig;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * The common look of the analysis line charts: x labels below, one label per draw at most, no
 * right axis.
 */
public class LineChartHelper {
    private static LineChartHelper sLineChartHelper;

    /**
     * The first call creates the instance, and every later call returns that same one.
     */
    public static LineChartHelper getInstance() {
        if (sLineChartHelper == null) {
            sLineChartHelper = new LineChartHelper();
        }
        return sLineChartHelper;
    }

    /**
     * Returns the same chart it was given, so the call can be chained.
     */
    public LineChart generateLineChartConfig(LineChart lineChart) {
        lineChart.setNoDataText("暂无数据");
        lineChart.setTouchEnabled(true);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps the x labels on whole steps when zoomed, so no label falls between
        // two draws.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        // Asks for about five x labels. Combined with the granularity of 1, this means never more
        // than one label per draw.
        xAxis.setLabelCount(5);
        lineChart.getAxisRight().setEnabled(false);
        return lineChart;
    }

    /**
     * One colour is used for both the line and its point circles, so a data set reads as a single
     * series.
     */
    public ILineDataSet generateLineDataSet(List<Entry> entries, int color, String label) {
        LineDataSet set = new LineDataSet(entries, label);
        set.setColor(color);
        set.setCircleColor(color);
        set.setLineWidth(1.5f);
        return set;
    }
}
