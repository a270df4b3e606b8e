/*
 * Gives view models one CompositeDisposable that collects RxJava subscriptions and disposes of
 * them all when the view model is cleared.
 */
package com.dorronor.waimaibiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A view model whose running calls end with it.
 */
public class BaseViewModel extends AndroidViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(Application application) {
        super(application);
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        // clear disposes of every added item but keeps the container usable. dispose would instead
        // also reject anything added later.
        disposables.clear();
    }
}
