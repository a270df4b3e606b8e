package com.dorronor.waimaibiz.model;

/**
 * What a page's JHAPP.onPayment(json) sends: the Alipay order string and the page to open once paid.
 */
public class WebPaymentJson {
    public String payinfo;
    public String back_url;
}
