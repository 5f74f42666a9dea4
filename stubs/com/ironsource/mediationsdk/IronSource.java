package com.ironsource.mediationsdk;

import android.app.Activity;

/**
 * Stand-in for the IronSource ads SDK, which this build does not have: it shows no ads and only
 * keeps the lifecycle it is told, the activity in the foreground.
 */
public final class IronSource {

    /** The activity last reported resumed, or null after it paused. */
    public static Activity foreground;

    public static void onResume(Activity activity) {
        foreground = activity;
    }

    /**
     * A late pause of another activity leaves foreground unchanged.
     */
    public static void onPause(Activity activity) {
        if (foreground == activity) {
            foreground = null;
        }
    }
}
