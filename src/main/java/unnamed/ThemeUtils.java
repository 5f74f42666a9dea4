/*
 * Picks a dialog theme: 0 when the context's theme sets a material alert dialog theme, otherwise
 * the app's Lib_M3_DayNight_Dialog style.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import launcher.new4d.launcher.home.R;

public final class ThemeUtils {

    /** Whether the theme names a material alert dialog theme, which dialogs then take as theme 0. */
    public static boolean isDayNight(Context context) {
        TypedValue value = new TypedValue();
        // A successful resolve is not enough on its own; a resourceId of 0 counts as unset.
        return context.getTheme().resolveAttribute(com.google.android.material.R.attr.materialAlertDialogTheme, value, true) && value.resourceId != 0;
    }

    public static int getDialogTheme(Context context) {
        return isDayNight(context) ? 0 : R.style.Lib_M3_DayNight_Dialog;
    }
}
