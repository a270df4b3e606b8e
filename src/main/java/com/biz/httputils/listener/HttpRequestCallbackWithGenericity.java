package com.biz.httputils.listener;

import com.biz.httputils.mode.BizResponse;

/**
 * Like HttpRequestCallback, but the answer is read into T, the type argument the subclass gives.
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
