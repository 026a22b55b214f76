/*
 * Binds ChPost posts to rows showing avatar, name, body and time, with a three-column inner
 * RecyclerView of images parsed from a JSON field. A tap on the row opens PostDetailActivity with
 * the post under "postBean", the same key PostAdapter uses. Each image cell, through
 * NineImageAdapter, opens its own detail screen. Empty or unparseable image text hides the inner
 * list.
 */
package com.garlario.thlottery.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.PostDetailActivity;
import com.garlario.thlottery.model.bmob.ChPost;
import com.garlario.thlottery.util.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostChAdapter extends BaseQuickAdapter<ChPost, BaseViewHolder> {

    public PostChAdapter(Context mContext, @Nullable List<ChPost> data) {
        super(R.layout.item_post_ch, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChPost item) {

        if (!TextUtils.isEmpty(item.getUser_photo())) {
            ImageView iv_user_photo = helper.getView(R.id.iv_user_photo);
            ImageLoaderManager.LoadImage(mContext, item.getUser_photo(), iv_user_photo);
        } else {
            // No address: the placeholder, the default avatar, and no earlier load lands here.
            ImageLoaderManager.LoadImage(mContext, null, helper.getView(R.id.iv_user_photo));
        }
        helper.setText(R.id.tv_user_name, item.getUsername())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreatedAt());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PostDetailActivity.class);
                intent.putExtra("postBean", item);
                mContext.startActivity(intent);
            }
        });

        RecyclerView rv_nine = helper.getView(R.id.rv_nine);
        // A new three-column layout manager is set on each bind; five URLs fill one row of three
        // and a second row of two.
        rv_nine.setLayoutManager(new GridLayoutManager(mContext, 3));
        ArrayList<String> images = new ArrayList<>();
        if(!TextUtils.isEmpty(item.getContent_image())){
            try {
                // Made visible before parsing, so a row recycled from a hidden one shows its
                // images; the catch hides it again.
                rv_nine.setVisibility(View.VISIBLE);
                // Expected shape: [{"url":"..."}, ...], one cell per entry.
                JSONArray array = new JSONArray(item.getContent_image());
                for (int i=0; i<array.length(); i++){
                    JSONObject json_data = new JSONObject(array.getString(i));
                    String url = json_data.getString("url");
                    images.add(url);
                }
                // The inner adapter gets the parsed list, so its taps pass these URLs and the
                // tapped index on to the detail screen.
                rv_nine.setAdapter(new NineImageAdapter(images));
            } catch (JSONException e) {
                // On bad JSON no adapter is set, and hiding the list keeps any adapter left from a
                // recycled row out of sight.
                e.printStackTrace();
                rv_nine.setVisibility(View.GONE);
            }
        }else {
            rv_nine.setVisibility(View.GONE);
        }


    }
}
