/*
 * Turns each draw's open code into one average and charts the averages as a single red line
 * indexed by draw position, with a marker naming the issue and x labels from showIssues.
 */
package com.garlario.thlottery.activity.trendanalysis;

import android.graphics.Color;

import com.garlario.thlottery.helper.chartconfig.DataMarkView;
import com.garlario.thlottery.helper.chartconfig.LineChartHelper;
import com.garlario.thlottery.model.showapi.ChartsHistoryModel;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 平均值分析: the average of all numbers of each of the 20 latest draws of the "code" extra.
 */
public class AvgAnalysisActivity extends AnalysisActivity {

    @Override
    protected String getAnalysisName() {
        return "平均值分析";
    }

    /**
     * Entry x is the index into list; "01,02+03" averages 1, 2 and 3 to 2.0.
     */
    @Override
    protected void setUI(final List<ChartsHistoryModel.ShowapiResBodyBean.ResultBean> list) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Splitting on both "," and "+" puts the front and back numbers into one average.
            String[] numbers = list.get(i).getOpenCode().split("[,+]");
            float sum = 0;
            for (String number : numbers) {
                try {
                    // A part that is not a number adds 0 but still counts in numbers.length, which
                    // lowers the average.
                    sum += Integer.valueOf(number);
                } catch (Exception e) {
                    sum += 0;
                }
            }
            // Rounds to two decimals: a sum of 10 over 3 numbers gives round(333.33) = 333, then
            // 3.33.
            entries.add(new Entry(i, Math.round(sum * 100 / numbers.length) / 100f));
        }
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(LineChartHelper.getInstance().generateLineDataSet(entries, Color.rgb(255, 0, 0), "平均值分布"));
        showChart(dataSets, new DataMarkView.IDataValueFormat() {
            @Override
            public String format(Entry e, Highlight highlight) {
                // The marker reads x back as an index into list, so it needs the same bound check
                // as showIssues.
                if (e.getX() >= 0 && list.size() > e.getX()) {
                    return list.get((int) e.getX()).getExpect() + "期：" + e.getY();
                }
                return "0";
            }
        });
        showIssues(list);
    }
}
