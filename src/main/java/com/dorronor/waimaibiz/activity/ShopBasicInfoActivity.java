/*
 * The shop's information: a plain title-bar screen whose back button closes it.
 */
package com.dorronor.waimaibiz.activity;

import android.os.Bundle;

public class ShopBasicInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitlePage("店铺信息");
    }
}
