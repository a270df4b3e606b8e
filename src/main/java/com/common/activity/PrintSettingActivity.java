/*
 * Shows the print-settings screen as the shared title page, with its title and a back button.
 */
package com.common.activity;

import android.os.Bundle;

import com.dorronor.waimaibiz.activity.BaseActivity;

public class PrintSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitlePage("打印设置");
    }
}
