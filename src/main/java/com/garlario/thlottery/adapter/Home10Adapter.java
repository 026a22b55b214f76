/*
 * Fills one category card in item_home10 with up to three articles from item.getData(). The number
 * of articles picks which of three fixed slots and separators are shown. With one article only
 * slot 1 shows, with two articles slots 2 and 3 show, and with three or more all three slots show.
 * With none, the whole card is hidden. Each shown slot gets the title, the publish time formatted
 * by DateUtil, the visit count and the article's first image, plus a click listener that opens
 * WebHtmlActivity.
 */
package com.garlario.thlottery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.WebHtmlActivity;
import com.garlario.thlottery.model.HomeModel;
import com.garlario.thlottery.util.DateUtil;
import com.garlario.thlottery.util.ImageLoaderManager;

import java.util.List;

public class Home10Adapter extends BaseQuickAdapter<HomeModel.DataBeanX.DataConfigBean, BaseViewHolder> {
    private Context mContext;

    public Home10Adapter(Context mContext, @Nullable List<HomeModel.DataBeanX.DataConfigBean> data) {
        super(R.layout.item_home10, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeModel.DataBeanX.DataConfigBean item) {
        // A null or empty article list falls to the last branch, which hides every part of the
        // card, the category header included.
        if (item.getData() != null && item.getData().size() != 0) {
            // A lone article uses slot 1. Every slot, bar and line gets its visibility set in each
            // branch, because a reused row may still carry the state of a different count.
            if (item.getData().size() == 1) {
                helper.getView(R.id.rl_item_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_item_2).setVisibility(View.GONE);
                helper.getView(R.id.rl_item_3).setVisibility(View.GONE);
                helper.getView(R.id.ll_category).setVisibility(View.VISIBLE);
                helper.getView(R.id.bar2).setVisibility(View.GONE);
                helper.getView(R.id.line1).setVisibility(View.VISIBLE);
                helper.getView(R.id.line2).setVisibility(View.GONE);
                helper.setText(R.id.tv_category_title, item.getTitle())
                        .setText(R.id.tv_title_1, item.getData().get(0).getTitle())
                        .setText(R.id.tv_time_1, DateUtil.stampToDate(item.getData().get(0).getPublishTime() + ""))
                        .setText(R.id.tv_watch_num_1, "浏览:" + item.getData().get(0).getVisitCount());
                // getImageList().get(0) needs each shown article to have at least one image in its
                // list. Otherwise binding throws, since this adapter catches nothing here.
                ImageLoaderManager.LoadImage(mContext,
                        item.getData().get(0).getImageList().get(0),
                        helper.getView(R.id.iv_1));
                // Taps pass the article's _id, not a URL, to WebHtmlActivity.
                helper.getView(R.id.rl_item_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebHtmlActivity.runActivity(mContext, item.getData().get(0).get_id());
                    }
                });
            } else if (item.getData().size() == 2) {
                helper.getView(R.id.rl_item_1).setVisibility(View.GONE);
                helper.getView(R.id.rl_item_2).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_item_3).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_category).setVisibility(View.VISIBLE);
                helper.getView(R.id.bar2).setVisibility(View.GONE);
                helper.getView(R.id.line1).setVisibility(View.VISIBLE);
                helper.getView(R.id.line2).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_category_title, item.getTitle())
                        .setText(R.id.tv_title_2, item.getData().get(0).getTitle())
                        .setText(R.id.tv_time_2, DateUtil.stampToDate(item.getData().get(0).getPublishTime() + ""))
                        .setText(R.id.tv_watch_num_2, "浏览:" + item.getData().get(0).getVisitCount());
                ImageLoaderManager.LoadImage(mContext,
                        item.getData().get(0).getImageList().get(0),
                        helper.getView(R.id.iv_2));
                helper.setText(R.id.tv_title_3, item.getData().get(1).getTitle())
                        .setText(R.id.tv_time_3, DateUtil.stampToDate(item.getData().get(1).getPublishTime() + ""))
                        .setText(R.id.tv_watch_num_3, "浏览:" + item.getData().get(1).getVisitCount());
                ImageLoaderManager.LoadImage(mContext,
                        item.getData().get(1).getImageList().get(0),
                        helper.getView(R.id.iv_3));

                // Each listener captures a fixed index, so slot 2 opens article 0 and slot 3 opens
                // article 1 in this branch.
                helper.getView(R.id.rl_item_2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebHtmlActivity.runActivity(mContext, item.getData().get(0).get_id());
                    }
                });
                helper.getView(R.id.rl_item_3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebHtmlActivity.runActivity(mContext, item.getData().get(1).get_id());
                    }
                });
            } else if (item.getData().size() >= 3) {
                helper.getView(R.id.rl_item_2).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_item_3).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_item_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_category).setVisibility(View.VISIBLE);
                helper.getView(R.id.bar2).setVisibility(View.VISIBLE);
                helper.getView(R.id.line1).setVisibility(View.VISIBLE);
                helper.getView(R.id.line2).setVisibility(View.VISIBLE);

                // Slots map straight to indexes here: slot 1 gets article 0, slot 2 gets article 1
                // and slot 3 gets article 2.
                helper.setText(R.id.tv_category_title, item.getTitle())
                        .setText(R.id.tv_title_1, item.getData().get(0).getTitle())
                        .setText(R.id.tv_time_1, DateUtil.stampToDate(item.getData().get(0).getPublishTime() + ""))
                        .setText(R.id.tv_watch_num_1, "浏览:" + item.getData().get(0).getVisitCount());
                ImageLoaderManager.LoadImage(mContext,
                        item.getData().get(0).getImageList().get(0),
                        helper.getView(R.id.iv_1));
                helper.setText(R.id.tv_title_2, item.getData().get(1).getTitle())
                        .setText(R.id.tv_time_2, DateUtil.stampToDate(item.getData().get(1).getPublishTime() + ""))
                        .setText(R.id.tv_watch_num_2, "浏览:" + item.getData().get(1).getVisitCount());
                ImageLoaderManager.LoadImage(mContext,
                        item.getData().get(1).getImageList().get(0),
                        helper.getView(R.id.iv_2));
                helper.setText(R.id.tv_title_3, item.getData().get(2).getTitle())
                        .setText(R.id.tv_time_3, DateUtil.stampToDate(item.getData().get(2).getPublishTime() + ""))
                        .setText(R.id.tv_watch_num_3, "浏览:" + item.getData().get(2).getVisitCount());
                ImageLoaderManager.LoadImage(mContext,
                        item.getData().get(2).getImageList().get(0),
                        helper.getView(R.id.iv_3));

                // These listeners are set again on every bind, which replaces any listener left
                // from an earlier item on a reused row.
                helper.getView(R.id.rl_item_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebHtmlActivity.runActivity(mContext, item.getData().get(0).get_id());
                    }
                });
                helper.getView(R.id.rl_item_2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebHtmlActivity.runActivity(mContext, item.getData().get(1).get_id());
                    }
                });
                helper.getView(R.id.rl_item_3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebHtmlActivity.runActivity(mContext, item.getData().get(2).get_id());
                    }
                });
            }
        } else {
            // Hiding ll_category as well collapses the whole card when the category has no
            // articles.
            helper.getView(R.id.rl_item_1).setVisibility(View.GONE);
            helper.getView(R.id.rl_item_2).setVisibility(View.GONE);
            helper.getView(R.id.rl_item_3).setVisibility(View.GONE);
            helper.getView(R.id.ll_category).setVisibility(View.GONE);
            helper.getView(R.id.bar2).setVisibility(View.GONE);
            helper.getView(R.id.line1).setVisibility(View.GONE);
            helper.getView(R.id.line2).setVisibility(View.GONE);
        }
    }
}
