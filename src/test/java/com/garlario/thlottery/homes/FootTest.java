/*
 * Checks the two football homes, MainFoot1Activity and MainFoot2Activity. It covers their match
 * lists, home shortcuts and news banner, news paging, refresh and retry, and tab bars whose order
 * differs from pager order. The private helpers hold checks shared by both homes: any match list,
 * the two shortcuts of a home page, and a banner compared against the news tab's rows. page, rows,
 * started and tap come from Main8Test; rows is read here as the list's data items, and started as
 * the class name of the next started screen. One test hosts two NewsFootFragment instances side by
 * side to show that each category loads its own news.
 */
package com.garlario.thlottery.homes;

import static com.garlario.thlottery.homes.Main8Test.page;
import static com.garlario.thlottery.homes.Main8Test.rows;
import static com.garlario.thlottery.homes.Main8Test.started;
import static com.garlario.thlottery.homes.Main8Test.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.garlario.thlottery.AppTestCase;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.FeedBackActivity;
import com.garlario.thlottery.activity.MainFoot1Activity;
import com.garlario.thlottery.activity.MainFoot2Activity;
import com.garlario.thlottery.activity.NotesActivity;
import com.garlario.thlottery.activity.ScoreDetailActivity;
import com.garlario.thlottery.activity.WebHtmlActivity;
import com.garlario.thlottery.fragment.FootDataFragment;
import com.garlario.thlottery.fragment.FootLiveFragment;
import com.garlario.thlottery.fragment.HomeFoot1Fragment;
import com.garlario.thlottery.fragment.HomeFoot2Fragment;
import com.garlario.thlottery.fragment.NewsFootFragment;
import com.garlario.thlottery.model.NewsModel;
import com.garlario.thlottery.model.score.QryMatchsBean;
import com.garlario.thlottery.util.UIUtil;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** MainFoot1Activity and MainFoot2Activity: the football homes, their match, news, live and data pages. */
public class FootTest extends AppTestCase {

    /** Today's football matches with both logos (9 today, two of them lack a logo); a tap opens one. */
    private static void matchesOpenTheirDetail(Activity home, View list) {
        // Waits for seven rows, then checks that every listed match carries both logos.
        waitFor(() -> rows(list).size() == 7);
        for (QryMatchsBean.DataBean m : Main8Test.<QryMatchsBean.DataBean>rows(list)) {
            assertFalse(TextUtils.isEmpty(m.getHome_team_logo()) || TextUtils.isEmpty(m.getGuest_team_logo()));
        }
        RecyclerView rv = (RecyclerView) list;
        // Data can arrive before any row is laid out, so the test waits for a child view before
        // tapping.
        waitFor(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ScoreDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen receives the first row's match id as match_id.
        assertEquals(Main8Test.<QryMatchsBean.DataBean>rows(list).get(0).getMatch_id(), next.getStringExtra("match_id"));
    }

    private static void shortcutsOpenNotesAndFeedback(Activity home, View page) {
        // Shortcut 1 opens notes and shortcut 2 opens feedback.
        tap(page.findViewById(R.id.ll_model_1));
        assertEquals(NotesActivity.class.getName(), started(home));
        tap(page.findViewById(R.id.ll_model_2));
        assertEquals(FeedBackActivity.class.getName(), started(home));
    }

    /** The banner shows the first four "jc" news; a tap on one opens its article by id. */
    private static void bannerOpensArticle(Activity home, BGABanner banner, List<NewsModel.DataBeanX.DataConfigBean.DataBean> news) {
        // Item 1's title is checked only after its view has been bound with text, so the
        // comparison does not run against an empty label.
        waitFor(() -> banner.getItemCount() == 4);
        waitFor(() -> ((TextView) banner.getItemView(1).findViewById(R.id.tv_title)).length() > 0);
        assertEquals(news.get(1).getTitle(), ((TextView) banner.getItemView(1).findViewById(R.id.tv_title)).getText().toString());
        // The current banner item is tapped, and its index selects which news item's id must be
        // sent.
        banner.getItemView(banner.getCurrentItem()).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WebHtmlActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(news.get(banner.getCurrentItem()).get_id(), next.getStringExtra("id"));
    }

    private static boolean highlighted(Activity home, int tab) {
        // Compares the label's current text colour with the selected tab colour.
        return ((TextView) home.findViewById(tab)).getCurrentTextColor() == UIUtil.getColor(R.color.tab_sel_color);
    }

    @Test
    public void foot1HomeShowsMatchesBannerAndShortcuts() {
        MainFoot1Activity home = Robolectric.buildActivity(MainFoot1Activity.class).setup().get();
        View page = page(home, HomeFoot1Fragment.class);
        matchesOpenTheirDetail(home, page.findViewById(R.id.rv_content));
        shortcutsOpenNotesAndFeedback(home, page);

        // The banner's news is compared with the news tab's rows, so that tab is opened and loaded
        // first.
        tap(home.findViewById(R.id.ll_tab4));
        View news = page(home, NewsFootFragment.class).findViewById(R.id.rv_content);
        waitFor(() -> rows(news).size() == 15);
        bannerOpensArticle(home, page.findViewById(R.id.banner), rows(news));
    }

    @Test
    public void foot1TabsShowTheirPages() {
        MainFoot1Activity home = Robolectric.buildActivity(MainFoot1Activity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.vp_content);
        assertTrue(highlighted(home, R.id.tv_tab1));

        // Tab order and pager order differ: tab 2 shows page 3, tab 5 shows page 1 and tab 4 shows
        // page 2.
        tap(home.findViewById(R.id.ll_tab2));
        assertEquals(3, pager.getCurrentItem());
        assertTrue(highlighted(home, R.id.tv_tab2));
        assertFalse(highlighted(home, R.id.tv_tab1));
        matchesOpenTheirDetail(home, page(home, FootLiveFragment.class).findViewById(R.id.rv_content1));

        tap(home.findViewById(R.id.ll_tab3));
        // Tab 3 leaves the pager on page 3 with tab 2 still highlighted, so it switches nothing.
        assertEquals(3, pager.getCurrentItem());
        assertTrue(highlighted(home, R.id.tv_tab2));

        tap(home.findViewById(R.id.ll_tab5));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(highlighted(home, R.id.tv_tab5));
        matchesOpenTheirDetail(home, page(home, FootDataFragment.class).findViewById(R.id.rv_content));

        tap(home.findViewById(R.id.ll_tab4));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(highlighted(home, R.id.tv_tab4));
    }

    @Test
    public void footballNewsLoadsMoreRefreshesAndOpensAnArticle() {
        MainFoot1Activity home = Robolectric.buildActivity(MainFoot1Activity.class).setup().get();
        tap(home.findViewById(R.id.ll_tab4));
        // The news fragment is the third entry in the fragment manager's list.
        NewsFootFragment fragment = (NewsFootFragment) home.getSupportFragmentManager().getFragments().get(2);
        RecyclerView rv = fragment.getView().findViewById(R.id.rv_content);
        // The first page holds 15 items. Load-more adds five to reach 20, and a further scroll
        // finds no more.
        waitFor(() -> rows(rv).size() == 15);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor(() -> rows(rv).size() == 20);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor(() -> texts(rv).contains("没有更多了"));

        rv.scrollToPosition(0);
        // Calling onRefresh directly reloads from the first page, so the list drops back to 15
        // before the first row is opened.
        fragment.onRefresh();
        waitFor(() -> rows(rv).size() == 15);
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WebHtmlActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Main8Test.<NewsModel.DataBeanX.DataConfigBean.DataBean>rows(rv).get(0).get_id(), next.getStringExtra("id"));
    }

    /** The tab shown as chosen (white background), checking the others are not. */
    private static int chosen(MainFoot2Activity home) {
        // The tabs are listed in pager order so that the returned index can be compared with
        // getCurrentItem.
        int[] tabs = {R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4};
        int chosen = -1;
        for (int i = 0; i < tabs.length; i++) {
            GradientDrawable bg = (GradientDrawable) home.findViewById(tabs[i]).getBackground();
            if (bg.getColor().getDefaultColor() == UIUtil.getColor(R.color.white)) {
                // A second white tab fails here, so at most one tab is chosen. If none is white,
                // the result stays -1.
                assertEquals(-1, chosen);
                chosen = i;
            }
        }
        return chosen;
    }

    @Test
    public void foot2TabsSwipesHomeAndNewsBanner() {
        MainFoot2Activity home = Robolectric.buildActivity(MainFoot2Activity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.view_pager);
        assertEquals(0, chosen(home));
        View page = page(home, HomeFoot2Fragment.class);
        matchesOpenTheirDetail(home, page.findViewById(R.id.rv_content));
        shortcutsOpenNotesAndFeedback(home, page);

        tap(home.findViewById(R.id.ll_tab3));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, chosen(home));
        View news = page(home, NewsFootFragment.class).findViewById(R.id.rv_content);
        waitFor(() -> rows(news).size() == 15);
        bannerOpensArticle(home, home.findViewById(R.id.banner), rows(news));

        // Moving the pager directly also moves the chosen tab, so the tab follows swipes as well
        // as taps.
        pager.setCurrentItem(3);
        assertEquals(3, chosen(home));
        View live = page(home, FootLiveFragment.class).findViewById(R.id.rv_content1);
        // The live page lists seven matches.
        waitFor(() -> rows(live).size() == 7);
        tap(home.findViewById(R.id.ll_tab2));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, chosen(home));
    }

    @Test
    public void newsPagesOfTwoCategoriesListTheirOwnNews() {
        // Two instances with different category arguments run in one host, which shows that each
        // loads by its own category instead of sharing a list.
        NewsFootFragment jc = NewsFootFragment.newInstance("jc");
        NewsFootFragment ssq = NewsFootFragment.newInstance("ssq");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, jc)
                .add(android.R.id.content, ssq).commitNow();
        View jcList = jc.getView().findViewById(R.id.rv_content);
        View ssqList = ssq.getView().findViewById(R.id.rv_content);
        waitFor(() -> rows(jcList).size() > 0 && rows(ssqList).size() > 0);
        // The jc list starts with a football headline in the bracketed form, and the ssq list
        // starts with a draw title of its own lottery.
        assertTrue(Main8Test.<NewsModel.DataBeanX.DataConfigBean.DataBean>rows(jcList).get(0).getTitle().matches("【(赛果|前瞻)】.*"));
        assertTrue(Main8Test.<NewsModel.DataBeanX.DataConfigBean.DataBean>rows(ssqList).get(0).getTitle().startsWith("双色球第"));
    }

    @Test
    public void footballNewsRetriesAFailedLoadMore() {
        MainFoot1Activity home = Robolectric.buildActivity(MainFoot1Activity.class).setup().get();
        tap(home.findViewById(R.id.ll_tab4));
        RecyclerView rv = page(home, NewsFootFragment.class).findViewById(R.id.rv_content);
        waitFor(() -> rows(rv).size() == 15);
        // The view returned by failLoadMore is tapped to retry the failed page. The retry then
        // brings the list to 20.
        tap(failLoadMore(rv));
        waitFor(() -> rows(rv).size() == 20);
    }
}
