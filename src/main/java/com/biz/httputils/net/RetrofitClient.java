package com.biz.httputils.net;

import com.biz.httputils.HttpRequestUtil;
import com.dorronor.waimaibiz.model.Api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit on the same OkHttp client as HttpRequestUtil (client fields and token as headers), pointed
 * at the folder of Api.BASE_URL.
 */
public class RetrofitClient {

    public static Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(Api.BASE_URL.substring(0, Api.BASE_URL.lastIndexOf('/') + 1))
                .client(HttpRequestUtil.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
