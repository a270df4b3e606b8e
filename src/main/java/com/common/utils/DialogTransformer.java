/*
 * Wraps an Observable so that a progress dialog shows from subscription until the stream
 * completes, errors or is disposed. With no context, the stream passes through unchanged.
 */
package com.common.utils;

import android.app.ProgressDialog;
import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Shows a progress dialog while the call runs (none without a context).
 */
public class DialogTransformer<T> implements ObservableTransformer<T, T> {

    private final Context context;
    private final boolean cancelable;

    public DialogTransformer(Context context, boolean cancelable) {
        this.context = context;
        this.cancelable = cancelable;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        if (context == null) {
            return upstream;
        }
        // A new dialog is made on each apply call. cancelable lets back dismiss the dialog without
        // disposing the stream.
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(cancelable);
        return upstream
                .doOnSubscribe(disposable -> dialog.show())
                .doFinally(dialog::dismiss);
    }
}
