/*
 * Adds only a factory to SportVideoFragment, so this page is that video list unchanged.
 */
package com.garlario.thlottery.fragment;

/**
 * The video page of Main17Activity: the same Bmob video list as SportVideoFragment, whose
 * ViewBinder it uses.
 */
public class LotteryVideoFragment extends SportVideoFragment {

    public static LotteryVideoFragment newInstance() {
        return new LotteryVideoFragment();
    }
}
