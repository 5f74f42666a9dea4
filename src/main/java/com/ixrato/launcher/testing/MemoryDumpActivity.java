/*
 * Activity that, on every start, binds to the MemoryTracker service through an explicit intent and
 * logs the binding steps under the tag MemoryDumpActivity.
 */
package com.ixrato.launcher.testing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

public class MemoryDumpActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onStart() {
        super.onStart();

        final Runnable afterWork = new Runnable() {
            @Override
            public void run() {
                finish();
            }
        };

        final ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Log.v("MemoryDumpActivity", "service connected, dumping...");
                // The cast requires the service's binder to be a
                // MemoryTracker.MemoryTrackerInterface; any other binder type throws
                // ClassCastException here.
                final MemoryTracker.MemoryTrackerInterface mti = (MemoryTracker.MemoryTrackerInterface) service;
                throw new NullPointerException();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };

        Log.v("MemoryDumpActivity", "attempting to bind to memory tracker");

        final Intent intent = new Intent(this, MemoryTracker.class);
        // BIND_AUTO_CREATE has the system create the service if it is not running, and each
        // onStart binds again with a fresh connection object.
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }
}
