/*
 * Draws a lottery trend chart from an XML feed. initView finds the trend view, attaches a new
 * chart to it with setShowYilou and setDrawLine enabled, and registers this fragment for selection
 * changes. initData fetches the feed with the shared OkHttp client. setParser pull-parses the
 * response on the network thread into TrendData records and sends the finished list through
 * mHandler, so the chart is updated on the handler's thread. In that list all draw rows come
 * first, followed by the summary rows.
 */
package com.garlario.thlottery.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.garlario.thlottery.R;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.trendview.DDTrendChart;
import com.garlario.thlottery.helper.trendview.LottoTrendView;
import com.garlario.thlottery.helper.trendview.TrendData;
import com.garlario.thlottery.util.T;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.TreeSet;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 走势图
 */
public class TrendViewFragment extends BaseFragment implements DDTrendChart.ISelectedChangeListener{

    /**
     * The chart draws inside mTrendView. Both fields are set once, in initViews.
     */
    private DDTrendChart mTrendChart;
    private LottoTrendView mTrendView;

    /**
     * Bound to the looper of the thread that constructs the fragment, so handleMessage and the
     * posted toasts run there rather than on the network thread. The message's what value is not
     * checked: every message is treated as a list of TrendData and passed to the chart together
     * with the string "01".
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mTrendChart.updateData("01", (ArrayList<TrendData>) msg.obj);
        }

    };
    /**
     * Reuses the OkHttpClient instance held by OkGo, so this request shares that client's
     * connection pool and settings.
     */
    private final OkHttpClient client = OkGo.getInstance().getOkHttpClient();

    public static TrendViewFragment newInstance() {
        return new TrendViewFragment();
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_trend_view, null);
        ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    private void initViews(View view) {

        mTrendView = (LottoTrendView) view.findViewById(R.id.ltv_trendView);

        mTrendChart = new DDTrendChart(getContext(), mTrendView);
        // The view and the chart refer to each other: the chart is built with the view, and then
        // set on it.
        mTrendView.setChart(mTrendChart);
        // Both display options are switched on before any data arrives, so the first update is
        // already drawn with them.
        mTrendChart.setShowYilou(true);
        mTrendChart.setDrawLine(true);

        mTrendChart.setSelectedChangeListener(this);
    }


    @Override
    public void initData() {
        String url = "http://mobile.9188.com/data/app/zst/01/30.xml";
        Request request = new Request.Builder().url(url).build();

        // enqueue runs these callbacks on an OkHttp worker thread, which is why any UI work below
        // goes through mHandler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the chart gets no update; the user is told on the UI thread.
                mHandler.post(() -> T.showShort("网络出错"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The stream is closed in finally whether parsing finishes or throws. A parse
                // error is printed and told to the user, and no data is sent to mHandler.
                InputStream inputStream = response.body().byteStream();
                try {
                    setParser(inputStream);

                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                    mHandler.post(() -> T.showShort("网络出错"));
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }

            }
        });
    }

    @Override
    public void onSelectedChange(TreeSet<Integer> selectedRedItems, TreeSet<Integer> selectedBlueItems) {

    }

    /**
     * Walks the parser events from the start up to END_DOCUMENT and creates one TrendData on each
     * recognised start tag, ignoring all other tags and events. Row tags collect into rowData, and
     * the four summary tags (dis, avg, mmv, mlv) collect into summaryData in document order. At
     * the end, the summary list is appended to the rows and the whole list is sent to mHandler.
     * Parser exceptions go to the caller, and then no message is sent.
     */
    protected void setParser(InputStream inputStream) throws XmlPullParserException,
            IOException {
        ArrayList<TrendData> rowData = new ArrayList<TrendData>();
        ArrayList<TrendData> summaryData = new ArrayList<TrendData>();
        TrendData trendData = null;
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        XmlPullParser parser = factory.newPullParser();
        // The stream is read as UTF-8.
        parser.setInput(inputStream, "utf-8");
        int eventType = parser.getEventType();
        while (XmlPullParser.END_DOCUMENT != eventType) {
            // getName is only compared inside START_TAG, where it holds the element name.
            String token = parser.getName();
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    if ("row".equals(token)) {
                        trendData = new TrendData();
                        trendData.setType("row");
                        String pid = parser.getAttributeValue(null, "pid");
                        // Only a pid longer than four characters is cut, losing its first four: a
                        // pid of length nine keeps its last five characters. An empty pid, or one
                        // of four or fewer characters, is stored unchanged.
                        if (!TextUtils.isEmpty(pid) && pid.length() > 4) {
                            pid = pid.substring(4);
                        }

                        trendData.setPid(pid);
                        // getAttributeValue returns null for an absent attribute, so a missing
                        // attribute is stored as null.
                        trendData.setRed(parser.getAttributeValue(null, "red"));
                        trendData.setBlue(parser.getAttributeValue(null, "blue"));
                        trendData.setBalls(parser.getAttributeValue(null, "balls"));

                        // Rows also carry per-draw fields that the summary tags lack: oe, bs,
                        // codes, sum, space, times and form.
                        String oe = parser.getAttributeValue(null, "oe");
                        trendData.setOes(oe);
                        String bs = parser.getAttributeValue(null, "bs");
                        trendData.setBss(bs);

                        String one = parser.getAttributeValue(null, "one");
                        trendData.setOne(one);
                        String two = parser.getAttributeValue(null, "two");
                        trendData.setTwo(two);
                        String three = parser.getAttributeValue(null, "three");
                        trendData.setThree(three);
                        String codes = parser.getAttributeValue(null, "codes");
                        trendData.setCodes(codes);
                        String sum = parser.getAttributeValue(null, "sum");
                        trendData.setSum(sum);
                        String space = parser.getAttributeValue(null, "space");
                        trendData.setSpace(space);
                        String num = parser.getAttributeValue(null, "num");
                        trendData.setNum(num);
                        String times = parser.getAttributeValue(null, "times");
                        trendData.setTimes(times);
                        String form = parser.getAttributeValue(null, "form");
                        trendData.setForm(form);

                        rowData.add(trendData);
                    } else if ("dis".equals(token)) {
                        trendData = new TrendData();
                        trendData.setType("dis");

                        trendData.setRed(parser.getAttributeValue(null, "red"));
                        trendData.setBlue(parser.getAttributeValue(null, "blue"));
                        trendData.setBalls(parser.getAttributeValue(null, "balls"));
                        String one = parser.getAttributeValue(null, "one");
                        trendData.setOne(one);
                        String two = parser.getAttributeValue(null, "two");
                        trendData.setTwo(two);
                        String three = parser.getAttributeValue(null, "three");
                        trendData.setThree(three);
                        String num = parser.getAttributeValue(null, "num");
                        trendData.setNum(num);

                        summaryData.add(trendData);
                    } else if ("avg".equals(token)) {
                        trendData = new TrendData();
                        trendData.setType("avg");

                        trendData.setRed(parser.getAttributeValue(null, "red"));
                        trendData.setBlue(parser.getAttributeValue(null, "blue"));
                        trendData.setBalls(parser.getAttributeValue(null, "balls"));

                        String one = parser.getAttributeValue(null, "one");
                        trendData.setOne(one);
                        String two = parser.getAttributeValue(null, "two");
                        trendData.setTwo(two);
                        String three = parser.getAttributeValue(null, "three");
                        trendData.setThree(three);
                        String num = parser.getAttributeValue(null, "num");
                        trendData.setNum(num);

                        summaryData.add(trendData);
                    } else if ("mmv".equals(token)) {
                        trendData = new TrendData();
                        trendData.setType("mmv");

                        trendData.setRed(parser.getAttributeValue(null, "red"));
                        trendData.setBlue(parser.getAttributeValue(null, "blue"));
                        trendData.setBalls(parser.getAttributeValue(null, "balls"));

                        String one = parser.getAttributeValue(null, "one");
                        trendData.setOne(one);
                        String two = parser.getAttributeValue(null, "two");
                        trendData.setTwo(two);
                        String three = parser.getAttributeValue(null, "three");
                        trendData.setThree(three);
                        String num = parser.getAttributeValue(null, "num");
                        trendData.setNum(num);

                        summaryData.add(trendData);
                    } else if ("mlv".equals(token)) {
                        trendData = new TrendData();
                        trendData.setType("mlv");
                        trendData.setRed(parser.getAttributeValue(null, "red"));
                        trendData.setBlue(parser.getAttributeValue(null, "blue"));
                        trendData.setBalls(parser.getAttributeValue(null, "balls"));


                        String one = parser.getAttributeValue(null, "one");
                        trendData.setOne(one);
                        String two = parser.getAttributeValue(null, "two");
                        trendData.setTwo(two);
                        String three = parser.getAttributeValue(null, "three");
                        trendData.setThree(three);
                        String num = parser.getAttributeValue(null, "num");
                        trendData.setNum(num);

                        summaryData.add(trendData);
                    }
                    break;
                default:
                    break;
            }
            // next moves to the following event. A malformed document throws here and ends the
            // loop.
            eventType = parser.next();
        }

        // Appending keeps all draw rows ahead of all summary rows, whatever order they had in the
        // XML.
        rowData.addAll(summaryData);
        // obtainMessage stores rowData in msg.obj, and handleMessage casts it back to
        // ArrayList<TrendData>.
        mHandler.sendMessage(mHandler.obtainMessage(120, rowData));
    }
}
