/*
 * Displays one book's details, passed in by the starting screen as a serialized BooksBean:
 * onCreate binds the views and reads the bean, then initView loads its cover image and writes
 * labeled title, publisher, page count, subtitle, series and summary text.
 */
package com.garlario.thlottery.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.model.study.BooksBean;
import com.garlario.thlottery.util.ImageLoaderManager;
import com.garlario.thlottery.widget.IconTextView;
import com.garlario.thlottery.widget.RoundImageView;

public class BookDetailActivity extends BaseActivity {


    @Bind(R.id.tv_return)
    IconTextView tvReturn;
    @Bind(R.id.iv_image)
    RoundImageView ivImage;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_publisher)
    TextView tvPublisher;
    @Bind(R.id.tv_pages)
    TextView tvPages;
    @Bind(R.id.tv_subtitle)
    TextView tvSubtitle;
    @Bind(R.id.tv_catalog)
    TextView tvCatalog;
    @Bind(R.id.tv_summary)
    TextView tvSummary;

    private BooksBean booksBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor(R.color.black);
        setContentView(R.layout.activity_book_detail);
        // Binding comes after setContentView so the layout's views exist to be looked up.
        ButterKnife.bind(this);
        // The caller must put a BooksBean under "data".
        booksBean = (BooksBean) getIntent().getSerializableExtra("data");
        // initView dereferences booksBean at once, so a missing extra, which makes
        // getSerializableExtra return null, fails with a null pointer here.
        initView();
    }

    private void initView() {
        ImageLoaderManager.LoadImage(this, booksBean.getImage(), ivImage);
        tvName.setText("标题：" + booksBean.getTitle());
        tvPublisher.setText("出版社：" + booksBean.getPublisher());
        tvPages.setText("页数：" + booksBean.getPages());
        tvSubtitle.setText("副标题：" + booksBean.getSubtitle());
        tvCatalog.setText("丛书：" + booksBean.getCatalog());
        // Prefixing an empty string converts the summary to a String whatever its type, and a null
        // summary becomes the text null.
        tvSummary.setText("" + booksBean.getSummary());
    }

    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        finish();
    }
}
