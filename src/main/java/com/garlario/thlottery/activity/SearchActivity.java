/*
 * Book search screen: text in the search box asks a remote search service for matching books and
 * shows them in a paged list, while an empty box shows a panel of preset hot keywords instead. The
 * text watcher drives the flow. Empty text brings back the hot-key panel, and any other text calls
 * searchData, which resets the offset and replaces the list. Scrolling to the end calls
 * getMoreData, which advances the offset one page and appends. Tapping a hot keyword or the clear
 * button only sets the box's text, so both go through the same watcher.
 */
package com.garlario.thlottery.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.BookAdapter;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.study.BookListModel;
import com.garlario.thlottery.model.study.BooksBean;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.widget.AutoLinefeedLayout;
import com.garlario.thlottery.widget.IconTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.tv_return)
    TextView tvReturn;
    @Bind(R.id.tv_clean_input)
    IconTextView tvCleanInput;
    @Bind(R.id.layout_hot_key)
    AutoLinefeedLayout hotKeyLayout;
    @Bind(R.id.ll_hot_key)
    LinearLayout llHotKey;
    @Bind(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Holds the list rows; it starts with no data, searchData replaces the rows and getMoreData
     * appends to them.
     */
    private BookAdapter mAdapter;
    private int mCurrentPage;
    /**
     * Offset of the first book in the last requested page. searchData sets it to 0 and each
     * getMoreData adds 15, so pages start at 0, 15, 30 and so on.
     */
    private int start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initView();
        initListener();
    }

    private void initView() {
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BookAdapter(null);
        mAdapter.bindToRecyclerView(rvContent);
        // With no rows the adapter shows this layout instead, for example when a search returns
        // zero books.
        mAdapter.setEmptyView(R.layout.layout_empty_data);
        // Makes the adapter call onLoadMoreRequested on this activity when the user scrolls to the
        // end of rvContent.
        mAdapter.setOnLoadMoreListener(this, rvContent);
        setHotKeyUI();
    }

    public void initListener() {
        //监听输入框
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, for example after the clear button, brings back the hot-key panel
                // without a request. Any other change, including each typed character, starts a
                // fresh first-page search.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    llHotKey.setVisibility(View.VISIBLE);
                    rvContent.setVisibility(View.GONE);
                } else {
                    searchData(etSearch.getText().toString());
                }
            }
        });
    }

    @OnClick({R.id.tv_return, R.id.tv_clean_input})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_return:
                finish();
                break;
            case R.id.tv_clean_input:
                etSearch.setText("");
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // An empty box never starts paging, so no request goes out with an empty q.
        if(!TextUtils.isEmpty(etSearch.getText().toString())){
            getMoreData(etSearch.getText().toString());
        }
    }

    public void setHotKeyUI() {
        // The layout is cleared first, so a repeated call does not add a second set of keyword
        // views.
        hotKeyLayout.removeAllViews();
        // Indexed by hot-key position, so it needs at least as many entries as hotKeys.
        int[] backgrounds = {R.drawable.shape_bg_round_main, R.drawable.shape_bg_round_main, R.drawable.shape_bg_round_main, R.drawable.shape_bg_round_main, R.drawable.shape_bg_round_main, R.drawable.shape_bg_round_main, R.drawable.shape_bg_round_main, R.drawable.shape_bg_round_main};
        final List<String> hotKeys = new ArrayList<>();
        hotKeys.add("经典");
        hotKeys.add("电影");
        hotKeys.add("喜剧之王");
        hotKeys.add("名著");
        hotKeys.add("中国");
        hotKeys.add("中外名著");
        hotKeys.add("外国");
        for (int i = 0; i < hotKeys.size(); i++) {
            View view = LinearLayout.inflate(this, R.layout.item_hot_key, null);// 调用inflate来获取布局
            TextView tvHotKey = view.findViewById(R.id.textview);
            tvHotKey.setText(hotKeys.get(i));
            tvHotKey.setBackgroundResource(backgrounds[i]);
            hotKeyLayout.addView(view);// 添加到ChildView里面去
            // The loop index is copied into a final local because the anonymous listener can only
            // capture effectively final variables. Each view then fills the box with its own
            // keyword; for example, the third view sets the keyword at index 2.
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the text fires the watcher, which starts the search for this
                    // keyword.
                    etSearch.setText(hotKeys.get(finalI));
                    // 将光标移至文字末尾
                    CharSequence text = etSearch.getText();
                    // An EditText's text is an Editable, which is Spannable, so the cursor is
                    // placed after the last character.
                    if (text instanceof Spannable) {
                        Spannable spanText = (Spannable) text;
                        Selection.setSelection(spanText, text.length());
                    }
                }
            });
        }
    }


    public void searchData(String search) {
        // A new query always restarts at offset 0 and asks for 15 books.
        start = 0;
        final int count = 15;
        OkGo.<BookListModel>get("https://api.douban.com/v2/book/search")
                .params("q", search)
                .params("start", start)
                .params("count", count)
                .execute(new JsonCallback<BookListModel>() {
                    @Override
                    public void onSuccess(Response<BookListModel> response) {
                        // An answer to an input that has since changed is dropped.
                        if (!search.equals(etSearch.getText().toString())) {
                            return;
                        }
                        List<BooksBean> data = response.body().getBooks();
                        // A null or empty result shows the hot-key panel again and hides the list.
                        // The adapter still receives the data, so the old rows are replaced.
                        if (data != null && data.size() != 0) {
                            llHotKey.setVisibility(View.GONE);
                            rvContent.setVisibility(View.VISIBLE);
                        } else {
                            llHotKey.setVisibility(View.VISIBLE);
                            rvContent.setVisibility(View.GONE);
                        }
                        mAdapter.setNewData(data);
                    }

                    @Override
                    public void onError(Response<BookListModel> response) {
                        T.showShort(SearchActivity.this,response.message());
                    }
                });
    }


    public void getMoreData(String search) {
        // The offset moves forward before the request is sent; for example, it goes from 0 to 15
        // for the second page.
        start+=15;
        final int count = 15;
        OkGo.<BookListModel>get("https://api.douban.com/v2/book/search")
                .params("q", search)
                .params("start", start)
                .params("count", count)
                .execute(new JsonCallback<BookListModel>() {
                    @Override
                    public void onSuccess(Response<BookListModel> response) {
                        // A page for an input that has since changed is dropped.
                        if (!search.equals(etSearch.getText().toString())) {
                            return;
                        }
                        BookListModel body = response.body();
                        // A non-empty page is appended and loading is marked complete so the next
                        // page can be requested. An empty page tells the adapter the list has
                        // ended.
                        if (body.getBooks() != null && body.getBooks().size() > 0) {
                            mAdapter.addData(body.getBooks());
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }
                    @Override
                    public void onError(Response<BookListModel> response) {
                        T.showShort(SearchActivity.this,response.message());
                        // A failed page also ends loading, so the list stops asking for more after
                        // an error.
                        mAdapter.loadMoreEnd();
                    }
                });
    }

}
