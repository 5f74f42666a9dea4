/*
 * Robolectric tests of Kid Zone: the setup guide's two steps, the app grid read from the Kids_Zone
 * preferences, the session countdown with pause and time's up, and the unlock pattern that guards
 * leaving and the settings. Installed apps, the selection string and the pattern are planted
 * through shadow APIs and preference files before each activity is built. Native graphics mode
 * lets backgrounds be read as real bitmap pixels. Time moves only when a test idles the main
 * looper for a set span.
 */
package com.ixrato.kidzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrato.launcher.setting.SettingsActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import launcher.new4d.launcher.home.R;

import unnamed.UnlockPatternView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KidZoneTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The session flags are static on KidZoneActivity and outlive a test, so each test begins from
     * a stopped, unpaused session with nothing pending.
     */
    @Before
    public void stoppedSession() {
        KidZoneActivity.timerStarted = false;
        KidZoneActivity.timerPaused = false;
        KidZoneActivity.pendingTimeReset = false;
        KidZoneActivity.pendingTime = 0;
        KidZoneActivity.gameLaunched = false;
    }

    @Test
    public void guideStepsFollowTheTwoConditionsAndBothDoneOpenKidZone() {
        ActivityController<KidZoneGuide> controller = Robolectric.buildActivity(KidZoneGuide.class).setup();
        KidZoneGuide guide = controller.get();
        // Both steps start in the not-done colour: the app does not hold the home role and no
        // pattern is stored.
        assertEquals(0xFFFFE082, colour(guide.step1Layout.getBackground()));
        assertEquals(0xFFFFE082, colour(guide.step2Layout.getBackground()));
        // Meets the first condition by granting the app the home role.
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_HOME);
        // Meets the second condition by storing a pattern directly, without the dialog.
        patterns().edit().putString("pref_common_change_unlock_pattern", "0367").commit();
        // Pausing and resuming makes the guide check both conditions again.
        controller.pause().resume();
        // Each step's background changes to the done colour.
        assertEquals(0xFFE0E0E0, colour(guide.step1Layout.getBackground()));
        assertEquals(0xFFE0E0E0, colour(guide.step2Layout.getBackground()));
        // With both steps done, the guide opens KidZoneActivity and finishes itself.
        assertTrue(guide.isFinishing());
        assertEquals(KidZoneActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingAPatternInStepTwoStoresIt() {
        KidZoneGuide guide = Robolectric.buildActivity(KidZoneGuide.class).setup().get();
        // Clicking step two opens the pattern dialog.
        guide.step2Layout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Four dots meet the minimum length, so this first stroke is stored and passes at once,
        // which closes the dialog.
        draw(patternView(dialog), 0, 3, 6, 7);
        assertEquals("0367", patterns().getString("pref_common_change_unlock_pattern", ""));
        assertFalse(dialog.isShowing());
        assertEquals(0xFFE0E0E0, colour(guide.step2Layout.getBackground()));
    }

    @Test
    public void theGridShowsTheSelectedAppsAndTheAddCell() {
        selectApps();
        KidZoneActivity zone = Robolectric.buildActivity(KidZoneActivity.class).setup().get();
        GridView grid = zone.appList.gridView;
        // Two selected apps plus the trailing Add cell make three.
        assertEquals(3, grid.getAdapter().getCount());
        // The order follows the saved selection string, not the alphabet: Paint comes before
        // Blocks.
        assertEquals("Paint", label(grid, 0));
        assertEquals("Blocks", label(grid, 1));
        assertEquals("Add", label(grid, 2));
    }

    @Test
    public void anAppTapToastsBeforeTheSessionAndLaunchesTheAppAfterIt() {
        selectApps();
        KidZoneActivity zone = Robolectric.buildActivity(KidZoneActivity.class).setup().get();
        GridView grid = zone.appList.gridView;
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // Before the overlay is tapped no session runs, so an app tap only shows a toast and
        // starts nothing.
        assertEquals("Please start", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(zone).getNextStartedActivity());
        // Tapping the overlay starts the session.
        zone.backgroundImageView.performClick();
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // Position 0 now launches the first selected app.
        assertEquals("com.example.paint", shadowOf(zone).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void theOverlayTapStartsTheCountdownAndHidesTheOverlay() {
        // A 120000 ms limit shows as minutes and seconds, 2:00.
        KidZoneActivity zone = startedSession(120000);
        assertEquals("2:00", zone.timerView.getText().toString());
        // One second of looper time brings the display down to 1:59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1:59", zone.timerView.getText().toString());
        assertEquals(View.GONE, zone.backgroundImageView.getVisibility());
        assertEquals(View.GONE, zone.lockedLabel.getVisibility());
        assertEquals(View.VISIBLE, zone.controlButton.getVisibility());
    }

    @Test
    public void pauseKeepsTheTimeShownAndHoldsTheSessionAndResumeCountsOn() {
        KidZoneActivity zone = startedSession(120000);
        // After 30 s the display reads 1:30, and the control button then pauses the session.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        zone.controlButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Another 30 s while paused leaves the display at 1:30.
        assertEquals("1:30", zone.timerView.getText().toString());
        zone.controlButton.performClick();
        // Resuming shows 1:29 straight away, without waiting a further second.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1:29", zone.timerView.getText().toString());
        // the 30 s pause moves time's up from 120 s to 150 s after the session began
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(89));
        // The session began at 0 s and resumed at 60 s, so 89 s more brings the clock to 149 s,
        // one second short of 150.
        assertFalse(timesUpSent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The final second reaches 150 s and the broadcast goes out.
        assertTrue(timesUpSent());
    }

    @Test
    public void timesUpLocksKidZoneAgain() {
        KidZoneActivity zone = startedSession(3000);
        // With a 3000 ms limit, 2999 ms is one millisecond short, so nothing is sent yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertFalse(timesUpSent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(timesUpSent());
        // By now the time's-up handling has reset the static flag and restored the locked views.
        assertFalse(KidZoneActivity.timerStarted);
        assertEquals(View.VISIBLE, zone.backgroundImageView.getVisibility());
        assertEquals(View.GONE, zone.controlButton.getVisibility());
    }

    @Test
    public void unlockWithoutAPatternStopsTheServiceAndFinishes() {
        // With no pattern stored, unlock acts at once without a dialog.
        KidZoneActivity zone = Robolectric.buildActivity(KidZoneActivity.class).setup().get();
        shadowOf(zone).clickMenuItem(R.id.unlock);
        // The service's static running flag must drop together with the stop request.
        assertFalse(KidZoneService.running);
        // getNextStoppedService returns the intent that was passed to stopService.
        assertEquals(KidZoneService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(zone.isFinishing());
    }

    @Test
    public void unlockWithAPatternAsksForItAndAWrongOneDoesNothing() {
        patterns().edit().putString("pref_common_change_unlock_pattern", "0367").commit();
        KidZoneActivity zone = Robolectric.buildActivity(KidZoneActivity.class).setup().get();
        shadowOf(zone).clickMenuItem(R.id.unlock);
        Dialog dialog = ShadowDialog.getLatestDialog();
        UnlockPatternView view = patternView(dialog);
        // The stroke 0-1-2-5 differs from 0367, so it clears and the dialog stays open.
        draw(view, 0, 1, 2, 5);
        assertTrue(dialog.isShowing());
        assertFalse(zone.isFinishing());
        // The same view takes a second stroke, because its buffer emptied on the first lift.
        draw(view, 0, 3, 6, 7);
        assertFalse(dialog.isShowing());
        assertTrue(zone.isFinishing());
    }

    @Test
    public void theAddCellWithAPatternAsksForItBeforeTheSettings() {
        patterns().edit().putString("pref_common_change_unlock_pattern", "0367").commit();
        KidZoneActivity zone = Robolectric.buildActivity(KidZoneActivity.class).setup().get();
        GridView grid = zone.appList.gridView;
        // No apps are selected here, so position 0 is the Add cell.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The settings stay closed until the pattern passes.
        assertEquals(null, shadowOf(zone).getNextStartedActivity());
        draw(patternView(dialog), 0, 3, 6, 7);
        // The settings open for a result, so Kid Zone can take the new selection back.
        assertEquals(SettingsActivity.class.getName(), shadowOf(zone).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void theSettingsReturnASelectionThatTheGridThenShows() {
        // Apps are installed but none are selected, and no pattern is stored, so position 0 is an
        // unguarded Add cell.
        installApp("com.example.paint", "Paint");
        installApp("com.example.blocks", "Blocks");
        ActivityController<KidZoneActivity> controller = Robolectric.buildActivity(KidZoneActivity.class).setup();
        KidZoneActivity zone = controller.get();
        GridView grid = zone.appList.gridView;
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent request = shadowOf(zone).getNextStartedActivityForResult().intent;
        // Builds the settings activity from the exact intent Kid Zone sent.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, request).setup().get();
        ListView list = settings.findViewById(R.id.app_select_list);
        // Checks only Blocks and unchecks every other row.
        for (int i = 0; i < list.getCount(); i++) {
            list.setItemChecked(i, "Blocks".equals(list.getItemAtPosition(i).toString()));
        }
        settings.findViewById(R.id.done).performClick();
        // Hands the settings result back to Kid Zone as the system would deliver it.
        shadowOf(zone).receiveResult(request, Activity.RESULT_OK, shadowOf(settings).getResultIntent());
        // After the pause and resume, the grid should hold Blocks and the Add cell, two in all.
        controller.pause().resume();
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Blocks", label(grid, 0));
    }

    /** Kid Zone with a running session of the given length, the service started as the host would. */
    private KidZoneActivity startedSession(int limit) {
        selectApps();
        // config_time in Kids_Zone is the session length in milliseconds: 120000 shows as 2:00.
        app.getSharedPreferences("Kids_Zone", 0).edit().putInt("config_time", limit).commit();
        KidZoneActivity zone = Robolectric.buildActivity(KidZoneActivity.class).setup().get();
        // Kid Zone only requests the service, so the test builds it from the recorded start intent
        // and delivers a start command itself.
        Robolectric.buildService(KidZoneService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        zone.backgroundImageView.performClick();
        // idle runs the work the overlay tap posted, so the countdown shows its first value before
        // the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return zone;
    }

    private boolean timesUpSent() {
        // Searches every broadcast sent through the app, not only the latest one.
        return shadowOf(app).getBroadcastIntents().stream().anyMatch(intent -> "com.cool.kidszone.ACTION_TIMES_UP".equals(intent.getAction()));
    }

    private void selectApps() {
        installApp("com.example.paint", "Paint");
        installApp("com.example.blocks", "Blocks");
        // The selection is package/activity pairs joined by semicolons, in display order.
        app.getSharedPreferences("Kids_Zone", 0).edit()
                .putString("key_applist_selected", "com.example.paint/com.example.paint.Main;com.example.blocks/com.example.blocks.Main").commit();
    }

    /**
     * Registers a package whose launcher activity is named after the package plus .Main, so it
     * resolves like an installed app.
     */
    private void installApp(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel supplies the label the grid shows.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private android.content.SharedPreferences patterns() {
        // This is the file UnlockPatternView reads: the package name followed by _preferences.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
    }

    private static int colour(Drawable background) {
        // The top-left pixel stands for the whole background; the cast fails unless the background
        // is a BitmapDrawable.
        return ((BitmapDrawable) background).getBitmap().getPixel(0, 0);
    }

    private static String label(GridView grid, int position) {
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.app_label)).getText().toString();
    }

    private static UnlockPatternView patternView(Dialog dialog) {
        // Starts at the dialog's content root, which the depth-first search below walks.
        View content = dialog.findViewById(android.R.id.content);
        return find((View) content);
    }

    /**
     * Returns the first UnlockPatternView found depth first, or null if there is none.
     */
    private static UnlockPatternView find(View view) {
        if (view instanceof UnlockPatternView) {
            return (UnlockPatternView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                UnlockPatternView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the dots, numbered 0 to 8 row by row, with one stroke on a 300x300 view. */
    private static void draw(UnlockPatternView view, int... dots) {
        // A 300x300 layout gives 100 px cells, so dot 7 is touched at (150, 250).
        view.layout(0, 0, 300, 300);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // The first point is DOWN and the rest are MOVE, all with the same time stamp.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, dots[i] % 3 * 100 + 50, dots[i] / 3 * 100 + 50, 0));
        }
        // The lift happens on the last dot, so UP adds no new dot and only triggers the check.
        int last = dots[dots.length - 1];
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, last % 3 * 100 + 50, last / 3 * 100 + 50, 0));
    }
}
