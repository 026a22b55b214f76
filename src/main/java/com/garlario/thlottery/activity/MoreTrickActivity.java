/*
 * Lists the articles of one category. The category id comes from the launching intent, and one
 * page of articles is fetched over HTTP with OkGo. JsonCallback parses the reply into a
 * MoreTrickModel, whose items replace the adapter's data. Only onSuccess sets data, so the list
 * stays empty until a request succeeds.
 */
package com.garlario.thlottery.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.MoreTrickAdapter;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.MoreTrickModel;
import com.garlario.thlottery.widget.IconTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class MoreTrickActivity extends BaseActivity {

    @Bind(R.id.tv_return)
    IconTextView tvReturn;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    private MoreTrickAdapter mAdapter;
    /**
     * Taken from the "categoryId" int extra; it is 0 when the intent carries none.
     */
    private int mCategoryId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_trick);
        initView();
    }

    private void initView() {
        mCategoryId = getIntent().getIntExtra("categoryId", 0);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // Created with no data so the RecyclerView has an adapter before the reply arrives.
        mAdapter = new MoreTrickAdapter(this, null);
        rvContent.setAdapter(mAdapter);

        getServerData();
    }

    /**
     * 获取服务器数据
     */
    private void getServerData() {
        // mCategoryId is concatenated as a plain number into the already encoded query. The rest
        // of the query is fixed, so every call asks for the same page of that category.
        String url = "http://www.zjt-cp.com/art/getArticleByPage.action?param=%7b%22clientId%22:%22suma-tech.pc.zjt%22,%22pageSize%22:20,%22pageNum%22:1,%22categoryId%22:%22"+mCategoryId+"%22%7d";
        OkGo.<MoreTrickModel>get(url).execute(new JsonCallback<MoreTrickModel>() {
            @Override
            public void onSuccess(Response<MoreTrickModel> response) {
                MoreTrickModel model = response.body();
                mAdapter.setNewData(model.getItems());
            }
        });
    }


    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        finish();
    }
}
