/*
 * Hosts the news pages alone and follows their data through the adapters. NewsFragment's six tabs
 * each hold a page with its own list. The item fragments load fifteen items, then three more on
 * scroll, then stop. Taps on rows are checked by the extras of the activity they start. The last
 * two tests cover a view that is torn down and rebuilt, and a load-more that fails once.
 */
package com.garlario.thlottery.lone;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.WebActivity;
import com.garlario.thlottery.activity.WebHtmlActivity;
import com.garlario.thlottery.adapter.TabFragAdapter;
import com.garlario.thlottery.fragment.NewsFragment;
import com.garlario.thlottery.fragment.NewsItem12Fragment;
import com.garlario.thlottery.fragment.NewsItemFragment;
import com.garlario.thlottery.model.NewsModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The qmcai news pages that no home creates: NewsFragment's category tabs and NewsItem12Fragment.
 */
public class NewsTest extends HostTestCase {

    @Test
    public void tabsListTheirCategoryAndOpenAnArticle() {
        NewsFragment news = host(NewsFragment.newInstance());
        TabLayout tabs = news.getView().findViewById(R.id.tab_layout);
        assertEquals(6, tabs.getTabCount());
        assertEquals("双色球", tabs.getTabAt(1).getText());
        ViewPager pager = news.getView().findViewById(R.id.view_pager);
        // Selecting page 1 makes the pager create and attach that tab's fragment, so its view
        // below is not null.
        pager.setCurrentItem(1);
        View page = ((TabFragAdapter) pager.getAdapter()).getItem(1).getView();
        RecyclerView list = page.findViewById(R.id.rv_content);
        View row = firstRow(list);
        NewsModel.DataBeanX.DataConfigBean.DataBean item =
                (NewsModel.DataBeanX.DataConfigBean.DataBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0);
        assertTrue(item.getTitle(), item.getTitle().startsWith("双色球第"));
        assertTrue(texts(row).contains(item.getTitle()));
        click(row);
        // NewsFragment's rows open WebActivity with the item's url, while the item fragment in the
        // next test opens WebHtmlActivity with its id.
        assertEquals(item.getUrl(), started(news.getActivity(), WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void itemPageLoadsMoreUntilTheEndAndOpensAnArticle() {
        NewsItem12Fragment news = host(new NewsItem12Fragment("dlt"));
        RecyclerView list = news.getView().findViewById(R.id.rv_content);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 15);
        scrollToEnd(list);
        // The first page holds fifteen items and the second only three, which is the end.
        waitFor(() -> adapter.getData().size() == 18);
        scrollToEnd(list);
        // A second scroll at the end adds nothing, so no page is loaded after the end is reached.
        assertEquals(18, adapter.getData().size());

        // Scrolling back to the top lays out the first row again before firstRow takes it.
        list.scrollToPosition(0);
        NewsModel.DataBeanX.DataConfigBean.DataBean item = (NewsModel.DataBeanX.DataConfigBean.DataBean) adapter.getItem(0);
        assertTrue(item.getTitle(), item.getTitle().startsWith("超级大乐透第"));
        click(firstRow(list));
        assertEquals(item.get_id(), started(news.getActivity(), WebHtmlActivity.class).getStringExtra("id"));
    }

    @Test
    public void tabsShowTheirNewsAgainAfterThePageWasReplaced() {
        NewsFragment news = host(NewsFragment.newInstance());
        String title = "【赛果】中超：上海海港 0:2 成都蓉城";
        waitFor(() -> texts(news.getView()).contains(title));
        // replace with addToBackStack keeps the fragment but destroys its view. commit is not
        // immediate, hence the wait for a null view.
        news.getFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment())
                .addToBackStack(null).commit();
        waitFor(() -> news.getView() == null);
        // Popping the back stack rebuilds the view, and the same title must show again, so the
        // data has to be bound to the new view as well.
        news.getFragmentManager().popBackStack();
        waitFor(() -> news.getView() != null && texts(news.getView()).contains(title));
    }

    @Test
    public void itemPagesRetryAFailedLoadMore() {
        // Both item fragments get the same dlt category and the same check.
        for (Fragment news : new Fragment[] {new NewsItemFragment("dlt"), new NewsItem12Fragment("dlt")}) {
            RecyclerView list = host(news).getView().findViewById(R.id.rv_content);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            waitFor(() -> adapter.getData().size() == 15);
            // The view returned by failLoadMore is tapped to retry. The retry must bring the count
            // from fifteen to eighteen, just as a scroll would.
            click(failLoadMore(list));
            waitFor(() -> adapter.getData().size() == 18);
        }
    }
}
