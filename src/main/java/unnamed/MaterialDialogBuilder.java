/*
 * Defers the message, the cancelable flag and the dismiss listener to create, which reads them
 * from params, so callers can fill params at any time before create. The background shape is
 * filled with the theme's colorSurface, or white when that attribute is not set. Callers can round
 * the background through shapeHolder before create.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * A material dialog builder whose message, cancelable flag and dismiss listener are set through
 * params, and whose background is a shape that callers may round. Theme 0 takes the theme's
 * materialAlertDialogTheme.
 */
public final class MaterialDialogBuilder extends MaterialAlertDialogBuilder {

    public final DialogParams params = new DialogParams();

    /** The dialog's background; shapeHolder is the same shape. */
    public final CornerShapeHolder background;

    public final CornerShapeHolder shapeHolder;

    public MaterialDialogBuilder(Context context, int theme) {
        super(context, theme);
        // Both fields refer to one drawable, so rounding shapeHolder also rounds the background
        // the dialog receives.
        background = shapeHolder = new CornerShapeHolder();
        background.setFillColor(ColorStateList.valueOf(MaterialColors.getColor(getContext(), com.google.android.material.R.attr.colorSurface, 0xFFFFFFFF)));
    }

    @Override
    public AlertDialog create() {
        // A null message leaves in place any message set earlier on the builder.
        if (params.message != null) {
            setMessage(params.message);
        }
        setCancelable(params.cancelable);
        // This is always called, so a null dismissListener replaces any listener set directly on
        // the builder.
        setOnDismissListener(params.dismissListener);
        setBackground(background);
        return super.create();
    }
}
