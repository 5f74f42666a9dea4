/*
 * Enabled from construction, so it takes every Back press while it is added. With a browser it
 * asks through H5GameBrowser.showExitDialog; otherwise it does nothing.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.ixrato.H5game.H5GameBrowser;
import com.ixrato.kidzone.KidZoneActivity;

/**
 * Back in a game (kind 0) asks before leaving it; Back in Kid Zone is swallowed, so a child can't
 * leave it that way.
 */
public final class BackPressCallback extends OnBackPressedCallback {

    public final int kind;

    /** The game; null for Kid Zone. */
    public final H5GameBrowser browser;

    public BackPressCallback(int kind, H5GameBrowser browser) {
        // Passing true enables it at once.
        super(true);
        this.kind = kind;
        this.browser = browser;
    }

    /** Kid Zone's: takes Back and does nothing with it. */
    public BackPressCallback(KidZoneActivity kidZone) {
        this(0, null);
    }

    @Override
    public void handleOnBackPressed() {
        // Kid Zone's instance has no browser, so Back is consumed here.
        if (browser != null) {
            H5GameBrowser.showExitDialog(browser);
        }
    }
}
