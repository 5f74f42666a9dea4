/*
 * A material shape drawable whose setCornerRadius applies one corner size to all four corners, so
 * a dialog background can be rounded after it is built.
 */
package unnamed;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * A dialog's background shape, whose corners callers round after building it.
 */
public final class CornerShapeHolder extends MaterialShapeDrawable {

    public final void setCornerRadius(float radius) {
        setCornerSize(radius);
    }
}
