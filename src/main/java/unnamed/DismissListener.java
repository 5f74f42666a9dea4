/*
 * A dismiss listener whose onDismiss takes no action, so closing the exit question leaves the
 * browser as it was.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixrato.H5game.H5GameBrowser;

/**
 * The exit question's dismiss listener (kind 1); the game goes on as it was.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {

    public final int kind;

    public final H5GameBrowser browser;

    public DismissListener(int kind, H5GameBrowser browser) {
        this.kind = kind;
        this.browser = browser;
    }

    /**
     * The body is empty, so dismissing the dialog does nothing to the browser.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
