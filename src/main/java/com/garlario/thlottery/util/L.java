/*
 * Sends every message at error level under one fixed tag, so a single log filter catches them all.
 */
package com.garlario.thlottery.util;

import android.util.Log;

/**
 * Log.
 */
public class L {
    private static final String TAG = "thlottery";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
