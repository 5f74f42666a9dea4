/*
 * Checks and requests read access to external storage. From API 23 the grant state comes from
 * i_2.n, and below it access counts as granted. The request method checks first, so it asks only
 * when access is missing.
 */
package com.ixrato.launcher.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.media.i_2;

import androidx.fragment.app.FragmentActivity;

/**
 * 权限判断和申请
 */
public final class PermissionUtils {
    public static boolean hasExternalStoragePermission(Context context) {
        boolean hasPermission;
        if (Build.VERSION.SDK_INT >= 23) {
            hasPermission = i_2.n(context) == PackageManager.PERMISSION_GRANTED;
        } else {
            // Before API 23, permissions are granted at install time.
            hasPermission = true;
        }
        return hasPermission;
    }

    public static void requestExternalStoragePermission(FragmentActivity activity, int resultCode) {
        if (!hasExternalStoragePermission(activity)) {
            if (Build.VERSION.SDK_INT >= 23) {
                // The answer arrives later in the activity's onRequestPermissionsResult, tagged
                // with resultCode.
                activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, resultCode);
            }
        }
    }
}
