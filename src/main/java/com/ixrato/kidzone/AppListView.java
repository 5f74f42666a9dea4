/*
 * Shows the apps chosen for Kid Zone in a grid and handles taps on them. apps is passed by
 * reference to the AppAdapter, so KidZoneActivity.onResume refills it in place and then calls
 * notifyDataSetChanged. A tap on an app opens it only while KidZoneActivity.timerStarted is set.
 * Before opening it, the tap sets gameLaunched so that the activity's onPause lets it go to the
 * background. A tap on the settings cell opens settings directly when no unlock pattern is saved,
 * and otherwise shows a pattern dialog first.
 */
package com.ixrato.kidzone;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixrato.launcher.LauncherApplication;
import com.ixrato.launcher.setting.SettingsActivity;

import java.util.ArrayList;

import launcher.new4d.launcher.home.R;

import unnamed.AppAdapter;
import unnamed.AppInfo;
import unnamed.AppListUnlockAction;
import unnamed.KidZoneUtils;
import unnamed.MaterialDialogBuilder;
import unnamed.ThemeUtils;
import unnamed.ToastUtils;
import unnamed.UnlockCallback;
import unnamed.UnlockPatternView;

public class AppListView extends LinearLayout implements AdapterView.OnItemClickListener
{
    public Context context;
    public GridView gridView;
    public ArrayList<AppInfo> apps;
    public AppAdapter appAdapter;
    
    /**
     * Semicolon-separated flattened ComponentNames, read from the Kids_Zone preferences by
     * KidZoneActivity.onResume. It is null when no selection is saved.
     */
    public String selectedPackages;
    
    /**
     * Rebuilt from selectedPackages on every KidZoneActivity.onResume. It also keeps components
     * whose app info could not be loaded.
     */
    public ArrayList<ComponentName> selectedComponents;

    public AppListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public AppListView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    /**
     * Both constructors call this. The layout is inflated with this view as its attached root, and
     * apps is handed to the adapter by reference so it can be refilled in place.
     */
    public final void init(Context context) {
        this.context = context;
        KidZoneUtils.init(context);
        KidZoneUtils.prepare(context);
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.kidzone_app_list_view, this);
        gridView = findViewById(R.id.grid_view);
        apps = new ArrayList<>();
        appAdapter = new AppAdapter(0);
        appAdapter.context = context;
        appAdapter.items = apps;
        appAdapter.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If the layout has no grid_view, the view still builds but shows nothing and handles no
        // taps.
        if (gridView != null) {
            gridView.setAdapter(appAdapter);
            gridView.setOnItemClickListener(this);
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cell after the last app opens the settings
        if (position == apps.size()) {
            // This is the same preference file and key that KidZoneActivity and KidZoneGuide read.
            // An empty string means no unlock pattern is set.
            String pattern = LauncherApplication.getContext()
                    .getSharedPreferences(LauncherApplication.getContext().getPackageName() + "_preferences", Context.MODE_MULTI_PROCESS)
                    .getString("pref_common_change_unlock_pattern", "");
            if (pattern.isEmpty() || pattern.equals("")) {
                SettingsActivity.startLauncherSetting(context, Boolean.FALSE);
                return;
            }
            // The pattern view reports a pass to an UnlockCallback that holds this
            // AppListUnlockAction and the dialog returned by show().
            AppListUnlockAction unlockAction = new AppListUnlockAction(11, this);
            MaterialDialogBuilder materialDialogBuilder = new MaterialDialogBuilder(getContext(), ThemeUtils.getDialogTheme(getContext()));
            UnlockPatternView unlockPatternView = new UnlockPatternView(getContext());
            materialDialogBuilder.setView(unlockPatternView);
            UnlockCallback unlockCallback = new UnlockCallback(2, unlockAction, materialDialogBuilder.show());
            unlockPatternView.setPassListener(unlockCallback);
        } else if (KidZoneActivity.timerStarted) {
            // This is set before the app starts, so the onPause that follows does not pull the Kid
            // Zone task back to the front. KidZoneActivity.onResume clears it again.
            KidZoneActivity.gameLaunched = true;
            AppInfo appInfo = apps.get(position);
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(appInfo.packageName);
            // getLaunchIntentForPackage returns null for a package with no launcher entry. In that
            // case nothing opens, but the broadcast below is still sent.
            if (launchIntent != null) {
                launchIntent.addCategory("android.intent.category.LAUNCHER");
                // The app opens in its own task.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                context.startActivity(launchIntent);
            }
            // setPackage limits delivery to the named package, and the extra tells the receiver
            // which app was opened.
            context.sendBroadcast(new Intent("launcher.pie.launcher.kidszone.ACTION_GAME_BEGINE").putExtra("extra_game_package", appInfo.packageName).setPackage("launcher.new4d.launcher.home"));
        } else {
            // Until the background tap starts the timer, tapping an app only shows this toast.
            ToastUtils.makeText(context, "Please start", Toast.LENGTH_SHORT).show();
        }
    }
}
