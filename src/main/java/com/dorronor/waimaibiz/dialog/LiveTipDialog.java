/*
 * Full-width tip dialog built from dialog_live_tip_layout; onClick ignores which view was pressed
 * and only dismisses.
 */
package com.dorronor.waimaibiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorronor.waimaibiz.R;

/**
 * A tip about the live feature; either button closes it.
 */
public class LiveTipDialog extends Dialog {

    TextView tipMessage;
    LinearLayout tipTipMessage;
    TextView tipNegative;
    TextView tipPositive;

    public LiveTipDialog(Context context) {
        super(context, R.style.custom_dialog2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_tip_layout);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        // The negative button is wired in code to onClick.
        tipNegative.setOnClickListener(this::onClick);
    }

    /**
     * The view argument is not read, so any view routed here closes the dialog.
     */
    public void onClick(View view) {
        dismiss();
    }
}
