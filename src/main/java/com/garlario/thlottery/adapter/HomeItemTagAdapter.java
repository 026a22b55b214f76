/*
 * Binds each HomeItemTagBean into item_home_tag: the two image values go to the left and right
 * icons as drawable resources, and the name and description go to their text views.
 */
package com.garlario.thlottery.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.model.pojo.HomeItemTagBean;

import java.util.List;

/**
 * Tool cards of the home page.
 */
public class HomeItemTagAdapter extends BaseQuickAdapter<HomeItemTagBean, BaseViewHolder> {

    public HomeItemTagAdapter(@Nullable List<HomeItemTagBean> data) {
        super(R.layout.item_home_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeItemTagBean item) {
        // getIcon and getRightIcon are passed as resource ids, so they must hold valid drawable
        // ids.
        helper.<ImageView>getView(R.id.iv_icon).setImageResource(item.getIcon());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_desc, item.getDesc());
        helper.<ImageView>getView(R.id.iv_right).setImageResource(item.getRightIcon());
    }
}
