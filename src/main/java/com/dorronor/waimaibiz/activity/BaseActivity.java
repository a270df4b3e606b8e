package com.dorronor.waimaibiz.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorronor.waimaibiz.MyApplication;
import com.dorronor.waimaibiz.R;

/**
 * Every screen keeps the screen on while the keep-screen-on setting is on.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keepScreenLongLight();
    }

    public void keepScreenLongLight() {
        if (MyApplication.keepScreenLongLight) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Shows a plain screen: the title bar with this title; back closes it.
     */
    protected void showTitlePage(CharSequence title) {
        setContentView(R.layout.activity_title_page);
        ((TextView) findViewById(R.id.title_name)).setText(title);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
    }
}
