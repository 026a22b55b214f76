/*
 * Reuses WebActivity but builds the address from the "id" extra, so runActivity puts in an id
 * instead of a url; for example, id 123 gives an address ending in "/article/123.html".
 */
package com.garlario.thlottery.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Shows the page of a qmcai news article, given its id.
 */
public class WebHtmlActivity extends WebActivity {

    public static void runActivity(Context context, String id) {
        Intent intent = new Intent(context, WebHtmlActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected String getUrl() {
        return "https://m.qmcai.com/article/" + getIntent().getStringExtra("id") + ".html";
    }
}
