/*
 * Binds each Video to an item_video row. The row's JZVideoPlayerStandard is set up with the
 * video's url and title, and Glide loads the cover into the player's thumbnail.
 */
package com.garlario.thlottery.adapter;

import android.support.annotation.Nullable;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.model.bmob.Video;

import java.util.List;

/**
 * Video list row where the player sits inline in the list.
 */
public class SportVideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    public SportVideoAdapter(@Nullable List<Video> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        // setUp runs on every bind, so a recycled player is pointed at the new row's video instead
        // of keeping the old one.
        JZVideoPlayerStandard videoplayer = helper.getView(R.id.video);
        // List-window mode plays inside the row; the title is given to the player and to the text
        // view below.
        videoplayer.setUp(item.getUrl()
                , JZVideoPlayerStandard.SCREEN_WINDOW_LIST, item.getTitle());
        // The cover image is loaded straight into the player's own thumbnail view.
        Glide.with(mContext).load(item.getImage())
                .centerCrop()
                .into(videoplayer.thumbImageView);

        helper.setText(R.id.tv_title,item.getTitle());
    }
}
