/*
 * Sends every server call through one lazily built OkHttp client, whose interceptor adds the
 * client headers and the login token to each request. The three public entry points differ only in
 * the request body and the answer type, and all of them go through post. post builds the URL,
 * queues the call and hands the outcome to the callback on the main thread. The body is read
 * twice: once as a JsonObject to spot the token error, and once by Gson into the callback's type.
 */
package com.biz.httputils;

import android.os.Handler;
import android.os.Looper;

import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.waimaibiz.model.Api;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import cn.finalteam.okhttpfinal.RequestParams;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Calls the shop's server: a POST to Api.BASE_URL with the api path as the query parameter API, the
 * client fields and the token as headers, and the JSON payload as the form field "data". The answer is
 * {error, message, data}; error "101" means the token is not valid.
 */
public class HttpRequestUtil {

    /**
     * OkHttp runs callbacks on its worker threads, so every result is posted through this handler
     * to reach the callback on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();
    private static OkHttpClient client;

    /**
     * Synchronized so that two first callers can't build two clients; RetrofitClient reuses this
     * same client, so the headers set here apply to both paths.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // App is read each time a request is sent, not when the client is built, so a
                    // token set after login applies to the next call without rebuilding anything.
                    App app = App.getInstance();
                    // header() replaces any value of the same name that is already there; a null
                    // token is sent as an empty value.
                    Request.Builder builder = chain.request().newBuilder()
                            .header("CLIENT-API", Api.CLIENT_API)
                            .header("CLIENT-OS", Api.CLIENT_OS)
                            .header("CLIENT-VER", Api.CLIENT_VER)
                            .header("CITY-ID", Api.CITY_ID)
                            .header("TOKEN", app.getTOKEN() == null ? "" : app.getTOKEN());
                    // User-Agent and REGISTRATION-ID are added only once they are set, so until
                    // then OkHttp's default user agent is sent.
                    if (app.getUseAgent() != null) {
                        builder.header("User-Agent", app.getUseAgent());
                    }
                    if (app.getRegistrationID() != null) {
                        builder.header("REGISTRATION-ID", app.getRegistrationID());
                    }
                    return chain.proceed(builder.build());
                }
            }).build();
        }
        return client;
    }

    public static void httpRequest(String api, String json, HttpRequestCallback callback) {
        // The JSON string goes form-encoded as the single field "data", and the answer is read as
        // BizResponse.
        post(api, new FormBody.Builder().add("data", json).build(), BizResponse.class, callback);
    }

    public static <T> void httpRequestWithGenericity(String api, String json, HttpRequestCallbackWithGenericity<T> callback) {
        // The answer type is taken from the callback's own class, so the callback must be a
        // subclass that fixes T, e.g. new HttpRequestCallbackWithGenericity<BaseResponse<Item>>()
        // {} gives BaseResponse<Item>.
        post(api, new FormBody.Builder().add("data", json).build(), typeOf(callback), callback);
    }

    /**
     * Multipart call: the parts of params (the "data" JSON and the files) make the body; json is the
     * same payload the caller put into params.
     */
    public static void requestFileData(String api, RequestParams params, String json, HttpRequestCallback callback) {
        // The body comes only from params; json is not read here.
        post(api, params.builder().build(), BizResponse.class, callback);
    }

    /** T of the callback's class: the type argument its subclass gives. */
    private static Type typeOf(HttpRequestCallbackWithGenericity<?> callback) {
        // Reads the first type argument of the callback class's direct generic superclass.
        return ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    private static <T> void post(String api, RequestBody body, final Type type, final HttpRequestCallbackWithGenericity<T> callback) {
        // The api path is added to BASE_URL as the query parameter API.
        HttpUrl url = HttpUrl.get(Api.BASE_URL).newBuilder().addQueryParameter("API", api).build();
        getClient().newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Transport failures such as no connection or a timeout report code -1 with the
                // exception's message.
                MAIN.post(() -> callback.onFailure(-1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                // The body is read in full here, off the main thread, and string() also closes the
                // response body.
                final String body = response.body().string();
                // Any status other than 200 goes to onFailure with that status code and the raw
                // body text, e.g. 502 with the gateway's page.
                if (code != 200) {
                    MAIN.post(() -> callback.onFailure(code, body));
                    return;
                }
                final T answer;
                final boolean tokenError;
                try {
                    JsonObject object = JsonParser.parseString(body).getAsJsonObject();
                    // "error" is compared as a string, so both "101" and the number 101 in the
                    // JSON count as a token error.
                    tokenError = object.has("error") && String.valueOf(BizResponse.ERROR_TOKEN).equals(object.get("error").getAsString());
                    // Gson reads the tree that is already parsed, so the body text is not parsed a
                    // second time.
                    answer = GSON.<T>fromJson(object, type);
                } catch (RuntimeException e) {
                    // Not JSON, or not the shape the caller reads.
                    MAIN.post(() -> callback.onFailure(-2, e.getMessage()));
                    return;
                }
                // The outcome is decided on the worker thread and only delivered on the main
                // thread; an answer with error 101 goes to goLogin and never reaches onSuccess.
                MAIN.post(() -> {
                    if (tokenError) {
                        callback.goLogin();
                    } else {
                        callback.onSuccess(answer);
                    }
                });
            }
        });
    }
}
