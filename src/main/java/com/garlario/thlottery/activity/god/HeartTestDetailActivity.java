/*
 * Shows one detail entry in a WebView. The id and title come from the launching Intent, and the
 * title fills the header. An asynchronous GET with that id returns a model whose item content is
 * loaded as HTML. The Back key first walks back through the WebView's own history and only then
 * closes the screen, and the WebView is destroyed along with the activity.
 */
package com.garlario.thlottery.activity.god;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.helper.JsonCallback;
import com.garlario.thlottery.model.god.HeartDetailModel;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.widget.IconTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class HeartTestDetailActivity extends BaseActivity {
    private String mTitle;
    @Bind(R.id.tv_return)
    IconTextView tvReturn;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.webview)
    WebView webview;
    private WebSettings settings;
    /**
     * Read in initView and sent as the id parameter by initData, which is why onCreate calls them
     * in that order; it is null when the Intent has no "id" extra.
     */
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_test);
        initView();
        initData();
    }

    private void initView() {
        mId = getIntent().getStringExtra("id");
        mTitle = getIntent().getStringExtra("title");
        tvTitle.setText(mTitle);

        settings = webview.getSettings();
        // JavaScript runs and may open windows, and local file access is off. Pinch zoom works
        // while the on-screen zoom buttons stay hidden.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
    }

    private void initData() {
        OkGo.<HeartDetailModel>get("http://route.showapi.com/970-2")
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .params("id", mId)
                .execute(new JsonCallback<HeartDetailModel>() {
                    @Override
                    public void onSuccess(Response<HeartDetailModel> response) {
                        HeartDetailModel model = response.body();
                        setUI(model);
                    }

                    @Override
                    public void onError(Response<HeartDetailModel> response) {
                        T.showShort(HeartTestDetailActivity.this, response.message());
                    }

                });
    }

    private void setUI(HeartDetailModel model) {
        String content = model.getShowapi_res_body().getItem().getContent();
        // With a null base URL, relative links or images inside the content have no server to
        // resolve against.
        webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches return true, so the Back event never reaches super. For example, after
        // following one link in the content, the first Back returns to the content and the second
        // finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()) {
                webview.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webview.destroy();
    }
}
