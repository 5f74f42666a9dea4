/*
 * Plain holder of one app's label, package, icon and selected flag, which AppAdapter reads.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * An app in Kid Zone's grid.
 */
public final class AppInfo {

    public String label;
    public String packageName;
    public Drawable icon;
    public boolean selected;
}
