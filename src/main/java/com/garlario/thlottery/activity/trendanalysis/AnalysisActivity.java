/*
 * Base of the trend screens. onCreate sets the title and the chart, requests the 20 latest draws
 * of the "code" extra from the draw-history service, and hands the result list to the subclass's
 * setUI. Subclasses turn the draws into data sets and call showChart, then optionally showIssues
 * to label the x axis. Both of these use the chart found in onCreate, so they only work after it.
 */
package com.garlario.thlottery.activity.trendanalysis;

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
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * What the analyses beside SumAnalysisActivity share: the lottery's title with the analysis'
 * name, the return button, and a line chart of the 20 latest draws of the "code" extra.
 */
public abstract class AnalysisActivity extends BaseActivity {
    private LineChart mLineChart;

    /** The name after the lottery's title, e.g. "平均值分析". */
    protected abstract String getAnalysisName();

    /** Charts the draws, newest first, through showChart. */
    protected abstract void setUI(List<ChartsHistoryModel.ShowapiResBodyBean.ResultBean> list);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass gets this one layout, so it must contain tv_title, tv_return and
        // line_chart.
        setContentView(R.layout.activity_sum_analysis);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title") + getAnalysisName());
        findViewById(R.id.tv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLineChart = findViewById(R.id.line_chart);

        // The dialog stays up until onFinish, which runs after both success and failure, so a
        // failed request still clears it.
        showWaitingDialog("正在加载!");
        // Only onSuccess calls setUI, so after a failed request the chart stays empty and no
        // subclass code runs.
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
     * Applies the shared chart styling from LineChartHelper, then sets the data and a marker that
     * formats the tapped entry with markFormat; animateX(3000) draws the lines in from left to
     * right over three seconds.
     */
    protected void showChart(List<ILineDataSet> dataSets, DataMarkView.IDataValueFormat markFormat) {
        mLineChart = LineChartHelper.getInstance().generateLineChartConfig(mLineChart);
        mLineChart.setData(new LineData(dataSets));
        mLineChart.setMarker(new DataMarkView(this, markFormat));
        mLineChart.animateX(3000);
    }

    /** Labels x, the index into list, with the draw's issue. */
    protected void showIssues(final List<ChartsHistoryModel.ShowapiResBodyBean.ResultBean> list) {
        // value is the axis position as a float, and it is used as an index only when it lies
        // within list: for example, 3.0 with 20 draws gives list.get(3). Positions outside the
        // list show "0".
        mLineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value >= 0 && list.size() > value) {
                    return list.get((int) value).getExpect() + "期";
                }
                return "0";
            }
        });
    }
}
