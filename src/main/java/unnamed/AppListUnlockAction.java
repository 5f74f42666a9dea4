/*
 * On unlock, opens the settings through view.context. When that context is an Activity, the chosen
 * apps come back as a result.
 */
package unnamed;

import com.ixrato.kidzone.AppListView;
import com.ixrato.launcher.setting.SettingsActivity;

/**
 * Opens the Kid Zone settings from the grid's add cell (kind 11).
 */
public final class AppListUnlockAction implements UnlockAction {

    public final int kind;

    public final AppListView view;

    public AppListUnlockAction(int kind, AppListView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onUnlock() {
        SettingsActivity.startLauncherSetting(view.context, Boolean.FALSE);
    }
}
