/*
 * Turns an OkHttp response body into T with Gson, and rejects an empty result before the
 * callback's onSuccess can see it.
 */
package com.garlario.thlottery.helper;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * An OkGo callback that parses the JSON body into T, the type argument of the anonymous subclass
 * (new JsonCallback<LotteryTypeModel>() {...}).
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(Response response) throws Throwable {
        // Reads T from the generic superclass of the concrete subclass. For new
        // JsonCallback<NewsShowModel>() {...}, this yields NewsShowModel. A subclass that extends
        // it raw, or that passes a further type variable, does not give a concrete class here.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T data = new Gson().fromJson(response.body().charStream(), type);
        // The body is fully read by this point, so the response is closed to release its
        // connection.
        response.close();
        // Gson returns null for an empty body. Throwing here makes the request end as an error
        // instead of passing null to onSuccess.
        if (data == null) {
            throw new IllegalStateException("empty response");
        }
        return data;
    }
}
