/*
 * Takes an address from getUrl, passes it through App.url and loads the result in a WebView.
 * Subclasses change only getUrl, to choose where the address comes from.
 */
package com.garlario.thlottery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garlario.thlottery.R;
import com.garlario.thlottery.app.App;
import com.garlario.thlottery.base.BaseActivity;

/**
 * Shows a web page in the app. The address goes through the app's server setting.
 */
public class WebActivity extends BaseActivity {

    public static void runActivity(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        findViewById(R.id.tv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.web_view);
        // With a WebViewClient set, links clicked in the page load inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(App.url(getUrl()));
    }

    /**
     * Subclasses override this; the default reads the "url" extra that runActivity puts in.
     */
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }
}
