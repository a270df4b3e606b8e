package com.dorronor.waimaibiz;

import android.app.Application;

import com.dorronor.waimaibiz.model.Api;
import com.dorronor.waimaibiz.utils.CommonUtilsKt;
import com.orhanobut.hawk.Hawk;

/**
 * The app: sets up Hawk, points Api at the server, starts the third-party libraries once consent was
 * given and holds the settings every screen reads.
 * The system property waimaibiz.server (scheme and host:port, e.g. http://127.0.0.1:8123) points the
 * app at another server than the built-in one.
 */
public class MyApplication extends Application {

    public static MyApplication instance;
    public static boolean keepScreenLongLight;
    public static String cookieStore;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
        useServer(System.getProperty("waimaibiz.server"));
        if (!Hawk.get("is_first_enter", true)) {
            CommonUtilsKt.initThirdLibrary(this); // consent was given on an earlier run
        }
    }

    /**
     * Points Api at the server given as scheme and host:port; null keeps the built-in one.
     */
    public static void useServer(String server) {
        if (server != null) {
            Api.SCHEME = server.substring(0, server.indexOf("://") + 3);
            Api.BASE_URL_NOHTTP = server.substring(Api.SCHEME.length());
            Api.BASE_URL = Api.SCHEME + Api.BASE_URL_NOHTTP + "/api.php";
            Api.jinJiansUrl = Api.SCHEME + Api.BASE_URL_NOHTTP + "/wmbiz/newreg/downhetong";
        }
        Api.appInfo(Api.SCHEME, Api.SCHEME + Api.BASE_URL_NOHTTP + "/wmbiz", Api.BASE_URL_NOHTTP);
    }
}
