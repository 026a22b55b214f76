// Stand-in for OkGo 3.x's Response: the converted body on success, or the exception on failure.
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;
    private final Throwable exception;
    private final String message;

    private Response(T body, Throwable exception, String message) {
        this.body = body;
        this.exception = exception;
        this.message = message;
    }

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        return new Response<>(body, null, rawResponse.message());
    }

    /** The message is the exception's message, or its class name when it has none. */
    public static <T> Response<T> error(Throwable exception) {
        String message = exception.getMessage();
        return new Response<>(null, exception, message != null ? message : exception.toString());
    }

    public T body() {
        return body;
    }

    public String message() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }
}
