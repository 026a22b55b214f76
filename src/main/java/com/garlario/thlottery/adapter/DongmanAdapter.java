/*
 * Binds each comic result to item_dongman, loading getThumb into iv_image through
 * ImageLoaderManager and setting its title; the list comes from the caller and is held by the base
 * adapter.
 */
package com.garlario.thlottery.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.model.study.DongmanModel;
import com.garlario.thlottery.util.ImageLoaderManager;

import java.util.List;

/**
 * Comic cells: the picture and its title.
 */
public class DongmanAdapter extends BaseQuickAdapter<DongmanModel.ShowapiResBodyBean.ResultBean, BaseViewHolder> {

    public DongmanAdapter(@Nullable List<DongmanModel.ShowapiResBodyBean.ResultBean> data) {
        super(R.layout.item_dongman, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DongmanModel.ShowapiResBodyBean.ResultBean item) {
        ImageLoaderManager.LoadImage(mContext, item.getThumb(), helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
