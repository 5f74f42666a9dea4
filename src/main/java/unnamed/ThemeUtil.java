/*
 * Reads a boolean theme attribute, following references through to the final value, and falls back
 * to the caller's default when resolution fails or yields another type.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

public final class ThemeUtil {

    /** The theme's value of a boolean attribute; defaultValue when it is unset or not a boolean. */
    public static boolean resolveBoolean(Resources.Theme theme, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (theme.resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            // Any nonzero data counts as true.
            return value.data != 0;
        }
        return defaultValue;
    }
}
