/*
 * Stores the application context in a static field at startup so static helpers such as CacheUtil
 * can get system services without a context.
 */
package com.ixrato.launcher;

import android.app.Application;
import android.content.Context;

/**
 * The application. Keeps its own context so that code without one (ToggleWeightWatcher's
 * preference write) can reach it.
 */
public class LauncherApplication extends Application {

    private static Context sContext;

    /**
     * Null until onCreate has run.
     */
    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }
}
