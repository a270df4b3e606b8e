package com.biz.httputils.listener;

import com.biz.httputils.mode.BizResponse;

/**
 * Answer of a call, read into T (the type argument the subclass gives), on the main thread. An answer
 * the server sends, refused or not, reaches onSuccess; a request that gets no readable answer reaches
 * onFailure.
 */
public abstract class HttpRequestCallbackWithGenericity<T> {

    public void onSuccess(T response) {
    }

    public void onFailure(int errorCode, String msg) {
    }

    public void goLogin() {
        onFailure(BizResponse.ERROR_TOKEN, "登录已失效");
    }
}
