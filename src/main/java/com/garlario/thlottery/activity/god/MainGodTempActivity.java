/*
 * Shows a two-column grid of fixed labels and opens another screen when one of the first two is
 * tapped. The grid is built in initView, and the click handler is attached afterwards in
 * initListener, which needs the adapter that initView creates.
 */
package com.garlario.thlottery.activity.god;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.GodHome1Adapter;
import com.garlario.thlottery.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

public class MainGodTempActivity extends BaseActivity {
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    private GodHome1Adapter adapter;

    /**
     * Each label holds a newline, so it splits into two lines when shown as text. The array index
     * is also the adapter position that the click switch tests.
     */
    String[] tagsArray = {"黄历\n运势", "星座\n运势", "实打\n2算", "实打\n2算", "实打\n2算", "实打\n2算", "实打\n2算", "实打\n2算"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_god1);
        initView();
        initListener();
    }

    private void initView() {
        List<String> datas = Arrays.asList(tagsArray);
        // Two columns means the eight labels fill four rows.
        rvContent.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new GodHome1Adapter(datas);
        rvContent.setAdapter(adapter);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first two items have a target screen
                Intent intent = null;
                // Positions 2 to 7 match no case and leave intent null, so tapping them does
                // nothing.
                switch (position) {
                    case 0:
                        intent = new Intent(MainGodTempActivity.this, HuanliActivity.class);
                        break;
                    case 1:
                        intent = new Intent(MainGodTempActivity.this, XingzuoActivity.class);
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:

                break;
            case R.id.iv_right:

                break;
        }
    }
}
