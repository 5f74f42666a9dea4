/*
 * Lists every launchable activity of other apps as a multi-choice list and pre-checks those stored
 * under key_applist_selected in the Kids_Zone preferences. components and the adapter's labels are
 * filled in the same order, so list row i names components[i], and Done reads the checks back by
 * that index. The screen never writes the preferences itself; the caller gets the selection
 * through the result.
 */
package com.ixrato.launcher.setting;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import launcher.new4d.launcher.home.R;

/**
 * Kid Zone's settings: which launchable apps Kid Zone allows. Done returns the selection in
 * intent_key_apps as flattened component names joined by ';'.
 */
public class SettingsActivity extends ToolBarActivity {

    private final ArrayList<String> components = new ArrayList<>();
    private ListView list;

    /**
     * Opens the settings; from an Activity, for result 70, which KidZoneActivity saves. Kid Zone's
     * callers pass FALSE as the flag.
     */
    public static void startLauncherSetting(Context context, Boolean flag) {
        Intent intent = new Intent(context, SettingsActivity.class);
        // Only an Activity can receive the result. From any other context the screen opens in a
        // new task and the choice does not come back to the caller.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 70);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kidzone_setting_activity);
        PackageManager pm = getPackageManager();
        ArrayList<CharSequence> labels = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            // Skips this app's own activities, so the list never offers Kid Zone itself.
            if (!info.activityInfo.packageName.equals(getPackageName())) {
                // Stores whole component names rather than packages, so two launcher activities of
                // one app are separate rows; KidZoneService later cuts them down to the package.
                components.add(new ComponentName(info.activityInfo.packageName, info.activityInfo.name).flattenToString());
                labels.add(info.loadLabel(pm));
            }
        }
        list = findViewById(R.id.app_select_list);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        // The stored string uses the same ';' joining that Done writes, so entries match
        // components exactly. Apps that have since been removed simply match nothing.
        List<String> selected = Arrays.asList(getSharedPreferences("Kids_Zone", Context.MODE_MULTI_PROCESS).getString("key_applist_selected", "").split(";"));
        for (int i = 0; i < components.size(); i++) {
            list.setItemChecked(i, selected.contains(components.get(i)));
        }
        findViewById(R.id.done).setOnClickListener(v -> {
            ArrayList<String> chosen = new ArrayList<>();
            for (int i = 0; i < components.size(); i++) {
                if (list.isItemChecked(i)) {
                    chosen.add(components.get(i));
                }
            }
            // Joined with ';', the format KidZoneService.readAllowedApps splits; an empty
            // selection gives an empty string.
            setResult(RESULT_OK, new Intent().putExtra("intent_key_apps", TextUtils.join(";", chosen)));
            finish();
        });
    }
}
