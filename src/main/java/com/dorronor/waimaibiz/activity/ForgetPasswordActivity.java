/*
 * Shows the forgot-password screen as the shared title page, titled and with back closing it.
 */
package com.dorronor.waimaibiz.activity;

import android.os.Bundle;

/**
 * - 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitlePage("忘记密码");
    }
}
