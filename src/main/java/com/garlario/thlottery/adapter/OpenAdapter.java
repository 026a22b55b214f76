/*
 * Lists lottery kinds by name. A tap on a row opens LotteryHistoryActivity with that kind's
 * caipiaoid and name, passed as the extras "caipiaoid" and "title".
 */
package com.garlario.thlottery.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.LotteryHistoryActivity;
import com.garlario.thlottery.model.LotteryClazzModel;

import java.util.List;

public class OpenAdapter extends BaseQuickAdapter<LotteryClazzModel.ResultBean, BaseViewHolder> {

    /**
     * Context from the constructor, used only to start the history screen.
     */
    private Context mContext;

    public OpenAdapter(Context mContext, @Nullable List<LotteryClazzModel.ResultBean> data) {
        super(R.layout.item_open, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LotteryClazzModel.ResultBean item) {

        helper.setText(R.id.tv_title, item.getName());

        // The listener is set again on each bind and captures the final item, so a recycled row
        // opens the item it now shows, not the one it showed before.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LotteryHistoryActivity.class);
                intent.putExtra("caipiaoid", item.getCaipiaoid());
                intent.putExtra("title", item.getName());
                mContext.startActivity(intent);
            }
        });


    }
}
