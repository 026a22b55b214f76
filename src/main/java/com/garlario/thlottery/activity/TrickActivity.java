/*
 * Shows a list of articles fetched in one GET request. onCreate sets the layout and calls
 * initView, which attaches an empty adapter with a blank footer before getServerData runs. The
 * response's items then replace the adapter data, and the waiting dialog closes once the request
 * ends, on success or failure. Tapping return closes the screen.
 */
package com.garlario.thlottery.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.TeachAdapter;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.TrickModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class TrickActivity extends BaseActivity {
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    @Bind(R.id.tv_return)
    TextView mTvReturn;
    private TeachAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trick);
        initView();
    }

    public void initView() {

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no items, so the list is empty until the response arrives.
        mAdapter = new TeachAdapter(TrickActivity.this, null);
        rvContent.setAdapter(mAdapter);

        // The footer is added once, before any data arrives; getServerData later only replaces the
        // item data.
        View blankView = View.inflate(this,R.layout.layout_blank,null);
        mAdapter.addFooterView(blankView);

        getServerData();
    }

    private void getServerData() {
        showWaitingDialog("正在加载!");
        OkGo.<TrickModel>get("http://www.zjt-cp.com/art/getMoreTypeArticlesByIds.action?param=%7b%22clientId%22:%22suma-tech.pc.zjt%22,%22lastestNum%22:5,%22ids%22:%2211,12,13,16,17,18,20,21,24%22%7d") // 请求方式和请求url
                .execute(new JsonCallback<TrickModel>() {
                    @Override
                    public void onSuccess(Response<TrickModel> response) {
                        TrickModel body = response.body();
                        mAdapter.setNewData(body.getItems());
                    }

                    @Override
                    public void onFinish() {
                        // Called when the request ends either way, so the dialog closes on failure
                        // too.
                        hideWaitingDialog();
                    }
                });
    }

    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        finish();
    }
}
