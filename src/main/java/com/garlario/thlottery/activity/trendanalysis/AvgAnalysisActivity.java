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
 * 平均值分析: the average of all numbers of each of the 20 latest draws of the "code" extra.
 */
public class AvgAnalysisActivity extends BaseActivity {
    private LineChart mLineChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sum_analysis);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title") + "平均值分析");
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
     * Entry x is the index into list; "01,02+03" averages 1, 2 and 3 to 2.0.
     */
    private void setUI(final List<ChartsHistoryModel.ShowapiResBodyBean.ResultBean> list) {
        mLineChart = LineChartHelper.getsLineChartHelper().generateLineChartConfig(mLineChart);
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String[] numbers = list.get(i).getOpenCode().split("[,+]");
            float sum = 0;
            for (String number : numbers) {
                try {
                    sum += Integer.valueOf(number);
                } catch (Exception e) {
                    sum += 0;
                }
            }
            entries.add(new Entry(i, Math.round(sum * 100 / numbers.length) / 100f));
        }
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(LineChartHelper.getsLineChartHelper().generateLineDataSet(entries, Color.rgb(255, 0, 0), "平均值分布"));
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
                    return list.get((int) e.getX()).getExpect() + "期：" + e.getY();
                }
                return "0";
            }
        }));
        mLineChart.animateX(3000);
    }
}
