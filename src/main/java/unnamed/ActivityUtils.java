/*
 * Makes an activity's status and navigation bars transparent so its content shows through them.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

public final class ActivityUtils {

    /** Lets the activity draw under transparent system bars. */
    public static void setupWindow(Activity activity) {
        Window window = activity.getWindow();
        // This flag is needed for the bar colours set below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
