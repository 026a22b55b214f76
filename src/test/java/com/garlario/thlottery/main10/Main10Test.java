/*
 * Starts Main10Activity and checks its ssq header, its four pager tabs, the home page's news
 * blocks and tiles, and leaving with two presses of Back. page takes fragments from the
 * ViewPager's FragmentPagerAdapter by position. rows reads the BaseQuickAdapter data behind a
 * fragment's rv_content. Each test builds its own activity with start(). Checks that need loaded
 * data first wait for exact counts.
 */
package com.garlario.thlottery.main10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.AppTestCase;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.Main10Activity;
import com.garlario.thlottery.activity.NotesActivity;
import com.garlario.thlottery.activity.OcrActivity;
import com.garlario.thlottery.activity.TrickActivity;
import com.garlario.thlottery.activity.WebHtmlActivity;
import com.garlario.thlottery.activity.trendanalysis.RandomNumActivity;
import com.garlario.thlottery.fragment.News2Fragment;
import com.garlario.thlottery.fragment.TrendFragment;
import com.garlario.thlottery.fragment.TrickFragment;
import com.garlario.thlottery.model.HomeModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Main10Activity: the ssq header, the four tabs, the home page's news blocks and tiles, Back.
 */
public class Main10Test extends AppTestCase {

    private static Main10Activity start() {
        return Robolectric.buildActivity(Main10Activity.class).setup().get();
    }

    private static Fragment page(Main10Activity home, int index) {
        ViewPager pager = home.findViewById(R.id.view_pager);
        // The tests read getView() from the returned fragment. getItem must therefore return the
        // instance the pager has attached, because a fresh fragment would have no view.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(Fragment page) {
        RecyclerView rv = page.getView().findViewById(R.id.rv_content);
        return ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    @Test
    public void headerShowsTheLatestSsqDraw() {
        Main10Activity home = start();
        LinearLayout balls = home.findViewById(R.id.ll_open);
        // The header fills ll_open once the draw arrives: six red balls and one blue, seven
        // children.
        waitFor(() -> balls.getChildCount() == 7);
        assertEquals("第2024059期", ((TextView) home.findViewById(R.id.tv_qi)).getText().toString());
        // Only the year prefix of the draw time is checked.
        assertTrue(((TextView) home.findViewById(R.id.tv_time)).getText().toString().startsWith("2024-"));
        assertEquals(Arrays.asList("06", "13", "20", "29", "31", "32", "16"), texts(balls));
        int blue = shadowOf(balls.getChildAt(6).findViewById(R.id.tv_number).getBackground()).getCreatedFromResId();
        assertEquals(R.drawable.shape_round_number_bg_blue, blue);
    }

    @Test
    public void tabsAndSwipesShowTipsTrendAndNews() {
        Main10Activity home = start();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        ViewPager pager = home.findViewById(R.id.view_pager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("首页", "玩法", "走势", "资讯"), titles);
        // Idling the main looper lets posted layout work run before the tab margin is read.
        ShadowLooper.idleMainLooper();
        View firstTab = ((ViewGroup) tabs.getChildAt(0)).getChildAt(0);
        // The first tab must have a left margin of 10dp in pixels. At a density of 1.5, that is
        // Math.round(15.0) = 15.
        assertEquals(Math.round(10 * home.getResources().getDisplayMetrics().density),
                ((ViewGroup.MarginLayoutParams) firstTab.getLayoutParams()).leftMargin);

        // Selecting a tab must move the pager, and moving the pager below must select the tab, so
        // both directions of the link are checked.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        Fragment tips = page(home, 1);
        assertTrue(tips instanceof TrickFragment);
        waitFor(() -> rows(tips).size() == 9);
        assertTrue(texts(tips.getView()).contains("双色球技巧"));

        pager.setCurrentItem(2);
        assertEquals(2, tabs.getSelectedTabPosition());
        assertTrue(page(home, 2) instanceof TrendFragment);
        waitFor(() -> rows(page(home, 2)).size() == 9);
        pager.setCurrentItem(3);
        assertEquals(3, tabs.getSelectedTabPosition());
        assertTrue(page(home, 3) instanceof News2Fragment);
        RecyclerView news = page(home, 3).getView().findViewById(R.id.rv_right);
        // The news page's adapter may be absent until its data arrives, so the wait checks for
        // null before counting fifteen rows.
        waitFor(() -> news.getAdapter() != null && ((BaseQuickAdapter<?, ?>) news.getAdapter()).getData().size() == 15);
    }

    @Test
    public void homeShowsNewsBlocksOpensArticlesAndTiles() {
        Main10Activity home = start();
        Fragment page = page(home, 0);
        RecyclerView rv = page.getView().findViewById(R.id.rv_content);
        // Seven news blocks, whose article counts are asserted next.
        waitFor(() -> Main10Test.<HomeModel.DataBeanX.DataConfigBean>rows(page).size() == 7);
        List<HomeModel.DataBeanX.DataConfigBean> blocks = rows(page);
        assertEquals(Arrays.asList(3, 4, 3, 2, 1, 3, 2), Arrays.asList(blocks.get(0).getData().size(),
                blocks.get(1).getData().size(), blocks.get(2).getData().size(), blocks.get(3).getData().size(),
                blocks.get(4).getData().size(), blocks.get(5).getData().size(), blocks.get(6).getData().size()));
        // Two articles fill slots 2 and 3, one article slot 1 alone.
        for (int position : new int[]{3, 4}) {
            // Positions 3 and 4 may be off screen and unbound until the next layout, so the test
            // scrolls and then waits.
            rv.scrollToPosition(position);
            waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
            View row = rv.findViewHolderForAdapterPosition(position).itemView;
            List<HomeModel.DataBeanX.DataConfigBean.DataBean> articles = blocks.get(position).getData();
            List<String> shown = texts(row);
            assertEquals(blocks.get(position).getTitle(), shown.get(0));
            assertEquals(articles.get(0).getTitle(), shown.get(1));
            // Index 3 holds the first article's visit count. Index 2, between the title and the
            // count, is not checked.
            assertEquals("浏览:" + articles.get(0).getVisitCount(), shown.get(3));
            // Seven texts for the two-article block and four for the one-article block, so the
            // second article adds three texts.
            assertEquals(position == 3 ? 7 : 4, shown.size());
            // In the two-article block, rl_item_3 opens the second article (index 1). In the
            // one-article block, rl_item_1 opens the only one (index 0).
            row.findViewById(position == 3 ? R.id.rl_item_3 : R.id.rl_item_1).performClick();
            Intent article = shadowOf(home).getNextStartedActivity();
            assertEquals(WebHtmlActivity.class.getName(), article.getComponent().getClassName());
            assertEquals(articles.get(position == 3 ? 1 : 0).get_id(), article.getStringExtra("id"));
            if (position == 4) {
                // Only the one-article case is built into WebHtmlActivity, whose address must
                // contain the id passed in the id extra.
                WebHtmlActivity web = Robolectric.buildActivity(WebHtmlActivity.class, article).setup().get();
                assertEquals(System.getProperty("thlottery.server") + "/m.qmcai.com/article/"
                                + articles.get(0).get_id() + ".html",
                        shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
            }
        }

        int[] tiles = {R.id.ll_model_1, R.id.ll_model_2, R.id.ll_model_3, R.id.ll_model_4};
        Class<?>[] screens = {OcrActivity.class, RandomNumActivity.class, TrickActivity.class, NotesActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            page.getView().findViewById(tiles[i]).performClick();
            // Idling lets any work posted by the click run before the started intent is read.
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the random-number tile passes code ssq; for the other tiles getStringExtra
            // returns null.
            assertEquals(i == 1 ? "ssq" : null, next.getStringExtra("code"));
        }
    }

    @Test
    public void backTwiceExits() {
        Main10Activity home = start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first Back must be consumed, show the toast and leave the activity running. The
        // second press must finish it.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }
}
