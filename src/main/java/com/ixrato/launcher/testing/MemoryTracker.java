/*
 * Abstract bound service whose binder type, MemoryTrackerInterface, is what clients cast the
 * IBinder they receive to.
 */
package com.ixrato.launcher.testing;

import android.app.Service;
import android.os.Binder;

public abstract class MemoryTracker extends Service {

    public static abstract class MemoryTrackerInterface extends Binder {
    }
}
