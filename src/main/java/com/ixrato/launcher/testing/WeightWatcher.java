/*
 * Vertical LinearLayout with a translucent black background that binds to the MemoryTracker
 * service as soon as it is constructed. Window attach and detach become messages on one Handler.
 * Attaching queues message 1, and handling it queues message 3. Detaching queues message 2, which
 * drops any message 3 still pending.
 */
package com.ixrato.launcher.testing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class WeightWatcher extends LinearLayout {

    /**
     * The no-argument Handler constructor ties this handler to the Looper of the thread that
     * constructs the view.
     */
    final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 1: { // on attached
                    sendEmptyMessage(3);
                    break;
                }
                case 2: { // on detached
                    // Cancels only a message 3 that has not yet been handled; one already
                    // delivered is unaffected.
                    removeMessages(3);
                    break;
                }
                case 3: {
                    throw new NullPointerException();
                }
            }
        }
    };

    public WeightWatcher(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        {
            final ServiceConnection conn = new ServiceConnection() {
                @Override
                public void onServiceConnected(final ComponentName name, final IBinder service) {
                    final MemoryTracker.MemoryTrackerInterface mti = (MemoryTracker.MemoryTrackerInterface) service;
                    throw new NullPointerException();
                }

                @Override
                public void onServiceDisconnected(final ComponentName name) {
                }
            };

            final Intent intent = new Intent(context, MemoryTracker.class);
            // The connection object is local to this block, so no field of the view keeps it once
            // the constructor returns.
            context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
        }

        this.setOrientation(LinearLayout.VERTICAL);
        // Black with alpha 0xC0, which is 192 of 255.
        this.setBackgroundColor(0xC0000000);

    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Sent through the handler instead of acted on directly, so attach and detach are
        // processed in the order they were queued.
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        mHandler.sendEmptyMessage(2);
    }

}
