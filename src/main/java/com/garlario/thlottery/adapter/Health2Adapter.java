/*
 * Passes the context and list straight to HealthAdapter and changes nothing else, so its rows are
 * HealthAdapter's rows.
 */
package com.garlario.thlottery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.garlario.thlottery.model.study.HealthBean;

import java.util.List;

/**
 * The health rows of HealthAdapter, for the grid of HealthItem2Fragment.
 */
public class Health2Adapter extends HealthAdapter {

    public Health2Adapter(Context context, @Nullable List<HealthBean> data) {
        super(context, data);
    }
}
