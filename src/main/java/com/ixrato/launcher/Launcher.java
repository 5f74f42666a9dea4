/*
 * Hosts the home screen and asks the user to make this app the default home. onCreate sets a
 * Workspace as the whole content and registers with the process-wide model. If
 * setLauncherCallbacks was called earlier, onCreate also lets the extension fill its page.
 * onResume picks what to show: nothing when the app already holds home or a dialog is up, the
 * set-default dialog before any trip to the setting, and the try-again dialog after one. Both
 * dialogs end in openHomeSettings, and the flag it sets is what switches between them.
 */
package com.ixrato.launcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.ixrato.launcher.dialog.SetDefaultLauncherDialog;
import com.ixrato.launcher.dialog.TryAgainSetDefaultDesktopDialog;
import com.ixrato.launcher.testing.LauncherExtension;
import com.liblauncher.launcherguide.HomeReset;

import launcher.new4d.launcher.home.R;

/**
 * The home screen. It shows the workspace and registers itself as the model's callback, so other
 * screens (ToggleWeightWatcher) can reach the running launcher through LauncherAppState.
 */
public class Launcher extends Activity {

    /**
     * Callbacks of a page that a launcher extension puts first on the workspace. The base
     * behaviour is to do nothing, so an extension overrides only what it needs.
     */
    public interface CustomContentCallbacks {
    }

    public Workspace mWorkspace;

    private LauncherExtension.LauncherExtensionCallbacks mLauncherCallbacks;

    /** The set-default or try-again dialog last shown. */
    private Dialog mDefaultLauncherDialog;

    /** Set once the user has been sent to the default-home setting. */
    private boolean mOpenedHomeSettings;

    /**
     * Must be called before onCreate, which asks the callbacks for their custom content page.
     */
    public final void setLauncherCallbacks(LauncherExtension.LauncherExtensionCallbacks callbacks) {
        this.mLauncherCallbacks = callbacks;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWorkspace = new Workspace(this);
        setContentView(mWorkspace);
        // Registers this instance and replaces any earlier launcher, so code going through
        // LauncherAppState reaches the current one.
        LauncherAppState.getInstance(this).getModel().setCallback(this);
        // Skipped when no callbacks were set before onCreate.
        if (mLauncherCallbacks != null) {
            mLauncherCallbacks.populateCustomContentContainer();
        }
    }

    /**
     * While this app is not the default home, asks the user to make it so; after a trip to the
     * setting that did not take, asks again with the try-again dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The isShowing check stops a second resume from stacking a new dialog over one that is
        // still open.
        if (HomeReset.isReset(this) || (mDefaultLauncherDialog != null && mDefaultLauncherDialog.isShowing())) {
            return;
        }
        if (!mOpenedHomeSettings) {
            showDefaultLauncherDialog();
            return;
        }
        // Reached after a trip to the setting that left this app not the default.
        // mOpenedHomeSettings stays set, so every later resume comes here.
        TryAgainSetDefaultDesktopDialog dialog = new TryAgainSetDefaultDesktopDialog(this);
        dialog.setOnButtonClickListener(() -> {
            // openHomeSettings runs before dismiss here, the reverse of DefaultLauncherGoListener;
            // both end with the dialog closed and the setting open.
            openHomeSettings();
            dialog.dismiss();
        });
        dialog.show();
        // Kept so the next onResume can see that it is showing.
        mDefaultLauncherDialog = dialog;
    }

    public void showDefaultLauncherDialog() {
        SetDefaultLauncherDialog dialog = new SetDefaultLauncherDialog(this, R.style.quick_option_dialog);
        dialog.setGoButtonOnclickListener(new DefaultLauncherGoListener(this, dialog));
        dialog.show();
        mDefaultLauncherDialog = dialog;
    }

    /** Opens the system's default-home setting. */
    void openHomeSettings() {
        // Set before leaving, so onResume on return picks the try-again dialog.
        mOpenedHomeSettings = true;
        startActivity(new Intent(Settings.ACTION_HOME_SETTINGS));
    }
}
