/*
 * Opens a screen whose only work is calling showTitlePage with the title 消息设置.
 */
package com.dorronor.waimaibiz.activity;

import android.os.Bundle;

public class MessageSetActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitlePage("消息设置");
    }
}
