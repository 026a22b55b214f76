/*
 * Draws each news category name in item_news_left and colours it by the model's select flag. The
 * chosen category gets theme text on white; the others get plain text on the content background.
 */
package com.garlario.thlottery.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.model.NewsTagModel;
import com.garlario.thlottery.util.UIUtil;

import java.util.List;

/**
 * The news categories on the left; the chosen one is shown in the theme colour on white.
 */
public class NewsLeftAdapter extends BaseQuickAdapter<NewsTagModel, BaseViewHolder> {

    public NewsLeftAdapter(@Nullable List<NewsTagModel> data) {
        super(R.layout.item_news_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsTagModel item) {
        helper.setText(R.id.tv_name, item.getName());
        TextView tvName = helper.getView(R.id.tv_name);
        // Both the text and background colours are set on every bind, for chosen and unchosen rows
        // alike, so a recycled row never keeps the colours of the category it showed before.
        tvName.setTextColor(UIUtil.getColor(item.isSelect() ? R.color.main : R.color.text1));
        tvName.setBackgroundColor(UIUtil.getColor(item.isSelect() ? R.color.white : R.color.content_bg));
    }
}
