package com.dorronor.waimaibiz.activity;

import android.os.Bundle;

/**
 * The shop's live streaming: a plain screen with the title bar.
 */
public class ShopLiveActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitlePage("直播");
    }
}
