package com.dorronor.waimaibiz.model;

/**
 * One page of a list: page 1 replaces what is shown, later pages are appended.
 */
public class PageData<T> {

    private final int page;
    private final T items;

    public PageData(int page, T items) {
        this.page = page;
        this.items = items;
    }

    public int getPage() {
        return page;
    }

    public T getItems() {
        return items;
    }
}
