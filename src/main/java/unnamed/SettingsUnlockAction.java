/*
 * An unlock action that opens the launcher settings screen, using the Kid Zone activity as the
 * starting context and passing Boolean.FALSE as the second argument.
 */
package unnamed;

import com.ixrato.kidzone.KidZoneActivity;
import com.ixrato.launcher.setting.SettingsActivity;

/**
 * Opens the Kid Zone settings from the menu (kind 29).
 */
public final class SettingsUnlockAction implements UnlockAction {

    public final int kind;

    public final KidZoneActivity activity;

    public SettingsUnlockAction(int kind, KidZoneActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onUnlock() {
        SettingsActivity.startLauncherSetting(activity, Boolean.FALSE);
    }
}
