/*
 * Fills an item_news row from one news DataBean: title, publish time, visit count and the first
 * picture of its image list. A tap opens the item's url in WebActivity.
 */
package com.garlario.thlottery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.WebActivity;
import com.garlario.thlottery.model.NewsModel;
import com.garlario.thlottery.util.DateUtil;
import com.garlario.thlottery.util.ImageLoaderManager;

import java.util.List;

/**
 * A news row: picture, title, time and visits; a tap opens the article.
 */
public class NewsAdapter extends BaseQuickAdapter<NewsModel.DataBeanX.DataConfigBean.DataBean, BaseViewHolder> {

    public NewsAdapter(Context context, @Nullable List<NewsModel.DataBeanX.DataConfigBean.DataBean> data) {
        super(R.layout.item_news, data);
        // mContext is kept for the image loader and the click handler, which both run long after
        // construction.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewsModel.DataBeanX.DataConfigBean.DataBean item) {
        // The numeric publish time is passed to DateUtil.stampToDate as text, and the visit count
        // is shown after a label.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, DateUtil.stampToDate(item.getPublishTime() + ""))
                .setText(R.id.tv_watch_num, "浏览:" + item.getVisitCount());
        // Only the first entry of the image list is loaded, since the row has a single picture
        // view.
        ImageLoaderManager.LoadImage(mContext, item.getImageList().get(0), helper.getView(R.id.iv_image));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.runActivity(mContext, item.getUrl());
            }
        });
    }
}
