/*
 * Reuses the whole picture-flow page and its request, changing only the endpoint it reads from.
 */
package com.garlario.thlottery.fragment;

import android.annotation.SuppressLint;

/**
 * The reference pictures of one material category, shown as the works are.
 */
@SuppressLint("ValidFragment")
public class MaterialItemFragment extends WorkFlowItemFragment {

    @SuppressLint("ValidFragment")
    public MaterialItemFragment(String categoryId) {
        super(categoryId);
        // This runs after super(categoryId), so it overwrites the default url that the parent's
        // field initialiser set. initData later requests this address instead.
        url = "https://api.meiyuanbang.com/v3/material/list";
    }
}
