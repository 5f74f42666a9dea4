/*
 * Sets the launcher theme on an activity; call it before the activity's views are inflated so they
 * use the theme.
 */
package unnamed;

import android.app.Activity;

import launcher.new4d.launcher.home.R;

public final class LauncherTheme {

    /** Gives the activity the launcher's theme. */
    public static void applyTheme(Activity activity) {
        activity.setTheme(R.style.Theme_Launcher);
    }
}
