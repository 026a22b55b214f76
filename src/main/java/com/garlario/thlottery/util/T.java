/*
 * Shows short toasts, either from a given context or from App.getContext() when the caller has
 * none.
 */
package com.garlario.thlottery.util;

import android.content.Context;
import android.widget.Toast;

import com.garlario.thlottery.app.App;

/**
 * Short toasts.
 */
public class T {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String msg) {
        showShort(App.getContext(), msg);
    }
}
