/*
 * Exercises Main4Activity: the home list of latest draws, recreation, a failed request, the side
 * menu, the "more" popup with cache clearing, double back to exit, and the trend chart with number
 * picking. The chart is checked only by geometry. cell() and label() turn dp into pixels. draw()
 * renders the chart into a ShadowCanvas whose circle and text history is read back. balls() maps
 * filled circles to columns on a line, and openCode() writes those columns as a red+blue code.
 * tap() sends a down/up pair to the centre of a cell. Any popup item is reached only through
 * openMore, which idles the looper after the click.
 */
package com.garlario.thlottery.main4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlario.thlottery.AppTestCase;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.AboutActivity;
import com.garlario.thlottery.activity.FeedBackActivity;
import com.garlario.thlottery.activity.Main4Activity;
import com.garlario.thlottery.activity.NewsListActivity;
import com.garlario.thlottery.activity.NotesActivity;
import com.garlario.thlottery.activity.OcrActivity;
import com.garlario.thlottery.activity.OpenActivity;
import com.garlario.thlottery.activity.TrickActivity;
import com.garlario.thlottery.activity.trendanalysis.RandomNumActivity;
import com.garlario.thlottery.adapter.Trend4Adapter;
import com.garlario.thlottery.model.showapi.LotteryCurrentModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class Main4Test extends AppTestCase {

    /**
     * setup() runs the whole lifecycle, so the views and fragments exist when this returns.
     */
    private Main4Activity start() {
        return Robolectric.buildActivity(Main4Activity.class).setup().get();
    }

    /** The latest draws of the lotteries, as the home lists them once every request is back. */
    private List<LotteryCurrentModel.ShowapiResBodyBean.ResultBean> draws(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_content);
        // Having a first child means the adapter has data and a layout pass ran. The returned list
        // is the adapter's own data.
        waitFor(() -> list.getChildCount() > 0);
        return ((Trend4Adapter) list.getAdapter()).getData();
    }

    @Test
    public void homeListsTheLatestDrawsButNotTheOverseasOnes() {
        Main4Activity activity = start();
        List<LotteryCurrentModel.ShowapiResBodyBean.ResultBean> draws = draws(activity);
        List<String> names = new ArrayList<>();
        for (LotteryCurrentModel.ShowapiResBodyBean.ResultBean draw : draws) {
            names.add(draw.getName());
        }
        // showapi 44-6 has eleven types; the two whose issuer is 境外 are not asked for.
        assertEquals(9, names.size());
        // Matching is by exact display name.
        assertTrue(names.contains("双色球"));
        assertFalse(names.contains("香港六合彩") || names.contains("美国强力球"));
        // The first tile's texts are the name, the issue label and the open code, in that order.
        // For example, expect "X" shows as "第X期".
        List<String> tile = texts(((RecyclerView) activity.findViewById(R.id.rv_content)).getChildAt(0));
        assertEquals(draws.get(0).getName(), tile.get(0));
        assertEquals("第" + draws.get(0).getExpect() + "期", tile.get(1));
        assertEquals(draws.get(0).getOpenCode(), tile.get(2));
    }

    @Test
    public void recreatedHomeKeepsOnePageOfEach() {
        // recreate() destroys the set-up activity and builds a new one. Idling the main looper
        // lets pending fragment transactions finish. Exactly two children in fl_container means
        // the restored fragments were not added a second time, and the trend fragment must come
        // back hidden.
        Main4Activity activity = Robolectric.buildActivity(Main4Activity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.fl_container)).getChildCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("trend").isHidden());
    }

    @Test
    public void homeListsTheOtherDrawsWhenOneRequestFails() {
        // Only the request marked "code=dlt" is redirected to DEAD, so eight of the nine draws
        // must still be listed.
        redirect("code=dlt", DEAD);
        assertEquals(8, draws(start()).size());
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        Main4Activity activity = start();
        ViewGroup menu = activity.findViewById(R.id.menu_layout);
        String[] labels = {"彩市新闻", "玩法技巧", "彩票便签", "福彩对号", "随机摇号", "开奖大厅"};
        Class<?>[] screens = {NewsListActivity.class, TrickActivity.class, NotesActivity.class, OcrActivity.class,
                RandomNumActivity.class, OpenActivity.class};
        // child 0 is the centre; the items follow in menu order
        for (int i = 0; i < labels.length; i++) {
            View item = menu.getChildAt(i + 1);
            assertEquals(labels[i], texts(item).get(0));
            item.performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // Child 5 is the fifth item, 随机摇号, which opens RandomNumActivity. Its intent must carry
        // the code "ssq".
        menu.getChildAt(5).performClick();
        assertEquals("ssq", shadowOf(activity).getNextStartedActivity().getStringExtra("code"));
    }

    @Test
    public void trendTabDrawsTheSsqDrawsAndPicksNumbers() {
        Main4Activity activity = start();
        String ssq = null;
        String expect = null;
        // The 双色球 entry's open code and issue number are kept to compare with the chart. If that
        // lottery is missing, expect stays null and substring below throws.
        for (LotteryCurrentModel.ShowapiResBodyBean.ResultBean draw : draws(activity)) {
            if ("双色球".equals(draw.getName())) {
                ssq = draw.getOpenCode();
                expect = draw.getExpect();
            }
        }
        activity.findViewById(R.id.tv_tab2).performClick();
        // The tab switch is a fragment transaction, so the looper is idled before the visibility
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("trend").isVisible());
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("home").isVisible());

        View chart = activity.findViewById(R.id.ltv_trendView);
        // A chart taller than three cells means its data has arrived and it has been measured.
        waitFor(() -> chart.getHeight() > 3 * cell());
        // lines: header, 30 draws (oldest first), 4 summaries, the pick line
        int lines = 36;
        // The height is exactly 36 whole cells. At density 2, a cell is 48 px and the height is
        // 1728 px. The int cast drops the fraction of a cell before multiplying.
        assertEquals(lines * (int) cell(), chart.getHeight());
        ShadowCanvas canvas = draw(chart);
        int drawn = 0;
        for (int line = 1; line <= 30; line++) {
            drawn += balls(canvas, line).size();
        }
        assertEquals(30 * 7, drawn);
        assertEquals(ssq, openCode(balls(canvas, 30)));
        boolean issueShown = false;
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            // The issue column shows the issue number without its first four characters.
            // "ABCD056", for example, shows as "056".
            issueShown |= canvas.getDrawnTextEvent(i).text.equals(expect.substring(4));
        }
        assertTrue(issueShown);

        // picking red 05 and blue 16 on the last line fills them; a second tap drops red 05
        tap(chart, 4, lines - 1);
        // Column 33 + 15 = 48 is blue 16, the last blue ball.
        tap(chart, 33 + 15, lines - 1);
        assertEquals("05+16", openCode(balls(draw(chart), lines - 1)));
        // A second tap on column 4 of the pick line removes red 05. The tap on line lines - 3
        // lands on a summary line and must leave the pick line unchanged, so only "+16" remains.
        tap(chart, 4, lines - 1);
        tap(chart, 4, lines - 3);
        assertEquals("+16", openCode(balls(draw(chart), lines - 1)));
    }

    @Test
    public void moreOpensFeedbackAndAboutAndClearsTheCache() throws Exception {
        Main4Activity activity = start();
        // The first item must close the popup and open feedback. The popup is then reopened,
        // because each item click dismisses it.
        PopupWindow popup = openMore(activity);
        popup.getContentView().findViewById(R.id.tv_item1).performClick();
        assertFalse(popup.isShowing());
        assertEquals(FeedBackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        openMore(activity).getContentView().findViewById(R.id.tv_item3).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        File cached = new File(activity.getCacheDir(), "cached");
        // The file is created fresh before clearing, so its absence afterwards proves the cache
        // was cleared. createNewFile returns false if the file already existed.
        assertTrue(cached.createNewFile());
        popup = openMore(activity);
        popup.getContentView().findViewById(R.id.tv_item2).performClick();
        assertFalse(popup.isShowing());
        // The confirm dialog is found through its window's decor view. find locates the "确定"
        // button by its text, and the click must delete the file and show the "清理完成" toast.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("清除缓存？"));
        find(dialog, "确定").performClick();
        assertFalse(cached.exists());
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceExits() {
        Main4Activity activity = start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed: it returns true and shows a toast without finishing.
        // The second press follows at once, inside any time window, and must finish the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    private PopupWindow openMore(Activity activity) {
        activity.findViewById(R.id.tv_more).performClick();
        // lets the click listener's debounce reset
        shadowOf(Looper.getMainLooper()).idle();
        // Popups are tracked on the application shadow, not the activity, so the latest one is
        // read there.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /**
     * Searches depth-first and returns the first TextView whose text equals text exactly, or null
     * if none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // The chart's geometry: cells of 24dp after an issue column of 56dp.
    private static float cell() {
        // At density 2 a cell is 48 px. label() is then 112 px, the width of the issue column left
        // of column 0.
        return 24 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
    }

    private static float label() {
        return 56 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
    }

    private static ShadowCanvas draw(View chart) {
        // The bitmap takes the chart's current size, so the chart must already be laid out.
        // Bitmap.createBitmap rejects a width or height of 0.
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        return shadowOf(canvas);
    }

    /** The columns of the filled balls drawn on a line. */
    private static TreeSet<Integer> balls(ShadowCanvas canvas, int line) {
        TreeSet<Integer> columns = new TreeSet<>();
        for (int i = 0; i < canvas.getCirclePaintHistoryCount(); i++) {
            ShadowCanvas.CirclePaintHistoryEvent circle = canvas.getDrawnCircle(i);
            if (circle.paint.getStyle() == Paint.Style.FILL && (int) (circle.centerY / cell()) == line) {
                // The column counts from the right edge of the issue column. A centre at label() +
                // 4.5 cells gives column 4, which is red 05.
                columns.add((int) ((circle.centerX - label()) / cell()));
            }
        }
        return columns;
    }

    /** Columns 0-32 are red 01-33, 33-48 blue 01-16: written as an openCode "01,02+03". */
    private static String openCode(TreeSet<Integer> columns) {
        StringBuilder red = new StringBuilder();
        StringBuilder blue = new StringBuilder();
        for (int c : columns) {
            StringBuilder zone = c < 33 ? red : blue;
            // The TreeSet iterates in ascending order, so reds come before blues. Columns {4, 48}
            // give "05" and "16", which join to "05+16". An empty set gives "+".
            zone.append(zone.length() == 0 ? "" : ",").append(String.format("%02d", c < 33 ? c + 1 : c - 32));
        }
        return red + "+" + blue;
    }

    private static void tap(View chart, int column, int line) {
        float x = label() + (column + 0.5f) * cell();
        float y = (line + 0.5f) * cell();
        long now = SystemClock.uptimeMillis();
        // Down and up carry the same timestamp, so the chart receives a tap with no delay between
        // them.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
