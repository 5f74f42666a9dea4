/*
 * Each get call wraps the given context in a new instance. putBoolean opens the named private
 * preference file and writes one key with apply, so the call returns before the value reaches
 * disk.
 */
package unnamed;

import android.content.Context;

/**
 * Writes single values into a named preference file.
 */
public final class SharedPrefs {

    private final Context context;

    private SharedPrefs(Context context) {
        this.context = context;
    }

    public static SharedPrefs get(Context context) {
        return new SharedPrefs(context);
    }

    public final void putBoolean(String prefsFile, String key, boolean value) {
        context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
