/*
 * Counts every number of the 20 draws into two sorted maps, front and back, and turns each map
 * into a line whose x is the number itself. Because x is not a draw index, this class does not
 * call showIssues.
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
import java.util.Map;
import java.util.TreeMap;

/**
 * 号码频率: how often each number came up in the 20 latest draws of the "code" extra, the front
 * numbers (before "+") and the back numbers as two lines.
 */
public class CodeRateActivity extends AnalysisActivity {

    @Override
    protected String getAnalysisName() {
        return "号码频率";
    }

    /**
     * Entry x is the number, y how many times it came up; numbers that never came up have
     * no entry.
     */
    @Override
    protected void setUI(List<ChartsHistoryModel.ShowapiResBodyBean.ResultBean> list) {
        // TreeMap keeps its keys ascending, so the entries come out sorted by x, which the line
        // chart expects.
        Map<Integer, Integer> front = new TreeMap<>();
        Map<Integer, Integer> back = new TreeMap<>();
        for (int i = 0; i < list.size(); i++) {
            // A code without "+" counts wholly as front; with more than one "+", only the first
            // two parts are counted.
            String[] split = list.get(i).getOpenCode().split("\\+");
            count(front, split[0]);
            if (split.length > 1) {
                count(back, split[1]);
            }
        }
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(LineChartHelper.getInstance().generateLineDataSet(toEntries(front), Color.rgb(255, 0, 0), "前区号码出现次数"));
        // The back line is only added when some draw had a back part, so a lottery with front
        // numbers only charts a single line.
        if (!back.isEmpty()) {
            dataSets.add(LineChartHelper.getInstance().generateLineDataSet(toEntries(back), Color.rgb(0, 0, 255), "后区号码出现次数"));
        }
        showChart(dataSets, new DataMarkView.IDataValueFormat() {
            @Override
            public String format(Entry e, Highlight highlight) {
                return "号码" + (int) e.getX() + "：" + (int) e.getY() + "次";
            }
        });
    }

    /**
     * Integer.valueOf drops leading zeros, so "07" and "7" count under the same key 7; for
     * example, "01,07,07" gives 1→1 and 7→2.
     */
    private void count(Map<Integer, Integer> counts, String numbers) {
        for (String number : numbers.split(",")) {
            try {
                Integer n = Integer.valueOf(number);
                counts.put(n, counts.containsKey(n) ? counts.get(n) + 1 : 1);
            } catch (Exception e) {
                // not a number: not counted
            }
        }
    }

    private List<Entry> toEntries(Map<Integer, Integer> counts) {
        List<Entry> entries = new ArrayList<>();
        for (Map.Entry<Integer, Integer> count : counts.entrySet()) {
            entries.add(new Entry(count.getKey(), count.getValue()));
        }
        return entries;
    }
}
