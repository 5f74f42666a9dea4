/*
 * Ties an action to the dialog that shows the pattern; UnlockPatternView calls onPass when a drawn
 * pattern matches.
 */
package unnamed;

import android.app.Dialog;

/**
 * The pattern dialog's pass listener: closes the dialog and runs the action.
 */
public final class UnlockCallback {

    public final int kind;

    public final UnlockAction action;

    public final Dialog dialog;

    public UnlockCallback(int kind, UnlockAction action, Dialog dialog) {
        this.kind = kind;
        this.action = action;
        this.dialog = dialog;
    }

    public final void onPass() {
        // The dialog closes before the action runs, so an action that opens another screen finds
        // the dialog already gone.
        dialog.dismiss();
        action.onUnlock();
    }
}
