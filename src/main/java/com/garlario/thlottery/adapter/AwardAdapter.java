/*
 * Lists each prize tier of a draw with its name, single bonus and winning requirement.
 */
package com.garlario.thlottery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.model.LotteryHistoryModel;

import java.util.List;

public class AwardAdapter extends BaseQuickAdapter<LotteryHistoryModel.ResultBean.ListBean.PrizeBean, BaseViewHolder> {
    private Context mContext;

    /**
     * The data list may be null, as its annotation allows.
     */
    public AwardAdapter(Context context, @Nullable List<LotteryHistoryModel.ResultBean.ListBean.PrizeBean> data) {
        super(R.layout.item_award, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryHistoryModel.ResultBean.ListBean.PrizeBean item) {
        // TextUtils.isEmpty treats both null and an empty string as empty, so either shows "-" in
        // the requirement column. Setting the column on every bind also overwrites what a recycled
        // row held.
        helper.setText(R.id.tv_prize_name, item.getPrizename())
                .setText(R.id.tv_single_bounus, item.getSinglebonus());
        if (TextUtils.isEmpty(item.getRequire()))
            helper.setText(R.id.tv_request, "-");
        else
            helper.setText(R.id.tv_request, item.getRequire());

    }
}
