/*
 * Shows a line chart of the number sum of each recent draw for one lottery type. onCreate reads
 * the type code and title from the intent. initView then requests twenty draw results over HTTP
 * while a waiting dialog is shown. On success, setUI turns the results into chart entries through
 * generateEntry, which parses each open code with translateCodeToList and adds up its numbers.
 * Entry x values are list indices, so the axis and marker formatters map them back to each draw's
 * issue number.
 */
package com.garlario.thlottery.activity.trendanalysis;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.garlario.thlottery.R;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.helper.chartconfig.ArrayUtil;
import com.garlario.thlottery.helper.chartconfig.DataMarkView;
import com.garlario.thlottery.helper.chartconfig.LineChartHelper;
import com.garlario.thlottery.model.showapi.ChartsHistoryModel;
import com.garlario.thlottery.widget.IconTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 和值分析
 *
 */
public class SumAnalysisActivity extends BaseActivity {


    @Bind(R.id.tv_return)
    IconTextView mTvReturn;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.line_chart)
    LineChart mLineChart;


    /**
     * Type code from the "code" extra, sent as the request's code parameter; init must set it
     * before initView builds the request.
     */
    private String mTypeCode;
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sum_analysis);

        init();
        initView();
    }

    private void init() {
        mTypeCode = getIntent().getStringExtra("code");
        mTitle = getIntent().getStringExtra("title");
        // If the "title" extra is missing, string concatenation shows "null" before the suffix.
        mTvTitle.setText(mTitle + "和值分析");
    }

    private void initView() {
        showWaitingDialog("正在加载!");
        // Asks for the latest 20 results of mTypeCode; the waiting dialog opened just above is
        // closed in onFinish.
        OkGo.<ChartsHistoryModel>get("http://route.showapi.com/44-2")
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .params("code", mTypeCode)
                .params("count", 20)
                .params("endTime", "")
                .execute(new JsonCallback<ChartsHistoryModel>() {
                    @Override
                    public void onSuccess(Response<ChartsHistoryModel> response) {
                        ChartsHistoryModel body = response.body();

                        setUI(body.getShowapi_res_body().getResult());
                    }

                    @Override
                    public void onFinish() {
                        hideWaitingDialog();
                    }
                });

    }

    private void setUI(final List<ChartsHistoryModel.ShowapiResBodyBean.ResultBean> list) {
        // The helper's return value replaces the bound chart reference, so later calls act on the
        // chart it hands back.
        mLineChart = LineChartHelper.getInstance().generateLineChartConfig(mLineChart);

        List<ILineDataSet> iLineDataSetList = new ArrayList<>();

        // 已有数据时只替换数据
        if (mLineChart.getData() != null && mLineChart.getLineData().getDataSetCount() > 0) {
            // Refresh path: every existing data set gets freshly generated entries, and the
            // formatters and marker set on the first build stay in place.
            LineData lineData = mLineChart.getLineData();
            for (int i = 0; i < lineData.getDataSetCount(); i++) {
                LineDataSet set = (LineDataSet) lineData.getDataSetByIndex(i);
                set.setValues(generateEntry(list));
            }

            // Both the data and the chart are told of the change so bounds are recomputed before
            // the redraw.
            lineData.notifyDataChanged();
            // 重新渲染
            mLineChart.notifyDataSetChanged();

        } else {
            // First build: a single red data set holds all entries.
            iLineDataSetList.add(LineChartHelper.getInstance().generateLineDataSet(generateEntry(list), Color.rgb(255, 0, 0), "和值分布"));
            LineData data = new LineData(iLineDataSetList);

            mLineChart.setData(data);

            // 自定义x轴显示
            mLineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // x positions outside 0..size-1, such as axis padding, get the label "0".
                    if (value >= 0 && list.size() > value) {
                        // The float x is truncated to a list index, so 2.0 becomes item 2,
                        // labelled with its issue number followed by 期.
                        return list.get((int) value).getExpect() + "期";
                    }
                    return "0";
                }
            });
            // 自定义y轴显示
            mLineChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Sums are plotted as floats, so a sum of 10 is labelled "10.0".
                    return value + "";
                }
            });

            // 自定义对应x点的数据显示
            mLineChart.setMarker(new DataMarkView(this, new DataMarkView.IDataValueFormat() {
                @Override
                public String format(Entry e, Highlight highlight) {

                    // Same bounds check as the x axis; a valid point shows its issue number and
                    // its sum.
                    if (e.getX() >= 0 && list.size() > e.getX()) {
                        return list.get((int) e.getX()).getExpect() + "期：" + e.getY();
                    }
                    return "0";
                }
            }));


        }

        // Runs on both the first build and refreshes, animating along x over 3000 milliseconds.
        mLineChart.animateX(3000);
    }

    // 和值分析生成
    private List<Entry> generateEntry(List<ChartsHistoryModel.ShowapiResBodyBean.ResultBean> list) {
        // One entry per draw, in list order: x is the index and y is the sum of all front and back
        // numbers.
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String[] front = translateCodeToList(list.get(i).getOpenCode()).first;
            String[] back = translateCodeToList(list.get(i).getOpenCode()).second;
            // For the open code "01,02,03+04" this gives 01,02,03,04 and a sum of 10.
            String[] numbers = ArrayUtil.concat(front, back);
            int sum = 0;
            for (int j = 0; j < numbers.length; j++) {
                try {
                    sum += Integer.valueOf(numbers[j]);
                } catch (Exception e) {
                    // A part that fails to parse as an integer counts as zero, so the chart is
                    // still drawn.
                    sum += 0;
                }
            }
            entries.add(new Entry(i, sum));

        }
        return entries;
    }

    private Pair<String[], String[]> translateCodeToList(String openCode) {
        // "+" is escaped because split takes a regular expression; the text before it holds the
        // front numbers and the text after it the back numbers.
        String[] split = openCode.split("\\+");
        String[] front = split[0].split(",");
        // Without a "+" the back part stays an empty array, so only the front numbers are summed.
        String[] back = new String[0];
        if (split.length > 1) {
            back = split[1].split(",");
        }

        return new Pair<>(front, back);
    }

    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        finish();

    }
}
