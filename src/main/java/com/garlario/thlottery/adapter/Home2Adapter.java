/*
 * Declares an adapter over NewsTypeModel items with the item_home2 layout. Its convert method is
 * empty, so each row shows the layout exactly as inflated, with no data from the item.
 */
package com.garlario.thlottery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.model.NewsTypeModel;

import java.util.List;

public class Home2Adapter extends BaseQuickAdapter<NewsTypeModel, BaseViewHolder> {
    private Context mContext;

    public Home2Adapter(Context mContext, @Nullable List<NewsTypeModel> data) {
        super(R.layout.item_home2, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsTypeModel item) {

    }
}
