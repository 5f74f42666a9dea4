/*
 * Sets the decor view's system UI flags in one call, replacing any flags set earlier rather than
 * adding to them.
 */
package unnamed;

import android.view.View;

public final class SystemUiUtils {

    /** Lays the content out under the status bar, with dark status icons when lightStatusBar. */
    public static void applyDecorViewFlags(View decorView, boolean lightStatusBar) {
        // Both layout flags are always set; LAYOUT_STABLE keeps the insets fixed while the bars
        // show and hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (lightStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
