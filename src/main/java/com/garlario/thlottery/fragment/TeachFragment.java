/*
 * Declares no behaviour of its own; everything the page does comes from TrickFragment.
 */
package com.garlario.thlottery.fragment;

import android.support.v7.widget.RecyclerView;

/**
 * TrickFragment under its other name (the 玩法 tab of Main10Activity shows TrickFragment); this type
 * adds the rv_content field that TeachFragment's ViewBinder binds.
 */
public class TeachFragment extends TrickFragment {
    /**
     * Stays null until a binder assigns it from the inflated layout.
     */
    RecyclerView rvContent;
}
