/*
 * Adds only a factory to FindFragment, so this page shows and behaves exactly as FindFragment
 * does.
 */
package com.garlario.thlottery.fragment;

/**
 * 发现 of MainGod1Activity: FindFragment's page under the god home's name (bound by
 * FindFragment's ViewBinder, as it has none of its own).
 */
public class FindGodFragment extends FindFragment {

    public static FindGodFragment newInstance() {
        return new FindGodFragment();
    }
}
