package com.dorronor.waimaibiz.activity;

import android.os.Bundle;

/**
 * The album of the "type" extra: "1" the shop's certificates, "2" its product pictures.
 */
public class EviAlbumActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitlePage("1".equals(getIntent().getStringExtra("type")) ? "资质相册" : "商品相册");
    }
}
