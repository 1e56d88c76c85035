/*
 * Stand-in for the XXPermissions library (not served by any registry): checks permissions with
 * checkSelfPermission, asks the activity for the missing ones and reports to the callback what is
 * granted and what is still missing when asked.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class XXPermissions {
    private static final int REQUEST_CODE = 1025;
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            (isGranted(activity, permission) ? granted : missing).add(permission);
        }
        if (!missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, missing.isEmpty());
        }
        // The callback runs before the user answers, unlike XXPermissions, which waits; missing
        // ones count as denied, and doNotAskAgain is always false.
        if (!missing.isEmpty()) {
            callback.onDenied(missing, false);
        }
    }
}
