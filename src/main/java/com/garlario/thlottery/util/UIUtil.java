/*
 * Looks up colours, strings and resources through App.getContext(), so code that holds no Context
 * can still reach them.
 */
package com.garlario.thlottery.util;

import android.content.res.Resources;
import android.support.v4.content.ContextCompat;

import com.garlario.thlottery.app.App;

/**
 * Resources without a Context at hand.
 */
public class UIUtil {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(App.getContext(), colorRes);
    }

    public static String getString(int strRes) {
        return App.getContext().getString(strRes);
    }

    public static Resources getResource() {
        return App.getContext().getResources();
    }
}
