/*
 * Binds each Comment into item_comment: loads the writer's photo through ImageLoaderManager, then
 * sets the name, floor, creation time and text in one chained call.
 */
package com.garlario.thlottery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.model.bmob.Comment;
import com.garlario.thlottery.util.ImageLoaderManager;

import java.util.List;

/**
 * Comment row of a post: the writer's photo and name, the floor, the time and the text.
 */
public class CommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {

    public CommentAdapter(Context mContext, @Nullable List<Comment> data) {
        super(R.layout.item_comment, data);
        // The context is stored in the base class's mContext field, which convert hands to the
        // image loader.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        if (!TextUtils.isEmpty(item.getUserPhoto())) {
            ImageLoaderManager.LoadImage(mContext, item.getUserPhoto(), helper.getView(R.id.iv_user_photo));
        } else {
            // No address: the placeholder, the default avatar, and no earlier load lands here.
            ImageLoaderManager.LoadImage(mContext, null, helper.getView(R.id.iv_user_photo));
        }
        // The floor is shown with "楼" appended, so floor 3 reads "3楼"; the time is shown exactly
        // as getCreatedAt returns it.
        helper.setText(R.id.tv_user_name, item.getUsername())
                .setText(R.id.tv_floor, item.getFloor() + "楼")
                .setText(R.id.tv_time, item.getCreatedAt())
                .setText(R.id.tv_content, item.getContent());
    }
}
