/*
 * Binds the latest result of a lottery to an item_trend4 tile. The tile shows an icon from the
 * item's image resource id, the name, the issue number inside its label, and the open code as one
 * plain string.
 */
package com.garlario.thlottery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.model.showapi.LotteryCurrentModel;

import java.util.List;

/**
 * A tile of Home4Fragment's two-row grid: the latest draw of a lottery, with its icon, name, issue
 * and drawn numbers.
 */
public class Trend4Adapter extends BaseQuickAdapter<LotteryCurrentModel.ShowapiResBodyBean.ResultBean, BaseViewHolder> {

    public Trend4Adapter(Context context, @Nullable List<LotteryCurrentModel.ShowapiResBodyBean.ResultBean> data) {
        super(R.layout.item_trend4, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryCurrentModel.ShowapiResBodyBean.ResultBean item) {
        ((ImageView) helper.getView(R.id.iv_icon)).setImageResource(item.getImageid());
        // The open code is shown as it comes, with its commas and any "+" left in. TrendAdapter
        // instead splits the code into separate balls.
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_expect, "第" + item.getExpect() + "期")
                .setText(R.id.tv_code, item.getOpenCode());
    }
}
