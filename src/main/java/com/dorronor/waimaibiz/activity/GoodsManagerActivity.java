package com.dorronor.waimaibiz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The shop's products, takeout or dine-in by the intent's flag: a plain screen with the title bar.
 */
public class GoodsManagerActivity extends BaseActivity {

    public static final String EXTRA_IS_TANGSHI = "isTangshi";

    public static Intent buildIntent(Context context, boolean isTangshi) {
        Intent intent = new Intent(context, GoodsManagerActivity.class);
        intent.putExtra(EXTRA_IS_TANGSHI, isTangshi);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitlePage(getIntent().getBooleanExtra(EXTRA_IS_TANGSHI, false) ? "堂食商品管理" : "外卖商品管理");
    }
}
