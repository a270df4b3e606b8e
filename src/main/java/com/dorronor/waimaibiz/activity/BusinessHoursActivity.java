package com.dorronor.waimaibiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The shop's opening hours: a plain screen with the title bar, started for a result (the caller reloads on RESULT_OK).
 */
public class BusinessHoursActivity extends BaseActivity {

    public static void startActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, BusinessHoursActivity.class), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitlePage("营业时间");
    }
}
