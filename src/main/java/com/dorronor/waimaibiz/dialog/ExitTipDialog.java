/*
 * Full-width dialog whose onClick maps the tip_negative and tip_positive ids to the two listener
 * methods, calling the listener before dismiss.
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
 * Asks before logging out; each button tells the listener and closes the dialog.
 */
public class ExitTipDialog extends Dialog {

    TextView tipMessage;
    LinearLayout tipTipMessage;
    TextView tipNegative;
    TextView tipPositive;
    /**
     * Required: onClick calls it without a null check, so a null listener throws on either button.
     */
    private setTipDialogCilck listener;

    public ExitTipDialog(Context context, setTipDialogCilck listener) {
        super(context, R.style.custom_dialog2);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit_tip_layout);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
    }

    /**
     * Ids other than the two buttons do nothing and keep the dialog open.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tip_negative:
                listener.setNegativeListener();
                dismiss();
                break;
            case R.id.tip_positive:
                listener.setPositiveListener();
                dismiss();
                break;
        }
    }

    public interface setTipDialogCilck {
        void setPositiveListener();

        void setNegativeListener();
    }
}
