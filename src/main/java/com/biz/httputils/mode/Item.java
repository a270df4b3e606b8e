package com.biz.httputils.mode;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of a list the server sends: a category, a product, a specification, a money log entry or an
 * order; each list fills the fields it has.
 */
public class Item implements Serializable {

    public String title;
    public String cate_id;
    public String cat_name;
    public ArrayList<ClassifyModel> cate_list;
    public ArrayList<Childrens> childrens;
    public String product_id;
    public String photo;
    public String price;
    public String package_price;
    public String intro;
    public String unit;
    public String sale_sku;
    public String sale_type;
    public String is_onsale;
    public String is_must;
    public String is_hot;
    public String is_tuijian;
    public String orderby;
    public String spec_id;
    public String spec_name;
    public String spec_photo;
    public String log_id;
    public String order_id;
    public String amount;
    public String contact;
    public String addr;
    public ArrayList<Item> products;
    public String pid;
    public String number;
    public String is_refund;
    public String money;
    public String dateline;
}
