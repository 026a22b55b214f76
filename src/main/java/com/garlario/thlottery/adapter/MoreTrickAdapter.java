/*
 * Binds each ChildrenBean to an item_trick_item row. The row shows the title, the release date
 * turned into a day by DateUtil, and the read count after a label. A tap opens the bean's url in
 * WebActivity.
 */
package com.garlario.thlottery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.WebActivity;
import com.garlario.thlottery.model.pojo.ChildrenBean;
import com.garlario.thlottery.util.DateUtil;

import java.util.List;

/**
 * The tip articles of one category, in the rows of the tip groups; a tap opens the article.
 */
public class MoreTrickAdapter extends BaseQuickAdapter<ChildrenBean, BaseViewHolder> {

    public MoreTrickAdapter(Context context, @Nullable List<ChildrenBean> data) {
        super(R.layout.item_trick_item, data);
        // The base class's mContext is set here because the click handler in convert needs a
        // context to start WebActivity.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChildrenBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, DateUtil.stampToDay(item.getReleaseDate()))
                .setText(R.id.tv_watch_num, "阅读：" + item.getReadTimes());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.runActivity(mContext, item.getUrl());
            }
        });
    }
}
