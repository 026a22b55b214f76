/*
 * Binds HealthBean items to item_health rows. Each row shows the title, the intro text and an
 * optional image, and a tap on the row opens WebActivity with the item's URL. Rows can be reused
 * for other items, so each bind sets the image's visibility both ways.
 */
package com.garlario.thlottery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.WebActivity;
import com.garlario.thlottery.model.study.HealthBean;
import com.garlario.thlottery.util.ImageLoaderManager;

import java.util.List;

public class HealthAdapter extends BaseQuickAdapter<HealthBean, BaseViewHolder> {
    private Context mContext;

    public HealthAdapter(Context context, @Nullable List<HealthBean> data) {
        super(R.layout.item_health, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HealthBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_desc, item.getIntro());
        ImageView imageView = helper.getView(R.id.iv_image);
        // Any exception thrown while checking or loading the image hides the image view, so a bad
        // image entry does not stop the rest of the row from binding.
        try {
            // TextUtils.isEmpty is true for both null and "", and both hide the image.
            if (!TextUtils.isEmpty(item.getImg())) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoaderManager.LoadImage(mContext, item.getImg(), imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            imageView.setVisibility(View.GONE);
            e.printStackTrace();
        }

        // A new listener is set on every bind, so a reused row opens the URL of the item it now
        // shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转内置浏览器
                WebActivity.runActivity(mContext,item.getUrl());
            }
        });
    }
}
