package com.dorronor.waimaibiz.activity;

import android.content.Intent;
import android.os.Bundle;

import com.orhanobut.hawk.Hawk;

/**
 * The launcher: the consent screen on the first run, the login screen afterwards.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Hawk.get("is_first_enter", true)) {
            startActivity(new Intent(this, ProtocolActivity.class));
        } else {
            startActivity(new Intent(this, NewLoginActivity.class));
        }
        finish();
    }
}
