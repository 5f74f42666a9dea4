/*
 * Button listener that sets the browser's exiting flag and then finishes the browser activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixrato.H5game.H5GameBrowser;

/**
 * Yes on the exit question (kind 1) leaves the game.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final H5GameBrowser browser;

    public PositiveClickListener(int kind, H5GameBrowser browser) {
        this.kind = kind;
        this.browser = browser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        browser.exiting = true;
        browser.finish();
    }
}
