/*
 * Button listener that only dismisses the dialog and leaves the browser running; it ignores which
 * button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixrato.H5game.H5GameBrowser;

/**
 * Cancel on the exit question (kind 1) keeps the game.
 */
public final class NegativeClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final H5GameBrowser browser;

    public NegativeClickListener(int kind, H5GameBrowser browser) {
        this.kind = kind;
        this.browser = browser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
