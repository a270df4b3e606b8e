// Stand-in for the unserved library com.lzy.okgo (model.Response): a request's outcome: the body and whether the
// HTTP status was 2xx, or the failure that kept it from an answer.
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;
    private final boolean successful;
    private final Throwable exception;

    private Response(T body, boolean successful, Throwable exception) {
        this.body = body;
        this.successful = successful;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        return new Response<>(body, rawResponse.isSuccessful(), null);
    }

    public static <T> Response<T> error(Throwable exception) {
        return new Response<>(null, false, exception);
    }

    public boolean isSuccessful() {
        return successful;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
