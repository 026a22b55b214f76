package com.garlario.thlottery.activity.trendanalysis;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garlario.thlottery.R;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.helper.chartconfig.DataMarkView;
import com.garlario.thlottery.helper.chartconfig.LineChartHelper;
import com.garlario.thlottery.model.showapi.ChartsHistoryModel;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 奇偶走势: how many odd and how many even front numbers (before "+") each of the 20 latest draws
 * of the "code" extra has.
 */
public class ParityTrendActivity extends BaseActivity {
    private LineChart mLineChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sum_analysis);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title") + "奇偶走势");
        findViewById(R.id.tv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLineChart = (LineChart) findViewById(R.id.line_chart);

        showWaitingDialog("正在加载!");
        OkGo.<ChartsHistoryModel>get("http://route.showapi.com/44-2")
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .params("code", getIntent().getStringExtra("code"))
                .params("count", 20)
                .params("endTime", "")
                .execute(new JsonCallback<ChartsHistoryModel>() {
                    @Override
                    public void onSuccess(Response<ChartsHistoryModel> response) {
                        setUI(response.body().getShowapi_res_body().getResult());
                    }

                    @Override
                    public void onFinish() {
                        hideWaitingDialog();
                    }
                });
    }

    /**
     * Data set 0 counts the odd numbers, data set 1 the even ones; entry x is the index into list.
     */
    private void setUI(final List<ChartsHistoryModel.ShowapiResBodyBean.ResultBean> list) {
        mLineChart = LineChartHelper.getsLineChartHelper().generateLineChartConfig(mLineChart);
        List<Entry> odds = new ArrayList<>();
        List<Entry> evens = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            int odd = 0;
            int even = 0;
            for (String number : list.get(i).getOpenCode().split("\\+")[0].split(",")) {
                try {
                    if (Integer.valueOf(number) % 2 == 0) {
                        even++;
                    } else {
                        odd++;
                    }
                } catch (Exception e) {
                    // not a number: counted as neither
                }
            }
            odds.add(new Entry(i, odd));
            evens.add(new Entry(i, even));
        }
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(LineChartHelper.getsLineChartHelper().generateLineDataSet(odds, Color.rgb(255, 0, 0), "奇数个数"));
        dataSets.add(LineChartHelper.getsLineChartHelper().generateLineDataSet(evens, Color.rgb(0, 0, 255), "偶数个数"));
        mLineChart.setData(new LineData(dataSets));

        mLineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value >= 0 && list.size() > value) {
                    return list.get((int) value).getExpect() + "期";
                }
                return "0";
            }
        });
        mLineChart.setMarker(new DataMarkView(this, new DataMarkView.IDataValueFormat() {
            @Override
            public String format(Entry e, Highlight highlight) {
                if (e.getX() >= 0 && list.size() > e.getX()) {
                    return list.get((int) e.getX()).getExpect() + "期："
                            + (highlight.getDataSetIndex() == 0 ? "奇数" : "偶数") + (int) e.getY() + "个";
                }
                return "0";
            }
        }));
        mLineChart.animateX(3000);
    }
}
