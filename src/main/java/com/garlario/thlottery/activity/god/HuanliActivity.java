/*
 * Displays a vertical list backed by TempAdapter and requests data with a GET while a waiting
 * dialog is shown. The dialog is taken down when the request finishes, whatever its outcome.
 */
package com.garlario.thlottery.activity.god;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.TempAdapter;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.showapi.LotteryTypeModel;
import com.garlario.thlottery.widget.IconTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class HuanliActivity extends BaseActivity {
    @Bind(R.id.tv_return)
    IconTextView tvReturn;
    @Bind(R.id.rv_content)
    RecyclerView rvContent;

    private TempAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huanli);
        // Binding must come before initView, which dereferences rvContent.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, so the list is empty until items are given to it.
        mAdapter = new TempAdapter(null);
        rvContent.setAdapter(mAdapter);

        showWaitingDialog("正在加载!");
        OkGo.<LotteryTypeModel>get("http://route.showapi.com/44-6")
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .execute(new JsonCallback<LotteryTypeModel>() {
                    @Override
                    public void onSuccess(Response<LotteryTypeModel> response) {
                        LotteryTypeModel model = response.body();

                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after either onSuccess or onError, so the dialog shown
                        // before the request is hidden even when the request fails.
                        hideWaitingDialog();
                    }
                });

    }

    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        finish();
    }
}
