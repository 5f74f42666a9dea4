/*
 * Holds a plain reference to the last launcher given to setCallback; Launcher.onCreate sets it and
 * other code reads it back.
 */
package com.ixrato.launcher;

/**
 * The launcher's model; it knows the launcher that registered as its callback.
 */
public class LauncherModel {

    private Launcher mCallback;

    public void setCallback(Launcher launcher) {
        mCallback = launcher;
    }

    /**
     * The registered launcher, or null before one has registered.
     */
    public Launcher getCallback() {
        return mCallback;
    }
}
