/*
 * Translates text the user types from Chinese to English through an online translation SDK.
 * initData must run before any click, because it gets the input method manager and builds the
 * translator that onViewClicked uses. A click trims the input, answers empty text with a toast,
 * hides the keyboard and starts a lookup. The single-result callback then writes the first
 * translation into tvContent.
 */
package com.garlario.thlottery.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.util.L;
import com.garlario.thlottery.util.T;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.app.LanguageUtils;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import java.util.List;

public class TranslateFragment extends BaseFragment {
    @Bind(R.id.et_contet)
    EditText etContet;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_content)
    TextView tvContent;
    private Translator translator;
    private InputMethodManager imm;

    public static TranslateFragment newInstance() {
        return new TranslateFragment();
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_translate, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Languages are looked up by their Chinese display names: Chinese is the source and
        // English the target.
        Language from = LanguageUtils.getLangByName("中文");
        Language to = LanguageUtils.getLangByName("英文");
        translator = Translator.getInstance(new TranslateParameters.Builder().source("ydtranslate-demo").from(from).to(to).build());
    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        String msg = etContet.getText().toString().trim();
        // Whitespace-only input trims to empty, so it also gets the prompt and sends no request.
        if (TextUtils.isEmpty(msg)){
            T.showShort(getContext(),"请输入要翻译的内容");
            return;
        }

        // The keyboard is hidden using the window token of the view that currently has focus.
        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // The fixed request id string is passed through to the callbacks unchanged, so every
        // lookup carries the same id.
        translator.lookup(msg, "requestId", new TranslateListener() {
            @Override
            public void onResult(Translate result, String input, String requestId) {
                // The result reaches the views only through the UI thread, and only while they are shown.
                tvContent.post(new Runnable() {
                    @Override
                    public void run() {
                        // A result with no translations, or a null list, shows a failure toast.
                        // Otherwise only the first translation is shown.
                        if (result.getTranslations() != null && result.getTranslations().size() > 0){
                            tvContent.setText(result.getTranslations().get(0));
                        }else {
                            T.showShort(getContext(),"翻译失败");
                        }
                    }
                });
            }

            @Override
            public void onResult(List<Translate> result, List<String> input, List<TranslateErrorCode> errorCodes, String requestId) {

            }

            @Override
            public void onError(TranslateErrorCode error, String requestId) {
                // Errors are only logged by request id. The user sees no message, and tvContent
                // keeps its earlier text.
                L.e(requestId);
            }
        });
    }
}
