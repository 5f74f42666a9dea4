/*
 * Answers one question for Launcher.onResume, which skips its set-default dialogs when the answer
 * is true.
 */
package com.liblauncher.launcherguide;

import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

/**
 * Tells whether this app is the default home.
 */
public final class HomeReset {

    /**
     * True when this app is the default home: it holds the home role (Android 10 and newer), or
     * the home intent resolves to it without asking.
     */
    public static boolean isReset(Context context) {
        if (Build.VERSION.SDK_INT >= 29) {
            return context.getSystemService(RoleManager.class).isRoleHeld(RoleManager.ROLE_HOME);
        }
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // When no default is chosen, the resolve returns the system chooser, whose package is not
        // this app's, so the result is false.
        ResolveInfo info = context.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && context.getPackageName().equals(info.activityInfo.packageName);
    }
}
