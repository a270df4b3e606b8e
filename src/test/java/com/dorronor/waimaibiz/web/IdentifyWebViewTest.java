package com.dorronor.waimaibiz.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.widget.EditText;

import com.dorronor.waimaibiz.AppTestCase;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.IdentifyWebViewActivity;
import com.dorronor.waimaibiz.activity.MainActivity;
import com.dorronor.waimaibiz.activity.NewLoginActivity;
import com.dorronor.waimaibiz.activity.ScanOrderActivity;
import com.dorronor.waimaibiz.activity.SearchMapActivity;
import com.dorronor.waimaibiz.model.Api;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

public class IdentifyWebViewTest extends AppTestCase {

    private IdentifyWebViewActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentifyWebViewActivity.class)
                .putExtra("url", Api.IDENTIFY).putExtra("type", type);
        return Robolectric.buildActivity(IdentifyWebViewActivity.class, intent).setup().get();
    }

    private static ShadowWebView web(Activity activity) {
        return shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_view));
    }

    /** Calls a method of the page's JHAPP object, as the page's script does. */
    private static void js(Activity activity, String name, Object... args) throws Exception {
        Object jhapp = web(activity).getJavascriptInterface("JHAPP");
        for (Method m : jhapp.getClass().getDeclaredMethods()) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                m.invoke(jhapp, args);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsThePageWithTheTokenCookieAndReferer() {
        logIn();
        IdentifyWebViewActivity activity = open(null);
        assertEquals(Api.IDENTIFY, web(activity).getLastLoadedUrl());
        assertEquals("https://www.shop.example", web(activity).getLastAdditionalHttpHeaders().get("Referer"));
        assertEquals("KT-BIZ_TOKEN=" + Api.TOKEN, CookieManager.getInstance().getCookie(Api.IDENTIFY));
    }

    @Test
    public void scanAndBackAllOpenTheirScreens() throws Exception {
        IdentifyWebViewActivity activity = open(null);
        js(activity, "go_scan");
        assertEquals(ScanOrderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        js(activity, "go_back_all");
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
    }

    @Test
    public void locationPickedOnTheFormReachesThePageInBd09() throws Exception {
        IdentifyWebViewActivity activity = open(null);
        js(activity, "getLocation");
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SearchMapActivity.class.getName(), pick.getComponent().getClassName());

        SearchMapActivity form = Robolectric.buildActivity(SearchMapActivity.class, pick).setup().get();
        ((EditText) form.findViewById(R.id.et_place_title)).setText("Shop");
        ((EditText) form.findViewById(R.id.et_place_address)).setText(" Road 1");
        ((EditText) form.findViewById(R.id.et_place_lat)).setText("31.820591");
        ((EditText) form.findViewById(R.id.et_place_lng)).setText("117.227219");
        form.findViewById(R.id.btn_place_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        String url = web(activity).getLastLoadedUrl();
        assertTrue(url, url.matches("javascript:setLocation\\('lng:117\\.23366\\d*,lat:31\\.82687\\d*,addr:Shop Road 1'\\)"));
    }

    @Test
    public void paymentGoesToAlipayAndItsRefusalIsShown() throws Exception {
        IdentifyWebViewActivity activity = open(null);
        js(activity, "onPayment", "{\"payinfo\":\"app_id=1&biz_content=%7B%7D\",\"back_url\":\"" + Api.IDENTIFY2 + "\"}");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        assertEquals(Api.IDENTIFY, web(activity).getLastLoadedUrl());
    }

    @Test
    public void backOnTheFirstPageOfTheSplashFlowOpensLogin() {
        IdentifyWebViewActivity activity = open("splash");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(NewLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
