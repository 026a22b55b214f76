/*
 * Builds a tabbed lottery history screen. On first visibility it pairs each title in one string
 * array with the code at the same index in a second array, and creates one LotteryHistoryFragment
 * per pair. It then hands the fragments and titles to a pager adapter that is linked to the tab
 * strip.
 */
package com.garlario.thlottery.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.TabFragAdapter;
import com.garlario.thlottery.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Home20Fragment extends BaseFragment {
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_home20, null);
        ButterKnife.bind(this, view);
        return view;
    }

    public static Home20Fragment newInstance() {
        return new Home20Fragment();
    }

    @Override
    protected void onFragmentFirstVisible() {
        // The code array needs at least as many entries as the title array, or codes.get(i) fails.
        // Extra codes are ignored.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.lotterty_title_array));
        List<String> codes = Arrays.asList(getResources().getStringArray(R.array.lotterty_code_array));
        for (int i = 0; i < titles.size(); i++) {
            mFragments.add(new LotteryHistoryFragment(titles.get(i), codes.get(i)));
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }
        viewPager.setAdapter(new TabFragAdapter(getChildFragmentManager(), mFragments, titles));
        // Keeps up to three pages on each side of the current one alive, so nearby tabs are not
        // rebuilt when the user returns to them.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
    }
}
