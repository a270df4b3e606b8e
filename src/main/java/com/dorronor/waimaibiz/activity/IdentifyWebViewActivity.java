/*
 * Hosts an identity-verification web page in a WebView and bridges it to native features. initData
 * configures the WebView, registers the JHAPP JavaScript bridge, syncs a token cookie and loads
 * the intent's url with a Referer header. The WebViewClient keeps same-host links inside with that
 * header and sends tel:, WeChat pay and other-host links to outside apps. Location and payment
 * bridge calls become mHandler messages that open the map picker or hand the order to the
 * presenter, whose Alipay step runs on a toPay HandlerThread and reports back through mHandler.
 * File inputs store their callback, show an album/camera dialog, and are answered in
 * onActivityResult or cleared by restoreUploadMsg, while currentUrl steers back presses.
 */
package com.dorronor.waimaibiz.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.dorronor.waimaibiz.MyApplication;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.interfaces.WebPayContact;
import com.dorronor.waimaibiz.interfaces.imp.ImpWebPayPresenter;
import com.dorronor.waimaibiz.model.Api;
import com.dorronor.waimaibiz.model.WebPaymentJson;
import com.dorronor.waimaibiz.utils.ImageUtil;
import com.dorronor.waimaibiz.utils.MyWebChomeClient;
import com.dorronor.waimaibiz.utils.PermissionUtil;
import com.dorronor.waimaibiz.utils.PhotoUtilsKt;
import com.dorronor.waimaibiz.utils.Utils;
import com.dorronor.waimaibiz.widget.ProgressWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 身份认证
 */

public class IdentifyWebViewActivity extends BaseActivity implements MyWebChomeClient.OpenFileChooserCallBack, WebPayContact.WebPayView {
    public static final String TAG = IdentifyWebViewActivity.class.getSimpleName();
    TextView titleName;
    ProgressWebView webView;
    ImageView leftIv;
    /**
     * Token cookie passed to Utils.synCookies before the first load; shouldOverrideUrlLoading
     * later overwrites it from the CookieManager.
     */
    private String cookieStr;
    /**
     * Starting page from the "url" extra, loaded once by initData.
     */
    private String newUrl;
    private static final int REQUEST_CODE_IMAGE_CAPTURE = 1;
    private static final int REQUEST_CODE_PICK_IMAGE = 0;
    private static final int REQUEST_CODE_FILECHOOSER_FOR_ANDROID_5 = 0x12;
    private static final int P_CODE_PERMISSIONS = 101;
    /**
     * Set by openFileChooserCallBackAndroid5, while mUploadMsg is set by openFileChooserCallBack;
     * the WebView waits for each to be answered with a value or null.
     */
    public ValueCallback<Uri[]> mUploadMsgForAndroid5;
    private ValueCallback<Uri> mUploadMsg;
    JavaScriptInterface myJavaScriptInterface;
    private static final int REQUEST_ADDR = 200;
    /**
     * Last URL seen by shouldOverrideUrlLoading or chosen by doBack, checked by doBack for the
     * order index page.
     */
    private String currentUrl;
    private Intent mSourceIntent;
    /**
     * Message code for onPayment bridge calls, sharing mHandler's what values with 0 and
     * GET_LOCATION.
     */
    private static final int PAYMENT = 291;
    /**
     * From the "type" extra; "splash" makes closing the screen open NewLoginActivity first.
     */
    private String type;
    private WebPayContact.WebPayPresenter webPayPresenter;
    /**
     * Posts work to the toPay HandlerThread so doAlipay runs off the main thread.
     */
    private Handler payHandler;

    /**
     * Headers sent with every in-app load; holds only the Referer put in initData.
     */
    private Map<String, String> extraHeaders;
    private HandlerThread handlerThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_webview);
        // Fields must be bound before initData, which uses leftIv and webView right away.
        ButterKnife.bind(this);
        initData();
        webPayPresenter = new ImpWebPayPresenter(this, this);
        handlerThread = new HandlerThread("toPay");
        // The thread is started before its Looper is read, since getLooper returns null for a
        // thread that is not alive.
        handlerThread.start();
        payHandler = new Handler(handlerThread.getLooper());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webPayPresenter.detache();
        // quit stops the pay thread's Looper and drops pay runnables not yet run.
        handlerThread.quit();
    }

    private void initData() {
        newUrl = getIntent().getStringExtra("url");
        currentUrl = newUrl;
        type = getIntent().getStringExtra("type");
        // Defaults to true, so the permission prompt shows unless the caller passes false.
        boolean showPermissions = getIntent().getBooleanExtra("showPermissions", true);
        leftIv.setImageResource(R.mipmap.icon_close);
        myJavaScriptInterface = new JavaScriptInterface();
        WebSettings settings = webView.getSettings();
        String uA = settings.getUserAgentString();
        extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", String.format("https://%s", "www.shop.example"));
        // Appends the app marker with no separator, e.g. "...Safari/537.36" becomes
        // "...Safari/537.36com.dorronor.android".
        settings.setUserAgentString(uA + "com.dorronor.android");
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        // Every load fetches fresh content rather than cached pages.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (showPermissions) {
            requestPermissionsAndroidM();
        }
        // Page script reaches JavaScriptInterface methods as JHAPP.methodName(...).
        webView.addJavascriptInterface(myJavaScriptInterface, "JHAPP");
        webView.setWebViewClient(new WebViewClient() {
            //设置在webView点击打开的本站网页在当前界面显示,站外网页跳转到浏览器, 以免它调用JHAPP
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ((ProgressWebView) view).setProgressVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Recorded before any branch, so dialer and external links also become currentUrl
                // for doBack.
                currentUrl = url;
                Log.e("TAG", "shouldOverrideUrlLoading: " + url);
                // Uses contains, so a URL with tel: anywhere opens the dialer; e.g. "tel:123"
                // starts ACTION_DIAL and the WebView does not load it.
                if (url.contains("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                cookieStr = cookieManager.getCookie(url);
                if (!TextUtils.isEmpty(cookieStr)) {
                    // A cookie beginning with KT-GUID is replaced by the token cookie when
                    // MyApplication.cookieStore is not empty; the result stays in cookieStr.
                    if (cookieStr.startsWith("KT-GUID")) {
                        if (!Utils.isEmpty(MyApplication.cookieStore)) {
                            cookieStr = "KT-BIZ_TOKEN=" + Api.TOKEN;
                        }
                    }
                }
                // Handed to the system as ACTION_VIEW; returning true keeps the WebView from
                // trying to load the scheme.
                if (url.startsWith("weixin://wap/pay?")) {// 如果是微信Scheme协议
                    Intent ie = new Intent();
                    ie.setAction(Intent.ACTION_VIEW);
                    ie.setData(Uri.parse(url));
                    startActivity(ie);
                    return true;
                }
                // Only URLs whose authority equals Api.BASE_URL_NOHTTP stay in the WebView; any
                // other authority opens in an external app.
                if (!Api.BASE_URL_NOHTTP.equals(Uri.parse(url).getAuthority())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                if (extraHeaders.containsKey("Referer")) {
                    extraHeaders.put("Referer", String.format("https://%s", "www.shop.example"));
                }
                // Reloading here rather than returning false is what attaches extraHeaders, so
                // every in-site page is requested with the Referer.
                view.loadUrl(url, extraHeaders);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page title is shown once loading ends; onReceivedTitle may already have set
                // it earlier.
                titleName.setText(view.getTitle());
                ((ProgressWebView) view).setProgressVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new MyWebChomeClient(this));
        cookieStr = "KT-BIZ_TOKEN=" + Api.TOKEN;
        Utils.synCookies(IdentifyWebViewActivity.this, newUrl, cookieStr);
        /**
         * 加入自定义的头部信息
         */
        webView.loadUrl(newUrl, extraHeaders);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches default handling; doBack chooses between web history and
        // finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void doBack() {
        //设置返回键的功能
        if (!TextUtils.isEmpty(currentUrl)) {
            // The order index page closes the screen even when web history remains.
            if (currentUrl.contains("qiang/order/index")) {
                this.finish();
                return;
            }
        }
        if (webView.canGoBack()) {
            // Copied before goBack, so getCurrentIndex still points at the page being left; e.g.
            // size 3 and index 2 make item 1 the destination and the new currentUrl.
            WebBackForwardList webBackForwardList = webView.copyBackForwardList();
            webView.goBack();
            if (webBackForwardList.getSize() > 1) {
                currentUrl = webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex() - 1).getUrl();
            }
        } else {
            // With no history left, a "splash" type opens NewLoginActivity before closing; any
            // other or missing type just finishes.
            if (!TextUtils.isEmpty(type)) {
                if ("splash".equals(type)) {
                    startActivity(new Intent(this, NewLoginActivity.class));
                    this.finish();
                } else {
                    this.finish();
                }
            } else {
                this.finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed result answers both chooser callbacks with null so the page is not
        // left waiting.
        if (resultCode != RESULT_OK) {
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(null);
            }
            if (mUploadMsgForAndroid5 != null) {
                mUploadMsgForAndroid5.onReceiveValue(null);
            }
            return;
        }
        String picPath;
        // showOptions launches both album and camera with REQUEST_CODE_IMAGE_CAPTURE, so their
        // results arrive in that case; this branch runs only for request code 0.
        switch (requestCode) {
            case REQUEST_CODE_PICK_IMAGE:
                try {
                    // Before Lollipop the single-Uri callback is answered, from then on the
                    // Uri-array one; a missing or absent file falls back to restoreUploadMsg.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        Log.e("onActivityResult", "onActivityResult: 5");
                        if (mUploadMsg == null) {
                            Log.e("onActivityResult", "onActivityResult: 6");
                            return;
                        }
                        picPath = ImageUtil.retrievePath(this, mSourceIntent, intent);
                        if (!TextUtils.isEmpty(picPath) && new File(picPath).exists()) {
                            Uri uri = Uri.fromFile(new File(picPath));
                            mUploadMsg.onReceiveValue(uri);
                        } else {
                            Log.e("onActivityResult", "onActivityResult: 7");
                            restoreUploadMsg();
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Log.e("onActivityResult", "onActivityResult: 8");
                        if (mUploadMsgForAndroid5 == null) {
                            Log.e("onActivityResult", "onActivityResult: 9");
                            return;
                        }
                        picPath = ImageUtil.retrievePath(this, mSourceIntent, intent);
                        Log.e("onActivityResult", "onActivityResult: " + picPath);
                        if (!TextUtils.isEmpty(picPath) && new File(picPath).exists()) {
                            Uri uri = Uri.fromFile(new File(picPath));
                            mUploadMsgForAndroid5.onReceiveValue(new Uri[]{uri});
                        } else {
                            Log.e("onActivityResult", "onActivityResult: 10");
                            restoreUploadMsg();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_IMAGE_CAPTURE:
                try {
                    // Takes the first returned path; a null or empty list clears the pending
                    // callback and stops.
                    List<String> pathList = PhotoUtilsKt.parseResult(intent, resultCode);
                    if (pathList == null || pathList.isEmpty()) {
                        restoreUploadMsg();
                        return;
                    }
                    picPath = pathList.get(0);
                    if (mUploadMsgForAndroid5 != null) {
                        Uri uri = Uri.fromFile(new File(picPath));
                        mUploadMsgForAndroid5.onReceiveValue(new Uri[]{uri});
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    restoreUploadMsg();
                }
                break;

            case REQUEST_ADDR:
                // Result of SearchMapActivity, opened through the GET_LOCATION message.
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    String title = bundle.getString("Title");
                    String address = bundle.getString("Snippet");
                    // Title and Snippet are joined with no separator, e.g. "Park" and "Gate 2"
                    // give "ParkGate 2".
                    title = title + address;
                    double lat = bundle.getDouble("lat");
                    double lng = bundle.getDouble("lng");
                    // Coordinates pass through Utils.gaode_bd_encrypt before being sent, called
                    // once per component with the same input.
                    double bdLat = Utils.gaode_bd_encrypt(lat, lng).latitude;
                    double bdLng = Utils.gaode_bd_encrypt(lat, lng).longitude;
                    // e.g. converted lng 114.3 and lat 30.5 give "lng:114.3,lat:30.5,addr:ParkGate
                    // 2", passed as the single argument of the page's setLocation.
                    final String parameter = "lng:" + bdLng + ",lat:" + bdLat + ",addr:" + title;
                    // A javascript: URL is the pre-KitKat way to call page script;
                    // evaluateJavascript needs API 19 and its result is ignored here.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                webView.loadUrl("javascript:setLocation('" + parameter + "')");
                            }
                        });
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        webView.evaluateJavascript("setLocation('" + parameter + "')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(final String value) {
                            }
                        });
                    }
                }
                break;
        }
    }


    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            //点击左上角返回本地页面,检测返回栈内部释放有跳转的页面,释放有网页跳转,则网页回退跳转到上一个页面
            doBack();
        } else if (id == R.id.left_iv) {
            // The close icon skips web history entirely, with the same splash rule as the end of
            // doBack.
            if (!TextUtils.isEmpty(type)) {
                if ("splash".equals(type)) {
                    startActivity(new Intent(this, NewLoginActivity.class));
                    this.finish();
                } else {
                    this.finish();
                }
            } else {
                this.finish();
            }
        }
    }

    /**
     * Message code for getLocation bridge calls.
     */
    private final int GET_LOCATION = 17;
    /**
     * Built on the main thread's Looper, so bridge calls arriving on the WebView's thread are
     * moved here before starting activities or calling the presenter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Return-link messages are only logged.
                case 0:
                    Log.e("1111111111", "mHandler0000");
                    break;

                case GET_LOCATION:
                    Intent ie = new Intent();
                    ie.setClass(IdentifyWebViewActivity.this, SearchMapActivity.class);
                    startActivityForResult(ie, REQUEST_ADDR);
                    break;
                case PAYMENT:
                    String result = (String) msg.obj;
                    // Raw JSON from the page is parsed with Gson into WebPaymentJson before the
                    // presenter sees it.
                    WebPaymentJson paymentJson = new Gson().fromJson(result, WebPaymentJson.class);
                    webPayPresenter.goToPay(paymentJson, IdentifyWebViewActivity.this);
                    break;

            }
        }

    };

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        // Stores the pre-Lollipop callback and reuses the same dialog as the Android 5 path.
        mUploadMsg = uploadMsg;
        showOptions();
    }

    public void showOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Dismissing the dialog without choosing releases the pending callback through
        // DialogOnCancelListener.
        builder.setOnCancelListener(new DialogOnCancelListener());
        builder.setTitle("请选择操作");
        builder.setItems(new String[]{"相册", "拍照"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 is the album and needs read storage; item 1 the camera and needs write
                // storage and camera. A missing permission shows a toast, clears the callback and
                // asks again.
                if (which == 0) {
                    if (PermissionUtil.isOverMarshmallow()) {
                        if (!PermissionUtil.isPermissionValid(IdentifyWebViewActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            Toast.makeText(IdentifyWebViewActivity.this, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                            restoreUploadMsg();
                            requestPermissionsAndroidM();
                            return;
                        }
                    }
                    try {
                        // Uses REQUEST_CODE_IMAGE_CAPTURE, so the album result is read by
                        // PhotoUtilsKt.parseResult like a camera shot.
                        PhotoUtilsKt.selectPhoto(IdentifyWebViewActivity.this, REQUEST_CODE_IMAGE_CAPTURE, 1, 90);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(IdentifyWebViewActivity.this, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                        restoreUploadMsg();
                    }
                } else {
                    if (PermissionUtil.isOverMarshmallow()) {
                        if (!PermissionUtil.isPermissionValid(IdentifyWebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(IdentifyWebViewActivity.this, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                            restoreUploadMsg();
                            requestPermissionsAndroidM();
                            return;
                        }
                        if (!PermissionUtil.isPermissionValid(IdentifyWebViewActivity.this, Manifest.permission.CAMERA)) {
                            Toast.makeText(IdentifyWebViewActivity.this, "请去\"设置\"中开启本应用的相机权限", Toast.LENGTH_SHORT).show();
                            restoreUploadMsg();
                            requestPermissionsAndroidM();
                            return;
                        }
                    }
                    try {
                        PhotoUtilsKt.openCamera(IdentifyWebViewActivity.this, REQUEST_CODE_IMAGE_CAPTURE, 90);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(IdentifyWebViewActivity.this, "请去\"设置\"中开启本应用的相机和图片媒体访问权限", Toast.LENGTH_SHORT).show();
                        restoreUploadMsg();
                    }
                }
            }
        });
        builder.show();
    }

    private void restoreUploadMsg() {
        // Answers at most one callback: the pre-Lollipop one when set, else the Android 5 one; the
        // answered field is nulled so a repeat call does nothing.
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(null);
            mUploadMsg = null;
        } else if (mUploadMsgForAndroid5 != null) {
            mUploadMsgForAndroid5.onReceiveValue(null);
            mUploadMsgForAndroid5 = null;
        }
    }

    private void requestPermissionsAndroidM() {
        // Below Marshmallow permissions are granted at install time, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.CAMERA);
            PermissionUtil.requestPermissions(IdentifyWebViewActivity.this, P_CODE_PERMISSIONS, permissions);
        }
    }


    private class DialogOnCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            restoreUploadMsg();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case P_CODE_PERMISSIONS:
                requestResult(permissions, grantResults);
                // Whatever was granted, any pending chooser callback is answered with null, so the
                // user must pick again.
                restoreUploadMsg();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void requestResult(String[] permissions, int[] grantResults) {
        ArrayList<String> unPermissions = new ArrayList<>();
        // Indices of permissions and grantResults line up, so each denied result names its
        // permission.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (PermissionUtil.isOverMarshmallow()) {
                    unPermissions.add(permissions[i]);
                }
            }
        }
        if (unPermissions.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < unPermissions.size(); i++) {
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(unPermissions.get(i))) {
                    sb.append(",文件");
                }
            }
            // only storage permissions have a display name here
            if (sb.length() > 0) {
                // substring(1) drops the leading comma, e.g. ",文件" shows as 文件.
                Toast.makeText(this, "请允许使用\"" + sb.substring(1) + "\"权限, 以正常使用APP的所有功能.", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Bridge methods run on a WebView thread rather than the main thread, which is why location
     * and payment requests post to mHandler.
     */
    private class JavaScriptInterface {
        @JavascriptInterface
        public void app_return_link(String s) {
            Log.e("+++++++++++", "return_link222=" + s);
            Message msg = new Message();
            msg.what = 0;
            msg.obj = s;
            mHandler.sendMessage(msg);
        }

        /**
         * 跳转到扫一扫界面
         */
        @JavascriptInterface
        public void go_scan() {
            Intent intent = new Intent(IdentifyWebViewActivity.this, ScanOrderActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void getLocation() {
            Message msg = new Message();
            msg.what = GET_LOCATION;
            mHandler.sendMessage(msg);
        }

        /**
         * h5调用回到首页
         */
        @JavascriptInterface
        public void go_back_all() {
            Intent intent = new Intent(IdentifyWebViewActivity.this, MainActivity.class);
            // CLEAR_TOP removes activities above an existing MainActivity in the task, this one
            // included.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        @JavascriptInterface
        public void onPayment(String json) {
            // PAYMENT carries the raw JSON string as obj for mHandler to parse.
            Message msg = Message.obtain();
            msg.what = PAYMENT;
            msg.obj = json;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        // The close icon becomes visible once the page reports a title.
        leftIv.setVisibility(View.VISIBLE);
        titleName.setText(title);
    }

    @Override
    public boolean openFileChooserCallBackAndroid5(WebView webView,
                                                   ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        mUploadMsgForAndroid5 = filePathCallback;
        showOptions();
        // Returning true tells the WebView the chooser is handled and the callback will be
        // answered later.
        return true;
    }

    @Override
    public void onPayError(String err) {
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReback(String backUrl) {
        // An empty return URL leaves the current page; otherwise it loads with the same Referer
        // headers.
        if (TextUtils.isEmpty(backUrl)) {
            return;
        }
        webView.loadUrl(backUrl, extraHeaders);
    }

    @Override
    public void doAlipay(final String payinfo) {

        // The payment runs on the toPay thread; its result is wrapped and posted to mHandler so
        // onFinish runs on the main thread.
        payHandler.post(() -> {
            PayTask alipay = new PayTask(IdentifyWebViewActivity.this);
            //获取返回结果
            String result = alipay.pay(payinfo, true);
            final ImpWebPayPresenter.PayResult res = new ImpWebPayPresenter.PayResult(result);
            mHandler.post(() -> webPayPresenter.onFinish(res));
            Log.e(TAG, result);
        });
    }

    @Override
    public void showProgress(boolean show) {

    }
}
