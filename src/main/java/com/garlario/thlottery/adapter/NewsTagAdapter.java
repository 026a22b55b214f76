/*
 * Binds news categories to a list, one row per model showing its title and icon, and turns a tap
 * on a row into a NewsListActivity launch. The category id and title travel as the intent extras
 * "categoryId" and "title", so the receiving screen has to read exactly those keys.
 */
package com.garlario.thlottery.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.NewsListActivity;
import com.garlario.thlottery.model.NewsTypeModel;

import java.util.List;

public class NewsTagAdapter extends BaseQuickAdapter<NewsTypeModel, BaseViewHolder> {

    /**
     * Context from the constructor, used only to start the news list screen on a tap.
     */
    private Context mContext;

    public NewsTagAdapter(Context mContext, @Nullable List<NewsTypeModel> data) {
        super(R.layout.item_news_type, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewsTypeModel item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setImageDrawable(R.id.iv_icon, item.getDrawable());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewsListActivity.class);
                intent.putExtra("categoryId", item.getTag());
                intent.putExtra("title", item.getTitle());
                mContext.startActivity(intent);
            }
        });
    }
}
