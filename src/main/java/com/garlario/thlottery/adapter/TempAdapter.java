/*
 * Adapter for a list of strings that inflates the item_teach layout for each row and binds
 * nothing, so every row keeps the layout's default content.
 */
package com.garlario.thlottery.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;

import java.util.List;

public class TempAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TempAdapter(List<String> data) {
        super(R.layout.item_teach, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
