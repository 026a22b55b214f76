/*
 * Lists lottery types by description and notes, and opens OpenResultActivity for the tapped type.
 */
package com.garlario.thlottery.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.OpenResultActivity;
import com.garlario.thlottery.model.showapi.LotteryTypeModel;

import java.util.List;

public class ChartsListAdapter extends BaseQuickAdapter<LotteryTypeModel.ShowapiResBodyBean.ResultBean, BaseViewHolder> {


    private Context mContext;

    public ChartsListAdapter(Context context, @Nullable List<LotteryTypeModel.ShowapiResBodyBean.ResultBean> data) {
        super(R.layout.item_charts, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LotteryTypeModel.ShowapiResBodyBean.ResultBean item) {
        // The description fills the title view and the notes fill the time view.
        helper.setText(R.id.tv_title, item.getDescr())
                .setText(R.id.tv_time, item.getNotes());
        // The listener is created again on each bind, so it opens the type this recycled row now
        // shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the type code and description under "code" and "title", the same keys
                // SumAnalysisActivity reads from its intent.
                Intent intent = new Intent(mContext, OpenResultActivity.class);
                intent.putExtra("code", item.getCode());
                intent.putExtra("title", item.getDescr());
                mContext.startActivity(intent);

            }
        });


    }
}
