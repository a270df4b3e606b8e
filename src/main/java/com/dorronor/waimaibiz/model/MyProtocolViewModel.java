/*
 * Exposes the protocol links as LiveData and starts the request on the first getContent call only.
 */
package com.dorronor.waimaibiz.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseResponse;

/**
 * The agreement and privacy links, fetched once from magic/privacy.
 */
public class MyProtocolViewModel extends ViewModel {

    private MutableLiveData<ProtocolModel> content;

    public LiveData<ProtocolModel> getContent() {
        // Created once per ViewModel, so later calls return the same LiveData and send no new
        // request.
        if (content == null) {
            content = new MutableLiveData<>();
            HttpRequestUtil.httpRequestWithGenericity(Api.api_get_protocol, "{}",
                    new HttpRequestCallbackWithGenericity<BaseResponse<ProtocolModel>>() {
                        @Override
                        public void onSuccess(BaseResponse<ProtocolModel> response) {
                            // An error code or missing data leaves the LiveData without a value,
                            // and because it already exists, no request is sent again.
                            if ("0".equals(response.getError()) && response.getData() != null) {
                                content.setValue(response.getData());
                            }
                        }
                    });
        }
        return content;
    }
}
