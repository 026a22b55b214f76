/*
 * Shows a grid of image URLs, loading each one through ImageLoaderManager. Tapping a cell opens
 * NineImageDetaiActivity with the whole URL list and the tapped index, so the detail screen can
 * start at that picture.
 */
package com.garlario.thlottery.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.NineImageDetaiActivity;
import com.garlario.thlottery.util.ImageLoaderManager;

import java.util.ArrayList;

public class NineImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The list given to the constructor, sent whole with every tap.
     */
    ArrayList<String> mData;

    public NineImageAdapter(@Nullable ArrayList<String> mData) {
        super(R.layout.item_nine_image, mData);
        this.mData = mData;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        ImageLoaderManager.LoadImage(mContext, item, iv_image);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NineImageDetaiActivity.class);
                intent.putExtra("data", mData);
                // Position is read at tap time, not bind time, so it matches the cell's current
                // place; with three URLs, a tap on the third cell sends 2.
                intent.putExtra("num", helper.getLayoutPosition());
                mContext.startActivity(intent);
            }
        });
    }
}
