/*
 * Wraps one shared Gson instance, which can safely be reused across calls, so callers need not
 * create their own.
 */
package com.garlario.thlottery.helper;

import com.google.gson.Gson;

/**
 * JSON to objects, for bodies that callers unwrap themselves (the JSONP news).
 */
public class Convert {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
