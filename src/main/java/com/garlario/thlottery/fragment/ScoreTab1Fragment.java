/*
 * Shows one list of matches in rvContent. initView inflates and binds the layout. initData
 * attaches an empty ScoreListAdapter, then fetches matches through OkGo and hands it those with
 * both team logos. initData relies on the binding from initView, because it uses rvContent
 * directly.
 */
package com.garlario.thlottery.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.ScoreListAdapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.score.QryMatchsBean;
import com.garlario.thlottery.model.score.ScoreHomeVO;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ScoreTab1Fragment extends BaseFragment {
    @Bind(R.id.rv_content)
    RecyclerView rvContent;

    private ScoreListAdapter mAdapter;

    public static ScoreTab1Fragment newInstance() {
        return new ScoreTab1Fragment();
    }


    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_score_tab1, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // Starts with null data, so the list is empty until the response arrives. A failed request
        // leaves it that way.
        mAdapter = new ScoreListAdapter(null);
        rvContent.setAdapter(mAdapter);
        // A fixed first-page query with a page size of 80, with no paging past it.
        OkGo.<ScoreHomeVO>get("http://www.buyinball.com/app-web/api/match/qry_matchs?page_size=80&league_id=&status=1&match_diff_day=0&page_index=1&is_has_top=1")
                .execute(new JsonCallback<ScoreHomeVO>() {
                    @Override
                    public void onSuccess(Response<ScoreHomeVO> response) {
                        ScoreHomeVO model = response.body();
                        List<QryMatchsBean.DataBean> matches = new ArrayList<>();
                        // Keeps only matches where both the home and guest logos are non-empty.
                        for (int i = 0; i < model.getQry_matchs().getData().size(); i++) {
                            if (!TextUtils.isEmpty(model.getQry_matchs().getData().get(i).getHome_team_logo()) &&
                                    !TextUtils.isEmpty(model.getQry_matchs().getData().get(i).getGuest_team_logo())) {
                                matches.add(model.getQry_matchs().getData().get(i));
                            }
                        }
                        // Replaces the whole data set. For example, if 80 entries come back and 3
                        // lack a guest logo, 77 rows are shown.
                        mAdapter.setNewData(matches);
                    }
                });

    }


}
