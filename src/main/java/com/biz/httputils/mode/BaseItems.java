package com.biz.httputils.mode;

import java.util.ArrayList;

/**
 * Data that is one page of items.
 */
public class BaseItems<T> {

    private ArrayList<T> items;

    public ArrayList<T> getItems() {
        return items;
    }
}
