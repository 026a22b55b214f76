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
import com.garlario.thlottery.fragment.Home2Fragment;
import com.garlario.thlottery.fragment.HomeFragment;
import com.garlario.thlottery.model.HomeModel;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The qmcai "tt" home pages that no home activity creates: HomeFragment and Home2Fragment.
 */
public class HomePagesTest extends HostTestCase {

    @Test
    public void homeFragmentShowsTheBlocksNewsTypesAndBanner() {
        HomeFragment home = host(HomeFragment.newInstance());
        RecyclerView list = home.getView().findViewById(R.id.rv_content);
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 6);
        List<HomeModel.DataBeanX.DataConfigBean> blocks = adapter.getData();
        assertEquals("今日头条", blocks.get(0).getTitle());
        assertEquals("双色球", blocks.get(1).getTitle());
        assertTrue(texts(list).contains(blocks.get(0).getData().get(0).getTitle()));

        RecyclerView types = home.getView().findViewById(R.id.rv_news_type);
        assertEquals(6, types.getAdapter().getItemCount());
        click(types.getChildAt(1));
        Intent intent = started(home.getActivity(), NewsListActivity.class);
        assertEquals("ssq", intent.getStringExtra("categoryId"));
        assertEquals("双色球", intent.getStringExtra("title"));

        HomeModel.DataBeanX.DataConfigBean.DataBean ssq = blocks.get(1).getData().get(0);
        BGABanner banner = home.getView().findViewById(R.id.banner);
        waitFor(() -> texts(banner).contains(ssq.getTitle()));
        click((View) textView(banner, ssq.getTitle()).getParent());
        assertEquals(ssq.get_id(), started(home.getActivity(), WebHtmlActivity.class).getStringExtra("id"));
    }

    @Test
    public void home2FragmentMenuOpensItsScreensAndBannerShowsTheFocus() {
        Home2Fragment home = host(Home2Fragment.newInstance());
        ViewGroup menu = home.getView().findViewById(R.id.menu_layout);
        // child 0 is the centre; the items follow in menu order
        assertEquals("彩市新闻", texts(menu.getChildAt(1)).get(0));
        click(menu.getChildAt(1));
        assertEquals("csxw", started(home.getActivity(), NewsListActivity.class).getStringExtra("categoryId"));
        click(menu.getChildAt(6));
        started(home.getActivity(), OpenActivity.class);

        BGABanner banner = home.getView().findViewById(R.id.banner);
        waitFor(() -> !texts(banner).isEmpty());
        String title = texts(banner).get(0);
        assertTrue(title, title.startsWith("双色球第"));
        click((View) textView(banner, title).getParent());
        started(home.getActivity(), WebHtmlActivity.class);
    }

    /** The view under root that shows text, or null. */
    private static View textView(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = textView(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
