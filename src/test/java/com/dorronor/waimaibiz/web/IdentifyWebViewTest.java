/*
 * Tests the web screen that hosts the identity pages. It does so through Robolectric's `WebView`
 * shadow, which records loaded URLs, headers, evaluated scripts, and the registered clients and
 * JavaScript objects. `open` starts the screen at `Api.IDENTIFY` with an optional `type` extra.
 * `js` stands in for the page's script by calling the Java bridge object registered as `JHAPP`.
 * The tests follow each bridge call or client callback to the activity it starts, the script it
 * evaluates, the toast it shows, or the value it hands back to the page. They also check that the
 * page itself is not reloaded where it should stay.
 */
package com.dorronor.waimaibiz.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.widget.EditText;
import android.widget.ListView;

import com.dorronor.waimaibiz.AppTestCase;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.IdentifyWebViewActivity;
import com.dorronor.waimaibiz.activity.MainActivity;
import com.dorronor.waimaibiz.activity.NewLoginActivity;
import com.dorronor.waimaibiz.activity.ScanOrderActivity;
import com.dorronor.waimaibiz.activity.SearchMapActivity;
import com.dorronor.waimaibiz.interfaces.imp.ImpWebPayPresenter;
import com.dorronor.waimaibiz.model.Api;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

public class IdentifyWebViewTest extends AppTestCase {

    /**
     * The `type` extra is `null` for the normal flow and "splash" for the first-run flow.
     */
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
        // The token cookie is only set when a session exists, so this test logs in before opening.
        logIn();
        IdentifyWebViewActivity activity = open(null);
        assertEquals(Api.IDENTIFY, web(activity).getLastLoadedUrl());
        assertEquals("https://www.shop.example", web(activity).getLastAdditionalHttpHeaders().get("Referer"));
        assertEquals("KT-BIZ_TOKEN=" + Api.TOKEN, CookieManager.getInstance().getCookie(Api.IDENTIFY));
    }

    @Test
    public void aLinkToAnotherSiteOpensOutsideThePageThatHasTheBridge() {
        IdentifyWebViewActivity activity = open(null);
        android.webkit.WebView view = activity.findViewById(R.id.web_view);
        // Cleared so the next started activity can only come from the link below.
        shadowOf(activity).clearNextStartedActivities();
        // Returning `true` means the `WebView` does not load the link itself. The screen hands it
        // to an outside viewer, and the last loaded URL stays `Api.IDENTIFY`.
        assertTrue(web(activity).getWebViewClient().shouldOverrideUrlLoading(view, "https://other.example/page"));
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://other.example/page", outside.getDataString());
        assertEquals(Api.IDENTIFY, web(activity).getLastLoadedUrl());

        // A link to the bridge site is loaded in the same view instead.
        web(activity).getWebViewClient().shouldOverrideUrlLoading(view, Api.IDENTIFY2);
        assertEquals(Api.IDENTIFY2, web(activity).getLastLoadedUrl());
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
        // The flags must be exactly `FLAG_ACTIVITY_CLEAR_TOP`, with no others added.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
    }

    @Test
    public void locationPickedOnTheFormReachesThePageInBd09() throws Exception {
        IdentifyWebViewActivity activity = open(null);
        // The bridge's location request opens the place form for a result.
        js(activity, "getLocation");
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SearchMapActivity.class.getName(), pick.getComponent().getClassName());

        // The form is built from the started intent, as the system would do.
        SearchMapActivity form = Robolectric.buildActivity(SearchMapActivity.class, pick).setup().get();
        ((EditText) form.findViewById(R.id.et_place_title)).setText("Shop");
        ((EditText) form.findViewById(R.id.et_place_address)).setText(" Road 1");
        ((EditText) form.findViewById(R.id.et_place_lat)).setText("31.820591");
        ((EditText) form.findViewById(R.id.et_place_lng)).setText("117.227219");
        // Confirming a filled form sets `RESULT_OK` with the place in the result intent.
        form.findViewById(R.id.btn_place_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // The form's result is passed back to the web screen, and the looper is idled so the
        // script call is made.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        String script = web(activity).getLastEvaluatedJavascript();
        // The picked point is converted before reaching the page. Longitude 117.227219 becomes
        // 117.23366…, a shift of 0.006441, and latitude 31.820591 becomes 31.82687…, a shift of
        // 0.006279. The address is the title joined directly to the address text: "Shop" + " Road
        // 1".
        assertTrue(script, script.matches("setLocation\\('lng:117\\.23366\\d*,lat:31\\.82687\\d*,addr:Shop Road 1'\\)"));
        // The result is delivered by script, so the page is not reloaded.
        assertEquals(Api.IDENTIFY, web(activity).getLastLoadedUrl());
    }

    @Test
    public void aPaymentAlipayDidNotMakeOrThatWasCancelledIsReportedAndStaysOnThePage() throws Exception {
        IdentifyWebViewActivity activity = open(null);
        // The real PayTask runs on the pay thread; under Robolectric it answers with an error status.
        js(activity, "onPayment", "{\"payinfo\":\"app_id=1&biz_content=%7B%7D\",\"back_url\":\"" + Api.IDENTIFY2 + "\"}");
        // The pay thread answers off the main thread, so the test waits for its toast.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A failed payment does not load the `back_url`.
        assertEquals(Api.IDENTIFY, web(activity).getLastLoadedUrl());

        // The presenter is called directly with a result string. Its status leads to the cancelled
        // toast, and the page stays put.
        new ImpWebPayPresenter(activity, activity)
                .onFinish(new ImpWebPayPresenter.PayResult("resultStatus={6001};memo={用户中途取消};result={}"));
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(Api.IDENTIFY, web(activity).getLastLoadedUrl());
    }

    @Test
    public void fileChooserPicksFromTheAlbumOnlyWithThePermission() throws Exception {
        IdentifyWebViewActivity activity = open(null);
        android.webkit.WebView view = activity.findViewById(R.id.web_view);
        // One-slot arrays let the lambda record whether it was called and the value it got.
        Uri[][] chosen = new Uri[1][];
        boolean[] answered = new boolean[1];
        ValueCallback<Uri[]> callback = value -> {
            answered[0] = true;
            chosen[0] = value;
        };

        web(activity).getWebChromeClient().onShowFileChooser(view, callback, null);
        // Item 0 of the chooser dialog is the album.
        chooseItem(0);
        assertTrue(answered[0]);
        // Without the storage permission, the page is still answered, with `null`, and a toast
        // points to the settings.
        assertNull(chosen[0]);
        assertEquals("请去\"设置\"中开启本应用的图片媒体访问权限", ShadowToast.getTextOfLatestToast());

        // With the permission granted, the same choice starts a content picker for images.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        answered[0] = false;
        web(activity).getWebChromeClient().onShowFileChooser(view, callback, null);
        chooseItem(0);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        // A real 4×4 PNG, so the screen has a readable picture to work on.
        File photo = new File(activity.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(answered[0]);
        // The page receives a non-empty file ending in `.jpg`, not the picked album.png.
        assertTrue(new File(chosen[0][0].getPath()).length() > 0);
        assertTrue(chosen[0][0].getPath().endsWith(".jpg"));

        // A picked file that can't be read still answers the page, so its file input keeps working.
        answered[0] = false;
        web(activity).getWebChromeClient().onShowFileChooser(view, callback, null);
        chooseItem(0);
        pick = shadowOf(activity).getNextStartedActivityForResult();
        // The URI names a file that was never written.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(activity.getCacheDir(), "gone.png"))));
        assertTrue(answered[0]);
        // The callback still runs, with `null`.
        assertNull(chosen[0]);
    }

    /**
     * Clicks the list item at `which` in the latest dialog, using the adapter's view for that
     * position, then idles so the click's work runs.
     */
    private static void chooseItem(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backOnTheFirstPageOfTheSplashFlowOpensLogin() {
        // With type "splash", back on the first page opens login and finishes the web screen.
        IdentifyWebViewActivity activity = open("splash");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(NewLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
