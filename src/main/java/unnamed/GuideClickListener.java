/*
 * Click listener that opens the system's home-app settings screen from the guide activity.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.ixrato.kidzone.KidZoneGuide;

/**
 * The guide's first step (kind 7): opens the system's default-home setting.
 */
public final class GuideClickListener implements View.OnClickListener {

    public final int kind;

    public final KidZoneGuide guide;

    public GuideClickListener(int kind, KidZoneGuide guide) {
        this.kind = kind;
        this.guide = guide;
    }

    @Override
    public void onClick(View view) {
        // startActivity throws ActivityNotFoundException when no activity on the device handles
        // this action.
        guide.startActivity(new Intent(Settings.ACTION_HOME_SETTINGS));
    }
}
