/*
 * Shows basketball matches in score rows: time, league, and for each team its name, bracketed
 * score, odds and logo. A tap opens ScoreDetailBasketballActivity with the match id. It fills the
 * same item_score layout with the same steps as ScoreListAdapter; only the detail screen started
 * on a tap differs.
 */
package com.garlario.thlottery.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.ScoreDetailBasketballActivity;
import com.garlario.thlottery.model.score.QryMatchsBean;
import com.garlario.thlottery.util.ImageLoaderManager;

import java.util.List;

public class ScoreBasketballAdapter extends BaseQuickAdapter<QryMatchsBean.DataBean, BaseViewHolder> {

    public ScoreBasketballAdapter(@Nullable List<QryMatchsBean.DataBean> data) {
        super(R.layout.item_score, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final QryMatchsBean.DataBean item) {
        helper.setText(R.id.tv_time, item.getMatch_time());
        helper.setText(R.id.tv_type, item.getLeague_name());
        helper.setText(R.id.tv_group1_name, item.getHome_team_name());
        // Scores are wrapped in brackets.
        helper.setText(R.id.tv_group1_score, "[" + item.getHome_team_score() + "]");

        // The home line shows the Asian odds and the guest line the European odds, so the two
        // "other" cells carry different kinds of odds.
        helper.setText(R.id.tv_group1_other, item.getAsian_odds());

        helper.setText(R.id.tv_group2_name, item.getGuest_team_name());
        // String concatenation shows a guest score of 87 as "[87]".
        helper.setText(R.id.tv_group2_score, "[" + item.getGuest_team_score() + "]");

        helper.setText(R.id.tv_group2_other, item.getEurope_odds());

        ImageView iv_group1 = helper.getView(R.id.iv_group1);
        ImageView iv_group2 = helper.getView(R.id.iv_group2);

        if (!TextUtils.isEmpty(item.getHome_team_logo())) {
            // Set back to VISIBLE on every bind, because a recycled row may have hidden it for a
            // match without a logo.
            iv_group1.setVisibility(View.VISIBLE);
            ImageLoaderManager.LoadImage(mContext, item.getHome_team_logo(), iv_group1);
        } else {
            // INVISIBLE rather than GONE keeps the logo's space, so the row layout does not shift
            // when a logo is missing.
            iv_group1.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(item.getGuest_team_logo())) {
            iv_group2.setVisibility(View.VISIBLE);
            ImageLoaderManager.LoadImage(mContext, item.getGuest_team_logo(), iv_group2);
        } else {
            iv_group2.setVisibility(View.INVISIBLE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ScoreDetailBasketballActivity.class);
                intent.putExtra("match_id", item.getMatch_id());
                mContext.startActivity(intent);
            }
        });


    }
}
