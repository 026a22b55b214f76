/*
 * Five tappable rows, each of which opens a different activity. initView inflates frag_find and
 * binds the rows, and binding also wires every row's click to onViewClicked. onViewClicked chooses
 * the activity from the clicked view's id, and only the random-number row adds an extra to its
 * intent.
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
import com.garlario.thlottery.activity.OpenActivity;
import com.garlario.thlottery.activity.TrickActivity;
import com.garlario.thlottery.activity.trendanalysis.RandomNumActivity;
import com.garlario.thlottery.base.BaseFragment;

/**
 * 发现
 */
public class FindFragment extends BaseFragment {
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

    public static FindFragment newInstance() {
        return new FindFragment();
    }



    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_find, null);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * The ids listed here and the switch cases below must stay in step, or a tapped row does
     * nothing.
     */
    @OnClick({R.id.rl_open_view, R.id.rl_trick_view, R.id.rl_charts_view,R.id.rl_four_view,R.id.rl_duihao})
    public void onViewClicked(View view) {
        Intent intent =null;
        switch (view.getId()) {
            case R.id.rl_open_view:
                // Opens OpenActivity; Find20Fragment opens TrendActivity for this same row.
                startActivity(new Intent(getContext(), OpenActivity.class));
                break;
            case R.id.rl_trick_view:
                startActivity(new Intent(getContext(), TrickActivity.class));

                break;
            case R.id.rl_charts_view:
                startActivity(new Intent(getContext(), ChartsActivity.class));
                break;
            case R.id.rl_four_view:
                // RandomNumActivity is started with "ssq" under the key "code"; no other row
                // passes an extra.
                intent=new Intent(getContext(), RandomNumActivity.class);
                intent.putExtra("code","ssq");
                startActivity(intent);
                break;
            case R.id.rl_duihao:
                startActivity(new Intent(getContext(), OcrActivity.class));
                break;
        }
    }
}
