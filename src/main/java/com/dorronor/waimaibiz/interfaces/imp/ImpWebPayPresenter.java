/*
 * Runs one web-page Alipay payment. goToPay keeps the back URL, shows progress and asks the view
 * to pay. onFinish takes the parsed answer, hides progress and either passes the back URL on or
 * reports an error. After detache both calls do nothing.
 */
package com.dorronor.waimaibiz.interfaces.imp;

import android.content.Context;
import android.text.TextUtils;

import com.dorronor.waimaibiz.interfaces.WebPayContact;
import com.dorronor.waimaibiz.model.WebPaymentJson;

public class ImpWebPayPresenter implements WebPayContact.WebPayPresenter {

    private WebPayContact.WebPayView view;
    /**
     * Kept between goToPay and onFinish, so a second goToPay before the first finishes overwrites
     * it.
     */
    private String backUrl;

    public ImpWebPayPresenter(Context context, WebPayContact.WebPayView view) {
        this.view = view;
    }

    @Override
    public void goToPay(WebPaymentJson paymentJson, Context context) {
        if (view == null) {
            return;
        }
        backUrl = paymentJson.back_url;
        view.showProgress(true);
        view.doAlipay(paymentJson.payinfo);
    }

    @Override
    public void onFinish(PayResult result) {
        if (view == null) {
            return;
        }
        view.showProgress(false);
        // Status 9000 passes the back URL to onReback, and 6001 reports a cancel. Any other
        // status, or none, reports the memo, falling back to 支付失败 when the memo is empty or null.
        if ("9000".equals(result.getResultStatus())) {
            view.onReback(backUrl);
        } else if ("6001".equals(result.getResultStatus())) {
            view.onPayError("支付已取消");
        } else {
            view.onPayError(TextUtils.isEmpty(result.getMemo()) ? "支付失败" : result.getMemo());
        }
    }

    @Override
    public void detache() {
        view = null;
    }

    /**
     * Alipay's answer to PayTask.pay: resultStatus={9000};memo={...};result={...}.
     */
    public static class PayResult {
        private String resultStatus;
        private String memo;

        public PayResult(String rawResult) {
            // Null or empty input leaves both fields null, which onFinish treats as a failure.
            if (TextUtils.isEmpty(rawResult)) {
                return;
            }
            resultStatus = valueOf(rawResult, "resultStatus");
            memo = valueOf(rawResult, "memo");
        }

        private static String valueOf(String raw, String key) {
            String prefix = key + "={";
            // A key matches only at the very start or right after a semicolon, so a longer key
            // ending in the same text is not taken. For example, in resultStatus={9000};memo={}
            // the value runs from index 14 to the "};" at 18, giving 9000.
            int start = raw.startsWith(prefix) ? 0 : raw.indexOf(";" + prefix);
            if (start < 0) {
                return null;
            }
            start = raw.indexOf(prefix, start) + prefix.length();
            int end = raw.indexOf("};", start);
            if (end < 0) {
                // The last field has no "};" after it, so its value ends at the last closing
                // brace.
                end = raw.lastIndexOf("}");
            }
            return end < start ? null : raw.substring(start, end);
        }

        public String getResultStatus() {
            return resultStatus;
        }

        public String getMemo() {
            return memo;
        }
    }
}
