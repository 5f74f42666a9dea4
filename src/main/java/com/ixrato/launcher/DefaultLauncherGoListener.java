/*
 * Holds both the launcher and its dialog so the button can reach each. Calling openHomeSettings
 * marks the trip, so the next onResume shows the try-again dialog.
 */
package com.ixrato.launcher;

import com.ixrato.launcher.dialog.SetDefaultLauncherDialog;

/**
 * The set-default dialog's listener, made by Launcher.showDefaultLauncherDialog(): its button
 * closes the dialog and opens the system's default-home setting.
 */
public final class DefaultLauncherGoListener {

    public final Launcher launcher;

    public final SetDefaultLauncherDialog dialog;

    public DefaultLauncherGoListener(Launcher launcher, SetDefaultLauncherDialog dialog) {
        this.launcher = launcher;
        this.dialog = dialog;
    }

    public final void onGoButtonClick() {
        dialog.dismiss();
        launcher.openHomeSettings();
    }
}
