package com.dorronor.waimaibiz.utils

import com.dorronor.waimaibiz.viewmodel.BaseViewModel
import io.reactivex.disposables.Disposable

/**
 * Hands the call to the view model, which disposes of it when it is cleared.
 */
fun Disposable.register(viewModel: BaseViewModel) {
    viewModel.addDisposable(this)
}
