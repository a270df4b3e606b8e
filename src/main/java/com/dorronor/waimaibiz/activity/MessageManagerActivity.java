/*
 * Opens a screen whose only work is calling showTitlePage with the title 我的消息.
 */
package com.dorronor.waimaibiz.activity;

import android.os.Bundle;

public class MessageManagerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitlePage("我的消息");
    }
}
