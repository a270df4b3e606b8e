/*
 * Full-width dialog showing dialog_price_desc_layout; onViewClicked only dismisses it.
 */
package com.dorronor.waimaibiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dorronor.waimaibiz.R;

/**
 * Explains a price; the close icon closes it.
 */
public class PriceDescDialog extends Dialog {

    LinearLayout llContainerVertical;

    public PriceDescDialog(Context context) {
        super(context, R.style.custom_dialog2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_price_desc_layout);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The window already spans the screen width, and its height follows the content.
        ButterKnife.bind(this);
    }

    /**
     * Takes no view, so whatever is wired to it closes the dialog.
     */
    public void onViewClicked() {
        dismiss();
    }
}
