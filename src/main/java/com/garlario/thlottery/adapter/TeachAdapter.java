/*
 * Shows tip groups, each row holding the group title, an optional "more" link and an inner
 * vertical list of that group's children. A tap on the link opens MoreTrickActivity with the first
 * child's category id, and a tap on a child opens its URL in WebActivity. The inner list gets a
 * new TrickListAdapter on every bind, built from the group's own children.
 */
package com.garlario.thlottery.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.MoreTrickActivity;
import com.garlario.thlottery.activity.WebActivity;
import com.garlario.thlottery.model.TrickModel;
import com.garlario.thlottery.model.pojo.ChildrenBean;
import com.garlario.thlottery.util.DateUtil;

import java.util.List;

public class TeachAdapter extends BaseQuickAdapter<TrickModel.ItemsBean, BaseViewHolder> {

    /**
     * Context from the constructor, used by the "more" link to start MoreTrickActivity.
     */
    private Context mContext;
    public TeachAdapter(Context mContext, List<TrickModel.ItemsBean> data) {
        super(R.layout.item_teach, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TrickModel.ItemsBean item) {
        helper.setText(R.id.tv_group_name, item.getTitle());

        LinearLayout ll_more = helper.getView(R.id.ll_more);
        // The model's flag decides whether the link shows; visibility is set both ways because
        // rows are recycled.
        if (item.isShowMore()){
            ll_more.setVisibility(View.VISIBLE);
        }else {
            ll_more.setVisibility(View.GONE);
        }
        ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MoreTrickActivity.class);
                // The group's category id is read from its first child.
                intent.putExtra("categoryId",item.getChildren().get(0).getCategoryId());
                mContext.startActivity(intent);
            }
        });

        RecyclerView content_list = helper.getView(R.id.rv_content);
        content_list.setHasFixedSize(true);
        // Nested scrolling is off so the inner list does not take scroll gestures from the outer
        // one, which scrolls the whole group.
        content_list.setNestedScrollingEnabled(false);
        content_list.setLayoutManager(new LinearLayoutManager(mContext));
        TrickListAdapter listAdapter = new TrickListAdapter(item.getChildren());
        content_list.setAdapter(listAdapter);

    }


    private class TrickListAdapter extends BaseQuickAdapter<ChildrenBean, BaseViewHolder> {
        public TrickListAdapter(@Nullable List<ChildrenBean> data) {
            super(R.layout.item_trick_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ChildrenBean item) {

            helper.setText(R.id.tv_title,item.getTitle())
                    .setText(R.id.tv_time, DateUtil.stampToDay(item.getReleaseDate()))
                    .setText(R.id.tv_watch_num,"阅读："+item.getReadTimes());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebActivity.runActivity(mContext,item.getUrl());
                }
            });
        }

    }
}
