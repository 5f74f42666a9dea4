/*
 * A plain holder that callers fill in and that the builder reads only when create runs; cancelable
 * starts as true.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * What a MaterialDialogBuilder applies to its dialog when it builds it.
 */
public final class DialogParams {

    public CharSequence message;

    public boolean cancelable = true;

    public DialogInterface.OnDismissListener dismissListener;
}
