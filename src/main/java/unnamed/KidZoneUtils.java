/*
 * Static helpers that keep an application context and give the Kids_Zone preferences their
 * starting value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class KidZoneUtils {

    public static Context context;

    /** Keeps the application context. */
    public static void init(Context c) {
        // Keeping the application context rather than the caller's means the static field does not
        // hold an activity in memory.
        context = c.getApplicationContext();
    }

    /** Stores the default time limit, 30 minutes, when none is stored. */
    public static void prepare(Context c) {
        SharedPreferences prefs = c.getSharedPreferences("Kids_Zone", Context.MODE_MULTI_PROCESS);
        // The value is written only when the key is absent, so a stored limit is never replaced;
        // pick(0, 30) is 1,800,000 ms.
        if (!prefs.contains("config_time")) {
            prefs.edit().putInt("config_time", RangeUtils.pick(0, 30)).apply();
        }
    }
}
