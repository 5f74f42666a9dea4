/*
 * Clears selecting before calling the click handler with backgroundImageView, so the activity's
 * onClick sees the flag already off.
 */
package unnamed;

import com.ixrato.kidzone.KidZoneActivity;

/**
 * Ends a selection and starts the session as a tap on the locked overlay does.
 */
public final class BackgroundUnlockAction implements UnlockAction {

    public final KidZoneActivity activity;

    public final int kind;

    public BackgroundUnlockAction(KidZoneActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onUnlock() {
        activity.selecting = false;
        activity.onClick(activity.backgroundImageView);
    }
}
