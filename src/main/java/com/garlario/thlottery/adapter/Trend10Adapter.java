/*
 * Adds nothing to TrendAdapter: it passes the context and data straight through, so every row
 * binds exactly as TrendAdapter's rows do.
 */
package com.garlario.thlottery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.garlario.thlottery.model.showapi.LotteryCurrentModel;

import java.util.List;

/**
 * The draw rows of the trend tab, the same rows as the home page's.
 */
public class Trend10Adapter extends TrendAdapter {

    public Trend10Adapter(Context context, @Nullable List<LotteryCurrentModel.ShowapiResBodyBean.ResultBean> data) {
        super(context, data);
    }
}
