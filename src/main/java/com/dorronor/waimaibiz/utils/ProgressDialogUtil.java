/*
 * Keeps at most one progress dialog in a static field. Showing a new one first dismisses the old
 * one, and dismiss clears the field.
 */
package com.dorronor.waimaibiz.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one progress dialog shown while a request runs.
 */
public class ProgressDialogUtil {

    /**
     * Static, so it holds the showing screen's Context until dismiss runs.
     */
    private static ProgressDialog dialog;

    public static void showProgressDialog(Context context) {
        dismiss();
        dialog = new ProgressDialog(context);
        // Not cancelable, so the back key leaves it open and only dismiss closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Cleared even when the dialog was not showing, so a later dismiss does nothing.
            dialog = null;
        }
    }
}
