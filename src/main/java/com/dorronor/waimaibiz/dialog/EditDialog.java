/*
 * A full-width dialog with a title and an editable, optionally pre-filled text field that hands
 * the entered text to a caller-supplied listener on confirm. The setters store the title, content
 * and listeners, and onCreate copies them into the views. They should therefore be set before the
 * dialog is first shown, because later changes to title or content do not reach the views. The
 * binder fills the view fields and routes confirm and cancel clicks to onViewClicked.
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

public class EditDialog extends Dialog {

    EditText etMsg;
    TextView tvTitle;
    TextView tvConfirm;
    TextView tvCancel;
    private OnButtonClickListener negativeListener;
    private OnButtonClickListener positiveListener;

    private String title;
    private String content;

    public EditDialog(Context context) {
        this(context, 0);
    }

    public void setNegativeListener(OnButtonClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setPositiveListener(OnButtonClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    /**
     * Resolves the string right away through the context, so the resource must exist at call time.
     * The result is stored the same way as in the String overload.
     */
    public void setTitleText(int res) {
        this.title = getContext().getString(res);
    }

    public void setTitleText(String title) {
        this.title = title;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public EditDialog(Context context, int themeResId) {
        super(context, R.style.custom_dialog2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks the views up. The window is then
        // widened to the full screen width, with its height wrapping the content.
        setContentView(R.layout.dialog_edit_layout);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        // Applied after bind, once the fields are non-null. A null title or content gives an empty
        // view.
        tvTitle.setText(title);
        etMsg.setText(content);
    }

    /**
     * Confirm rejects empty text with a toast and stays open. Non-empty text goes to the positive
     * listener, and only then is the dialog dismissed. The text is not trimmed, so a single space
     * counts as input. Cancel reports null to the negative listener when one is set and always
     * dismisses.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                String tipString = etMsg.getText().toString();
                if (TextUtils.isEmpty(tipString)) {
                    Toast.makeText(getContext(), R.string.请输入说明, Toast.LENGTH_SHORT).show();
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
     * Used for both buttons: object is the entered String on confirm and null on cancel.
     */
    public interface OnButtonClickListener {

        void onClick(View view, Object object);
    }
}
