/*
 * Follows Main20Activity's second tab into ChartsActivity, opens 双色球 from its lottery types, and
 * checks OpenResultActivity's latest draw, its history and four analysis charts. main, tap and
 * next come from Main20Test. next takes the screen that started an activity and the expected
 * class, and returns the built screen. The analysis checks recompute each chart's first point from
 * the balls the draw screen shows, so entry 0 of every chart must be that latest draw.
 */
package com.garlario.thlottery.main20;

import static com.garlario.thlottery.main20.Main20Test.main;
import static com.garlario.thlottery.main20.Main20Test.next;
import static com.garlario.thlottery.main20.Main20Test.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.AppTestCase;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.ChartsActivity;
import com.garlario.thlottery.activity.ChartsHistoryActivity;
import com.garlario.thlottery.activity.Main20Activity;
import com.garlario.thlottery.activity.OpenResultActivity;
import com.garlario.thlottery.activity.trendanalysis.AvgAnalysisActivity;
import com.garlario.thlottery.activity.trendanalysis.CodeRateActivity;
import com.garlario.thlottery.activity.trendanalysis.ParityTrendActivity;
import com.garlario.thlottery.activity.trendanalysis.SumAnalysisActivity;
import com.garlario.thlottery.adapter.ChartsListAdapter;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.model.showapi.LotteryTypeModel;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

import org.junit.Test;

/** Find20Fragment's lottery types: a type's latest draw, its history and its four analyses. */
public class ChartsTest extends AppTestCase {

    /** Opens 双色球 from the list of lottery types and waits for its latest draw. */
    private static OpenResultActivity openSsq() {
        Main20Activity main = main(R.id.ll_tab2);
        tap(main.findViewById(R.id.rl_charts_view));
        ChartsActivity charts = next(main, ChartsActivity.class);
        RecyclerView types = charts.findViewById(R.id.rv_content);
        ChartsListAdapter adapter = (ChartsListAdapter) types.getAdapter();
        // the domestic national lotteries only: no regional (华东15选5) nor overseas (香港六合彩) one
        waitFor(() -> adapter.getData().size() == 7 && types.getChildCount() > 0);
        List<LotteryTypeModel.ShowapiResBodyBean.ResultBean> shown = adapter.getData();
        for (LotteryTypeModel.ShowapiResBodyBean.ResultBean type : shown) {
            assertEquals("", type.getArea());
        }
        assertEquals("双色球", texts(types.getChildAt(0)).get(0));
        types.getChildAt(0).performClick();
        OpenResultActivity open = next(charts, OpenResultActivity.class);
        // Seven balls mean the latest draw has arrived.
        waitFor(() -> ((ViewGroup) open.findViewById(R.id.ll_number)).getChildCount() == 7);
        return open;
    }

    /**
     * chart opens one analysis screen, waits for its chart data, and checks that the screen's
     * second text starts with 双色球, so each analysis belongs to the lottery that was opened.
     */
    private static LineChart chart(BaseActivity from, int entry, Class<? extends BaseActivity> type) {
        tap(from.findViewById(entry));
        BaseActivity screen = next(from, type);
        LineChart chart = screen.findViewById(R.id.line_chart);
        waitFor(() -> chart.getData() != null);
        assertTrue(texts(screen).get(1).startsWith("双色球"));
        return chart;
    }

    /**
     * The tests only read index 0, the latest draw.
     */
    private static float y(LineChart chart, int set, int index) {
        return chart.getData().getDataSetByIndex(set).getEntryForIndex(index).getY();
    }

    @Test
    public void aLotteryTypeShowsItsLatestDrawAndItsHistory() {
        OpenResultActivity open = openSsq();
        String serial = ((TextView) open.findViewById(R.id.tv_open_serial)).getText().toString();
        assertEquals("双色球", ((TextView) open.findViewById(R.id.tv_topbar_title)).getText().toString());

        tap(open.findViewById(R.id.tv_history));
        ChartsHistoryActivity history = next(open, ChartsHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.rv_content);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 30 && list.getChildCount() > 0);
        // The first history row must repeat the latest draw's serial, so the history starts with
        // the newest draw.
        assertEquals(serial, texts(list.getChildAt(0)).get(0));
        assertEquals("双色球", ((TextView) history.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void analysesChartTheTwentyLatestDraws() {
        OpenResultActivity open = openSsq();
        String serial = ((TextView) open.findViewById(R.id.tv_open_serial)).getText().toString();
        // substring(1, length - 1) drops one character from each end. For example, 第2024059期 gives
        // 2024059.
        String expect = serial.substring(1, serial.length() - 1);
        List<String> balls = texts(open.findViewById(R.id.ll_number));
        int sum = 0;
        int odd = 0;
        // sum adds all seven balls, blue included, while odd counts only the six reds (i < 6). For
        // 06,13,20,29,31,32+16, sum is 147 and odd is 3.
        for (int i = 0; i < balls.size(); i++) {
            int n = Integer.parseInt(balls.get(i));
            sum += n;
            odd += i < 6 && n % 2 == 1 ? 1 : 0;
        }

        LineChart chart = chart(open, R.id.tvSumAnalysis, SumAnalysisActivity.class);
        assertEquals(20, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(sum, y(chart, 0, 0), 0f);
        // The x axis must label index 0 with the issue followed by 期.
        assertEquals(expect + "期", chart.getXAxis().getValueFormatter().getFormattedValue(0f, chart.getXAxis()));
        Entry first = chart.getData().getDataSetByIndex(0).getEntryForIndex(0);
        // The marker is refreshed by hand with the first entry, as a tap on that point would do.
        // It must show the sum formatted as a float, such as 147.0.
        chart.getMarker().refreshContent(first, new Highlight(0f, sum, 0));
        assertEquals(expect + "期：" + (float) sum, texts((View) chart.getMarker()).get(0));

        chart = chart(open, R.id.tvAvgAnalysis, AvgAnalysisActivity.class);
        // The average divides the seven-ball sum by 7 and rounds it to two decimals. For 147,
        // Math.round(14700 / 7f) is 2100, giving 21.0.
        assertEquals(Math.round(sum * 100f / 7) / 100f, y(chart, 0, 0), 0f);

        chart = chart(open, R.id.tvParityTrend, ParityTrendActivity.class);
        assertEquals(odd, y(chart, 0, 0), 0f);
        // Set 1 holds the even reds, 6 minus the odd count, which is 3 for the example draw.
        assertEquals(6 - odd, y(chart, 1, 0), 0f);

        // 20 draws of 6 red and 1 blue numbers, counted per number
        chart = chart(open, R.id.tvNumRate, CodeRateActivity.class);
        // totals[0] adds up the red set and totals[1] the blue set.
        int[] totals = new int[2];
        for (int s = 0; s < 2; s++) {
            ILineDataSet set = chart.getData().getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                totals[s] += (int) set.getEntryForIndex(i).getY();
                // x is the ball number, so it may not exceed 33 for reds or 16 for blues.
                assertTrue(set.getEntryForIndex(i).getX() <= (s == 0 ? 33 : 16));
            }
        }
        // 120 = 20 × 6 and 20 = 20 × 1, so no ball may be dropped or counted twice.
        assertEquals(120, totals[0]);
        assertEquals(20, totals[1]);
    }
}
