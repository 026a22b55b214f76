/*
 * Binds each sentence of the result into item_english, with the English text in tv_english and its
 * Chinese in tv_chinese; this class sets no image and no click handling, so the rows only display.
 */
package com.garlario.thlottery.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.model.study.EnglishModel;

import java.util.List;

/**
 * English sentence rows: the sentence and its Chinese translation.
 */
public class EnglishAdapter extends BaseQuickAdapter<EnglishModel.ShowapiResBodyBean.DataBean, BaseViewHolder> {

    public EnglishAdapter(@Nullable List<EnglishModel.ShowapiResBodyBean.DataBean> data) {
        super(R.layout.item_english, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnglishModel.ShowapiResBodyBean.DataBean item) {
        helper.setText(R.id.tv_english, item.getEnglish());
        helper.setText(R.id.tv_chinese, item.getChinese());
    }
}
