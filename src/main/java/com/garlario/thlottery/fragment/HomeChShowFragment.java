/*
 * Shows a tabbed pager of works with one WorkFlowItemFragment and one tab per title in the
 * works_show_title array. Each page gets the id at the same index in works_show_ids. The pager and
 * tabs are built in initView right after binding, because they need the bound views.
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

public class HomeChShowFragment extends BaseFragment {


    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public static HomeChShowFragment newInstance() {
        return new HomeChShowFragment();
    }


    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_home_ch_show, null);
        ButterKnife.bind(this, view);
        initHeadView();
        return view;
    }


    private void initHeadView() {
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.works_show_title));
        // ids must hold at least as many entries as titles, or get(i) throws for the extra titles.
        List<String> ids = Arrays.asList(getResources().getStringArray(R.array.works_show_ids));
        for(int i = 0;i < titles.size();i++){
            mFragments.add(new WorkFlowItemFragment(ids.get(i)));
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }

        viewPager.setAdapter(new TabFragAdapter(getChildFragmentManager(), mFragments, titles));
        // Keeps up to three pages on each side of the current one alive instead of destroying
        // them.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
    }
}
