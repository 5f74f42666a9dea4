/*
 * Activity with no layout that flips the debug.show_mem preference and finishes within its own
 * onCreate.
 */
package com.ixrato.launcher.testing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.ixrato.launcher.Launcher;
import com.ixrato.launcher.LauncherAppState;
import com.ixrato.launcher.LauncherApplication;

import unnamed.SharedPrefs;

public class ToggleWeightWatcher extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing value reads as true, so the first run writes false; after that, stored false
        // writes true and stored true writes false.
        final boolean turnOnAgain = !getSharedPreferences("launcher.pref.launcher.prefs", Context.MODE_PRIVATE)
                .getBoolean("debug.show_mem", true);

        final SharedPrefs prefs = SharedPrefs.get(LauncherApplication.getContext());
        final String key = "launcher.pref.launcher.prefs";
        // The preferences file name is passed as the key argument, together with the same flag
        // name that the read above uses.
        prefs.putBoolean(key, "debug.show_mem", turnOnAgain);

        final LauncherAppState appState = LauncherAppState.getInstance(this);

        final Launcher launcher = (Launcher) appState.getModel().getCallback();

        finish();
    }
}
