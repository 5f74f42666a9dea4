/*
 * Read-only accessors for the keys that PictureEffectTask writes, each key being a fixed prefix
 * followed by the effect name; a default applies when a key is absent.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * A picture effect's stored choices, per effect name, under pref_picture_effect_&lt;what&gt;_&lt;name&gt;
 * in the default preferences. File lists are stored joined by ';'.
 */
public final class PictureEffectPrefs {

    /** The screen it shows on; -2, all screens, when none is stored. */
    public static int getScreen(Context context, String name) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_picture_effect_screen_" + name, -2);
    }

    /** The size index; 1, medium, when none is stored. */
    public static int getSize(Context context, String name) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_picture_effect_size_" + name, 1);
    }

    /** The processed pictures; null when none are stored. */
    public static String[] getPictureFiles(Context context, String name) {
        return files(context, "pref_picture_effect_picture_files_" + name);
    }

    /** The copies of the picked pictures; null when none are stored. */
    public static String[] getPictureCaches(Context context, String name) {
        return files(context, "pref_picture_effect_picture_caches_" + name);
    }

    private static String[] files(Context context, String key) {
        String files = PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
        // An absent or empty string gives null rather than an empty array; "a.png;b.png" gives two
        // entries, and because split drops trailing empty strings, "a.png;" gives one.
        return TextUtils.isEmpty(files) ? null : files.split(";");
    }
}
