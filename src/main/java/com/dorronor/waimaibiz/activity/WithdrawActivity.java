/*
 * Withdrawal: a plain title-bar screen whose back button closes it.
 */
package com.dorronor.waimaibiz.activity;

import android.os.Bundle;

public class WithdrawActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitlePage("提现");
    }
}
