/*
 * Adds only a factory to ScoreTab1Fragment, so the page's list, binding and clicks all come from
 * ScoreTab1Fragment unchanged.
 */
package com.garlario.thlottery.fragment;

/**
 * Data page of the football homes: ScoreTab1Fragment's football match list, bound by
 * ScoreTab1Fragment's ViewBinder; a match opens its data in ScoreDetailActivity.
 */
public class FootDataFragment extends ScoreTab1Fragment {

    public static FootDataFragment newInstance() {
        return new FootDataFragment();
    }
}
