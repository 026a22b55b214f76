/*
 * Drives NewsListActivity and TrickActivity with the extras their callers send, then follows a row
 * click into WebActivity and checks the address it loads. shownPage checks that the started intent
 * targets WebActivity, builds that activity from the same intent, and reads the loaded URL from
 * the WebView's shadow. Expected addresses start with the thlottery.server system property.
 */
package com.garlario.thlottery.lottery;

import static com.garlario.thlottery.lottery.HomeTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.garlario.thlottery.AppTestCase;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.MoreTrickActivity;
import com.garlario.thlottery.activity.NewsListActivity;
import com.garlario.thlottery.activity.TrickActivity;
import com.garlario.thlottery.activity.WebActivity;
import com.garlario.thlottery.model.NewsModel;
import com.garlario.thlottery.model.TrickModel;
import com.garlario.thlottery.model.pojo.ChildrenBean;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * 彩市新闻 with its pages and articles, and 玩法技巧 with a category's "more" list.
 */
public class NewsTrickTest extends AppTestCase {

    /** Opens the page that the started intent names and returns the address its WebView loads. */
    private static String shownPage(Intent intent) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // Building WebActivity from the started intent itself checks the extras it reads, not only
        // the intent's target.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void newsPagesByFifteenAndOpensAnArticle() {
        // These are the extras the home page's news shortcut sends.
        Intent intent = new Intent().putExtra("categoryId", "csxw").putExtra("title", "彩市新闻");
        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class, intent).setup().get();
        RecyclerView rv = news.findViewById(R.id.rv_content);
        // The first page holds fifteen articles.
        waitFor(() -> rows(rv).size() == 15);
        assertTrue(texts(news).contains("彩市新闻"));
        // the retry asks for the page that failed
        failLoadMore(rv).performClick();
        // After the retry three more articles arrive: 15 + 3 = 18.
        waitFor(() -> rows(rv).size() == 18);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Scrolling to the end must show the no-more footer, and the count below must still be 18,
        // so reaching the end adds no rows.
        waitFor(() -> texts(rv).contains("没有更多了"));
        assertEquals(18, rows(rv).size());

        rv.scrollToPosition(0);
        // Position 0 is bound only after the next layout, so the test waits for its holder before
        // clicking.
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        NewsModel.DataBeanX.DataConfigBean.DataBean first = HomeTest.<NewsModel.DataBeanX.DataConfigBean.DataBean>rows(rv).get(0);
        String page = shownPage(shadowOf(news).getNextStartedActivity());
        assertEquals(System.getProperty("thlottery.server") + "/m.qmcai.com/article/" + first.get_id() + ".html", page);
    }

    @Test
    public void tipsGroupsOpenMoreOfOneCategoryAndAnArticle() {
        TrickActivity tricks = Robolectric.buildActivity(TrickActivity.class).setup().get();
        RecyclerView rv = tricks.findViewById(R.id.rv_content);
        // Nine groups, the first holding five child articles.
        waitFor(() -> rows(rv).size() == 9);
        TrickModel.ItemsBean ssq = HomeTest.<TrickModel.ItemsBean>rows(rv).get(0);
        assertTrue(texts(tricks).contains("双色球技巧"));
        assertEquals(5, ssq.getChildren().size());

        // ll_more inside the first group's row starts MoreTrickActivity.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_more).performClick();
        Intent toMore = shadowOf(tricks).getNextStartedActivity();
        assertEquals(MoreTrickActivity.class.getName(), toMore.getComponent().getClassName());
        MoreTrickActivity more = Robolectric.buildActivity(MoreTrickActivity.class, toMore).setup().get();
        RecyclerView list = more.findViewById(R.id.rv_content);
        waitFor(() -> rows(list).size() == 8);
        for (Object row : rows(list)) {
            // Every article in the more list must carry category id 11, so the list holds one
            // category only.
            assertEquals(11, ((ChildrenBean) row).getCategoryId());
        }
        assertTrue(texts(more).contains("阅读：" + ((ChildrenBean) rows(list).get(0)).getReadTimes()));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        String page = shownPage(shadowOf(more).getNextStartedActivity());
        // Passing page as the message prints the actual address when the prefix does not match.
        assertTrue(page, page.startsWith(System.getProperty("thlottery.server") + "/www.zjt-cp.com/art/detail/11"));
    }
}
