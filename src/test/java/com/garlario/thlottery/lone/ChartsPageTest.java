/*
 * Hosts ChartsFragment alone and checks that its adapter holds exactly seven lottery types, all
 * with an empty area. The first row must read and open 双色球, and detaching and reattaching the
 * fragment must not list the types twice.
 */
package com.garlario.thlottery.lone;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.OpenResultActivity;
import com.garlario.thlottery.adapter.ChartsListAdapter;
import com.garlario.thlottery.fragment.ChartsFragment;
import com.garlario.thlottery.model.showapi.LotteryTypeModel;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * ChartsFragment, the lottery types page that no home creates.
 */
public class ChartsPageTest extends HostTestCase {

    @Test
    public void listsTheNationalLotteryTypesAndOpensOne() {
        ChartsFragment charts = host(ChartsFragment.newInstance());
        RecyclerView types = charts.getView().findViewById(R.id.rv_content);
        ChartsListAdapter adapter = (ChartsListAdapter) types.getAdapter();
        // no regional (华东15选5) nor overseas (香港六合彩) type
        waitFor(() -> adapter.getData().size() == 7 && types.getChildCount() > 0);
        for (LotteryTypeModel.ShowapiResBodyBean.ResultBean type : adapter.getData()) {
            assertEquals("", type.getArea());
        }
        assertEquals("双色球", texts(types.getChildAt(0)).get(0));
        click(types.getChildAt(0));
        Intent intent = started(charts.getActivity(), OpenResultActivity.class);
        // The first type passes code ssq and its title to OpenResultActivity.
        assertEquals("ssq", intent.getStringExtra("code"));
        assertEquals("双色球", intent.getStringExtra("title"));
    }

    @Test
    public void aRecreatedViewListsEachTypeOnce() {
        ChartsFragment charts = host(ChartsFragment.newInstance());
        waitFor(() -> types(charts).size() == 7);
        // Detach then attach, each with commitNow, tears down and rebuilds the view on the same
        // fragment instance, so the load runs again.
        charts.getFragmentManager().beginTransaction().detach(charts).commitNow();
        charts.getFragmentManager().beginTransaction().attach(charts).commitNow();
        waitFor(() -> types(charts).size() > 0);
        // Seven again, not fourteen: a second load must replace the list, not append to it. The
        // wait above only needs some data, so a doubled list fails here instead of hanging.
        assertEquals(7, types(charts).size());
    }

    /**
     * The list is looked up afresh each time, because reattaching gives the fragment a new view
     * and a list found earlier would be stale.
     */
    private static List<LotteryTypeModel.ShowapiResBodyBean.ResultBean> types(ChartsFragment charts) {
        return ((ChartsListAdapter) ((RecyclerView) charts.getView().findViewById(R.id.rv_content)).getAdapter()).getData();
    }
}
