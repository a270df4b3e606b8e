package com.biz.httputils.mode;

import java.util.List;

/**
 * Data that is a list of items.
 */
public class BaseDataModel<T> {

    private List<T> items;

    public List<T> getItems() {
        return items;
    }
}
