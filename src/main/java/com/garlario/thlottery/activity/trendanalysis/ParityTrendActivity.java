/*
 * For each draw, counts the odd and the even front numbers, giving two lines over the same x, the
 * draw's index in list. The marker tells the two lines apart by data set index, and the axis shows
 * issues.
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
 * 奇偶走势: how many odd and how many even front numbers (before "+") each of the 20 latest draws
 * of the "code" extra has.
 */
public class ParityTrendActivity extends AnalysisActivity {

    @Override
    protected String getAnalysisName() {
        return "奇偶走势";
    }

    /**
     * Data set 0 counts the odd numbers, data set 1 the even ones; entry x is the index into list.
     */
    @Override
    protected void setUI(final List<ChartsHistoryModel.ShowapiResBodyBean.ResultBean> list) {
        List<Entry> odds = new ArrayList<>();
        List<Entry> evens = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            int odd = 0;
            int even = 0;
            // Without a "+", split("\\+")[0] is the whole code, so all of its numbers count as
            // front.
            for (String number : list.get(i).getOpenCode().split("\\+")[0].split(",")) {
                try {
                    // The parts are parsed before testing, so "08" counts as even and "07" as odd.
                    if (Integer.valueOf(number) % 2 == 0) {
                        even++;
                    } else {
                        odd++;
                    }
                } catch (Exception e) {
                    // not a number: counted as neither
                }
            }
            // Both entries are added for every draw, so the two data sets always share the x
            // values 0 to list.size()-1.
            odds.add(new Entry(i, odd));
            evens.add(new Entry(i, even));
        }
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(LineChartHelper.getInstance().generateLineDataSet(odds, Color.rgb(255, 0, 0), "奇数个数"));
        dataSets.add(LineChartHelper.getInstance().generateLineDataSet(evens, Color.rgb(0, 0, 255), "偶数个数"));
        showChart(dataSets, new DataMarkView.IDataValueFormat() {
            @Override
            public String format(Entry e, Highlight highlight) {
                // Data set 0 is the odd one and 1 the even one, in the order they were added
                // above; for example, draw index 2 with 3 odd numbers reads as its issue followed
                // by "期：奇数3个".
                if (e.getX() >= 0 && list.size() > e.getX()) {
                    return list.get((int) e.getX()).getExpect() + "期："
                            + (highlight.getDataSetIndex() == 0 ? "奇数" : "偶数") + (int) e.getY() + "个";
                }
                return "0";
            }
        });
        showIssues(list);
    }
}
