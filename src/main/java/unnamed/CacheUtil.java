/*
 * Checks connectivity through the context kept by LauncherApplication. It needs no context
 * argument, but it relies on that class's onCreate having run.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixrato.launcher.LauncherApplication;

public final class CacheUtil {

    /** True while a network is connected. */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) LauncherApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
