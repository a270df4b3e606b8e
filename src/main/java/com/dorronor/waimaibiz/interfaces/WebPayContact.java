package com.dorronor.waimaibiz.interfaces;

import android.content.Context;

import com.dorronor.waimaibiz.interfaces.imp.ImpWebPayPresenter;
import com.dorronor.waimaibiz.model.WebPaymentJson;

/**
 * Payment asked for by a web page: the screen pays, the presenter decides what the result means.
 */
public interface WebPayContact {

    interface WebPayView {
        void onPayError(String err);

        void onReback(String backUrl);

        void doAlipay(String payinfo);

        void showProgress(boolean show);
    }

    interface WebPayPresenter {
        void goToPay(WebPaymentJson paymentJson, Context context);

        void onFinish(ImpWebPayPresenter.PayResult result);

        void detache();
    }
}
