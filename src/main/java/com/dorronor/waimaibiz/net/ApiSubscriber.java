package com.dorronor.waimaibiz.net;

import android.widget.Toast;

import com.dorronor.waimaibiz.MyApplication;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of one Retrofit call: its result goes to onSuccess, any error to onFailure, and with
 * showError the error's message is shown too.
 */
public abstract class ApiSubscriber<T> extends DisposableObserver<T> {

    private final boolean showError;

    public ApiSubscriber(boolean showError) {
        this.showError = showError;
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable t);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (showError && e.getMessage() != null) {
            Toast.makeText(MyApplication.instance, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }
}
