package com.biz.httputils.net;

import com.biz.httputils.mode.BaseResponse;

import io.reactivex.functions.Function;

/**
 * Maps an answer to its data, or to an error carrying the server's message when it is refused (or, if
 * nullable is false, when it has no data).
 */
public class ResponseCheck<T> implements Function<BaseResponse<T>, T> {

    private final boolean nullable;

    public ResponseCheck(boolean nullable) {
        this.nullable = nullable;
    }

    @Override
    public T apply(BaseResponse<T> response) throws Exception {
        if (!"0".equals(response.getError())) {
            throw new Exception(response.getMessage());
        }
        if (response.getData() == null && !nullable) {
            throw new Exception("no data");
        }
        return response.getData();
    }
}
