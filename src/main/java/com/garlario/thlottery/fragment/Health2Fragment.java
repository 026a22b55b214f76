/*
 * Builds a tabbed pager from two string arrays: one array gives the tab titles, and the other
 * gives the category ids. Each id gets its own list page. The views are looked up in initView, and
 * initData fills them, so initView must run first.
 */
package com.garlario.thlottery.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.TabFragAdapter;
import com.garlario.thlottery.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 健康: HealthActivity's tabs (health_title, health_id) as a home page, each a HealthItemFragment
 * list of that category.
 */
public class Health2Fragment extends BaseFragment {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    public static Health2Fragment newInstance() {
        return new Health2Fragment();
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_health2, null);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        return view;
    }

    @Override
    public void initData() {
        // Titles and ids are paired by position, so both arrays must have the same length and
        // order. Otherwise tab i shows a title that belongs to another page.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.health_title));
        List<String> ids = Arrays.asList(getResources().getStringArray(R.array.health_id));
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (String id : ids) {
            // Makes one page per id, in array order, which is the order the tabs appear in.
            fragments.add(new HealthItemFragment(id));
        }
        // The child fragment manager is used because the pages live inside this fragment. The
        // pages' lifecycles then follow this page rather than the activity.
        viewPager.setAdapter(new TabFragAdapter(getChildFragmentManager(), fragments, titles));
        // Keeps up to four pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild their lists.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
    }
}
