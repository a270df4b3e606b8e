package com.biz.httputils.listener;

import com.biz.httputils.mode.BizResponse;

/**
 * Answer of HttpRequestUtil.httpRequest, on the main thread. An answer the server sends, refused or
 * not, reaches onSuccess; a request that gets no readable answer reaches onFailure.
 */
public abstract class HttpRequestCallback {

    public void onSuccess(BizResponse response) {
    }

    public void onFailure(int errorCode, String msg) {
    }

    /**
     * The server no longer accepts the token. Callers that don't open the login screen see it as a
     * failure.
     */
    public void goLogin() {
        onFailure(BizResponse.ERROR_TOKEN, "登录已失效");
    }
}
