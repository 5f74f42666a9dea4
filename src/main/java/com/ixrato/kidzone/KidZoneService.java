/*
 * Runs Kid Zone's session in the background on a loop that fires once a second on the main thread.
 * checkForeground posts itself again each time. On each run it counts timeLeft down unless
 * KidZoneActivity.timerPaused is set, and it sends the time-up broadcast when timeLeft reaches
 * zero. While running is set, it also finds the latest foreground package and starts
 * KidZoneActivity over it. The sessionBegin receiver loads the limit from the Kids_Zone
 * preferences, restarts the loop and hands the time to KidZoneActivity through static fields.
 * onCreate registers that receiver and onDestroy unregisters it; onStartCommand reloads the
 * allowed list when asked.
 */
package com.ixrato.kidzone;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import unnamed.RangeUtils;

/**
 * Keeps a Kid Zone session: its time left, the time-up broadcast, and, while Kid Zone is on, the
 * foreground app, bringing Kid Zone back over any app that is not allowed.
 */
public class KidZoneService extends Service {

    /** Kid Zone is on. */
    public static boolean running;

    /**
     * Tied to the main looper, so the loop runs on the main thread, the same thread that changes
     * the activity's static fields.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Packages of the allowed apps. */
    private final ArrayList<String> allowedPackages = new ArrayList<>();

    /**
     * The session's time left in milliseconds, counted down once a second while the countdown is
     * not paused; 0 outside a session. A 2-minute limit paused for 30 s ends 150 s after it began.
     */
    private long timeLeft;

    /**
     * The check comes before the decrement, so the time-up broadcast goes out once: a tick at 1000
     * sets 0 and sends, and later ticks skip the countdown.
     */
    private final Runnable checkForeground = new Runnable() {
        @Override
        public void run() {
            if (timeLeft > 0 && !KidZoneActivity.timerPaused) {
                // Math.max handles a time left that is not a whole number of seconds: at 400 ms
                // the tick gives 0, not -600, so the equality check below still fires.
                timeLeft = Math.max(0L, timeLeft - 1000L);
                if (timeLeft == 0) {
                    // setPackage keeps the broadcast inside this app.
                    sendBroadcast(new Intent("com.cool.kidszone.ACTION_TIMES_UP").setPackage(getPackageName()));
                }
            }
            if (running) {
                String foreground = foregroundPackage();
                // A null result means nothing came to the foreground in the last ten seconds, so
                // that tick pulls nothing back. This app's own package passes, so its own screens
                // are not covered by Kid Zone.
                if (foreground != null && !foreground.equals(getPackageName()) && !allowedPackages.contains(foreground)) {
                    KidZoneActivity.start(KidZoneService.this);
                }
            }
            // Posts itself again on every path, so the loop keeps going until onDestroy clears the
            // handler.
            handler.postDelayed(this, 1000L);
        }
    };

    private final BroadcastReceiver sessionBegin = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The limit is read in milliseconds; a stored 1,800,000 gives a 30:00 countdown.
            int limit = getSharedPreferences("Kids_Zone", Context.MODE_MULTI_PROCESS).getInt("config_time", RangeUtils.pick(0, 30));
            timeLeft = limit;
            // the loop restarts with the session, so its ticks fall on the session's whole seconds
            handler.removeCallbacks(checkForeground);
            // Because the post is a full second ahead, the first decrement comes one second after
            // the session begins.
            handler.postDelayed(checkForeground, 1000L);
            publishTimeLeft();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Not exported, so only broadcasts from within this app can start a session.
        ContextCompat.registerReceiver(this, sessionBegin, new IntentFilter("launcher.pie.launcher.kidszone.ACTION_TIME_BEGINE"), ContextCompat.RECEIVER_NOT_EXPORTED);
        readAllowedApps();
        // Starts the loop at once; it keeps running whether or not a session or Kid Zone is on.
        handler.post(checkForeground);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getBooleanExtra("extra_reload_unlimit_apps", false)) {
            readAllowedApps();
        }
        // While a session has time left, every start command resets Kid Zone's countdown to the
        // service's current value.
        if (timeLeft != 0) {
            publishTimeLeft();
        }
        // START_STICKY has the system restart the service after killing it, passing a null intent,
        // which the check above accepts.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(sessionBegin);
        // Removes all pending ticks, which stops the loop.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Hands the time left to Kid Zone's countdown. */
    private void publishTimeLeft() {
        KidZoneActivity.pendingTime = (int) timeLeft;
        KidZoneActivity.pendingTimeReset = true;
    }

    /** The allowed apps are flattened component names joined by ';'. */
    private void readAllowedApps() {
        // The list is cleared first, so a reload drops apps that are no longer chosen.
        allowedPackages.clear();
        // Empty entries, such as the one between two ';' in a row, are skipped below.
        for (String component : getSharedPreferences("Kids_Zone", Context.MODE_MULTI_PROCESS).getString("key_applist_selected", "").split(";")) {
            if (!component.isEmpty()) {
                // Keeps only the package, the part before '/': x.y/x.y.Main gives x.y.
                allowedPackages.add(component.substring(0, component.indexOf('/')));
            }
        }
    }

    /** The package that last came to the foreground in the past ten seconds, or null. */
    private String foregroundPackage() {
        long now = System.currentTimeMillis();
        // A ten-second window: an app that came forward earlier than that gives null.
        UsageEvents events = ((UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE)).queryEvents(now - 10000L, now);
        UsageEvents.Event event = new UsageEvents.Event();
        String foreground = null;
        // The loop reads every event and keeps the last MOVE_TO_FOREGROUND it meets.
        while (events != null && events.getNextEvent(event)) {
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                foreground = event.getPackageName();
            }
        }
        return foreground;
    }
}
