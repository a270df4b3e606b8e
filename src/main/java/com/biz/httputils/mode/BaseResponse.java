package com.biz.httputils.mode;

/**
 * The server's answer with its data read as T.
 */
public class BaseResponse<T> {

    private String error;
    private String message;
    private T data;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
