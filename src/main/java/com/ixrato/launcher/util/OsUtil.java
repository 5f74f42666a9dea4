/*
 * Shows a one-button alert saying a feature needs premium.
 */
package com.ixrato.launcher.util;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import launcher.new4d.launcher.home.R;

public final class OsUtil {

    /** Tells the user that this needs premium. */
    public static void showPremiumDialog(Activity activity, ViewGroup root) {
        // The null button listener means tapping OK only closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.premium_needed)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
