/*
 * Each string in the list becomes one item_god_home1 cell, with the string set as the text of
 * tv_name and nothing else bound.
 */
package com.garlario.thlottery.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;

import java.util.List;

/**
 * A cell of the god home's two-column grid: one tag, shown in a circle.
 */
public class GodHome1Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GodHome1Adapter(@Nullable List<String> data) {
        super(R.layout.item_god_home1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
