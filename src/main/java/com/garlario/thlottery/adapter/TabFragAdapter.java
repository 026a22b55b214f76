/*
 * Extends FragPagerAdapter, which receives the fragment list, and adds page titles taken by
 * position from a parallel list. The titles list must be at least as long as the fragment list, or
 * getPageTitle goes out of bounds.
 */
package com.garlario.thlottery.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The pages of a tab bar, one fragment each, with the tab titles as page titles.
 */
public class TabFragAdapter extends FragPagerAdapter {
    private List<String> mTitles;

    public TabFragAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments);
        mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
