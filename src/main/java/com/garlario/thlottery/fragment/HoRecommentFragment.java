package com.garlario.thlottery.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.WebActivity;
import com.garlario.thlottery.adapter.BookH2Adapter;
import com.garlario.thlottery.app.AppConst;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.NewsShowModel;
import com.garlario.thlottery.model.pojo.NewsShowItem;
import com.garlario.thlottery.model.study.BookListModel;
import com.garlario.thlottery.util.ImageLoaderManager;
import com.garlario.thlottery.util.T;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 阅读推荐
 */
public class HoRecommentFragment extends BaseFragment implements
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Returns a fragment with no arguments, since everything it shows comes from the network.
     */
    public static HoRecommentFragment newInstance() {
        return new HoRecommentFragment();
    }

    @Bind(R.id.rv_book)
    RecyclerView rvBook;
    @Bind(R.id.banner)
    BGABanner banner;

    /**
     * Start index of the most recent book request: 0 after getBookData, then 10, 20 and so on for
     * each load-more.
     */
    private int mOffset;
    private BookH2Adapter mAdapter;

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_ho_recomment, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // With horizontal orientation the span count of 2 means two rows, and items fill the grid
        // column by column from left to right.
        layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        rvBook.setLayoutManager(layoutManager);
        // Starts empty; getBookData fills it with setNewData.
        mAdapter = new BookH2Adapter(null);
        rvBook.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, rvBook);
        // Both requests start here without waiting for each other, and each updates a different
        // view, so their order of arrival does not matter.
        getBookData();
        initBanner();
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        OkGo.<NewsShowModel>get(AppConst.Showapi.news_search)
                .params("title", "经典阅读")
                .params("maxResult", 7)
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")//这里需要改成自己的appid
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")//这里需要改成自己的应用的密钥secret
                .execute(new JsonCallback<NewsShowModel>() {
                    @Override
                    public void onSuccess(Response<NewsShowModel> response) {
                        List<NewsShowItem> items = response.body().getShowapi_res_body().getPagebean().getContentlist();
                        setBannerData(items);
                    }

                    @Override
                    public void onError(Response<NewsShowModel> response) {
                        T.showShort(response.message());
                    }
                });
    }

    /**
     * 设置Banner数据
     */
    private void setBannerData(List<NewsShowItem> models) {
        try {
            // Gives the banner one item view per model, inflated from item_home_banner; the
            // adapter set next fills each one.
            banner.setData(R.layout.item_home_banner,models,null);
            banner.setAdapter(new BGABanner.Adapter<View,NewsShowItem>() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, NewsShowItem model, int position) {
                    ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_ad);
                    TextView title = (TextView) itemView.findViewById(R.id.tv_title);
                    title.setText(model.getTitle());
                    // Only the first image of an item is loaded; items without images show just
                    // their title.
                    if(model.getImageurls() != null && model.getImageurls().size() > 0) {
                        ImageLoaderManager.LoadImage(getContext(), model.getImageurls().get(0).getUrl(), imageView);
                    }
                }
            });
            banner.setDelegate(new BGABanner.Delegate<View, NewsShowItem>() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, NewsShowItem model, int position) {
                    // Opens the link of the tapped item, not of the item shown first.
                    WebActivity.runActivity(getContext(), model.getLink());
                }
            });
        } catch (Exception e) {
            // Any exception while setting up the banner is printed and otherwise ignored, so the
            // grid is unaffected.
            e.printStackTrace();
        }
    }


    /**
     * 从网络获取图书数据
     */
    private void getBookData() {
        // Resets the offset so that later load-more requests start at 10.
        mOffset = 0;
        OkGo.<BookListModel>get("https://api.douban.com/v2/book/search")
                .params("q", "精品")
                .params("start", mOffset)
                .params("count", 10)
                .execute(new JsonCallback<BookListModel>() {
                    @Override
                    public void onSuccess(Response<BookListModel> response) {
                        BookListModel bookListModel = response.body();
                        // Replaces the grid's contents with the first ten results.
                        mAdapter.setNewData(bookListModel.getBooks());
                    }

                    @Override
                    public void onError(Response<BookListModel> response) {
                        T.showShort(getContext(), response.message());
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances by the count sent with each request, for example from 0 to 10 for the second
        // page, before that request goes out.
        mOffset += 10;
        OkGo.<BookListModel>get("https://api.douban.com/v2/book/search")
                .params("q", "精品")
                .params("start", mOffset)
                .params("count", 10)
                .execute(new JsonCallback<BookListModel>() {
                    @Override
                    public void onSuccess(Response<BookListModel> response) {
                        BookListModel bookListModel = response.body();
                        // A missing or empty list means there are no further results, so
                        // loadMoreEnd stops further requests.
                        if(bookListModel.getBooks() != null && bookListModel.getBooks().size() > 0) {
                            mAdapter.addData(bookListModel.getBooks());
                            mAdapter.loadMoreComplete();
                        }else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<BookListModel> response) {
                        T.showShort(getContext(), response.message());
                        // The offset is not moved back here, and loadMoreEnd stops the grid from
                        // asking for more after a failed request.
                        mAdapter.loadMoreEnd();
                    }
                });
    }
}
