/*
 * Binds each course to item_course_video: the cover through ImageLoaderManager, the title and the
 * sname text, and a click listener that starts CourseVideoDetailActivity with the course's id.
 */
package com.garlario.thlottery.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.CourseVideoDetailActivity;
import com.garlario.thlottery.model.draw.VideoDetailListModel;
import com.garlario.thlottery.util.ImageLoaderManager;

import java.util.List;

/**
 * Course cell with cover, title and teacher. Tapping opens the course.
 */
public class CourseVideoAdapter extends BaseQuickAdapter<VideoDetailListModel.DataBean.CourseListBean, BaseViewHolder> {

    public CourseVideoAdapter(@Nullable List<VideoDetailListModel.DataBean.CourseListBean> data) {
        super(R.layout.item_course_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoDetailListModel.DataBean.CourseListBean item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        // The cover is loaded with the base adapter's mContext, the same context later used to
        // start the detail page.
        ImageLoaderManager.LoadImage(mContext, item.getThumb_url(), ivImage);
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_user_name, item.getSname());

        // The listener is set again on every bind, so a reused row opens the course it now shows;
        // item is final so the anonymous class can read it.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CourseVideoDetailActivity.class);
                // The id is passed under the "courseId" extra key.
                intent.putExtra("courseId", item.getCourseid());
                mContext.startActivity(intent);
            }
        });
    }
}
