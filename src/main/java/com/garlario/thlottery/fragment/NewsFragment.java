/*
 * Builds a tabbed news screen: one tab and one page fragment per entry in the tab title array.
 * Each page is given the category id at the same index. All pages are placed in a ViewPager linked
 * to the TabLayout. Setup happens inside initView right after binding, so the views exist before
 * tabs are added.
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

/**
 * 资讯
 */

public class NewsFragment extends BaseFragment {

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Pages in tab order, handed to TabFragAdapter together with the titles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>(); //tab的fragment


    public static NewsFragment newInstance() {
        return new NewsFragment();
    }


    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_news, null);
        ButterKnife.bind(this, view);
        // This must follow ButterKnife.bind, because initHeadView uses tabLayout and viewPager.
        initHeadView();
        return view;
    }


    private void initHeadView() {
        List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.news_tab_array));
        List<String> idStringList = Arrays.asList(getResources().getStringArray(R.array.news_category_id_array));
        // Clearing first keeps the page list from doubling if initView runs again.
        mFragments.clear();
        for (int i = 0; i < stringList.size(); i++) {
            // Page i is built with id i, so the id array must be at least as long as the title
            // array.
            mFragments.add(new NewsItemFragment(idStringList.get(i)));
            tabLayout.addTab(tabLayout.newTab().setText(stringList.get(i)));
        }
        //默认是显示viewpager的第一个
        viewPager.setAdapter(new TabFragAdapter(getChildFragmentManager(), mFragments, stringList));
        // Keeps up to three pages on each side of the current one alive while swiping.
        viewPager.setOffscreenPageLimit(3); //设置预加载
        // Links the tab strip and pager, so selecting a tab changes the page and swiping changes
        // the selected tab.
        tabLayout.setupWithViewPager(viewPager);
    }

}
