/*
 * Converts density-independent sizes to whole pixels using the display's density.
 */
package com.ixrato.launcher;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class Utilities {

    /** dp to whole pixels; 16dp at density 3 gives 48. */
    public static int pxFromDp(float size, DisplayMetrics metrics) {
        // Rounds to the nearest pixel, so 10.5dp at density 1 gives 11.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, metrics));
    }
}
