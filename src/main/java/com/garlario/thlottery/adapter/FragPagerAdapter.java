/*
 * Serves pages straight from the list it was given, so page n is the fragment at index n and the
 * page count is the list's size.
 */
package com.garlario.thlottery.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of a home, one fragment each.
 */
public class FragPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public FragPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The caller's list is held as it is, so adding to it later changes getCount.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
