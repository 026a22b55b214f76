/*
 * Binds each related course to item_video_detail_list. The row shows the course thumbnail loaded
 * through ImageLoaderManager, its title, and its sname in the user-name field.
 */
package com.garlario.thlottery.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.model.draw.VideoDetailListModel;
import com.garlario.thlottery.util.ImageLoaderManager;

import java.util.List;

/**
 * Related course row with cover, title and teacher. The host handles the tap.
 */
public class VideoDetailListAdapter extends BaseQuickAdapter<VideoDetailListModel.DataBean.CourseListBean, BaseViewHolder> {

    public VideoDetailListAdapter(@Nullable List<VideoDetailListModel.DataBean.CourseListBean> data) {
        super(R.layout.item_video_detail_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDetailListModel.DataBean.CourseListBean item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        // The image loads with the base adapter's mContext, since this constructor takes no
        // context.
        ImageLoaderManager.LoadImage(mContext, item.getThumb_url(), ivImage);
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_user_name, item.getSname());
    }
}
