/*
 * Shows a list of matches fetched once from a remote endpoint. initView inflates the layout and
 * binds rvContent. initData needs that view because it attaches an empty adapter to it before it
 * sends the GET. On success, the match list in the response is filtered and handed to the adapter.
 */
package com.garlario.thlottery.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.ScoreBasketballAdapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.score.QryMatchsBean;
import com.garlario.thlottery.model.score.ScoreHomeVO;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ScoreTab2Fragment extends BaseFragment {
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    private ScoreBasketballAdapter mAdapter;

    public static ScoreTab2Fragment newInstance() {
        return new ScoreTab2Fragment();
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_score_tab2, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // The adapter starts with no data, so the list is attached before the request returns.
        mAdapter = new ScoreBasketballAdapter(null);
        rvContent.setAdapter(mAdapter);

        OkGo.<ScoreHomeVO>get("https://api.buyinball.com/app-web/api/match/qry_matchs?sport_type=1&page_size=80&status=1&match_diff_day=0&page_index=1&is_has_top=1").execute(new JsonCallback<ScoreHomeVO>() {

            @Override
            public void onSuccess(Response<ScoreHomeVO> response) {
                ScoreHomeVO dto = response.body();
                List<QryMatchsBean.DataBean> matches = new ArrayList<>();
                // A match is kept only when both its home logo and its guest logo are non-empty.
                // For example, of three matches where one lacks a guest logo, two are shown.
                for (int i = 0; i < dto.getQry_matchs().getData().size(); i++) {
                    if (!TextUtils.isEmpty(dto.getQry_matchs().getData().get(i).getHome_team_logo()) && !TextUtils.isEmpty(dto.getQry_matchs().getData().get(i).getGuest_team_logo())) {
                        matches.add(dto.getQry_matchs().getData().get(i));
                    }
                }
                mAdapter.setNewData(matches);
            }
        });

    }

}
