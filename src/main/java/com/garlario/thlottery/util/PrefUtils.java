/*
 * Reads and writes booleans and strings in one private preferences file named "config"; every call
 * looks the file up again through the given context.
 */
package com.garlario.thlottery.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings.
 */
public class PrefUtils {

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        // apply writes to disk in the background but updates memory at once, so a get right after
        // it sees the new value.
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }
}
