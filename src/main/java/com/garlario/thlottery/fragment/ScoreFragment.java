/*
 * A two-tab score screen. Tab 1 shows rvContent1, filled from the football query through
 * ScoreListAdapter. Tab 2 shows rvContent2, filled from a query with sport_type=1 through
 * ScoreBasketballAdapter. Loading waits until the fragment is first visible, then starts both
 * requests separately, and they may finish in either order. setTabUI switches which list is
 * visible and swaps the tab colors, with tab 1 selected at load time.
 */
package com.garlario.thlottery.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.ScoreBasketballAdapter;
import com.garlario.thlottery.adapter.ScoreListAdapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.score.QryMatchsBean;
import com.garlario.thlottery.model.score.ScoreHomeVO;
import com.garlario.thlottery.util.UIUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ScoreFragment extends BaseFragment {

    @Bind(R.id.tv_tab1)
    TextView tvTab1;
    @Bind(R.id.tv_tab2)
    TextView tvTab2;
    @Bind(R.id.rv_content1)
    RecyclerView rvContent1;
    @Bind(R.id.rv_content2)
    RecyclerView rvContent2;

    private ScoreListAdapter mAdapter1;
    private ScoreBasketballAdapter mAdapter2;

    public static ScoreFragment newInstance() {
        return new ScoreFragment();
    }


    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_score, null);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Data loading is tied to the first time the fragment becomes visible, not to view creation.
     */
    @Override
    protected void onFragmentFirstVisible() {
        initDataMy();
    }

    /**
     * Both adapters are attached before their requests start, so each response only has to swap in
     * its data.
     */
    public void initDataMy() {
        mAdapter1 = new ScoreListAdapter(null);
        rvContent1.setAdapter(mAdapter1);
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
                        mAdapter1.setNewData(matches);
                    }
                });

        mAdapter2 = new ScoreBasketballAdapter(null);
        rvContent2.setAdapter(mAdapter2);
        // The same paging as the first query, over https and with sport_type=1.
        OkGo.<ScoreHomeVO>get("https://api.buyinball.com/app-web/api/match/qry_matchs?sport_type=1&page_size=80&status=1&match_diff_day=0&page_index=1&is_has_top=1")
                .execute(new JsonCallback<ScoreHomeVO>() {
                    @Override
                    public void onSuccess(Response<ScoreHomeVO> response) {
                        ScoreHomeVO model = response.body();
                        List<QryMatchsBean.DataBean> matches = new ArrayList<>();
                        for (int i = 0; i < model.getQry_matchs().getData().size(); i++) {
                            if (!TextUtils.isEmpty(model.getQry_matchs().getData().get(i).getHome_team_logo()) &&
                                    !TextUtils.isEmpty(model.getQry_matchs().getData().get(i).getGuest_team_logo())) {
                                matches.add(model.getQry_matchs().getData().get(i));
                            }
                        }
                        // Fills the second list even while it is hidden. It shows up once tab 2 is
                        // selected.
                        mAdapter2.setNewData(matches);
                    }
                });

        // Selects tab 1 right away, before either response has arrived.
        setTabUI(0);
    }


    @OnClick({R.id.tv_tab1, R.id.tv_tab2})
    public void onViewClicked(View view) {
        // Ids other than the two tabs fall through and change nothing.
        switch (view.getId()) {
            case R.id.tv_tab1:
                setTabUI(0);
                break;
            case R.id.tv_tab2:
                setTabUI(1);
                break;
        }
    }

    /**
     * i == 0 shows rvContent1 and highlights tab1. Any other value gives the tab2 styling, but
     * only 1 makes rvContent2 visible.
     */
    private void setTabUI(int i) {
        // GONE rather than INVISIBLE, so the hidden list takes no space. For example, setTabUI(1)
        // hides rvContent1, shows rvContent2, and gives tab 2 the main color on the white rounded
        // background.
        rvContent1.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        rvContent2.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
        if (i == 0) {
            tvTab1.setTextColor(UIUtil.getColor(R.color.main));
            tvTab1.setBackgroundResource(R.drawable.shape_bg_round_white);
            tvTab2.setTextColor(UIUtil.getColor(R.color.white));
            tvTab2.setBackgroundResource(R.drawable.shape_round_score_tab1_sel);
        } else {
            tvTab1.setTextColor(UIUtil.getColor(R.color.white));
            tvTab1.setBackgroundResource(R.drawable.shape_round_score_tab1_sel);
            tvTab2.setTextColor(UIUtil.getColor(R.color.main));
            tvTab2.setBackgroundResource(R.drawable.shape_bg_round_white);
        }
    }
}
