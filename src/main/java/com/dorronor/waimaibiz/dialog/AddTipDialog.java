/*
 * A full-width dialog that shows a title and a price, takes a tip amount as text and reports it to
 * a caller-supplied listener. Callers set the listeners, the price text and optionally a title
 * resource before the dialog is first shown. onCreate reads these values only once, when it fills
 * the views. Clicks reach onViewClicked through the binder, which fills the view fields during
 * onCreate.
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

public class AddTipDialog extends Dialog {

    EditText etMsg;
    TextView tvTitle;
    TextView tvConfirm;
    TextView tvCancel;
    TextView tvPrice;
    private OnButtonClickListener negativeListener;
    private OnButtonClickListener positiveListener;

    /**
     * Default title, used when setTitleText is not called before the dialog is created.
     */
    private int titleRes = R.string.追加小费2;
    private String priceStr;

    public AddTipDialog(Context context) {
        this(context, 0);
    }

    public void setNegativeListener(OnButtonClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setPositiveListener(OnButtonClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public AddTipDialog(Context context, int themeResId) {
        super(context, R.style.custom_dialog2);
    }

    public void setTitleText(int res) {
        this.titleRes = res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        // setLayout then sizes the window to the full screen width, with its height wrapping the
        // content.
        setContentView(R.layout.dialog_add_tip_layout);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        // The fields are null until bind returns. A null priceStr leaves the price view empty.
        tvTitle.setText(titleRes);
        tvPrice.setText(priceStr);
    }

    /**
     * Confirm with empty input shows a toast and keeps the dialog open. Otherwise the raw text,
     * for example "5", goes to the positive listener and the dialog closes. With no positive
     * listener set, confirm leaves the dialog open. Cancel passes null to the negative listener,
     * if there is one, and always dismisses.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                String tipString = etMsg.getText().toString();
                if (TextUtils.isEmpty(tipString)) {
                    Toast.makeText(getContext(), R.string.请输入小费, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (positiveListener != null) {
                    positiveListener.onClick(view, tipString);
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
                if (negativeListener != null) {
                    negativeListener.onClick(view, null);
                }
                dismiss();
                break;
        }
    }


    /**
     * Shared callback for both buttons: object is the entered String on confirm and null on
     * cancel.
     */
    public interface OnButtonClickListener {

        void onClick(View view, Object object);
    }
}
