/*
 * Binds forum posts to rows showing avatar, name, title, body, time and comment count, plus an
 * image grid built from the post's JSON image field. A tap on the row hands the whole post to
 * PostDetailActivity as the "postBean" extra. The grid is shown only when that field parses; empty
 * text or bad JSON hides it, so no row shows a recycled row's images.
 */
package com.garlario.thlottery.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.PostDetailActivity;
import com.garlario.thlottery.model.bmob.Post;
import com.garlario.thlottery.util.ImageLoaderManager;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostAdapter extends BaseQuickAdapter<Post, BaseViewHolder> {

    public PostAdapter(Context mContext, @Nullable List<Post> data) {
        super(R.layout.item_post, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Post item) {
        // With no photo URL the row shows the default avatar, not a recycled row's.
        if (!TextUtils.isEmpty(item.getUser_photo())) {
            ImageView iv_user_photo = helper.getView(R.id.iv_user_photo);
            ImageLoaderManager.LoadImage(mContext, item.getUser_photo(), iv_user_photo);
        } else {
            // No address: the placeholder, the default avatar, and no earlier load lands here.
            ImageLoaderManager.LoadImage(mContext, null, helper.getView(R.id.iv_user_photo));
        }
        helper.setText(R.id.tv_user_name, item.getUsername())
                .setText(R.id.id_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreatedAt())
                .setText(R.id.tv_comment_num, ""+item.getCommoent_num());


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, PostDetailActivity.class);
                // The whole post goes along as an extra.
                intent.putExtra("postBean",item);
                mContext.startActivity(intent);
            }
        });

        NineGridView nineGridView = helper.getView(R.id.nine_grad_view);
        // Two lists, both fresh on each bind: the parsed URLs first, then the ImageInfo entries
        // built from them.
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        List<String> images = new ArrayList<>();
          if(!TextUtils.isEmpty(item.getContent_image())){
              try {
                  // The grid is made visible before parsing, so the catch below has to hide it
                  // again on failure.
                  nineGridView.setVisibility(View.VISIBLE);
                  // Expected shape: [{"url":"..."}, ...]. A missing key or bad JSON ends in the catch.
                  JSONArray array = new JSONArray(item.getContent_image());
                  for (int i=0; i<array.length(); i++){
                      // getString turns each element, whether an object or a string holding JSON,
                      // into text that is then parsed as an object.
                      JSONObject json_data = new JSONObject(array.getString(i));
                      String url = json_data.getString("url");
                      images.add(url);
                  }

                  // Each URL serves as both thumbnail and large image; for
                  // [{"url":"a"},{"url":"b"}] the grid gets two entries, each with the same URL
                  // for both sizes.
                  for (String  url : images) {
                      ImageInfo info = new ImageInfo();
                      info.setThumbnailUrl(url);
                      info.setBigImageUrl(url);
                      imageInfo.add(info);
                  }
                  nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
              } catch (JSONException e) {
                  e.printStackTrace();
                  nineGridView.setVisibility(View.GONE);
              }

          }else {
              nineGridView.setVisibility(View.GONE);
          }
        }
}
