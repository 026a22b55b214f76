// Stand-in for OkGo 3.x's Callback: what a request calls back; convertResponse runs off the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * This stub lacks the library's onStart and progress callbacks.
 */
public interface Callback<T> {

    /** Turns the HTTP response into the body; called on a background thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
