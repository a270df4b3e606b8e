package com.dorronor.waimaibiz.model;

/**
 * EventBus message asking a screen to reload; the message names what changed.
 */
public class RefreshEvent {

    private final String mMsg;

    public RefreshEvent(String msg) {
        this.mMsg = msg;
    }

    public String getmMsg() {
        return mMsg;
    }
}
