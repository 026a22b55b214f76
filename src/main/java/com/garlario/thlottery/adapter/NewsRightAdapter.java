/*
 * Binds a news DataBean to item_news_right with its title, formatted publish time and first
 * picture. A tap hands the item's _id to WebHtmlActivity. NewsAdapter opens the same bean type by
 * its url instead.
 */
package com.garlario.thlottery.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.WebHtmlActivity;
import com.garlario.thlottery.model.NewsModel;
import com.garlario.thlottery.util.DateUtil;
import com.garlario.thlottery.util.ImageLoaderManager;

import java.util.List;

/**
 * A qmcai news row: title, time and picture; a tap opens the article by its id.
 */
public class NewsRightAdapter extends BaseQuickAdapter<NewsModel.DataBeanX.DataConfigBean.DataBean, BaseViewHolder> {

    public NewsRightAdapter(@Nullable List<NewsModel.DataBeanX.DataConfigBean.DataBean> data) {
        super(R.layout.item_news_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewsModel.DataBeanX.DataConfigBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, DateUtil.stampToDate(item.getPublishTime() + ""));
        // This constructor takes no context, so the mContext used here and in the click handler is
        // the base adapter's own field.
        ImageLoaderManager.LoadImage(mContext, item.getImageList().get(0), helper.getView(R.id.iv_image));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebHtmlActivity.runActivity(mContext, item.get_id());
            }
        });
    }
}
