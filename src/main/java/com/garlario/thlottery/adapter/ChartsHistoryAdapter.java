/*
 * Shows the draw history of a lottery as rows of issue number, draw time and number balls. Each
 * bind splits the open code at "+" into front and back numbers. It then inflates one
 * item_lottery_number view per number into the row's container. Front balls come first with the
 * layout's own background, and back balls get a blue one.
 */
package com.garlario.thlottery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.model.showapi.ChartsHistoryModel;

import java.util.List;

public class ChartsHistoryAdapter extends BaseQuickAdapter<ChartsHistoryModel.ShowapiResBodyBean.ResultBean , BaseViewHolder> {

    /**
     * Context passed to the constructor and used to inflate each number view.
     */
    private Context mContext;

    public ChartsHistoryAdapter(Context context,@Nullable List<ChartsHistoryModel.ShowapiResBodyBean.ResultBean> data) {
        super(R.layout.item_charts_history, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChartsHistoryModel.ShowapiResBodyBean.ResultBean item) {

        // The issue number is wrapped as 第…期, and the draw time follows a 开奖时间: label.
        helper.setText(R.id.tv_open_serial,"第" + item.getExpect()+"期")
                .setText(R.id.tv_open_time,"开奖时间:"+item.getTime());

        LinearLayout linearLayout = helper.getView(R.id.ll_number);

        // Front numbers come before "+", back numbers after.
        String[] split = item.getOpenCode().split("\\+");
        // For "01,02+03", front holds 01 and 02 and back holds 03. With no "+", back stays empty
        // and only default balls appear.
        String[] frontNumbers = split[0].split(",");
        String[] backNumbers = new String[0];
        if (split.length > 1) {
            backNumbers = split[1].split(",");
        }

        // Rows are recycled, so the previous item's balls are removed before this item's are
        // added; otherwise they would pile up.
        linearLayout.removeAllViews();
        if (frontNumbers != null) {
            for (int i = 0; i < frontNumbers.length; i++) {
                // Inflated without a parent, so the view takes the container's default layout
                // params when it is added.
                View itemView = View.inflate(mContext, R.layout.item_lottery_number, null);
                TextView tvNumber = itemView.findViewById(R.id.tv_number);
                tvNumber.setText(frontNumbers[i]);
                linearLayout.addView(itemView);
            }
        }
        if (backNumbers != null) {
            for (int i = 0; i < backNumbers.length; i++) {
                View itemView = View.inflate(mContext, R.layout.item_lottery_number, null);
                TextView tvNumber = itemView.findViewById(R.id.tv_number);
                // Only back numbers get the blue round background, which sets them apart from the
                // front numbers.
                tvNumber.setBackgroundResource(R.drawable.shape_round_number_bg_blue);
                tvNumber.setText(backNumbers[i]);
                linearLayout.addView(itemView);
            }
        }


    }
}
