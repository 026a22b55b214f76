/*
 * Runs a study screen that shows two switchable lists, books and English entries, plus dialogs for
 * text translation and a chengyu keyword lookup. initView inflates the layout and binds the views,
 * and initData, which needs those bound views, attaches an adapter to each RecyclerView and loads
 * the first page of both lists. Pull-to-refresh reloads only the list that is visible, while a
 * load-more request pages both lists forward. Each list request ends in setRefreshing(false),
 * which posts the spinner change to the refresh layout.
 */
package com.garlario.thlottery.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.SearchActivity;
import com.garlario.thlottery.adapter.BookAdapter;
import com.garlario.thlottery.adapter.DongmanAdapter;
import com.garlario.thlottery.adapter.EnglishAdapter;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.study.BookListModel;
import com.garlario.thlottery.model.study.ChengYuModel;
import com.garlario.thlottery.model.study.EnglishModel;
import com.garlario.thlottery.util.L;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.widget.CustomDialog;
import com.garlario.thlottery.widget.IconTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.app.LanguageUtils;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import java.util.List;

/**
 * The fragment is the refresh listener and also the load-more listener of both adapters, so
 * onLoadMoreRequested receives no sign of which list asked.
 */
public class HomeStudyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.ic_tab1)
    IconTextView icTab1;
    @Bind(R.id.ll_tab1)
    LinearLayout llTab1;
    @Bind(R.id.ic_tab2)
    IconTextView icTab2;
    @Bind(R.id.ll_tab2)
    LinearLayout llTab2;
    @Bind(R.id.rv_content1)
    RecyclerView rvGod;
    @Bind(R.id.rv_content2)
    RecyclerView rvHeart;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.tv_tab1)
    TextView tvTab1;
    @Bind(R.id.tv_tab2)
    TextView tvTab2;
    @Bind(R.id.ic_tab3)
    IconTextView icTab3;
    @Bind(R.id.tv_tab3)
    TextView tvTab3;
    @Bind(R.id.ll_tab3)
    LinearLayout llTab3;
    @Bind(R.id.rl_to_search)
    RelativeLayout rlToSearch;
    /**
     * Set once in initData and used afterwards by the request callbacks, which either replace the
     * rows or append to them.
     */
    private DongmanAdapter dongmanAdapter;
    private BookAdapter bookAdapter;
    private EnglishAdapter englishAdapter;
    private InputMethodManager imm;
    /**
     * Built in init with one fixed language pair; every lookup in showTranslateUI reuses it.
     */
    private Translator translator;
    @Bind(R.id.ll_tab_translate)
    LinearLayout llTabTranslate;

    public static HomeStudyFragment newInstance() {
        return new HomeStudyFragment();
    }

    @Override
    public void init() {
        imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Both languages are looked up by display name, and the translator stays tied to that one
        // direction for as long as the fragment keeps it.
        Language langFrom = LanguageUtils.getLangByName("中文");
        Language langTo = LanguageUtils.getLangByName("英文");
        translator = Translator.getInstance(new TranslateParameters.Builder().source("ydtranslate-demo").from(langFrom).to(langTo).build());
    }

    @Override
    public View initView() {
        // Inflating with a null parent returns the layout's own root, and ButterKnife.bind must
        // run on it before initData touches any bound field.
        View view = View.inflate(getActivity(), R.layout.frag_home_study, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        //创建布局管理
        rvGod.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Both adapters start with null data and get their rows from setNewData once the first
        // responses arrive; the books appear in a two-column grid.
        bookAdapter = new BookAdapter(null);
        refreshLayout.setOnRefreshListener(this);
        // Passing the RecyclerView ties load-more to scrolling in that list; both adapters report
        // to this one fragment.
        bookAdapter.setOnLoadMoreListener(this, rvGod);
        rvGod.setAdapter(bookAdapter);

        rvHeart.setLayoutManager(new LinearLayoutManager(getContext()));
        englishAdapter = new EnglishAdapter(null);
        englishAdapter.setOnLoadMoreListener(this, rvHeart);
        rvHeart.setAdapter(englishAdapter);
        //默认显示的recyclerview
        rvGod.setVisibility(View.VISIBLE);
        rvHeart.setVisibility(View.GONE);
        // The English page counter is reset before the first English request, and getBookData
        // resets its own offset.
        mHeartPage = 1;
        getEnglishData();
        getBookData();
    }

    /**
     * Requests page mHeartPage with 10 rows and replaces the English list with the result, which
     * makes it the first-load and refresh path; it leaves mHeartPage as it is.
     */
    private void getEnglishData() {
        OkGo.<EnglishModel>get("http://route.showapi.com/1211-1")
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .params("count", "10")
                .params("page", mHeartPage)
                .execute(new JsonCallback<EnglishModel>() {
                    @Override
                    public void onSuccess(Response<EnglishModel> response) {
                        EnglishModel model = response.body();
                        englishAdapter.setNewData(model.getShowapi_res_body().getData());
                    }

                    @Override
                    public void onError(Response<EnglishModel> response) {
                        T.showShort(getContext(), response.message());
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after both success and error, so the spinner stops in
                        // either case.
                        setRefreshing(false);
                    }
                });
    }

    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.rl_to_search, R.id.ll_tab_translate})
    public void onViewClicked(View view) {
        // Every clickable id passes through this switch, and any id without a case does nothing.
        switch (view.getId()) {
            case R.id.ll_tab_translate:
                showTranslateUI();
                break;
            case R.id.rl_to_search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.ll_tab1:
                // Tab 1 opens the chengyu input dialog and leaves the list visibility unchanged.
                showChengyuUI();
                break;
            case R.id.ll_tab2:
                // Tabs 2 and 3 swap the visible list and restyle both tabs: the selected one gets
                // background shape 2 with the god_tag_sel label color, the other gets shape 1 with
                // a black label.
                rvGod.setVisibility(View.VISIBLE);
                rvHeart.setVisibility(View.GONE);
                icTab2.setTextColor(getResources().getColor(R.color.white));
                icTab3.setTextColor(getResources().getColor(R.color.white));
                icTab2.setBackground(getResources().getDrawable(R.drawable.shape_bg_cicle_main_god_2));
                icTab3.setBackground(getResources().getDrawable(R.drawable.shape_bg_cicle_main_god_1));
                tvTab2.setTextColor(getResources().getColor(R.color.god_tag_sel));
                tvTab3.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.ll_tab3:
                rvGod.setVisibility(View.GONE);
                rvHeart.setVisibility(View.VISIBLE);
                icTab2.setTextColor(getResources().getColor(R.color.white));
                icTab3.setTextColor(getResources().getColor(R.color.white));
                icTab2.setBackground(getResources().getDrawable(R.drawable.shape_bg_cicle_main_god_1));
                icTab3.setBackground(getResources().getDrawable(R.drawable.shape_bg_cicle_main_god_2));
                tvTab2.setTextColor(getResources().getColor(R.color.black));
                tvTab3.setTextColor(getResources().getColor(R.color.god_tag_sel));
                break;
        }
    }

    /**
     * Every call inflates and shows a new dialog; its submit button reads the text, hides the
     * keyboard, asks the translator, and puts the first translation into the dialog's result view.
     */
    private void showTranslateUI() {
        View view = View.inflate(getContext(), R.layout.dialog_translate, null);
        CustomDialog dialog = new CustomDialog(getContext(), view, R.style.dialog);
        dialog.show();
        EditText etContent = view.findViewById(R.id.et_content);
        TextView tvSubmit = view.findViewById(R.id.tv_submit);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The text is trimmed, so input made of only spaces counts as empty and shows a
                // prompt, with no lookup.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    T.showShort(getContext(), "请输入要翻译的内容");
                } else {
                    /**
                     * 1.隐藏软键盘
                     */
                    imm.hideSoftInputFromWindow(etContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    /**
                     * 2.进行翻译
                     *
                     */
                    translator.lookup(content, "requestId", new TranslateListener() {
                        @Override
                        public void onError(TranslateErrorCode error, String requestId) {
                            // A translation error is only logged by request id, and the user sees
                            // no message.
                            L.e(requestId);
                        }

                        @Override
                        public void onResult(final Translate result, String input, String requestId) {
                            /**
                             * 显示结果
                             * 子线程更新UI
                             */
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only the first translation is shown; a null or empty list
                                    // shows a failure toast.
                                    if (result.getTranslations() != null && result.getTranslations().size() > 0)
                                        tvContent.setText(result.getTranslations().get(0));
                                    else {
                                        T.showShort(getContext(), "翻译失败");
                                    }
                                }
                            });
                        }

                        // Only the single-input onResult above updates the dialog, and this batch
                        // callback does nothing.
                        @Override
                        public void onResult(List<Translate> results, List<String> inputs, List<TranslateErrorCode> errors, String requestId) {

                        }
                    });
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // rvGod's visibility decides what reloads: books when it shows, otherwise English from
        // page 1. Example: after tab 3 is tapped rvGod is GONE, so a pull sets mHeartPage to 1 and
        // replaces the English rows.
        if (rvGod.getVisibility() == View.VISIBLE) {
            getBookData();
        } else {
            mHeartPage = 1;
            getEnglishData();
        }
    }
    /**
     * Current English page, starting at 1; getMoreHeartData raises it before each request.
     */
    private int mHeartPage = 1;

    @Override
    public void onLoadMoreRequested() {
        //由于有两个recyclerView，如果“余心”recyclerView是隐藏的，就让他刷新数据，但是用户不可见
        getMoreHeartData();
        // Both lists advance on every load-more request, whichever one triggered it.
        getMoreBookData();
    }

    private void getMoreHeartData() {
        // Raised before the request so that it asks for the next page: after the first load at
        // page 1, the first load-more asks for page 2.
        mHeartPage++;
        OkGo.<EnglishModel>get("http://route.showapi.com/1211-1")
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .params("count", "10")
                .params("page", mHeartPage)
                .execute(new JsonCallback<EnglishModel>() {
                    @Override
                    public void onSuccess(Response<EnglishModel> response) {
                        EnglishModel body = response.body();
                        // A missing body, nested body or list, and an empty list, all end
                        // load-more so the adapter stops asking; a non-empty list is appended and
                        // load-more opens again.
                        if (body != null && body.getShowapi_res_body() != null && body.getShowapi_res_body().getData() != null) {
                            List<EnglishModel.ShowapiResBodyBean.DataBean> data = body.getShowapi_res_body().getData();
                            if (data.size() > 0) {
                                englishAdapter.addData(data);
                                englishAdapter.loadMoreComplete();
                            } else {
                                englishAdapter.loadMoreEnd();
                            }
                        } else {
                            englishAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<EnglishModel> response) {
                        T.showShort(getContext(), response.message());
                        // Steps back, so the retry asks for the same page again.
                        mHeartPage--;
                        englishAdapter.loadMoreFail();
                    }

                    @Override
                    public void onFinish() {
                        setRefreshing(false);
                    }
                });
    }

    /**
     * Posting to the layout's queue applies the change on the UI thread after pending work, so any
     * callback may call this; each list request's onFinish passes false.
     */
    public void setRefreshing(final boolean refreshing) {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    /**
     * 展示成语输入页面
     */
    private void showChengyuUI() {

        // 获取自定义布局文件dialog_chengyu_input.xml的视图
        View view = View.inflate(getContext(), R.layout.dialog_chengyu_input, null);
        // 创建自定义样式的Dialog
        CustomDialog dialog = new CustomDialog(getContext(), view, R.style.dialog);
        dialog.show();

        // Declared final because the click listener below captures it.
        final EditText etContent = view.findViewById(R.id.et_content);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Trimmed in the same way as the translate input, so blank input shows a prompt
                // and sends no request.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    T.showShort(getContext(), "请输入成语");
                } else {
                    OkGo.<ChengYuModel>get("http://route.showapi.com/1196-2")
                            .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                            .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                            .params("keyword", content)
                            .execute(new JsonCallback<ChengYuModel>() {
                                @Override
                                public void onSuccess(Response<ChengYuModel> response) {
                                    ChengYuModel chengYuModel = response.body();
                                    // The lookup counts as found only when ret_message equals
                                    // Success exactly; any other value, null included, shows the
                                    // not-found toast.
                                    if (!"Success".equals(chengYuModel.getShowapi_res_body().getRet_message())) {
                                        T.showShort("没有找到相关成语");
                                    } else {
                                        // The result opens in a second dialog, and nothing here
                                        // dismisses the input dialog.
                                        setChengYuResultUI(chengYuModel.getShowapi_res_body().getData());
                                    }
                                }

                                @Override
                                public void onError(Response<ChengYuModel> response) {
                                    // This error toast uses the exception's message, not
                                    // response.message() as the list requests do, and no spinner
                                    // is touched since this request is not a list refresh.
                                    T.showShort(response.getException().getMessage());
                                }
                            });
                }
            }
        });
    }

    /**
     * 显示成语的结果
     *
     * @param data
     */
    private void setChengYuResultUI(ChengYuModel.ShowapiResBodyBean.DataBean data) {
        // Fills a new dialog's six text views from data: title goes into both name and lucky
        // color, spell into lucky direction, and content, derivation and samples into the money,
        // love and work texts.
        View view = View.inflate(getContext(), R.layout.dialog_chengyu_desc, null);
        // 创建自定义样式的Dialog
        CustomDialog dialog = new CustomDialog(getContext(), view, R.style.dialog);
        dialog.show();
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvLuckyColor = view.findViewById(R.id.tv_lucky_color);
        TextView tvLuckyDirection = view.findViewById(R.id.tv_lucky_direction);
        TextView tvMoneyTxt = view.findViewById(R.id.tv_money_txt);
        TextView tvLoveTxt = view.findViewById(R.id.tv_love_txt);
        TextView tvWorkTxt = view.findViewById(R.id.tv_work_txt);

        tvName.setText(data.getTitle());
        tvLuckyColor.setText(data.getTitle());
        tvLuckyDirection.setText(data.getSpell());
        tvMoneyTxt.setText(data.getContent());
        tvLoveTxt.setText(data.getDerivation());
        tvWorkTxt.setText(data.getSamples());

    }

    /**
     * Offset of the first book in the next request, stepped by 15 to match count: the first page
     * covers 0 to 14, the first load-more asks from 15, the next from 30.
     */
    private int start;

    /**
     * 获取书籍的数据
     */
    private void getBookData() {
        // Reset before the request, so a refresh starts again from the first book and later
        // load-mores continue from 15.
        start = 0;
        OkGo.<BookListModel>get("https://api.douban.com/v2/book/search")
                .params("q", "经典")
                .params("start", start)
                .params("count", 15)
                .execute(new JsonCallback<BookListModel>() {
                    @Override
                    public void onSuccess(Response<BookListModel> response) {
                        BookListModel body = response.body();
                        // setNewData replaces every book row, dropping pages appended earlier.
                        bookAdapter.setNewData(body.getBooks());
                    }

                    @Override
                    public void onError(Response<BookListModel> response) {
                        T.showShort(getContext(), response.message());
                    }

                    @Override
                    public void onFinish() {
                        setRefreshing(false);
                    }
                });
    }

    private void getMoreBookData() {
        // Raised before the request is sent, in step with the 15-row page size.
        start += 15;
        OkGo.<BookListModel>get("https://api.douban.com/v2/book/search")
                .params("q", "经典")
                .params("start", start)
                .params("count", 15)
                .execute(new JsonCallback<BookListModel>() {
                    @Override
                    public void onSuccess(Response<BookListModel> response) {
                        BookListModel body = response.body();
                        // A null or empty books list ends load-more; otherwise the rows are
                        // appended and load-more opens again.
                        if (body.getBooks() != null && body.getBooks().size() > 0) {
                            bookAdapter.addData(body.getBooks());
                            bookAdapter.loadMoreComplete();
                        } else {
                            bookAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<BookListModel> response) {
                        T.showShort(getContext(), response.message());
                        // A failed request ends load-more for books, so the list offers no further
                        // pages after an error.
                        bookAdapter.loadMoreEnd();
                    }

                    @Override
                    public void onFinish() {
                        // The spinner also stops after load-more, so a pull running at the same
                        // time can see it cleared early.
                        setRefreshing(false);
                    }
                });
    }
}
