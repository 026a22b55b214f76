/*
 * Draws a lottery's latest draw into item_trend8: icon, name, issue, time, and a row of number
 * balls built from the open code. The code is split at "+", then each part at commas. Every number
 * gets its own inflated item_lottery_number4 view.
 */
package com.garlario.thlottery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.model.showapi.LotteryCurrentModel;

import java.util.List;

/**
 * The latest draw of a lottery: its icon, name, issue, time and balls, blue after the "+" of the
 * open code.
 */
public class Trend8Adapter extends BaseQuickAdapter<LotteryCurrentModel.ShowapiResBodyBean.ResultBean, BaseViewHolder> {

    public Trend8Adapter(Context context, @Nullable List<LotteryCurrentModel.ShowapiResBodyBean.ResultBean> data) {
        super(R.layout.item_trend8, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryCurrentModel.ShowapiResBodyBean.ResultBean item) {
        ((ImageView) helper.getView(R.id.iv_icon)).setImageResource(item.getImageid());
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_qi, "第" + item.getExpect() + "期")
                .setText(R.id.tv_time, item.getTime());
        LinearLayout llOpen = helper.getView(R.id.ll_open);
        // The ball row is emptied first because rows are recycled; without this, the balls of the
        // previous draw would stay in front of the new ones.
        llOpen.removeAllViews();
        String[] parts = item.getOpenCode().split("\\+");
        for (int i = 0; i < parts.length; i++) {
            for (String number : parts[i].split(",")) {
                View view = View.inflate(mContext, R.layout.item_lottery_number4, null);
                TextView tvNumber = view.findViewById(R.id.tv_number);
                // Only numbers from parts after a "+" get the blue background. For "03,07,11+02",
                // the first three balls keep the layout's own look and 02 turns blue.
                if (i > 0) {
                    tvNumber.setBackgroundResource(R.drawable.shape_round_number_bg_blue);
                }
                tvNumber.setText(number);
                llOpen.addView(view);
            }
        }
    }
}
