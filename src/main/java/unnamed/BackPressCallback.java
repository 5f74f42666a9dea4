package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.ixrato.H5game.H5GameBrowser;

/**
 * Back in a game (kind 0) asks before leaving it.
 */
public final class BackPressCallback extends OnBackPressedCallback {

    public final int kind;

    public final H5GameBrowser browser;

    public BackPressCallback(int kind, H5GameBrowser browser) {
        super(true);
        this.kind = kind;
        this.browser = browser;
    }

    @Override
    public void handleOnBackPressed() {
        H5GameBrowser.showExitDialog(browser);
    }
}
