/*
 * Shows each picture item as an image with its title in item_pic. A tap starts PicDetailActivity
 * with the item's image address and title as extras.
 */
package com.garlario.thlottery.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.PicDetailActivity;
import com.garlario.thlottery.model.draw.PicListModel;
import com.garlario.thlottery.util.ImageLoaderManager;

import java.util.List;

/**
 * Picture cell with its title. Tapping shows the picture full size.
 */
public class PicAdapter extends BaseQuickAdapter<PicListModel.DataBean, BaseViewHolder> {

    public PicAdapter(@Nullable List<PicListModel.DataBean> data) {
        super(R.layout.item_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PicListModel.DataBean item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        // The picture is loaded through ImageLoaderManager with the base adapter's mContext, as
        // this constructor receives no context.
        ImageLoaderManager.LoadImage(mContext, item.getImg(), ivImage);
        helper.setText(R.id.tv_title, item.getTitle());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are keyed "imgUrl" and "title"; a screen reading them has to use
                // exactly these keys, or it gets nothing.
                Intent intent = new Intent(mContext, PicDetailActivity.class);
                intent.putExtra("imgUrl", item.getImg());
                intent.putExtra("title", item.getTitle());
                mContext.startActivity(intent);
            }
        });
    }
}
