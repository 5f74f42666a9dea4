/*
 * A single Runnable type that carries a task code and a target object; run switches on the code to
 * do one job on that target. The jobs include recreating an activity, resetting ad controller
 * state, replaying a hover exit, reloading favorite apps from a database, draining a serial task
 * queue, committing preferences, and similar callbacks. The expected type of the target depends on
 * the code, and a mismatched pair fails with ClassCastException when run. Codes with no case, from
 * 29 upward or negative, set an AtomicBoolean target to true.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.launcher.cmnwidgetsdk.ComposeWidgetView;
import com.liblauncher.launcherguide.BringToFrontActivity;
import com.ixrato.launcher.BaseContainerView;
import com.ixrato.launcher.LauncherAppWidgetHost;
import com.ixrato.launcher.LauncherApplication;
import com.ixrato.launcher.allapps.AllAppsContainerView;
import com.ixrato.launcher.iconshape.IconThemeApplyTips;
import com.ixrato.launcher.util.AppUtil$showPremiumDialog$1$run$1;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run; it is fixed for the lifetime of the instance.
     */
    public final int taskId;
    /**
     * The receiver of the task, cast to whatever type the chosen branch needs.
     */
    public final Object target;

    public TaskRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    // Runs the queued tasks one after another; on failure the rest is handed back to the executor.
    private void drainQueue() {
        // The queue's tasks deque is the lock that guards both the deque and the running flag.
        SerialTaskQueue queue = (SerialTaskQueue) this.target;
        Runnable runnable;
        synchronized (queue.tasks) {
            // Only one drainer works at a time: a call made while running is set returns at once
            // and leaves the tasks to the loop that is already active.
            if (queue.running) {
                return;
            }
            runnable = (Runnable) queue.tasks.pollFirst();
            // running becomes true only when a task was taken, so an empty queue leaves the flag
            // clear for the next enqueue.
            queue.running = runnable != null;
        }
        while (runnable != null) {
            try {
                // Tasks run outside the lock, so other threads can add to the queue while one task
                // executes.
                runnable.run();
            } catch (Throwable th) {
                synchronized (queue.tasks) {
                    queue.running = false;
                    try {
                        // running is cleared before rescheduling so the new drain task can start.
                        // If the executor rejects it, the rejection is swallowed and the original
                        // throwable is still rethrown.
                        queue.executor.execute(queue.drainTask);
                    } catch (RejectedExecutionException ignored) {
                    }
                }
                throw th;
            }
            synchronized (queue.tasks) {
                runnable = (Runnable) queue.tasks.pollFirst();
                queue.running = runnable != null;
            }
        }
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // A finishing activity is left alone; otherwise a reflective relaunch is preferred
                // below API 28.
                Activity activity = (Activity) this.target;
                if (activity.isFinishing()) {
                    return;
                }
                Handler handler = ActivityRecreateHooks.mainHandler;
                Method method = ActivityRecreateHooks.relaunchMethod;
                int i = Build.VERSION.SDK_INT;
                // API 28 and above always use the plain recreate.
                if (i >= 28) {
                    activity.recreate();
                    return;
                }
                // Without the reflective hooks a plain recreate is used.
                if ((i == 26 || i == 27) && method == null
                        || ActivityRecreateHooks.primaryHook == null && ActivityRecreateHooks.fallbackHook == null) {
                    activity.recreate();
                    return;
                }
                try {
                    // Both reflected fields must be non-null on this activity; if either is null,
                    // the plain recreate is used.
                    Object argument = ActivityRecreateHooks.argumentField.get(activity);
                    if (argument == null) {
                        activity.recreate();
                        return;
                    }
                    Object receiver = ActivityRecreateHooks.receiverField.get(activity);
                    if (receiver == null) {
                        activity.recreate();
                        return;
                    }
                    Application application = activity.getApplication();
                    RecreateLifecycleCallbacks callbacks = new RecreateLifecycleCallbacks(activity);
                    // The callbacks are registered and a task is posted to the main handler before
                    // the relaunch starts.
                    application.registerActivityLifecycleCallbacks(callbacks);
                    handler.post(new TokenCallbackTask(1, callbacks, argument));
                    try {
                        if (i != 26 && i != 27) {
                            activity.recreate();
                        } else {
                            // On API 26 and 27, the reflected relaunch method is called on the
                            // receiver with the argument and eight further positional values
                            // instead of recreate.
                            method.invoke(receiver, argument, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                        }
                    } finally {
                        // This is in finally, so the task holding the application and callbacks is
                        // posted even if the relaunch throws.
                        handler.post(new ApplicationCallbackTask(2, application, callbacks));
                    }
                    return;
                } catch (Throwable ignored) {
                    // Any failure on the reflective path, including one thrown by the relaunch
                    // itself, ends in a plain recreate.
                    activity.recreate();
                    return;
                }
            case 1:
                int debugLevel = AdDebug.level;
                // Codes 1, 3 and 5 reset the controller. An interstitial type raises the static
                // interstitialShown flag, status becomes none, timestamp becomes -1, and a
                // daily_show_ad entry is recorded. Codes 3 and 5 clear activeRequest first.
                if (TextUtils.equals("interstitial", ((AdResetCallback) this.target).controller.adType)) {
                    AdController.interstitialShown = true;
                }
                BaseAdController baseController = ((AdResetCallback) this.target).controller;
                baseController.status = "none";
                baseController.timestamp = -1L;
                AdStats.record(AdStats.store, "daily_show_ad");
                return;
            case 2:
                // Detaches and drops the event callback, then notifies the close listener.
                // Clearing closeListener afterwards keeps a later close from notifying it again.
                AdController adController = ((AdCloseCallback) this.target).controller;
                Objects.toString(adController.closeListener);
                ads_mobile_sdk.ns2 adEvents = adController.adEvents;
                if (adEvents != null) {
                    adEvents.setAdEventCallback(null);
                    adController.adEvents = null;
                }
                AppUtil$showPremiumDialog$1$run$1 closeListener = adController.closeListener;
                if (closeListener != null) {
                    closeListener.onAdClosed();
                }
                adController.closeListener = null;
                return;
            case 3:
                int failureDebugLevel = AdDebug.level;
                ((AdFailureCallback) this.target).controller.activeRequest = null;
                if (TextUtils.equals("interstitial", ((AdFailureCallback) this.target).controller.adType)) {
                    AdController.interstitialShown = true;
                }
                AdController failedController = ((AdFailureCallback) this.target).controller;
                failedController.status = "none";
                failedController.timestamp = -1L;
                AdStats.record(AdStats.store, "daily_show_ad");
                return;
            case 4:
                Objects.toString((AdEventInfo) this.target);
                int eventDebugLevel = AdDebug.level;
                return;
            case 5:
                ((AdDismissCallback) this.target).controller.activeRequest = null;
                if (TextUtils.equals("interstitial", ((AdDismissCallback) this.target).controller.adType)) {
                    AdController.interstitialShown = true;
                }
                AdController dismissedController = ((AdDismissCallback) this.target).controller;
                dismissedController.status = "none";
                dismissedController.timestamp = -1L;
                AdStats.record(AdStats.store, "daily_show_ad");
                return;
            case 6:
                ComposeHostView hostView = (ComposeHostView) this.target;
                // The pending flag is cleared before the event is sent.
                hostView.hoverExitPending = false;
                MotionEvent motionEvent = hostView.previousMotionEvent;
                // Action 10 is ACTION_HOVER_EXIT. The stored event is replayed only if it is still
                // that exit; otherwise Checks.fail reports it.
                if (motionEvent.getActionMasked() == 10) {
                    hostView.sendMotionEvent(motionEvent);
                    return;
                } else {
                    Checks.fail("The ACTION_HOVER_EXIT event was not cleared.");
                    return;
                }
            case 7:
                ((Provider) this.target).invoke();
                return;
            case 8:
                // Codes 8, 21, 26 and 27 each pass the target to the static runDeferredTask of its
                // own class.
                BaseContainerView.runDeferredTask((BaseContainerView) this.target);
                return;
            case 9:
                ((BringToFrontActivity) this.target).finish();
                return;
            case 10:
                ((CarouselLayoutManager) this.target).u();
                return;
            case 11:
                ((ActivationTarget) this.target).setActive(true);
                return;
            case 12:
                PendingRunnableHolder holder = (PendingRunnableHolder) this.target;
                // The pending runnable runs and is cleared only after it returns; if it throws, it
                // stays set.
                Runnable runnable = holder.pendingRunnable;
                if (runnable != null) {
                    runnable.run();
                    holder.pendingRunnable = null;
                    return;
                }
                return;
            case 13:
                ComponentActivity componentActivity = (ComponentActivity) this.target;
                try {
                    // Back handling that fails with either of the two exact messages below is
                    // dropped. Any other exception of those two types, or one with a different
                    // message, is rethrown.
                    ComponentActivity.access$onBackPressed$s1027565324(componentActivity);
                    return;
                } catch (IllegalStateException e) {
                    if (!Equality.areEqual(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException e) {
                    if (!Equality.areEqual(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                    return;
                }
            case 14:
                ComposeWidgetView composeWidgetView = (ComposeWidgetView) this.target;
                // Unlike code 12, the field is cleared even when it was already null; when a
                // callback is present, it is cleared only after invoke returns.
                Provider provider = composeWidgetView.pendingRenderReadyCallback;
                if (provider != null) {
                    provider.invoke();
                }
                composeWidgetView.pendingRenderReadyCallback = null;
                return;
            case 15:
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) this.target;
                System.currentTimeMillis();
                contentLoadingProgressBar.setVisibility(View.VISIBLE);
                return;
            case 16:
                BatchDispatcher.dispatch(4, (ArrayList) this.target);
                return;
            case 17:
                FavoriteAppsStore store = (FavoriteAppsStore) this.target;
                Cursor cursor = null;
                try {
                    // A failed query is only printed. The cursor stays null, so the list is then
                    // cleared and nothing is added.
                    cursor = ((FavoriteDbHelper) store.dbHelper).getReadableDatabase().query("favorite", null, null, null, null, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The entries list is its own lock, held while it is cleared, refilled and the
                // cursor is closed.
                synchronized ((ArrayList) store.entries) {
                    ((ArrayList) store.entries).clear();
                    if (cursor != null && cursor.moveToFirst()) {
                        while (true) {
                            int columnIndex = cursor.getColumnIndex("_id");
                            int columnIndex2 = cursor.getColumnIndex("componentname");
                            int columnIndex3 = cursor.getColumnIndex("package");
                            int columnIndex4 = cursor.getColumnIndex("installed");
                            int columnIndex5 = cursor.getColumnIndex("count");
                            int columnIndex6 = cursor.getColumnIndex("lastAccess");
                            String string = cursor.getString(columnIndex2);
                            ComponentName unflattenFromString = ComponentName.unflattenFromString(string);
                            // Rows whose componentname does not parse are skipped. Each kept row
                            // becomes a FavoriteEntry carrying its id, package, count, installed
                            // and lastAccess values.
                            if (unflattenFromString != null) {
                                FavoriteEntry entry = new FavoriteEntry(unflattenFromString);
                                entry.id = cursor.getInt(columnIndex);
                                entry.componentName = ComponentName.unflattenFromString(string);
                                entry.packageName = cursor.getString(columnIndex3);
                                entry.count = cursor.getInt(columnIndex5);
                                entry.installed = cursor.getLong(columnIndex4);
                                entry.lastAccess = cursor.getLong(columnIndex6);
                                ((ArrayList) store.entries).add(entry);
                            }
                            if (!cursor.moveToNext()) {
                                break;
                            }
                        }
                    }
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                // Listeners are notified after the lock is released. Each must be an
                // AllAppsContainerView and receives both a recent change and an install change.
                Iterator it = ((ArrayList) store.listeners).iterator();
                while (it.hasNext()) {
                    FavoriteChangeListener listener = (FavoriteChangeListener) it.next();
                    AllAppsContainerView allAppsContainerView = (AllAppsContainerView) listener;
                    allAppsContainerView.onRecentChange();
                    allAppsContainerView.onAppInstallChange();
                }
                return;
            case 18:
                DropdownIconDelegate delegate = (DropdownIconDelegate) this.target;
                // The current popup state is both passed to setPopupState and cached in
                // popupShowing.
                boolean isPopupShowing = delegate.autoCompleteView.isPopupShowing();
                delegate.setPopupState(isPopupShowing);
                delegate.popupShowing = isPopupShowing;
                return;
            case 19:
                EmojiGravityView emojiView = (EmojiGravityView) this.target;
                try {
                    // Bitmaps load on the calling thread and only a non-empty result is posted to
                    // the view's handler; a load failure is logged under the EmojiGravity tag.
                    ArrayList bitmaps = emojiView.loadEmojiBitmaps();
                    if (!bitmaps.isEmpty()) {
                        emojiView.handler.post(new EmojiResultTask(18, emojiView, bitmaps));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    Log.e("EmojiGravity", "Failed to load emoji bitmaps", e);
                    return;
                }
            case 20:
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(((ImageSaveView) this.target).getContext(), "保存图片失败", 0).show();
                return;
            case 21:
                IconThemeApplyTips.runDeferredTask((IconThemeApplyTips) this.target);
                return;
            case 22:
                InterstitialAdLoader.b((com.ironsource.dn) this.target);
                return;
            case 23:
                final CallbackRunnable callback = (CallbackRunnable) this.target;
                // Tracing.beginSection is paired with Trace.endSection on both the normal path and
                // the failing path.
                Tracing.beginSection("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback");
                try {
                    callback.run();
                    Trace.endSection();
                    return;
                } catch (Throwable th) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        // A failure while ending the section is attached to the callback's
                        // throwable as suppressed instead of replacing it.
                        th.addSuppressed(suppressed);
                    }
                    throw th;
                }
            case 24:
                PendingResult pendingResult = (PendingResult) this.target;
                try {
                    ResultOwner owner = pendingResult.owner;
                    // Builds the result and delivers it under the owner's key; a RuntimeException
                    // from either step is dropped.
                    owner.receiver.deliver(owner.key, pendingResult.buildResult());
                    return;
                } catch (RuntimeException ignored) {
                    return;
                }
            case 25:
                drainQueue();
                return;
            case 26:
                LauncherAppWidgetHost.runDeferredTask((LauncherAppWidgetHost) this.target);
                return;
            case 27:
                LauncherApplication.runDeferredTask((LauncherApplication) this.target);
                return;
            case 28:
                // commit writes synchronously; its returned success flag is ignored and any
                // exception is dropped.
                try {
                    ((SharedPreferences.Editor) this.target).commit();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            // Code 29 and any unmatched code raise the AtomicBoolean flag.
            default:
                ((AtomicBoolean) this.target).set(true);
                return;
        }
    }
}
