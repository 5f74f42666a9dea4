/*
 * Creates one shared instance on first use, so Launcher and anything else calling getModel() see
 * the same LauncherModel.
 */
package com.ixrato.launcher;

import android.content.Context;

/**
 * Process-wide launcher state: one instance per process, holding the model.
 */
public class LauncherAppState {

    private static LauncherAppState sInstance;

    private final LauncherModel mModel = new LauncherModel();

    /**
     * Synchronized so two first calls on different threads cannot create two instances holding
     * different models.
     */
    public static synchronized LauncherAppState getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LauncherAppState();
        }
        return sInstance;
    }

    public LauncherModel getModel() {
        return mModel;
    }
}
