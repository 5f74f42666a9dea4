/*
 * View click listener that sends every tap, whichever view it came from, to the dialog's static
 * performGoButtonClick along with the dialog.
 */
package unnamed;

import android.view.View;

import com.ixrato.launcher.dialog.SetDefaultLauncherDialog;

/**
 * The set-default dialog's button (kind 13): hands the tap to the dialog's listener.
 */
public final class IndexedClickListener implements View.OnClickListener {

    public final int kind;

    public final SetDefaultLauncherDialog dialog;

    public IndexedClickListener(int kind, SetDefaultLauncherDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SetDefaultLauncherDialog.performGoButtonClick(dialog);
    }
}
