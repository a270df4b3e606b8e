package com.dorronor.waimaibiz.activity;

import android.os.Bundle;

/**
 * The scan screen: scanning needs the device's camera, so this is the plain page with its title.
 */
public class ScanOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitlePage("扫一扫");
    }
}
