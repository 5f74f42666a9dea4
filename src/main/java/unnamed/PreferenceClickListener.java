/*
 * Routes preference clicks to one of two static DrawerPreFragment handlers chosen by type: 0 goes
 * to handlePreferenceClick and any other value to handleOtherPreferenceClick, each given the
 * stored fragment. The handler's boolean result becomes the click's result.
 */
package unnamed;

import androidx.preference.Preference;

import com.ixrato.launcher.setting.fragment.DrawerPreFragment;

public final class PreferenceClickListener implements OnPreferenceClickListener {
    public final int type;
    public final DrawerPreFragment fragment;

    public PreferenceClickListener(DrawerPreFragment drawerPreFragment, int i) {
        this.type = i;
        this.fragment = drawerPreFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        int i = this.type;
        DrawerPreFragment drawerPreFragment = this.fragment;
        switch (i) {
            case 0:
                return DrawerPreFragment.handlePreferenceClick(drawerPreFragment, preference);
            default:
                return DrawerPreFragment.handleOtherPreferenceClick(drawerPreFragment, preference);
        }
    }
}
