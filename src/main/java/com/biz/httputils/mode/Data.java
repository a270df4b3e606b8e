/*
 * Holds the "data" object of a BizResponse as Gson fills it. The fields keep the server's key
 * names, so Gson maps them without annotations, and any key a call doesn't send stays null. Every
 * value except items is a string, counts and money included, so callers parse the numbers
 * themselves.
 */
package com.biz.httputils.mode;

import java.util.ArrayList;

/**
 * The "data" of an answer; each call fills the fields it has.
 */
public class Data {

    public String token;
    public String is_verify;
    public String tmpl_type;
    public String sms_code;
    public String face;
    public String kefu_phone;
    public String msg;
    public String shop_title;
    public String yy_status;
    public String yuyue_status;
    public String money;
    /**
     * The rows of list answers, such as categories or orders; null when the answer has no list.
     */
    public ArrayList<Item> items;
    public String today_order;
    public String today_amount;
    public String have_dinein;
    public String dine_intro_link;
    public String qiang_order_url;
    public String qiang_bills_url;
    public String qiang_product_url;
    public String wxapp_appid;
    public String have_live;
    public String yimei_bills_url;
    public String yimei_product_url;
    public String yimei_order_url;
    public String maidan_log_url;
    public String version;
    public String download_url;
    public String wait_jiedan;
    public String wait_pei;
    public String wait_ziti;
    public String cui;
    public String refund;
    public String yuding;
}
