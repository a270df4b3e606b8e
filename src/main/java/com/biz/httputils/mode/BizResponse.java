package com.biz.httputils.mode;

import java.util.ArrayList;

/**
 * The server's answer: error "0" is success, any other code a refusal with its message.
 */
public class BizResponse {

    /** The token is not valid (any more): the user has to log in again. */
    public static final int ERROR_TOKEN = 101;

    public String error;
    public String message;
    public Data data;
    public ArrayList<String> datas;
}
