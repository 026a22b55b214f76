/*
 * Shows a fragment page with two entry rows, which open the notes and feedback screens, above a
 * list of matches. Views are bound in initView. The first time the fragment becomes visible,
 * initMyData installs an empty ScoreListAdapter and requests the match list, keeping only matches
 * that have both team logos.
 */
package com.garlario.thlottery.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.FeedBackActivity;
import com.garlario.thlottery.activity.NotesActivity;
import com.garlario.thlottery.adapter.ScoreListAdapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.score.QryMatchsBean;
import com.garlario.thlottery.model.score.ScoreHomeVO;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class HomeFoot2Fragment extends BaseFragment {

    @Bind(R.id.ll_model_1)
    RelativeLayout llModel1;
    @Bind(R.id.ll_model_2)
    RelativeLayout llModel2;
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    private ScoreListAdapter mAdapter;

    public static HomeFoot2Fragment newInstance() {
        return new HomeFoot2Fragment();
    }

    @Override
    public View initView() {
        View headView = View.inflate(getActivity(), R.layout.frag_home_foot2, null);
        // Binds against the inflated layout, so every @Bind id must exist in it.
        ButterKnife.bind(this, headView);
        return headView;
    }

    public void initMyData() {
        rvContent.setHasFixedSize(true);
        // With nested scrolling off, the list does not start nested scrolling of its own.
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ScoreListAdapter(null);
        rvContent.setAdapter(mAdapter);
        // One page of at most 80 matches is fetched, and no later page is ever requested.
        OkGo.<ScoreHomeVO>get("http://www.buyinball.com/app-web/api/match/qry_matchs?page_size=80&league_id=&status=1&match_diff_day=0&page_index=1&is_has_top=1")
                .execute(new JsonCallback<ScoreHomeVO>() {
                    @Override
                    public void onSuccess(Response<ScoreHomeVO> response) {

                        ScoreHomeVO receiveVO = response.body();
                        List<QryMatchsBean.DataBean> list = new ArrayList<>();
                        // Keeps a match only when both logo strings are non-empty, and
                        // TextUtils.isEmpty counts null as empty; for example, 80 matches with 3
                        // missing a home logo give 77 rows.
                        for (int i = 0; i < receiveVO.getQry_matchs().getData().size(); i++) {
                            if (!TextUtils.isEmpty(receiveVO.getQry_matchs().getData().get(i).getHome_team_logo()) && !TextUtils.isEmpty(receiveVO.getQry_matchs().getData().get(i).getGuest_team_logo())) {
                                list.add(receiveVO.getQry_matchs().getData().get(i));
                            }
                        }
                        // Replaces the adapter's data in one call; there is no onError override
                        // here, so on failure the list stays empty.
                        mAdapter.setNewData(list);
                    }
                });
    }

    /**
     * Only ll_model_1 and ll_model_2 are bound here, so intent is always set before
     * startActivity.
     */
    @OnClick({R.id.ll_model_1, R.id.ll_model_2})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_model_1:
                intent = new Intent(getContext(), NotesActivity.class);
                break;
            case R.id.ll_model_2:
                intent = new Intent(getContext(), FeedBackActivity.class);
                break;
        }
        getContext().startActivity(intent);
    }

    @Override
    protected void onFragmentFirstVisible() {
        initMyData();
    }
}
