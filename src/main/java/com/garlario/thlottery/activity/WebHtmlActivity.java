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
 * Shows the page of a qmcai news article, given its id.
 */
public class WebHtmlActivity extends BaseActivity {

    public static void runActivity(Context context, String id) {
        Intent intent = new Intent(context, WebHtmlActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_html);
        findViewById(R.id.tv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(App.url("https://m.qmcai.com/article/" + getIntent().getStringExtra("id") + ".html"));
    }
}
