/*
 * Starts MainActivity with Robolectric and checks what its first two fragments list. This covers
 * the home page's draws and its six shortcuts, the trend tab, the trend tab after its view is
 * rebuilt, and both tabs when one lottery's request is sent to DEAD. page, rows and names read the
 * BaseQuickAdapter data behind a fragment's rv_content. rows is package-visible, and the other
 * tests in this package import it. Every check first waits for an exact row count, because the
 * rows arrive after setup() returns.
 */
package com.garlario.thlottery.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.AppTestCase;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.MainActivity;
import com.garlario.thlottery.activity.NewsListActivity;
import com.garlario.thlottery.activity.NotesActivity;
import com.garlario.thlottery.activity.OcrActivity;
import com.garlario.thlottery.activity.OpenActivity;
import com.garlario.thlottery.activity.TrickActivity;
import com.garlario.thlottery.activity.trendanalysis.RandomNumActivity;
import com.garlario.thlottery.model.showapi.LotteryCurrentModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * MainActivity's home tab (Home3Fragment) and its trend tab (TrendFragment).
 */
public class HomeTest extends AppTestCase {

    /** The RecyclerView of MainActivity's page (0 home, 1 trend). */
    private static RecyclerView page(MainActivity main, int index) {
        // Relies on the fragment manager listing fragments in tab order, so the trend tests click
        // ll_news before they ask for index 1.
        Fragment fragment = main.getSupportFragmentManager().getFragments().get(index);
        return fragment.getView().findViewById(R.id.rv_content);
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> rows(RecyclerView rv) {
        // The cast is unchecked, so a wrong T is not caught here. It shows up later as a
        // ClassCastException where the caller uses an element.
        return ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (Object row : rows(rv)) {
            LotteryCurrentModel.ShowapiResBodyBean.ResultBean draw = (LotteryCurrentModel.ShowapiResBodyBean.ResultBean) row;
            // Every listed draw must carry a nonzero image id.
            assertTrue(draw.getImageid() != 0);
            names.add(draw.getName());
        }
        return names;
    }

    @Test
    public void homeShowsEachDomesticDrawAndOpensItsShortcuts() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = page(host, 0);
        // Nine rows are expected, and the check below shows that 香港六合彩 is not among them.
        waitFor(() -> rows(rv).size() == 9);
        List<String> names = names(rv);
        assertTrue(names.contains("双色球") && names.contains("南粤36选7"));
        assertFalse(names.contains("香港六合彩"));
        LotteryCurrentModel.ShowapiResBodyBean.ResultBean ssq = HomeTest.<LotteryCurrentModel.ShowapiResBodyBean.ResultBean>rows(rv)
                .get(names.indexOf("双色球"));
        assertEquals("2024059", ssq.getExpect());
        assertEquals("06,13,20,29,31,32+16", ssq.getOpenCode());
        LotteryCurrentModel.ShowapiResBodyBean.ResultBean first = HomeTest.<LotteryCurrentModel.ShowapiResBodyBean.ResultBean>rows(rv).get(0);
        // Data row 0 sits at adapter position 1, because position 0 is taken by a header view.
        List<String> row = texts(rv.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(Arrays.asList(first.getName(), "第" + first.getExpect() + "期"), row.subList(0, 2));
        // The open code is split on commas and on the plus sign, so 06,13,20,29,31,32+16 gives
        // seven balls. The row's last text is left out of the comparison.
        assertEquals(Arrays.asList(first.getOpenCode().split("[,+]")), row.subList(2, row.size() - 1));

        // ids[i] and screens[i] pair each shortcut with the activity it must start, so the two
        // arrays must keep the same order.
        int[] ids = {R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6};
        Class<?>[] screens = {NewsListActivity.class, TrickActivity.class, NotesActivity.class, OcrActivity.class,
                RandomNumActivity.class, OpenActivity.class};
        for (int i = 0; i < ids.length; i++) {
            host.findViewById(ids[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own intent.
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the news shortcut (index 0) and the random-number shortcut (index 4) are
            // checked for extras.
            if (i == 0) {
                assertEquals("csxw", next.getStringExtra("categoryId"));
                assertEquals("彩市新闻", next.getStringExtra("title"));
            }
            if (i == 4) {
                assertEquals("ssq", next.getStringExtra("code"));
            }
        }
    }

    @Test
    public void trendTabListsTheDomesticDraws() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.findViewById(R.id.ll_news).performClick();
        RecyclerView rv = page(host, 1);
        waitFor(() -> rows(rv).size() == 9);
        assertFalse(names(rv).contains("美国强力球"));
        // The first name must also appear among the displayed texts, which shows that the rows are
        // bound to views and not only loaded.
        assertTrue(texts(rv).contains(names(rv).get(0)));
    }

    @Test
    public void trendTabListsTheDrawsOnceAfterItsViewIsRecreated() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.findViewById(R.id.ll_news).performClick();
        waitFor(() -> rows(page(host, 1)).size() == 9);
        Fragment trend = host.getSupportFragmentManager().getFragments().get(1);
        // Detaching and then attaching keeps the fragment instance but rebuilds its view. Nine
        // rows afterwards, not eighteen, means the reload replaces the list instead of appending
        // to it.
        host.getSupportFragmentManager().beginTransaction().detach(trend).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(trend).commitNow();
        // trend.getView() is read inside the lambda because attach gives the fragment a new view.
        waitFor(() -> rows(trend.getView().findViewById(R.id.rv_content)).size() == 9);
    }

    @Test
    public void bothTabsListTheOtherDrawsWhenOneRequestFails() {
        // With the dlt request failing, each tab must still list the other eight draws and leave
        // out only 超级大乐透.
        redirect("code=dlt", DEAD);
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = page(host, 0);
        waitFor(() -> rows(home).size() == 8);
        assertFalse(names(home).contains("超级大乐透"));
        host.findViewById(R.id.ll_news).performClick();
        RecyclerView trend = page(host, 1);
        waitFor(() -> rows(trend).size() == 8);
    }
}
