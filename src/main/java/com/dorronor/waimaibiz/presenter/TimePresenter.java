/*
 * Shows the loading state, requests the business time with an empty JSON object, and hands the
 * data to the view on success. Each other outcome only closes the progress dialog.
 */
package com.dorronor.waimaibiz.presenter;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseResponse;
import com.dorronor.waimaibiz.model.Api;
import com.dorronor.waimaibiz.model.BussTimeMode;
import com.dorronor.waimaibiz.model.IBussTimeView;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;

import org.json.JSONObject;

/**
 * Reads the shop's business time from the server into the view.
 */
public class TimePresenter {

    private final IBussTimeView view;

    public TimePresenter(IBussTimeView view) {
        this.view = view;
    }

    public void fetch() {
        // The view's loading state comes first, and both failure paths below call
        // ProgressDialogUtil.dismiss.
        view.showLoading();
        HttpRequestUtil.httpRequestWithGenericity(Api.API_GET_BUSINESS, new JSONObject().toString(),
                new HttpRequestCallbackWithGenericity<BaseResponse<BussTimeMode>>() {
                    @Override
                    public void onSuccess(BaseResponse<BussTimeMode> response) {
                        // Success needs both a zero error code and data; an error code or null
                        // data goes to the else branch.
                        if ("0".equals(response.getError()) && response.getData() != null) {
                            view.showBussTime(response.getData());
                        } else {
                            ProgressDialogUtil.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // showBussTime closes the loading dialog; without data it is closed here.
                        ProgressDialogUtil.dismiss();
                    }
                });
    }
}
