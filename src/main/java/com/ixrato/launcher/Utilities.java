package com.ixrato.launcher;

import android.os.Build;

public final class Utilities {

    /** Android 9 (API 28) or newer. */
    public static final boolean ATLEAST_P = Build.VERSION.SDK_INT >= 28;
}
