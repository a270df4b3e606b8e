/*
 * onViewClicked handles every button. Only tv_positive reads the input, and every path except
 * empty input ends in dismiss.
 */
package com.dorronor.waimaibiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dorronor.waimaibiz.R;

/**
 * Tip for the delivery: the amount and an input; confirm hands the tip to the caller, cancel closes it.
 */
public class SetTipDialog extends Dialog {

    TextView title;
    TextView tvDeliveryAmount;
    EditText etAddTip;
    TextView tvNegative;
    TextView tvPositive;
    /**
     * Shares AddTipDialog's listener type; it receives the clicked view and the raw input text.
     */
    private AddTipDialog.OnButtonClickListener positiveListener;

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

    public void setPositiveListener(AddTipDialog.OnButtonClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_positive) {
            String tipString = etAddTip.getText().toString();
            // Empty input shows a toast and returns before dismiss, so the dialog stays open for
            // another try.
            if (TextUtils.isEmpty(tipString)) {
                Toast.makeText(getContext(), R.string.请输入小费, Toast.LENGTH_SHORT).show();
                return;
            }
            if (positiveListener != null) {
                // The text is passed as typed, not parsed, so "abc" reaches the listener
                // unchanged. A null listener skips only this call.
                positiveListener.onClick(view, tipString);
            }
        }
        dismiss();
    }
}
