/*
 * Shows news as two lists: categories on the left, and the chosen category's articles on the
 * right, fetched page by page over HTTP. init builds one category model per entry of two parallel
 * string arrays and selects the first one. The first time the fragment becomes visible, the
 * adapters and listeners are attached and page one is requested. Tapping a category moves the
 * single selection, switches mCategoryId and refreshes the list. Pull-to-refresh restarts at
 * offset 0, and scrolling to the end fetches the next 15 items. The request paths share
 * mCategoryId and mOffset.
 */
package com.garlario.thlottery.fragment;

import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.NewsLeftAdapter;
import com.garlario.thlottery.adapter.NewsRightAdapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.Convert;
import com.garlario.thlottery.model.NewsModel;
import com.garlario.thlottery.model.NewsTagModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 资讯界面, 左侧是分类, 右侧是数据
 */
public class News2Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.rv_left)
    RecyclerView rvLeft;
    @Bind(R.id.rv_right)
    RecyclerView rvRight;
    private NewsLeftAdapter leftAdapter;
    private NewsRightAdapter rightAdapter;
    /**
     * Each category has one model here. Index 0 is selected on entry, and the click handler keeps
     * exactly one model selected.
     */
    private ArrayList<NewsTagModel> tagDatas = new ArrayList<>(); //资讯左边tag列表
    private String mCategoryId; //分类id
    /**
     * Offset of the page to request. onRefresh resets it to 0 and each load-more adds 15, so after
     * two successful load-mores it is 30.
     */
    private int mOffset;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    public static News2Fragment newInstance() {
        return new News2Fragment();
    }

    @Override
    public View initView() {
        // The layout is inflated with no parent. ButterKnife.bind then fills rvLeft, rvRight and
        // refreshLayout, so those fields can be used only after this returns.
        View view = View.inflate(getActivity(), R.layout.frag_news2, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void init() {
        //左侧分类tab数据
        List<String> tabStringList = Arrays.asList(getResources().getStringArray(R.array.news_tab_array));
        // Ids are read at the same index as the tab names, so tab i gets id i. This array must
        // have at least as many entries as the tab array.
        List<String> idStringList = Arrays.asList(getResources().getStringArray(R.array.news_category_id_array));
        for (int i = 0; i < tabStringList.size(); i++) {
            NewsTagModel newsTagModel = new NewsTagModel();
            newsTagModel.setName(tabStringList.get(i));
            newsTagModel.setCategoryId(idStringList.get(i));
            tagDatas.add(newsTagModel);
        }
        // The tab array must not be empty, because entry 0 is read unconditionally here.
        mCategoryId = tagDatas.get(0).getCategoryId();  //默认第一个分类的id
        tagDatas.get(0).setSelect(true);  //第一次进来默认选择第一个
        // The adapter is only built here. initMyData and initListener both use it, so this method
        // must have run before them.
        leftAdapter = new NewsLeftAdapter(tagDatas);

    }

    /**
     * Called once from onFragmentFirstVisible, so no network request is made until the fragment is
     * first shown. The right adapter starts with no items, and onRefresh's response fills it.
     */
    public void initMyData() {
        rightAdapter = new NewsRightAdapter(null);
        rvLeft.setAdapter(leftAdapter);
        rvRight.setAdapter(rightAdapter);
        refreshLayout.setOnRefreshListener(this);
        // Registering against rvRight lets the adapter call onLoadMoreRequested when that list is
        // scrolled to its end.
        rightAdapter.setOnLoadMoreListener(this, rvRight);
        // A direct call to onRefresh does not show the swipe indicator by itself, so the indicator
        // is turned on first.
        setRefreshing(true);
        onRefresh();
    }

    //各种监听事件
    @Override
    public void initListener() {
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //更改其他tab都为未选中状态,目的使每次只会有一个选中,在通知适配器更新,这样选中状态就刷新
                for (int i = 0; i < leftAdapter.getData().size(); i++) {
                    leftAdapter.getData().get(i).setSelect(false);
                }
                leftAdapter.getData().get(position).setSelect(true);
                leftAdapter.notifyDataSetChanged();
                // mCategoryId is updated before onRefresh, so the new request uses the tapped
                // category. Any response still pending for the old category then fails the check
                // in onSuccess.
                mCategoryId = leftAdapter.getData().get(position).getCategoryId();
                setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * Reloads page one of mCategoryId and replaces the right list.
     */
    @Override
    public void onRefresh() {
        // Page one always starts at offset 0. This also discards paging progress made by earlier
        // load-mores.
        mOffset = 0;
        // A snapshot of the category at request time, compared with the live mCategoryId when the
        // answer arrives.
        final String categoryId = mCategoryId;
        // The id and offset are concatenated into an already URL-encoded query, so the id is
        // inserted as given, with no further encoding.
        String url = "https://m.qmcai.com/support/cmsv2/information/queryContent?parameter=%7B%22command%22:%22queryContent%22,%22categoryId%22:%22" + mCategoryId + "%22,%22offset%22:" + mOffset + ",%22size%22:15,%22platform%22:%22html%22,%22version%22:%225.2.46%22,%22imei%22:%22051137779326258%22,%22userNo%22:%22%22,%22channel%22:%221060101%22,%22clientPlatform%22:%22android%22,%22productName%22:%22qmcp%22%7D&callback=jsonp1";
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // An answer for a category that is no longer chosen is dropped.
                if (!categoryId.equals(mCategoryId)) {
                    return;
                }
                String body = response.body();
                // The body comes wrapped in the callback named in the query, as jsonp1({...}).
                // Dropping the first 7 characters ("jsonp1(") and the final ")" leaves the JSON
                // object.
                body = body.substring(7, body.length() - 1);
                NewsModel newsModel = Convert.fromJson(body, NewsModel.class);
                // setNewData replaces the whole right list instead of appending to it, which also
                // clears pages added by earlier load-mores.
                rightAdapter.setNewData(newsModel.getData().getDataConfig().getData());
            }

            @Override
            public void onError(Response<String> response) {
                // Only a message is shown; the list keeps whatever it held before.
                showToast(response.message());
            }

            @Override
            public void onFinish() {
                // onFinish runs after both success and error, including when a stale answer was
                // dropped, so the indicator always stops.
                setRefreshing(false);
            }


        });

    }

    @Override
    public void onLoadMoreRequested() {
        // The offset is advanced before the URL is built, so the first load-more after a refresh
        // asks for offset 15 and the next asks for 30.
        mOffset += 15;
        String url = "https://m.qmcai.com/support/cmsv2/information/queryContent?parameter=%7B%22command%22:%22queryContent%22,%22categoryId%22:%22" + mCategoryId + "%22,%22offset%22:" + mOffset + ",%22size%22:15,%22platform%22:%22html%22,%22version%22:%225.2.46%22,%22imei%22:%22051137779326258%22,%22userNo%22:%22%22,%22channel%22:%221060101%22,%22clientPlatform%22:%22android%22,%22productName%22:%22qmcp%22%7D&callback=jsonp1";

        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                body = body.substring(7, body.length() - 1);
                NewsModel newsModel = Convert.fromJson(body, NewsModel.class);
                // An empty page means no more items. loadMoreEnd stops further load-more calls,
                // while loadMoreComplete re-arms them for the next scroll to the end.
                if (newsModel.getData().getDataConfig().getData().size() == 0) {
                    rightAdapter.loadMoreEnd();
                } else {
                    rightAdapter.addData(newsModel.getData().getDataConfig().getData());
                    rightAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Response<String> response) {
                showToast(response.message());
                // Steps back, so the retry asks for the same page again.
                mOffset -= 15;
                rightAdapter.loadMoreFail();
            }
        });
    }


    /**
     * The message is shown as a Snackbar anchored to rvRight, so it needs the views to be bound.
     */
    public void showToast(String str) {
        Snackbar.make(rvRight, str, Snackbar.LENGTH_SHORT).show();
    }

    public void setRefreshing(final boolean isRefreshing) {
        // The change is posted to the view's message queue instead of applied at once. It takes
        // effect on the UI thread after work already queued there.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(isRefreshing);
            }
        });
    }

    /**
     * This hook is the only place loading starts; it calls initMyData.
     */
    @Override
    protected void onFragmentFirstVisible() {
        initMyData();
    }
}
