package com.dorronor.waimaibiz.goods;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.waimaibiz.AppTestCase;
import org.junit.Test;
import java.util.concurrent.atomic.AtomicReference;

public class AaaProbeTest extends AppTestCase {
    @Test
    public void probe() throws Exception {
        long t0 = System.currentTimeMillis();
        AtomicReference<String> answer = new AtomicReference<>();
        HttpRequestUtil.httpRequest("biz/account/login", "{\"mobile\":\"13800000000\",\"passwd\":\"123456\"}",
                new HttpRequestCallback() {
                    @Override public void onSuccess(BizResponse response) { answer.set("ok " + response.error); }
                    @Override public void onFailure(int c, String m) { answer.set("fail " + c + " " + m); }
                });
        while (answer.get() == null && System.currentTimeMillis() - t0 < 60000) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("PROBE " + answer.get() + " after " + (System.currentTimeMillis() - t0) + " ms; requests " + server.requests().size());
    }
}
