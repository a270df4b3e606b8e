// Stand-in for the unserved library com.lzy.okgo (request.GetRequest): an HTTP GET sent by OkHttp on its own
// thread; the answer (any HTTP status) goes to onSuccess, a failure to reach the server to onError, both on the
// main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetRequest<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final OkHttpClient client;
    private final Request.Builder request;

    public GetRequest(OkHttpClient client, String url) {
        this.client = client;
        this.request = new Request.Builder().url(url).get();
    }

    public GetRequest<T> headers(String key, String value) {
        request.header(key, value);
        return this;
    }

    public void execute(final StringCallback callback) {
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, okhttp3.Response raw) throws IOException {
                final Response<String> response;
                try {
                    response = Response.success(raw.body().string(), raw);
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    raw.close();
                }
                MAIN.post(() -> callback.onSuccess(response));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(Response.<String>error(e)));
            }
        });
    }
}
