/*
 * Opens a screen whose only work is calling showTitlePage with the title 账单详情.
 */
package com.dorronor.waimaibiz.activity;

import android.os.Bundle;

public class MoneyListDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitlePage("账单详情");
    }
}
