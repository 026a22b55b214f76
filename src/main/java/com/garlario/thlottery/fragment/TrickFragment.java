/*
 * Shows a vertical list of article items fetched from a remote endpoint. initView inflates
 * frag_trick and binds mRvContent through ButterKnife. initData uses that bound view, so it needs
 * initView to have run first. It attaches a TeachAdapter that starts with no data plus a blank
 * footer, then starts an OkGo GET. The JSON reply is parsed into a TrickModel, and its items go to
 * the adapter.
 */
package com.garlario.thlottery.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.TeachAdapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.TrickModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class TrickFragment extends BaseFragment {

    @Bind(R.id.rv_content)
    RecyclerView mRvContent;


    private TeachAdapter mAdapter;

    public static TrickFragment newInstance() {
        return new TrickFragment();
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_trick, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with null data, so the list shows only the footer until the request
        // succeeds.
        mAdapter = new TeachAdapter(getContext(), null);
        mRvContent.setAdapter(mAdapter);

        View emptyView = View.inflate(getContext(), R.layout.layout_blank, null);
        mAdapter.addFooterView(emptyView);

        getServerData();
    }

    /**
     * Each call sends one request with a fixed query and returns at once; the list is filled
     * later, from the callback.
     */
    private void getServerData() {
        // param: URL-encoded JSON with clientId, lastestNum and the article type ids
        String url = "http://www.zjt-cp.com/art/getMoreTypeArticlesByIds.action?param=%7b%22clientId%22:%22YOUR_CLIENT_ID%22,%22lastestNum%22:5,%22ids%22:%2211,12,13,16,17,18,20,21,24%22%7d";
        OkGo.<TrickModel>get(url)
                .execute(new JsonCallback<TrickModel>() {
                    @Override
                    public void onSuccess(Response<TrickModel> response) {
                        TrickModel model = response.body();
                        // This callback is the only place the adapter receives items.
                        mAdapter.setNewData(model.getItems());
                    }
                });

    }

}
