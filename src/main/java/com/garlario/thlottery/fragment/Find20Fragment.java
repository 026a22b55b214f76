/*
 * A menu screen of five tappable rows, each of which opens another activity. initView inflates
 * frag_find20 and binds the rows, and binding also attaches the click handler. onViewClicked then
 * picks the activity from the clicked view's id.
 */
package com.garlario.thlottery.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.ChartsActivity;
import com.garlario.thlottery.activity.OcrActivity;
import com.garlario.thlottery.activity.TrendActivity;
import com.garlario.thlottery.activity.TrickActivity;
import com.garlario.thlottery.activity.trendanalysis.RandomNumActivity;
import com.garlario.thlottery.base.BaseFragment;

/**
 * 发现
 */
public class Find20Fragment extends BaseFragment {
    @Bind(R.id.rl_open_view)
    RelativeLayout mRlOpenView;
    @Bind(R.id.rl_trick_view)
    RelativeLayout mRlTrickView;
    @Bind(R.id.rl_charts_view)
    RelativeLayout mRlChartsView;
    @Bind(R.id.rl_four_view)
    RelativeLayout mRlFourView;
    @Bind(R.id.rl_duihao)
    RelativeLayout mRlDuiHao;

    public static Find20Fragment newInstance() {
        return new Find20Fragment();
    }


    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_find20, null);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Every id listed here must also appear as a case below; a listed id with no matching case is
     * clicked and nothing happens.
     */
    @OnClick({R.id.rl_open_view, R.id.rl_trick_view, R.id.rl_charts_view, R.id.rl_four_view, R.id.rl_duihao})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            // Opens TrendActivity, which is where this fragment differs from FindFragment; that
            // fragment opens OpenActivity for the same row.
            case R.id.rl_open_view:
                startActivity(new Intent(getContext(), TrendActivity.class));
                break;
            case R.id.rl_trick_view:
                startActivity(new Intent(getContext(), TrickActivity.class));

                break;
            case R.id.rl_charts_view:
                startActivity(new Intent(getContext(), ChartsActivity.class));
                break;
            case R.id.rl_four_view:
                // This is the only row that passes an extra: RandomNumActivity receives "ssq"
                // under the key "code".
                intent = new Intent(getContext(), RandomNumActivity.class);
                intent.putExtra("code", "ssq");
                startActivity(intent);
                break;
            case R.id.rl_duihao:
                startActivity(new Intent(getContext(), OcrActivity.class));
                break;
        }
    }
}
