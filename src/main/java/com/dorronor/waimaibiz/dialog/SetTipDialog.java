package com.dorronor.waimaibiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorronor.waimaibiz.R;

/**
 * Tip for the delivery: the amount and an input; either button closes it.
 */
public class SetTipDialog extends Dialog {

    TextView title;
    TextView tvDeliveryAmount;
    EditText etAddTip;
    TextView tvNegative;
    TextView tvPositive;

    public SetTipDialog(Context context) {
        super(context, R.style.custom_dialog2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_tip_layout);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        dismiss();
    }
}
