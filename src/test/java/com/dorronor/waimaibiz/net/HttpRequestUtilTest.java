/*
 * Checks the HTTP helper against a local stub server by sending real requests and recording which
 * callback method each answer reaches. Most tests make a call through `call`, which blocks on
 * `waitFor` until the recorder holds one entry, and then read the request the server saw. Tests
 * that need a session call `logIn` first. Without it, the stub server answers with an
 * invalid-token reply. One test rewrites the static `Api.BASE_URL` to a closed port, so every
 * later call in that test fails to connect.
 */
package com.dorronor.waimaibiz.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.stubserver.StubServer;
import com.dorronor.waimaibiz.AppTestCase;
import com.dorronor.waimaibiz.model.Api;
import com.dorronor.waimaibiz.model.BussTimeMode;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/** The network layer: what a call carries, and where each kind of answer goes. */
public class HttpRequestUtilTest extends AppTestCase {

    /** Records what reaches each of the callback's methods. */
    private static class Recorder extends HttpRequestCallback {
        /**
         * One entry per callback invocation, such as "success 0" or "failure 101", so a test can
         * assert both the order and the count of calls.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Holds the last success response, so its data and message can be checked after the call
         * completes.
         */
        BizResponse response;

        @Override
        public void onSuccess(BizResponse response) {
            this.response = response;
            calls.add("success " + response.error);
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            calls.add("failure " + errorCode);
        }
    }

    /**
     * Issues the request and waits only until the first callback entry appears. Any later
     * callbacks may still be arriving when the method returns.
     */
    private static Recorder call(String api, String json) {
        Recorder recorder = new Recorder();
        HttpRequestUtil.httpRequest(api, json, recorder);
        waitFor(() -> !recorder.calls.isEmpty());
        return recorder;
    }

    @Test
    public void requestCarriesClientFieldsTokenAndJson() {
        // A valid token is needed; without one, the server's invalid-token path would send this
        // call to failure.
        logIn();
        Recorder recorder = call("biz/shop/shop/info", "{\"page\":2}");
        StubServer.Request sent = server.last("biz/shop/shop/info");
        assertEquals(Api.CLIENT_API, sent.headers.get("CLIENT-API"));
        assertEquals(Api.CLIENT_OS, sent.headers.get("CLIENT-OS"));
        assertEquals(Api.CLIENT_VER, sent.headers.get("CLIENT-VER"));
        assertEquals(Api.CITY_ID, sent.headers.get("CITY-ID"));
        assertEquals(Api.TOKEN, sent.headers.get("TOKEN"));
        // The stub server parses JSON numbers as `Long`, so the sent `"page":2` compares equal to
        // `2L`, not to `2`.
        assertEquals(2L, sent.get("page"));
        assertEquals("success 0", recorder.calls.get(0));
        assertEquals("示例店", recorder.response.data.shop_title);
    }

    @Test
    public void refusalReachesOnSuccessWithTheServersMessage() {
        Recorder recorder = call("biz/account/login", "{\"mobile\":\"13800000000\",\"passwd\":\"wrong\"}");
        // A wrong password is still a successful HTTP exchange. It lands in `onSuccess` with a
        // non-"0" error code, not in `onFailure`.
        assertTrue(recorder.calls.get(0).startsWith("success ") && !"0".equals(recorder.response.error));
        assertTrue(recorder.response.message.length() > 0);
    }

    @Test
    public void invalidTokenGoesToLoginAndByDefaultFails() {
        // No `logIn` here, so the token is rejected. A callback that does not override `goLogin`
        // ends up in `onFailure` with code 101.
        assertEquals("[failure 101]", call("biz/shop/shop/info", "{}").calls.toString());

        List<String> calls = new ArrayList<>();
        // Overriding `goLogin` routes the same rejection there instead of to `onFailure`.
        HttpRequestUtil.httpRequest("biz/shop/shop/info", "{}", new HttpRequestCallback() {
            @Override
            public void goLogin() {
                calls.add("login");
            }
        });
        waitFor(() -> !calls.isEmpty());
        assertEquals("[login]", calls.toString());
    }

    @Test
    public void unreachableServerFails() throws Exception {
        int closedPort;
        // Port 0 asks the OS for a free port. The try-with-resources block closes the socket
        // before the request, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Api.BASE_URL = "http://127.0.0.1:" + closedPort + "/api.php";
        // A transport failure is reported through `onFailure` with code -1.
        assertEquals("[failure -1]", call("magic/privacy", "{}").calls.toString());
    }

    @Test
    public void genericCallReadsTheAnswerAsTheCallbacksType() {
        logIn();
        List<BaseResponse<BussTimeMode>> answers = new ArrayList<>();
        // The callback's type argument decides what the JSON body is parsed into. Here `data`
        // becomes a `BussTimeMode`.
        HttpRequestUtil.httpRequestWithGenericity(Api.API_GET_BUSINESS, "{}",
                new HttpRequestCallbackWithGenericity<BaseResponse<BussTimeMode>>() {
                    @Override
                    public void onSuccess(BaseResponse<BussTimeMode> response) {
                        answers.add(response);
                    }
                });
        waitFor(() -> !answers.isEmpty());
        assertEquals("0", answers.get(0).getError());
        // Compares against the stub's shop info rather than a literal, so the test follows
        // whatever the server is seeded with.
        assertEquals(server.shop().info.get("yuyue_day"), answers.get(0).getData().getYuyue_day());
    }
}
