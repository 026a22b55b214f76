/*
 * Starts WebActivity's page under its own activity class, putting the address in the same "url"
 * extra that WebActivity.getUrl reads.
 */
package com.garlario.thlottery.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The page of a question and its answers: a WebActivity under the name its caller starts.
 */
public class Web2Activity extends WebActivity {

    public static void runActivity(Context context, String url) {
        Intent intent = new Intent(context, Web2Activity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
