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
 * Shows the page of a question and its answers, given its url.
 */
public class Web2Activity extends BaseActivity {

    public static void runActivity(Context context, String url) {
        Intent intent = new Intent(context, Web2Activity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor(R.color.black);
        setContentView(R.layout.activity_web2);
        findViewById(R.id.tv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(App.url(getIntent().getStringExtra("url")));
    }
}
