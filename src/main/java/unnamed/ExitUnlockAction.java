/*
 * Unlock action that shuts Kid Zone down in order: it clears the service's running flag, stops the
 * service, drops pending handler work, sends the finish broadcast and closes the activity.
 */
package unnamed;

import android.content.Intent;

import com.ixrato.kidzone.KidZoneActivity;
import com.ixrato.kidzone.KidZoneService;

/**
 * Leaves Kid Zone (kind 21) as the unlock menu item does without a pattern.
 */
public final class ExitUnlockAction implements UnlockAction {

    public final int kind;

    public final KidZoneActivity activity;

    public ExitUnlockAction(int kind, KidZoneActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onUnlock() {
        // The static flag is cleared first, so anything reading it sees Kid Zone stopped before
        // the service has finished.
        KidZoneService.running = false;
        activity.stopService(new Intent(activity, KidZoneService.class).setPackage(activity.getPackageName()));
        // A null token removes every queued callback and message on this handler, so none of them
        // runs after finish.
        activity.handler.removeCallbacksAndMessages(null);
        // setPackage limits the broadcast to one receiving package.
        activity.sendBroadcast(new Intent("launcher.pie.launcher.ACTION_KIDZONE_FINISH").setPackage("launcher.new4d.launcher.home"));
        activity.finish();
    }
}
