/*
 * Builds a tabbed pager of video lists in which each page is a CourseVideoItemFragment for one
 * category id. initView binds the two views and then calls initHeadView. initHeadView reads two
 * parallel string arrays, creates one child fragment and one tab per title, and joins the
 * ViewPager to the TabLayout.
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
 * 视频列表
 */
public class CourseVideoFragment extends BaseFragment {

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public static CourseVideoFragment newInstance() {
        return new CourseVideoFragment();
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_course_video, null);
        ButterKnife.bind(this, view);
        initHeadView();
        return view;
    }

    private void initHeadView() {
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.video_show_title));
        // Read by the same index as titles, so this array needs at least as many entries as
        // titles, or get(i) throws.
        final List<String> categoryIds = Arrays.asList(getResources().getStringArray(R.array.video_show_ids));
        for (int i = 0; i < titles.size(); i++) {
            CourseVideoItemFragment itemFragment = new CourseVideoItemFragment(categoryIds.get(i));
            mFragments.add(itemFragment);
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }
        viewPager.setAdapter(new TabFragAdapter(getChildFragmentManager(), mFragments, titles));
        // Keeps three pages on each side of the current one alive, so swiping back to a nearby tab
        // does not rebuild it.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
    }
}
