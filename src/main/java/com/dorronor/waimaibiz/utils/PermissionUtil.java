/*
 * Checks and requests Android runtime permissions. requestPermissions runs the given list through
 * isPermissionValid and asks, under the given requestCode, only for the permissions not yet
 * granted.
 */
package com.dorronor.waimaibiz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    /** Runtime permissions exist from Android 6.0 (M) on. */
    public static boolean isOverMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isPermissionValid(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for those of the permissions not yet granted; the answer comes to onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, int requestCode, List<String> permissions) {
        // Duplicates in the input are kept, so a permission listed twice and not granted is
        // requested twice.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isPermissionValid(activity, permission)) {
                missing.add(permission);
            }
        }
        // When everything is already granted, no request is made and onRequestPermissionsResult
        // never arrives. Callers must handle that case themselves.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }
}
