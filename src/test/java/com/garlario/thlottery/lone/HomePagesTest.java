/*
 * Hosts each home fragment alone and drives it like a user would. Each test waits for a list or
 * banner to fill, reads the texts shown, taps an entry and checks which activity starts and with
 * what extras. HomeFragment is checked for its six blocks, news-type strip and banner,
 * Home2Fragment for its menu and banner, and Home15Fragment for its banner and video list.
 */
package com.garlario.thlottery.lone;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.NewsListActivity;
import com.garlario.thlottery.activity.OpenActivity;
import com.garlario.thlottery.activity.WebHtmlActivity;
import com.garlario.thlottery.adapter.HomeAdapter;
import com.garlario.thlottery.fragment.Home15Fragment;
import com.garlario.thlottery.fragment.Home2Fragment;
import com.garlario.thlottery.fragment.HomeFragment;
import com.garlario.thlottery.model.HomeModel;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The home pages that no home activity creates: HomeFragment, Home2Fragment and Home15Fragment.
 */
public class HomePagesTest extends HostTestCase {

    @Test
    public void homeFragmentShowsTheBlocksNewsTypesAndBanner() {
        HomeFragment home = host(HomeFragment.newInstance());
        RecyclerView list = home.getView().findViewById(R.id.rv_content);
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        // Six blocks: the first is 今日头条 and the second is 双色球. The texts check below only needs
        // the first news title of the first block to appear somewhere in the list.
        waitFor(() -> adapter.getData().size() == 6);
        List<HomeModel.DataBeanX.DataConfigBean> blocks = adapter.getData();
        assertEquals("今日头条", blocks.get(0).getTitle());
        assertEquals("双色球", blocks.get(1).getTitle());
        assertTrue(texts(list).contains(blocks.get(0).getData().get(0).getTitle()));

        RecyclerView types = home.getView().findViewById(R.id.rv_news_type);
        assertEquals(6, types.getAdapter().getItemCount());
        // Child 1 of the type strip is the second type. It opens the news list for ssq, which
        // matches block 1.
        click(types.getChildAt(1));
        Intent intent = started(home.getActivity(), NewsListActivity.class);
        assertEquals("ssq", intent.getStringExtra("categoryId"));
        assertEquals("双色球", intent.getStringExtra("title"));

        // The banner is filled from block 1, so its first item shows this entry's title and opens
        // it by its id.
        HomeModel.DataBeanX.DataConfigBean.DataBean ssq = blocks.get(1).getData().get(0);
        BGABanner banner = home.getView().findViewById(R.id.banner);
        // The banner fills after the view exists, hence the wait for its four items.
        waitFor(() -> banner.getItemCount() == 4);
        assertEquals(ssq.getTitle(), texts(banner.getItemView(0)).get(0));
        click(banner.getItemView(0));
        assertEquals(ssq.get_id(), started(home.getActivity(), WebHtmlActivity.class).getStringExtra("id"));
    }

    @Test
    public void home2FragmentMenuOpensItsScreensAndBannerShowsTheFocus() {
        Home2Fragment home = host(Home2Fragment.newInstance());
        ViewGroup menu = home.getView().findViewById(R.id.menu_layout);
        // child 0 is the centre; the items follow in menu order
        assertEquals("彩市新闻", texts(menu.getChildAt(1)).get(0));
        // Menu child 1 opens the news list with categoryId csxw, and child 6 opens OpenActivity.
        click(menu.getChildAt(1));
        assertEquals("csxw", started(home.getActivity(), NewsListActivity.class).getStringExtra("categoryId"));
        click(menu.getChildAt(6));
        started(home.getActivity(), OpenActivity.class);

        BGABanner banner = home.getView().findViewById(R.id.banner);
        waitFor(() -> banner.getItemCount() == 4);
        String title = texts(banner.getItemView(0)).get(0);
        // The title is passed as the message, so a failure shows what the banner held.
        assertTrue(title, title.startsWith("双色球第"));
        click(banner.getItemView(0));
        started(home.getActivity(), WebHtmlActivity.class);
    }

    @Test
    public void home15FragmentShowsFourJcNewsAndTheNewestVideos() {
        Home15Fragment home = host(Home15Fragment.newInstance());
        BGABanner banner = home.getView().findViewById(R.id.banner);
        // The banner holds four news items. The first is a match result, and its id is passed to
        // WebHtmlActivity.
        waitFor(() -> banner.getItemCount() == 4);
        View item = banner.getItemView(0);
        assertEquals("【赛果】中超：上海海港 0:2 成都蓉城", texts(item).get(0));
        click(item);
        assertEquals("4aefbadaef56cd1069a23ad7", started(home.getActivity(), WebHtmlActivity.class).getStringExtra("id"));

        RecyclerView videos = home.getView().findViewById(R.id.rv_content1);
        // Five videos are expected. The child check makes sure a row is laid out before its text
        // is read.
        waitFor(() -> videos.getAdapter().getItemCount() == 5 && videos.getChildCount() > 0);
        assertEquals("羽毛球高远球发球", texts(videos.getChildAt(0)).get(0));
    }
}
