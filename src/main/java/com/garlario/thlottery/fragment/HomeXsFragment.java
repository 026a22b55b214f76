/*
 * Home screen fragment with two swappable lists: a two-column grid of book search results and a
 * paged list of English items. Both are fetched over HTTP with OkGo when data is first set up, and
 * a toggle switches which one is visible. Pull-to-refresh reloads only the visible list. A shared
 * load-more callback pages both lists, with the English page number and the book offset kept in
 * fields. Other taps open dialogs for text translation and idiom lookup, or start other
 * activities. Every network callback ends the refresh spinner through setRefreshing.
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
import com.garlario.thlottery.activity.DongManActivity;
import com.garlario.thlottery.activity.SearchActivity;
import com.garlario.thlottery.adapter.BookAdapter;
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
 * The fragment is both the refresh listener and the load-more listener for both adapters, so one
 * set of callbacks serves both lists.
 */
public class HomeXsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


  @Bind(R.id.ic_tab1)
  IconTextView icTab1;
  @Bind(R.id.tv_tab1)
  TextView tvTab1;
  @Bind(R.id.ll_tab1)
  LinearLayout llTab1;
  @Bind(R.id.ic_tab2)
  IconTextView icTab2;
  @Bind(R.id.tv_tab2)
  TextView tvTab2;
  @Bind(R.id.ll_tab2)
  LinearLayout llTab2;
  @Bind(R.id.rv_content1)
  RecyclerView rvGod;
  @Bind(R.id.rv_content2)
  RecyclerView rvHeart;
  @Bind(R.id.refresh_layout)
  SwipeRefreshLayout refreshLayout;
  @Bind(R.id.rl_to_search)
  RelativeLayout rlToSearch;
  @Bind(R.id.ll_tab_translate)
  LinearLayout llTabTranslate;
  @Bind(R.id.ll_model_english)
  LinearLayout llModelEnglish;
  @Bind(R.id.ll_model_book)
  LinearLayout llModelBook;
  /**
   * Both adapters start with no data. They are filled by setNewData on the first load and by
   * addData on each later page.
   */
  private EnglishAdapter englishAdapter;
  private BookAdapter bookAdapter;
  /**
   * Built once in init and used by every lookup from the translate dialog, so init must run before
   * that dialog's submit button is pressed.
   */
  private Translator translator;
  /**
   * Cached in init so the translate dialog can hide the keyboard before showing a result.
   */
  private InputMethodManager imm;

  public static HomeXsFragment newInstance() {
    return new HomeXsFragment();
  }

  @Override
  public void init() {
    imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    // Resolves the source and target languages by display name for the SDK's translation
    // parameters.
    Language langFrom = LanguageUtils.getLangByName("中文");
    Language langTo = LanguageUtils.getLangByName("英文");
    TranslateParameters tps = new TranslateParameters.Builder()
        .source("ydtranslate-demo")
        .from(langFrom)
        .to(langTo)
        .build();
    translator = Translator.getInstance(tps);
  }

  /**
   * The 1-based page of the English list. It is reset to 1 on first load and on refresh, raised
   * before each load-more, and lowered again when that request fails.
   */
  private int mHeartPage = 1;
  /**
   * The offset into the book search, in items. It is 0 for the first page and grows by 15 with
   * each load-more, e.g. 0, 15, 30.
   */
  private int start;

  @Override
  public View initView() {
    View inflate = View.inflate(getActivity(), R.layout.frag_home_xs, null);
    // Binding fills the @Bind fields from this layout. They are null until this runs, so initData
    // must come after it.
    ButterKnife.bind(this, inflate);
    return inflate;
  }

  @Override
  public void initData() {
    // The grid shows 2 books per row. Only the book adapter's load-more is tied to rvGod, and only
    // the English adapter's to rvHeart.
    rvGod.setLayoutManager(new GridLayoutManager(getContext(), 2));

    bookAdapter = new BookAdapter(null);
    refreshLayout.setOnRefreshListener(this);
    bookAdapter.setOnLoadMoreListener(this, rvGod);
    rvGod.setAdapter(bookAdapter);

    rvHeart.setLayoutManager(new LinearLayoutManager(getContext()));
    englishAdapter = new EnglishAdapter(null);
    englishAdapter.setOnLoadMoreListener(this, rvHeart);
    rvHeart.setAdapter(englishAdapter);
    // The English list is visible first, but both lists are fetched at once, so switching to books
    // shows data without a wait.
    rvGod.setVisibility(View.GONE);
    rvHeart.setVisibility(View.VISIBLE);
    mHeartPage = 1;
    getEnglishData();
    getBookData();
  }

  private void getEnglishData() {
    // Requests 10 English items for page mHeartPage and replaces the adapter's data with them,
    // which suits the first load and refresh. onFinish runs after both success and error, so the
    // spinner always stops.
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
            setRefreshing(false);
          }
        });
  }

  @OnClick({R.id.rl_to_search, R.id.ll_tab_translate, R.id.ll_model_english, R.id.ll_model_book, R.id.ll_tab1, R.id.ll_tab2})
  public void onViewClicked(View view) {
    // Dispatches on view id. Ids with no case do nothing.
    switch (view.getId()) {
      case R.id.rl_to_search:
        startActivity(new Intent(getContext(), SearchActivity.class));
        break;
      case R.id.ll_tab_translate:
        showTranslateUI();
        break;
      case R.id.ll_model_english:
        // Switching lists only changes visibility. Data, page number and offset are kept, so no
        // request is made.
        rvGod.setVisibility(View.GONE);
        rvHeart.setVisibility(View.VISIBLE);
        break;
      case R.id.ll_model_book:
        rvGod.setVisibility(View.VISIBLE);
        rvHeart.setVisibility(View.GONE);
        break;
      case R.id.ll_tab1:
        showChengyuUI();
        break;
      case R.id.ll_tab2:
        startActivity(new Intent(getContext(), DongManActivity.class));
        break;
    }
  }

  private void showTranslateUI() {
    View inflate = View.inflate(getContext(), R.layout.dialog_translate, null);
    // The views are looked up from the inflated layout after the dialog is shown. The final locals
    // let the click listener read the input and write the result.
    new CustomDialog(getContext(), inflate, R.style.dialog).show();
    final EditText etContent = (EditText) inflate.findViewById(R.id.et_content);
    TextView tvSubmit = (TextView) inflate.findViewById(R.id.tv_submit);
    final TextView tvContent = (TextView) inflate.findViewById(R.id.tv_content);
    tvSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String content = etContent.getText().toString().trim();
        // The input is trimmed first, so whitespace-only text counts as empty and shows a toast
        // without calling the translator.
        if (TextUtils.isEmpty(content)) {
          T.showShort(getContext(), "请输入要翻译的内容");
          return;
        }
        imm.hideSoftInputFromWindow(etContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        translator.lookup(content, "requestId", new TranslateListener() {
          @Override
          public void onError(TranslateErrorCode error, String requestId) {
            L.e(requestId);
          }

          @Override
          public void onResult(final Translate translate, String input, String requestId) {
            // The result is posted to the UI thread before any view is touched. Only the first
            // translation is shown. A null or empty list shows a failure toast instead.
            getActivity().runOnUiThread(new Runnable() {
              @Override
              public void run() {
                if (translate.getTranslations() != null && translate.getTranslations().size() > 0) {
                  tvContent.setText(translate.getTranslations().get(0));
                } else {
                  T.showShort(getContext(), "翻译失败");
                }
              }
            });
          }

          @Override
          public void onResult(List<Translate> results, List<String> inputs, List<TranslateErrorCode> errors, String requestId) {
          }

        });
      }
    });
  }

  @Override
  public void onRefresh() {
    // Only the visible list reloads. Books restart at offset 0 through getBookData. English resets
    // to page 1 first, because getEnglishData sends whatever page is current.
    if (rvGod.getVisibility() == View.VISIBLE) {
      getBookData();
    } else {
      mHeartPage = 1;
      getEnglishData();
    }
  }

  /**
   * Both adapters call this same method, so a load-more from either list advances both: e.g. the
   * English page goes 1→2 and the book offset goes 0→15 together.
   */
  @Override
  public void onLoadMoreRequested() {
    getMoreHeartData();
    getMoreBookData();
  }

  private void getMoreHeartData() {
    // The page is raised before the request so the new page is fetched. The error path undoes
    // this.
    mHeartPage++;
    OkGo.<EnglishModel>get("http://route.showapi.com/1211-1")
        .params("showapi_appid", "YOUR_SHOWAPI_APPID")
        .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
        .params("count", "10")
        .params("page", mHeartPage)
        .execute(new JsonCallback<EnglishModel>() {

          @Override
          public void onSuccess(Response<EnglishModel> response) {
            EnglishModel model = response.body();
            // A null body, null result body or null data list ends paging just like an empty page
            // does. After loadMoreEnd the adapter stops asking for more, while loadMoreComplete
            // lets it ask again.
            if (model != null && model.getShowapi_res_body() != null && model.getShowapi_res_body().getData() != null) {
              List<EnglishModel.ShowapiResBodyBean.DataBean> data = model.getShowapi_res_body().getData();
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
   * Posting the change to the layout's own queue applies it on the UI thread. The network
   * callbacks here call this once their request finishes.
   */
  public void setRefreshing(final boolean refreshing) {
    refreshLayout.post(new Runnable() {
      @Override
      public void run() {
        refreshLayout.setRefreshing(refreshing);
      }
    });
  }

  private void showChengyuUI() {
    View inflate = View.inflate(getContext(), R.layout.dialog_chengyu_input, null);
    new CustomDialog(getContext(), inflate, R.style.dialog).show();
    final EditText etContent = (EditText) inflate.findViewById(R.id.et_content);
    TextView tvConfirm = (TextView) inflate.findViewById(R.id.tv_confirm);
    tvConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String content = etContent.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
          T.showShort(getContext(), "请输入成语");
          return;
        }
        // Sends the trimmed input as the keyword. The input dialog stays open, and each success
        // opens a separate result dialog.
        OkGo.<ChengYuModel>get("http://route.showapi.com/1196-2")
            .params("showapi_appid", "YOUR_SHOWAPI_APPID")
            .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
            .params("keyword", content)
            .execute(new JsonCallback<ChengYuModel>() {
              @Override
              public void onSuccess(Response<ChengYuModel> response) {
                ChengYuModel model = response.body();
                // The check reads the literal first, so a null ret_message also counts as not
                // found. Only an exact "Success" opens the result dialog.
                if (!"Success".equals(model.getShowapi_res_body().getRet_message())) {
                  T.showShort("没有找到相关成语");
                  return;
                }else {
                  setChengYuResultUI(model.getShowapi_res_body().getData());
                }
              }

              @Override
              public void onError(Response<ChengYuModel> response) {
                Throwable exception = response.getException();
                T.showShort(exception.getMessage());
              }
            });
      }
    });
  }

  private void setChengYuResultUI(ChengYuModel.ShowapiResBodyBean.DataBean data) {
    View inflate = View.inflate(getContext(), R.layout.dialog_chengyu_desc, null);
    new CustomDialog(getContext(), inflate, R.style.dialog).show();
    TextView tvCYName = (TextView) inflate.findViewById(R.id.tv_name);
    TextView tvCYTitle = (TextView) inflate.findViewById(R.id.tv_lucky_color);
    TextView tvCYSpell = (TextView) inflate.findViewById(R.id.tv_lucky_direction);
    TextView tvCYMean = (TextView) inflate.findViewById(R.id.tv_money_txt);
    TextView tvCYOrigin = (TextView) inflate.findViewById(R.id.tv_love_txt);
    TextView tvCYSample = (TextView) inflate.findViewById(R.id.tv_work_txt);
    // The title fills both tv_name and tv_lucky_color. Spell, content, derivation and samples fill
    // the other four views in that order.
    tvCYName.setText(data.getTitle());
    tvCYTitle.setText(data.getTitle());
    tvCYSpell.setText(data.getSpell());
    tvCYMean.setText(data.getContent());
    tvCYOrigin.setText(data.getDerivation());
    tvCYSample.setText(data.getSamples());
  }

  private void getBookData() {
    // Resets the offset so a refresh starts again from the first 15 results and replaces what the
    // grid showed.
    start = 0;
    OkGo.<BookListModel>get("https://api.douban.com/v2/book/search")
        .params("q", "经典")
        .params("start", start)
        .params("count", 15)
        .execute(new JsonCallback<BookListModel>() {
          @Override
          public void onSuccess(Response<BookListModel> response) {
            BookListModel model = response.body();
            bookAdapter.setNewData(model.getBooks());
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

  /**
   * Advances the offset by 15, the page size. A missing or empty books
   * list ends paging.
   */
  private void getMoreBookData() {
    // The offset moves by one page before the request: from 0 the first load-more asks for items
    // 15–29.
    start += 15;
    OkGo.<BookListModel>get("https://api.douban.com/v2/book/search")
        .params("q", "经典")
        .params("start", start)
        .params("count", 15)
        .execute(new JsonCallback<BookListModel>() {
          @Override
          public void onSuccess(Response<BookListModel> response) {
            BookListModel model = response.body();
            if (model.getBooks() != null && model.getBooks().size() > 0) {
              bookAdapter.addData(model.getBooks());
              bookAdapter.loadMoreComplete();
            } else {
              bookAdapter.loadMoreEnd();
            }
          }

          @Override
          public void onError(Response<BookListModel> response) {
            // On error the book list ends paging and keeps the advanced offset, while the English
            // list rolls its page back and reports loadMoreFail.
            T.showShort(getContext(), response.message());
            bookAdapter.loadMoreEnd();
          }


          @Override
          public void onFinish() {
            setRefreshing(false);
          }
        });
  }


}
