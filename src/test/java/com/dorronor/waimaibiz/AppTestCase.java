package com.dorronor.waimaibiz;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.biz.httputils.App;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.stubserver.StubServer;
import com.dorronor.waimaibiz.model.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the stub server, started once on a free port of this
 * machine; the app is pointed at it through the system property waimaibiz.server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static StubServer server;

    static {
        try {
            server = StubServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("waimaibiz.server", "http://127.0.0.1:" + server.port());
    }

    @Before
    public void resetSession() {
        // The first test's Application may start before the property is set.
        MyApplication.useServer(System.getProperty("waimaibiz.server"));
        // Static state outlives a test; the Application and its preferences don't.
        server.reset();
        Api.TOKEN = "";
        App.getInstance().setTOKEN("");
    }

    @After
    public void finishClicks() {
        // ButterKnife re-enables clicks in a task on the main thread; a test that ends before it
        // runs would leave the next test's clicks ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (network answers arrive on it). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in 5 s");
    }

    /** Logs the seeded account in over the wire, as the login screen does, and keeps its token. */
    protected static void logIn() {
        AtomicReference<BizResponse> answer = new AtomicReference<>();
        HttpRequestUtil.httpRequest("biz/account/login", "{\"mobile\":\"13800000000\",\"passwd\":\"123456\"}",
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(BizResponse response) {
                        answer.set(response);
                    }
                });
        waitFor(() -> answer.get() != null);
        Api.TOKEN = answer.get().data.token;
        App.getInstance().setTOKEN(Api.TOKEN);
    }
}
