/*
 * Runs the Kid Zone screen: a grid of selected apps, a countdown view and an overlay that must be
 * tapped to start the timer. onCreate wires the views and a TimesUpReceiver. onStart starts
 * KidZoneService unless the screen came back through onNewIntent. onResume reloads the timer, the
 * overlay state and the app list from the Kids_Zone preferences, then restarts the service with a
 * reload extra. The static flags are shared with AppListView and only reset in onDestroy. While no
 * app has been launched from here, onPause pulls the task back to the front. Leaving and opening
 * settings go through an unlock pattern dialog when a pattern is saved.
 */
package com.ixrato.kidzone;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageItemInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixrato.kidzone.layout.KidTimerView;
import com.ixrato.launcher.LauncherApplication;
import com.ixrato.launcher.setting.SettingsActivity;
import com.ixrato.launcher.setting.ToolBarActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

import launcher.new4d.launcher.home.R;

import unnamed.AppInfo;
import unnamed.BackPressCallback;
import unnamed.BackgroundUnlockAction;
import unnamed.ClickListener;
import unnamed.ExitUnlockAction;
import unnamed.KidZoneUtils;
import unnamed.MaterialDialogBuilder;
import unnamed.RangeUtils;
import unnamed.SettingsUnlockAction;
import unnamed.TaskRunner;
import unnamed.ThemeUtils;
import unnamed.TimesUpReceiver;
import unnamed.UnlockAction;
import unnamed.UnlockCallback;
import unnamed.UnlockPatternView;

public class KidZoneActivity extends ToolBarActivity implements View.OnClickListener {

    /**
     * AppListView sets this just before opening an app. onPause reads it, and onResume and
     * onDestroy clear it.
     */
    public static boolean gameLaunched = false;
    /**
     * When set, the next onResume shows pendingTime on the timer and clears the flag.
     */
    public static boolean pendingTimeReset = false;
    public static int pendingTime;
    /**
     * When set, onResume leaves the timer display alone instead of reloading config_time.
     */
    public static boolean timerPaused = false;
    /**
     * Set by the background tap. AppListView only opens apps while it is true, and onResume shows
     * the overlay only while it is false.
     */
    public static boolean timerStarted = false;
    public TextView backgroundImageView;
    public final BackPressCallback backPressCallback = new BackPressCallback(this);
    public AppListView appList;
    public ImageView controlButton;
    /**
     * Only onNewIntent sets this, and nothing in this class clears it. Once it is set, onStart
     * stops starting the service.
     */
    public boolean fromNewIntent;
    public Handler handler;
    public TextView lockedLabel;
    /**
     * When true, a background tap asks for the unlock pattern, and onResume leaves the overlay and
     * time controller unchanged.
     */
    public boolean selecting = false;
    public KidTimerView timerView;
    public LinearLayout timeController;
    public TimesUpReceiver timesUpReceiver;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a caller without an Activity context start this screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, KidZoneActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The dialog theme is 0 when ThemeUtils.isDayNight reports true, and Lib_M3_DayNight_Dialog
     * otherwise. The action and the shown dialog go into an UnlockCallback, which becomes the
     * pattern view's pass listener.
     */
    public final void showUnlockDialog(UnlockAction unlockAction) {
        MaterialDialogBuilder materialDialogBuilder = new MaterialDialogBuilder(this, ThemeUtils.isDayNight(this) ? 0 : R.style.Lib_M3_DayNight_Dialog);
        UnlockPatternView unlockPatternView = new UnlockPatternView(this);
        materialDialogBuilder.setView(unlockPatternView);
        unlockPatternView.setPassListener(new UnlockCallback(22, unlockAction, materialDialogBuilder.show()));
    }

    /**
     * handler is created in onCreate, so this must not run before it. The unlock menu path removes
     * everything posted to handler.
     */
    public final void startTimer() {
        TaskRunner taskRunner = new TaskRunner(25, this);
        handler.post(taskRunner);
    }

    @Override
    public final void initToolBar() {
        super.initToolBar();
        getSupportActionBar();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a RESULT_OK reply to request 70 saves the selection, and intent must then be
        // non-null. commit() writes synchronously, so the onResume that follows sees the new list.
        if (requestCode == 70 && resultCode == RESULT_OK) {
            String stringExtra = intent.getStringExtra("intent_key_apps");
            getSharedPreferences("Kids_Zone", Context.MODE_MULTI_PROCESS).edit().putString("key_applist_selected", stringExtra).commit();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View view) {
        // Outside selecting mode, the start is announced first, then timerStarted is set, then the
        // timer task is posted.
        if (view.getId() == R.id.backgroud_image) {
            if (selecting) {
                showUnlockDialog(new BackgroundUnlockAction(this, 1));
                return;
            }
            // setPackage keeps the broadcast inside this app's package.
            LauncherApplication.getContext().sendBroadcast(new Intent("launcher.pie.launcher.kidszone.ACTION_TIME_BEGINE").setPackage("launcher.new4d.launcher.home"));
            timerStarted = true;
            startTimer();
            selecting = false;
            // The overlay is hidden once the timer runs.
            if (lockedLabel.getVisibility() == View.VISIBLE) {
                lockedLabel.setVisibility(View.GONE);
                backgroundImageView.setVisibility(View.GONE);
            }
            controlButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered with this activity as lifecycle owner, so the callback is dropped when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);
        setContentView(R.layout.kidzoom_main_activity);
        handler = new Handler();
        controlButton = findViewById(R.id.controlButton);
        controlButton.setOnClickListener(new ClickListener(10, this));
        timerView = findViewById(R.id.timer_text);
        KidZoneUtils.init(LauncherApplication.getContext());
        IntentFilter intentFilter = new IntentFilter("com.cool.kidszone.ACTION_TIMES_UP");
        timesUpReceiver = new TimesUpReceiver(2, this);
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering to this receiver. onDestroy
        // unregisters it.
        ContextCompat.registerReceiver(this, timesUpReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        appList = findViewById(R.id.applist);
        lockedLabel = findViewById(R.id.backgroud_view);
        backgroundImageView = findViewById(R.id.backgroud_image);
        backgroundImageView.setOnClickListener(this);
        timeController = findViewById(R.id.time_controller);
        // Report no permanent menu key so the overflow menu is shown
        try {
            ViewConfiguration configuration = ViewConfiguration.get(this);
            // Reflection on a hidden ViewConfiguration field. Any failure is printed and ignored,
            // and the menu key setting keeps its default.
            Field declaredField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (declaredField != null) {
                declaredField.setAccessible(true);
                declaredField.setBoolean(configuration, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.kidzone_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The flags are static and outlive this instance, so they are reset here and the next Kid Zone
     * screen starts clean.
     */
    @Override
    public final void onDestroy() {
        if (timesUpReceiver != null) {
            unregisterReceiver(timesUpReceiver);
        }
        gameLaunched = false;
        timerPaused = false;
        timerStarted = false;
        pendingTimeReset = false;
        selecting = false;
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The search key is consumed. Every other key goes to the default handling.
        if (keyCode != KeyEvent.KEYCODE_SEARCH) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        return true;
    }

    /**
     * The flag is set before super so that later lifecycle steps already see it.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        setIntent(intent);
        fromNewIntent = true;
        super.onNewIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The same unlock pattern key that AppListView and KidZoneGuide read. An empty value means
        // no pattern is set.
        String unlockPattern = LauncherApplication.getContext()
                .getSharedPreferences(LauncherApplication.getContext().getPackageName() + "_preferences", Context.MODE_MULTI_PROCESS)
                .getString("pref_common_change_unlock_pattern", "");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.unlock) {
            if (unlockPattern.isEmpty() || unlockPattern.equals("")) {
                // running is cleared before stopService. The handler is emptied so no timer task
                // runs after finish().
                KidZoneService.running = false;
                Intent intent = new Intent(this, KidZoneService.class);
                intent.setPackage(getPackageName());
                try {
                    stopService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.removeCallbacksAndMessages(null);
                sendBroadcast(new Intent("launcher.pie.launcher.ACTION_KIDZONE_FINISH").setPackage("launcher.new4d.launcher.home"));
                finish();
            } else {
                // With a pattern saved, leaving happens only through the unlock dialog and
                // ExitUnlockAction.
                showUnlockDialog(new ExitUnlockAction(21, this));
            }
        } else if (itemId == R.id.setting) {
            if (unlockPattern.isEmpty() || unlockPattern.equals("")) {
                SettingsActivity.startLauncherSetting(this, Boolean.FALSE);
            } else {
                showUnlockDialog(new SettingsUnlockAction(29, this));
            }
        }
        // The superclass result is returned for every item, including the two handled here.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Keep Kid Zone in front unless an app was launched from it
        if (!gameLaunched) {
            ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                activityManager.moveTaskToFront(getTaskId(), 0);
            }
        }
    }

    @Override
    public final void onResume() {
        AppInfo appInfo;
        super.onResume();
        if (!timerPaused) {
            // The stored config_time replaces the display on each resume unless the timer is
            // paused. RangeUtils.pick supplies the fallback when nothing is stored.
            timerView.setTimes(getApplication().getSharedPreferences("Kids_Zone", Context.MODE_MULTI_PROCESS).getInt("config_time", RangeUtils.pick(0, 30)));
        }
        // With an empty selection the time controller is hidden, so the timer cannot be reached.
        if (getSharedPreferences("Kids_Zone", Context.MODE_MULTI_PROCESS).getString("key_applist_selected", "").equals("")) {
            timeController.setVisibility(View.GONE);
        }
        // With a non-empty selection outside selecting mode, the overlay returns only if the timer
        // has not started, and the time controller is shown.
        if (!(getSharedPreferences("Kids_Zone", Context.MODE_MULTI_PROCESS).getString("key_applist_selected", "").equals("") || selecting)) {
            if (!timerStarted) {
                lockedLabel.setVisibility(View.VISIBLE);
                backgroundImageView.setVisibility(View.VISIBLE);
            }
            if (timeController.getVisibility() == View.GONE) {
                timeController.setVisibility(View.VISIBLE);
            }
        }
        // The grid is rebuilt from the saved selection. For example, "com.a/.Main;com.b/.Home"
        // yields two components with packages com.a and com.b. Empty pieces, such as one before a
        // leading ';', are skipped.
        AppListView appListView = appList;
        if (appListView != null) {
            if (appListView.apps == null) {
                appListView.apps = new ArrayList<>();
            } else {
                appListView.apps.clear();
            }
            appListView.selectedPackages = appListView.context.getSharedPreferences("Kids_Zone", Context.MODE_MULTI_PROCESS).getString("key_applist_selected", null);
            ArrayList<ComponentName> components = appListView.selectedComponents;
            if (components != null) {
                components.clear();
            } else {
                appListView.selectedComponents = new ArrayList<>();
            }
            String selected = appListView.selectedPackages;
            if (selected != null) {
                String[] flattenedNames = selected.split(";");
                for (String flattened : flattenedNames) {
                    if (!flattened.equals("")) {
                        ComponentName component = ComponentName.unflattenFromString(flattened);
                        appListView.selectedComponents.add(component);
                        String packageName = component.getPackageName();
                        try {
                            // getApplicationInfo throws for a package that is not installed. That
                            // app is left out of apps, but its component stays in
                            // selectedComponents.
                            PackageItemInfo applicationInfo = appListView.context.getPackageManager().getApplicationInfo(packageName, 0);
                            CharSequence label = applicationInfo.loadLabel(appListView.context.getPackageManager());
                            Drawable icon = applicationInfo.loadIcon(appListView.context.getPackageManager());
                            appInfo = new AppInfo();
                            appInfo.label = label.toString();
                            appInfo.packageName = packageName;
                            appInfo.icon = icon;
                            appInfo.selected = true;
                        } catch (Exception e) {
                            appInfo = null;
                        }
                        if (appInfo != null) {
                            appListView.apps.add(appInfo);
                        }
                    }
                }
            }
            // The adapter holds this same apps list, so it only needs a notification.
            appListView.appAdapter.notifyDataSetChanged();
            Intent intent = new Intent(this, KidZoneService.class);
            // Every resume with an app list restarts the service with the reload extra. running is
            // set before startService, and a failed start is only printed.
            intent.putExtra("extra_reload_unlimit_apps", true);
            intent.setPackage(getPackageName());
            try {
                KidZoneService.running = true;
                startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (gameLaunched) {
            gameLaunched = false;
        }
        // This runs after the config_time reload above, so a pending time wins over the stored
        // one.
        if (pendingTimeReset) {
            timerView.setTimes(pendingTime);
            pendingTimeReset = false;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onResume also starts the service, so this only adds an earlier start on the normal path.
        // Exceptions are ignored.
        if (!fromNewIntent) {
            Intent intent = new Intent(this, KidZoneService.class);
            intent.setPackage(getPackageName());
            try {
                KidZoneService.running = true;
                startService(intent);
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final void refreshThemeColor() {
        // Replaces the parent's refresh with the fixed value -1 instead of computing a colour.
        this.mThemeColor = -1;
    }
}
