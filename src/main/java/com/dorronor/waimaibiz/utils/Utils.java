/*
 * Collects static helpers used across screens: phone-number checking, lenient number parsing,
 * opening the login screen and the dialer, WebView cookies, asynchronous image loading over the
 * shared HTTP client, and a map-coordinate conversion. X_PI is the only shared state.
 */
package com.dorronor.waimaibiz.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.widget.ImageView;

import com.biz.httputils.HttpRequestUtil;
import com.dorronor.waimaibiz.activity.NewLoginActivity;
import com.dorronor.waimaibiz.model.Api;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class Utils {

    /**
     * Scale used inside the sine and cosine correction terms of gaode_bd_encrypt.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static boolean isMobileNumber(String mobile) {
        // matches needs the whole string to fit: 11 digits, starting with 1 and then a digit from
        // 3 to 9. For example, 13800000000 passes, while 12800000000 and 138000000001 fail.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * Opens the login screen in place of every screen that is open.
     */
    public static void goLogin(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, NewLoginActivity.class);
        // NEW_TASK lets a non-activity context start the screen. CLEAR_TASK finishes the task's
        // existing activities first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * A number the server sent as text; 0 when it is missing or not a number.
     */
    public static int parseInt(String text) {
        try {
            // Surrounding spaces are trimmed, so " 42 " gives 42. Null throws at trim and, like
            // "4.5", "abc" or a value beyond int range, gives 0.
            return Integer.parseInt(text.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    public static String getVersion() {
        return Api.CLIENT_VER;
    }

    public static void dialPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Gives the WebView the cookie for url before it is loaded.
     */
    public static void synCookies(Context context, String url, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        // flush writes the cookie store to persistent storage.
        cookieManager.flush();
    }

    /**
     * Loads the image at url into imageView; a missing or unreadable image leaves it as it is.
     */
    public static void setImg(Context context, final ImageView imageView, String url) {
        // Only URLs starting with http are loaded. Anything else leaves the view unchanged.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        // enqueue runs the callbacks on an OkHttp worker thread. Failures are ignored.
        HttpRequestUtil.getClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A body that cannot be decoded gives null, and the view keeps its current image.
                final Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                if (bitmap != null) {
                    // Views may be touched only on the main thread, so the bitmap is posted
                    // through the main-looper Handler.
                    main.post(() -> imageView.setImageBitmap(bitmap));
                }
            }
        });
    }

    /**
     * GCJ-02 (the coordinates the map picker gives) to BD-09 (the ones the pages use).
     */
    public static LatLng gaode_bd_encrypt(double lat, double lng) {
        // The input point is taken to polar form. z is its distance from the origin and theta its
        // angle, each with a small correction that depends on the other coordinate; the result is
        // then rebuilt from them and shifted by fixed offsets. Arguments and result are both in
        // degrees.
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    /**
     * Immutable result of gaode_bd_encrypt. The constructor takes latitude first.
     */
    public static class LatLng {
        public final double latitude;
        public final double longitude;

        public LatLng(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
