/*
 * Inflates the shared item-list layout and binds rv_content with ButterKnife. It loads no data and
 * sets no adapter.
 */
package com.garlario.thlottery.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlario.thlottery.R;
import com.garlario.thlottery.base.BaseFragment;

/**
 * 开奖: a list in rv_content; no page of the app shows it.
 */
public class OpenFragment extends BaseFragment {
    @Bind(R.id.rv_content)
    RecyclerView rvContent;

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_item_list, null);
        // Binding must follow inflation, because the @Bind field is looked up in the view passed
        // here.
        ButterKnife.bind(this, view);
        return view;
    }
}
