/*
 * Turns a titles array into a list with Arrays.asList and passes it on, so the adapter behaves
 * just as TabFragAdapter does. The list is a fixed-size view over the array.
 */
package com.garlario.thlottery.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Arrays;
import java.util.List;

/**
 * The pages of a home, one fragment each, with the titles that its TabLayout shows.
 */
public class ViewPagerFgAdapter extends TabFragAdapter {

    public ViewPagerFgAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, Arrays.asList(titles));
    }
}
