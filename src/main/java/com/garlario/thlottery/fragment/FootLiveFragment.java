/*
 * Adds only a factory to ScoreFootFragment, so everything the page shows and does is
 * ScoreFootFragment's.
 */
package com.garlario.thlottery.fragment;

/**
 * Live page of the football homes: ScoreFootFragment's list of today's football matches (live ones
 * first), bound by ScoreFootFragment's ViewBinder.
 */
public class FootLiveFragment extends ScoreFootFragment {

    public static FootLiveFragment newInstance() {
        return new FootLiveFragment();
    }
}
