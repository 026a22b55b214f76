/*
 * Renders one past lottery draw per item_lottery_history row. The issue number is wrapped as "第N期"
 * next to the open date. The space-separated main numbers become one inflated ball view each, and
 * any reference numbers follow as balls with a blue background. Tapping the row starts
 * LotteryDetailActivity with the whole item attached.
 */
package com.garlario.thlottery.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.LotteryDetailActivity;
import com.garlario.thlottery.model.LotteryHistoryModel;

import java.util.List;

public class HistoryLotteryAdapter extends BaseQuickAdapter<LotteryHistoryModel.ResultBean.ListBean, BaseViewHolder> {

    /**
     * Used to inflate the ball views and to start the detail activity.
     */
    private Context mContext;

    public HistoryLotteryAdapter(Context mContext, @Nullable List<LotteryHistoryModel.ResultBean.ListBean> data) {
        super(R.layout.item_lottery_history, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LotteryHistoryModel.ResultBean.ListBean item) {
        helper.setText(R.id.tv_issueno, "第" + item.getIssueno() + "期")
                .setText(R.id.tv_opendata, item.getOpendate());
        // getNumber() must be non-null; its numbers are separated by single spaces.
        String[] numbers = item.getNumber().split(" ");
        LinearLayout linearLayout = helper.getView(R.id.ll_number);
        // Rows can be reused for other items, so the old balls must be cleared first or each bind
        // would add more. For example, binding "01 05 12" twice would show six balls.
        linearLayout.removeAllViews();
        // A run of two spaces yields an empty string from split, which becomes an empty ball. For
        // example, "01  05" splits into "01", "" and "05".
        for (int i = 0; i < numbers.length; i++) {
            View childView = View.inflate(mContext, R.layout.item_lottery_number, null);
            TextView tvNumber = childView.findViewById(R.id.tv_number);
            tvNumber.setText(numbers[i]);
            linearLayout.addView(childView);
        }
        // Null or empty reference numbers add no blue balls, and the row then shows only the main
        // numbers.
        if (!TextUtils.isEmpty(item.getRefernumber())) {
            String[] refnumbers = item.getRefernumber().split(" ");
            for (int i = 0; i < refnumbers.length; i++) {
                View childView = View.inflate(mContext, R.layout.item_lottery_number, null);
                TextView tvNumber = childView.findViewById(R.id.tv_number);
                // Only the background differs from the main-number balls, so the reference numbers
                // come after them in the same row and are told apart by colour.
                tvNumber.setBackgroundResource(R.drawable.shape_round_number_bg_blue);
                tvNumber.setText(refnumbers[i]);
                linearLayout.addView(childView);
            }
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LotteryDetailActivity.class);
                // The whole item travels as an extra.
                intent.putExtra("modeldata", item);
                mContext.startActivity(intent);
            }
        });
    }

}
