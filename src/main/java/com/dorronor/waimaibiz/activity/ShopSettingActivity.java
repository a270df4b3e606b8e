package com.dorronor.waimaibiz.activity;

import android.os.Bundle;

/**
 * The shop's settings: a plain screen with the title bar.
 */
public class ShopSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitlePage("店铺设置");
    }
}
