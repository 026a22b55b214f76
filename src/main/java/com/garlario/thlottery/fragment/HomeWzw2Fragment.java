/*
 * Builds a home screen with three parts: a banner of news items fetched over HTTP, a horizontal
 * row of three tool cards, and two module rows that open other activities. init prepares the
 * keyboard service and a translator, and initView inflates and binds the layout. initData fills
 * the banner and cards, and initListener attaches the card click handler, which uses mTagAdapter
 * from initData. Card clicks open a translate dialog or an idiom lookup dialog, or start an
 * activity. A successful idiom lookup opens a second dialog. Network and translator results are
 * written into views from their callbacks.
 */
package com.garlario.thlottery.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.DongManActivity;
import com.garlario.thlottery.activity.EnglishActivity;
import com.garlario.thlottery.activity.HealthActivity;
import com.garlario.thlottery.activity.WebActivity;
import com.garlario.thlottery.adapter.HomeItemTagAdapter;
import com.garlario.thlottery.app.AppConst;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.NewsShowModel;
import com.garlario.thlottery.model.pojo.HomeItemTagBean;
import com.garlario.thlottery.model.pojo.NewsShowItem;
import com.garlario.thlottery.model.study.ChengYuModel;
import com.garlario.thlottery.util.ImageLoaderManager;
import com.garlario.thlottery.util.L;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.widget.CustomDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.app.LanguageUtils;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import java.util.ArrayList;
import java.util.List;

public class HomeWzw2Fragment extends BaseFragment {
    /**
     * The ViewBinder sets these four views in bind and nulls them in unbind, so they are usable
     * only between those calls.
     */
    @Bind(R.id.banner)
    BGABanner banner;
    @Bind(R.id.rv_tag)
    RecyclerView rvTag;
    @Bind(R.id.ll_model_english)
    LinearLayout llModelEnglish;
    @Bind(R.id.ll_model_dongman)
    LinearLayout llModelDongman;
    /**
     * The four arrays are parallel, and index i of each describes card i. initTagView loops up to
     * userIcons.length, so each of the other arrays needs at least that many entries or the loop
     * throws ArrayIndexOutOfBoundsException.
     */
    int[] userIcons = new int[]{R.mipmap.ic_user1, R.mipmap.ic_user2, R.mipmap.ic_user3};
    int[] rightIcons = new int[]{R.mipmap.ic_tag1, R.mipmap.ic_tag2, R.mipmap.ic_tag3};
    String[] titleStrings = new String[]{"翻译工具", "成语字典", "科普知识"};
    String[] descStrings = new String[]{"中英文在线翻译小工具", "成语快速查询助手", "科普知识了解更多"};

    /**
     * Created in initTagView. It stays null until initData has run, and initListener dereferences
     * it.
     */
    private HomeItemTagAdapter mTagAdapter;
    /**
     * Backing list handed to mTagAdapter. initTagView appends to it without clearing it first.
     */
    List<HomeItemTagBean> tagList = new ArrayList<>();
    private InputMethodManager imm;
    /**
     * Built once in init with fixed parameters and reused for every lookup made from the translate
     * dialog.
     */
    private Translator translator;

    public static HomeWzw2Fragment newInstance() {
        return new HomeWzw2Fragment();
    }

    /**
     * Reading the input method service goes through getActivity(), so the fragment must be
     * attached when this runs. Both languages are resolved by display name before the parameters
     * are built.
     */
    @Override
    public void init() {
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        Language from = LanguageUtils.getLangByName("中文");
        Language to = LanguageUtils.getLangByName("英文");
        TranslateParameters tps = new TranslateParameters.Builder()
                .source("ydtranslate-demo")
                .from(from)
                .to(to)
                .build();
        translator = Translator.getInstance(tps);
    }

    @Override
    public View initView() {
        // Inflating with a null parent means the root's layout params are not applied against a
        // container. Binding here fills the @Bind fields before initData touches banner and rvTag.
        View view = View.inflate(getActivity(), R.layout.frag_home_wzw2, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // The banner request only starts here; the banner gets its data later, when the response
        // arrives, independently of the cards.
        initBanner();
        initTagView();
    }

    @Override
    public void initListener() {
        mTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the array order used to build tagList. Position 0 opens the
                // translate dialog, 1 the idiom lookup, and 2 starts DongManActivity. Any other
                // position does nothing.
                switch (position) {
                    case 0:
                        showTranslateUI();
                        break;
                    case 1:
                        showChengyuUI();
                        break;
                    case 2:
                        startActivity(new Intent(getContext(), DongManActivity.class));
                        break;
                }
            }
        });
    }

    private void initTagView() {
        // Example: i = 1 builds the second card from userIcons[1], titleStrings[1], rightIcons[1]
        // and descStrings[1].
        for (int i = 0; i < userIcons.length; i++) {
            HomeItemTagBean tagBean = new HomeItemTagBean();
            tagBean.setIcon(userIcons[i]);
            tagBean.setName(titleStrings[i]);
            tagBean.setRightIcon(rightIcons[i]);
            tagBean.setDesc(descStrings[i]);
            tagList.add(tagBean);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation puts the three cards side by side in one scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTag.setLayoutManager(layoutManager);
        mTagAdapter = new HomeItemTagAdapter(tagList);
        rvTag.setAdapter(mTagAdapter);
    }

    private void initBanner() {
        // maxResult asks the server for at most seven items, and the banner gets one page per item
        // returned.
        OkGo.<NewsShowModel>get(AppConst.Showapi.news_search)
                .params("title", "经典阅读")
                .params("maxResult", 7)
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .execute(new JsonCallback<NewsShowModel>() {
                    @Override
                    public void onSuccess(Response<NewsShowModel> response) {
                        NewsShowModel newsShowModel = response.body();
                        // Walks three nested levels of the parsed body to reach the item list that
                        // becomes the banner pages.
                        List<NewsShowItem> contentlist = newsShowModel.getShowapi_res_body().getPagebean().getContentlist();
                        setBannerData(contentlist);
                    }

                    @Override
                    public void onError(Response<NewsShowModel> response) {
                        // Shows the response message as a short toast, and the banner is left
                        // without data.
                        T.showShort(response.message());
                    }
                });
    }

    private void setBannerData(List<NewsShowItem> contentlist) {
        // Any exception while setting data, the adapter or the delegate is printed and swallowed.
        // For example, if the views were unbound before the response arrived, banner is null and
        // the resulting NullPointerException ends here.
        try {
            // Inflates item_home_banner once per item in contentlist. The same items are the
            // models later passed to fillBannerItem and to the click delegate.
            banner.setData(R.layout.item_home_banner, contentlist, null);
            banner.setAdapter(new BGABanner.Adapter<View, NewsShowItem>() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, NewsShowItem model, int position) {
                    ImageView iv_ad = (ImageView) itemView.findViewById(R.id.iv_ad);
                    TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                    tv_title.setText(model.getTitle());
                    // The title is always set. An image loads only when the item has at least one
                    // image URL, and only the first URL is used.
                    if (model.getImageurls() != null && model.getImageurls().size() > 0) {
                        ImageLoaderManager.LoadImage(getContext(), model.getImageurls().get(0).getUrl(), iv_ad);
                    }
                }
            });

            banner.setDelegate(new BGABanner.Delegate<View, NewsShowItem>() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, NewsShowItem model, int position) {
                    // Clicking a page opens that item's link in WebActivity.
                    WebActivity.runActivity(getContext(), model.getLink());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*-------------------------------------------------------------------
        翻译工具
     --------------------------------------------------------------------
    */
    private void showTranslateUI() {
        // Each call inflates a new dialog, so the views captured by the listener belong to this
        // dialog alone and no earlier result text carries over.
        View translateView = View.inflate(getContext(), R.layout.dialog_translate, null);
        CustomDialog customDialog = new CustomDialog(getContext(), translateView, R.style.dialog);
        customDialog.show();
        EditText etContent = (EditText) translateView.findViewById(R.id.et_content);
        TextView tvSubmit = (TextView) translateView.findViewById(R.id.tv_submit);
        TextView tvContent = (TextView) translateView.findViewById(R.id.tv_content);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so whitespace-only text counts as empty: it shows a toast and
                // sends no request.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    T.showShort(getContext(), "请输入要翻译的内容");
                    return;
                }
                // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
                imm.hideSoftInputFromWindow(etContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                // Every lookup sends the same request id string, which is also the value onError
                // logs. On error the dialog shows nothing new.
                translator.lookup(content, "requestId", new TranslateListener() {
                    @Override
                    public void onError(TranslateErrorCode error, String requestId) {
                        L.e(requestId);
                    }

                    @Override
                    public void onResult(final Translate result, String input, String requestId) {
                        // Posts to the UI thread because the text view and toast calls must run
                        // there. getActivity() must still return the activity when the result
                        // arrives.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Null or empty translations show a failure toast. Otherwise only
                                // the first translation is shown, replacing any earlier text in
                                // tvContent.
                                if (result.getTranslations() == null || result.getTranslations().size() <= 0) {
                                    T.showShort(getContext(), "翻译失败");
                                    return;
                                }
                                String translated = result.getTranslations().get(0);
                                tvContent.setText(translated);
                            }
                        });
                    }

                    @Override
                    public void onResult(List<Translate> translations, List<String> inputs, List<TranslateErrorCode> errorCodes, String requestId) {

                    }
                });
            }
        });
    }

    /*-------------------------------------------------------------------
       成语字典
    --------------------------------------------------------------------
   */
    private void showChengyuUI() {
        View chengyuView = View.inflate(getContext(), R.layout.dialog_chengyu_input, null);
        CustomDialog customDialog = new CustomDialog(getContext(), chengyuView, R.style.dialog);
        customDialog.show();
        EditText etContent = (EditText) chengyuView.findViewById(R.id.et_content);
        TextView tvConfirm = (TextView) chengyuView.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed keyword is sent as the lookup parameter, and empty input stops
                // before any request.
                String keyword = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    T.showShort(getContext(), "请输入成语");
                    return;
                }

                OkGo.<ChengYuModel>get("http://route.showapi.com/1196-2")
                        .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                        .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                        .params("keyword", keyword)
                        .execute(new JsonCallback<ChengYuModel>() {
                            @Override
                            public void onSuccess(Response<ChengYuModel> response) {
                                ChengYuModel chengYuModel = response.body();
                                // A lookup counts as a match only when ret_message equals
                                // "Success" exactly. Any other value, including null, shows the
                                // not-found toast.
                                if (!"Success".equals(chengYuModel.getShowapi_res_body().getRet_message())) {
                                    T.showShort("没有找到相关成语");
                                    return;
                                }
                                // On a match a second dialog opens on top of the input dialog,
                                // which stays open.
                                setChengYuResultUI(chengYuModel.getShowapi_res_body().getData());
                            }

                            @Override
                            public void onError(Response<ChengYuModel> response) {
                                // Shows the message of the exception carried by the failed
                                // response.
                                T.showShort(response.getException().getMessage());
                            }
                        });
            }
        });
    }

    /**
     * Opens a separate result dialog and fills its six text views from five fields of data. The
     * title goes into both tv_name and tv_lucky_color, then spell, content, derivation and samples
     * fill the remaining views in order.
     */
    private void setChengYuResultUI(ChengYuModel.ShowapiResBodyBean.DataBean data) {
        View chengyuDescView = View.inflate(getContext(), R.layout.dialog_chengyu_desc, null);
        CustomDialog customDialog = new CustomDialog(getContext(), chengyuDescView, R.style.dialog);
        customDialog.show();
        TextView tv_name = (TextView) chengyuDescView.findViewById(R.id.tv_name);
        TextView tv_lucky_color = (TextView) chengyuDescView.findViewById(R.id.tv_lucky_color);
        TextView tv_lucky_direction = (TextView) chengyuDescView.findViewById(R.id.tv_lucky_direction);
        TextView tv_money_txt = (TextView) chengyuDescView.findViewById(R.id.tv_money_txt);
        TextView tv_love_txt = (TextView) chengyuDescView.findViewById(R.id.tv_love_txt);
        TextView tv_work_txt = (TextView) chengyuDescView.findViewById(R.id.tv_work_txt);
        tv_name.setText(data.getTitle());
        tv_lucky_color.setText(data.getTitle());
        tv_lucky_direction.setText(data.getSpell());
        tv_money_txt.setText(data.getContent());
        tv_love_txt.setText(data.getDerivation());
        tv_work_txt.setText(data.getSamples());
    }

    /**
     * Shared handler for both module rows, reached through the listeners the ViewBinder attaches.
     * It tells the rows apart by view id, and any other id does nothing.
     */
    @OnClick({R.id.ll_model_english, R.id.ll_model_dongman})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_model_english:
                startActivity(new Intent(getContext(), EnglishActivity.class));
                break;
            case R.id.ll_model_dongman:
                startActivity(new Intent(getContext(), HealthActivity.class));
                break;
        }
    }
}
