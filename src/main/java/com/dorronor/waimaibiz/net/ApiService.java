package com.dorronor.waimaibiz.net;

import com.biz.httputils.mode.BaseItems;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.Item;
import com.dorronor.waimaibiz.model.Api;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The calls made through Retrofit; the same wire form as HttpRequestUtil (API in the query, the JSON
 * as the form field "data").
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("api.php?API=" + Api.API_HISTORY_ORDER_LIST)
    Observable<BaseResponse<BaseItems<Item>>> requestHistoryOrderList(@Field("data") String data);

    @FormUrlEncoded
    @POST("api.php")
    Observable<BaseResponse<String>> requestTangShiOperation(@Field("data") String param, @Query("API") String api);
}
