/*
 * Shows one level's lectures. The level given at construction goes as lecture_level1 in a single
 * GET for 20 items, and the result replaces the adapter's data. There is no refresh or paging; the
 * request is sent once, when initData runs after the view is made.
 */
package com.garlario.thlottery.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.ArticleShowItemAdapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.draw.ArticleShowModel;
import com.garlario.thlottery.util.T;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * The lectures of one level (lecture_level1).
 */
@SuppressLint("ValidFragment")
public class ArticleShowItemFragment extends BaseFragment {

    private RecyclerView rvContent;
    private ArticleShowItemAdapter mAdapter;
    private String mLevel;

    /**
     * The level comes in through a constructor parameter rather than arguments, which is why the
     * ValidFragment lint check is suppressed.
     */
    @SuppressLint("ValidFragment")
    public ArticleShowItemFragment(String level) {
        this.mLevel = level;
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_item_list, null);
        rvContent = (RecyclerView) view.findViewById(R.id.rv_content);
        return view;
    }

    @Override
    public void initData() {
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data and is filled when the response arrives.
        mAdapter = new ArticleShowItemAdapter(null);
        rvContent.setAdapter(mAdapter);
        OkGo.<ArticleShowModel>get("https://api.meiyuanbang.com/v3_0_2/lecture/list")
                .params("lecture_level1", mLevel)
                .params("rn", "20")
                .execute(new JsonCallback<ArticleShowModel>() {
                    @Override
                    public void onError(Response<ArticleShowModel> response) {
                        // On failure only a short toast with the response message is shown, and
                        // the list stays empty.
                        T.showShort(response.message());
                    }

                    @Override
                    public void onSuccess(Response<ArticleShowModel> response) {
                        mAdapter.setNewData(response.body().getData().getList());
                    }
                });
    }
}
