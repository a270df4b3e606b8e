package com.biz.httputils.listener;

import com.biz.httputils.mode.BizResponse;

/**
 * Answer of HttpRequestUtil.httpRequest read as BizResponse.
 */
public abstract class HttpRequestCallback extends HttpRequestCallbackWithGenericity<BizResponse> {
}
