/*
 * Shows the pictures of one category in a two-column staggered grid. The first 20 are fetched once
 * from url, and a failure shows the server's message. The category id travels in the fragment's
 * arguments rather than in a field, and is read back in initData. That read needs the one-argument
 * constructor to have run first.
 */
package com.garlario.thlottery.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.PicAdapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.draw.PicListModel;
import com.garlario.thlottery.util.T;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * The works of one category in a two-column flow; a picture opens full size.
 */
@SuppressLint("ValidFragment")
public class WorkFlowItemFragment extends BaseFragment {

    /**
     * Assigned in initView and used in initData, so initView must come first.
     */
    private RecyclerView rvContent;
    private PicAdapter mAdapter;
    private String mCategoryId;
    /**
     * Package-visible so that a subclass can point the same page at another endpoint before
     * initData runs.
     */
    String url = "https://api.meiyuanbang.com/v3/works/list";

    /**
     * The framework re-creates fragments through a no-argument constructor and restores their
     * arguments. That is why the id is kept in the Bundle and not in a field.
     */
    public WorkFlowItemFragment() {
    }

    @SuppressLint("ValidFragment")
    public WorkFlowItemFragment(String categoryId) {
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        setArguments(args);
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_item_list, null);
        rvContent = (RecyclerView) view.findViewById(R.id.rv_content);
        return view;
    }

    @Override
    public void initData() {
        // getArguments() is null when only the no-argument constructor ran and nothing else set
        // arguments. In that case this line throws.
        mCategoryId = getArguments().getString("categoryId");
        rvContent.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new PicAdapter(null);
        rvContent.setAdapter(mAdapter);
        OkGo.<PicListModel>get(url)
                .params("f_catalog_id", mCategoryId)
                .params("rn", "20")
                .execute(new JsonCallback<PicListModel>() {
                    @Override
                    public void onError(Response<PicListModel> response) {
                        T.showShort(response.message());
                    }

                    @Override
                    public void onSuccess(Response<PicListModel> response) {
                        // Replaces the adapter's empty initial data with the whole reply.
                        mAdapter.setNewData(response.body().getData());
                    }
                });
    }
}
