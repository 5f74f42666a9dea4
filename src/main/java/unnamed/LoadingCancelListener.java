/*
 * Cancel listener that finishes the browser activity whenever the loading dialog is cancelled, for
 * example with the back key.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixrato.H5game.H5GameBrowser;

/**
 * Cancelling the game's loading dialog leaves the game.
 */
public final class LoadingCancelListener implements DialogInterface.OnCancelListener {

    public final H5GameBrowser browser;

    public LoadingCancelListener(H5GameBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        browser.finish();
    }
}
