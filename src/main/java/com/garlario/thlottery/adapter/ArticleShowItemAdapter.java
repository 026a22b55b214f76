/*
 * Fills each article card with its cover image and title, plus the first user who favorited it
 * when there is one. Tapping a card opens the article's url in WebActivity.
 */
package com.garlario.thlottery.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.WebActivity;
import com.garlario.thlottery.model.draw.ArticleShowModel;
import com.garlario.thlottery.util.ImageLoaderManager;

import java.util.List;

public class ArticleShowItemAdapter extends BaseQuickAdapter<ArticleShowModel.DataBean.ListBean,BaseViewHolder> {

    public ArticleShowItemAdapter(@Nullable List<ArticleShowModel.DataBean.ListBean> data) {
        super(R.layout.item_article_show,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ArticleShowModel.DataBean.ListBean item) {
        ImageView view = helper.getView(R.id.iv_image);
        ImageView ivUserPhoto = helper.getView(R.id.iv_user_photo);
        // Only the first image in the item's image list is loaded as the cover.
        ImageLoaderManager.LoadImage(mContext, item.getImg().get(0).getImg(),view);
        helper.setText(R.id.tv_title, item.getTitle());

        // 判断数据是否为空
        if (item.getFav_users()!=null
                &&item.getFav_users().size()>0){
            // The first favoriting user supplies the avatar and name shown in the user row.
            helper.getView(R.id.rl_user).setVisibility(View.VISIBLE);

            ImageLoaderManager.LoadImage(mContext, item.getFav_users().get(0).getAvatar(),ivUserPhoto);
            helper.setText(R.id.tv_user_name, item.getFav_users().get(0).getSname());
        }else{
            // Hiding the row also clears it when a recycled view showed a user for an earlier
            // item.
            helper.getView(R.id.rl_user).setVisibility(View.GONE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts WebActivity from this adapter's context with the item's url.
                WebActivity.runActivity(mContext, item.getUrl());

            }
        });
    }
}
