/*
 * Adds no behaviour to Home10Adapter; the constructor only forwards the context and the list of
 * config blocks to it.
 */
package com.garlario.thlottery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.garlario.thlottery.model.HomeModel;

import java.util.List;

/**
 * HomeFragment's blocks of qmcai articles: the same rows as Home10Adapter, under the name
 * HomeFragment uses.
 */
public class HomeAdapter extends Home10Adapter {

    public HomeAdapter(Context mContext, @Nullable List<HomeModel.DataBeanX.DataConfigBean> data) {
        super(mContext, data);
    }
}
