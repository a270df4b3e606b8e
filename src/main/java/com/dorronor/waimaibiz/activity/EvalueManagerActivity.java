package com.dorronor.waimaibiz.activity;

import android.os.Bundle;

/**
 * The shop's reviews: a plain screen with the title bar.
 */
public class EvalueManagerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitlePage("评价管理");
    }
}
