package com.ixrato.launcher;

import android.app.Activity;
import android.os.Bundle;

import com.ixrato.launcher.testing.LauncherExtension;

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
        LauncherAppState.getInstance(this).getModel().setCallback(this);
        if (mLauncherCallbacks != null) {
            mLauncherCallbacks.populateCustomContentContainer();
        }
    }
}
