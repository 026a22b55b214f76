// Stand-in for OkGo 3.x's GetRequest: collects query parameters and runs one asynchronous GET.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class GetRequest<T> {

    private final String url;
    private final Map<String, List<String>> params = new LinkedHashMap<>();

    public GetRequest(String url) {
        this.url = url;
    }

    /** isReplace (default true) replaces the key's earlier values; false adds one more value. */
    public GetRequest<T> params(String key, String value, boolean... isReplace) {
        boolean replace = isReplace.length == 0 || isReplace[0];
        List<String> values = params.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value == null ? "" : value);
        return this;
    }

    public GetRequest<T> params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /**
     * Sends the request on OkHttp's threads, converts the body there with the callback, then calls
     * onSuccess or onError, and onFinish, on the main thread.
     */
    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = new Request.Builder().url(buildUrl()).build();
        } catch (RuntimeException e) {
            deliver(main, callback, Response.<T>error(e));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(main, callback, Response.<T>error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> result;
                try (okhttp3.Response r = raw) {
                    // Any non-2xx status becomes an error here, while the library's request fails
                    // only on 404 or 5xx and hands other codes to convertResponse.
                    if (r.isSuccessful()) {
                        result = Response.success(callback.convertResponse(r), r);
                    } else {
                        result = Response.error(new IOException("HTTP " + r.code() + " " + r.message()));
                    }
                } catch (Throwable t) {
                    result = Response.error(t);
                }
                deliver(main, callback, result);
            }
        });
    }

    private String buildUrl() {
        StringBuilder sb = new StringBuilder(url);
        char separator = url.indexOf('?') < 0 ? '?' : '&';
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            for (String value : entry.getValue()) {
                sb.append(separator).append(encode(entry.getKey())).append('=').append(encode(value));
                separator = '&';
            }
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> void deliver(Handler main, final Callback<T> callback, final Response<T> response) {
        main.post(() -> {
            if (response.getException() == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
