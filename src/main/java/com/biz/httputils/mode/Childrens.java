package com.biz.httputils.mode;

import java.io.Serializable;

/**
 * A sub-category of a category Item.
 */
public class Childrens implements Serializable {

    public String cate_id;
    public String title;
}
