/*
 * Launcher subclass that installs its own callbacks object before the base onCreate runs; those
 * callbacks can add a plain grey FrameLayout to the workspace as its custom content page.
 */
package com.ixrato.launcher.testing;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.ixrato.launcher.Launcher;
import com.ixrato.launcher.Workspace;

public class LauncherExtension extends Launcher {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the callbacks are already in place while the base class
        // creates itself.
        setLauncherCallbacks(new LauncherExtensionCallbacks(this));
        super.onCreate(savedInstanceState);
    }

    public static final class LauncherExtensionCallbacks {

        final LauncherExtension launcherExt;

        public LauncherExtensionCallbacks(final LauncherExtension launcherExt) {
            this.launcherExt = launcherExt;
        }

        /**
         * Anonymous subclass that overrides nothing, so every callback keeps its inherited
         * behaviour.
         */
        final Launcher.CustomContentCallbacks mCustomContentCallbacks = new CustomContentCallbacks() {
        };

        public final void populateCustomContentContainer() {
            final Launcher launcher = (this.launcherExt);
            final FrameLayout customBase = new FrameLayout(launcherExt);
            // ARGB with alpha 0xFF, so the grey is fully opaque.
            customBase.setBackgroundColor(0xFF888888);
            final Workspace workspace = launcher.mWorkspace;
            workspace.addToCustomContentPage(customBase, this.mCustomContentCallbacks);
        }
    }
}
