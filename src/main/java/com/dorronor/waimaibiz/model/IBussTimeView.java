package com.dorronor.waimaibiz.model;

/**
 * The business-hours screen as TimePresenter fills it.
 */
public interface IBussTimeView {

    void showLoading();

    void showBussTime(BussTimeMode bussTime);
}
