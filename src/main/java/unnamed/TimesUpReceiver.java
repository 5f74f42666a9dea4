/*
 * Works on the KidZoneActivity passed in at construction. It changes both that activity's views
 * and the static timerStarted flag, which every instance shares.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixrato.kidzone.KidZoneActivity;

/**
 * Time is up in Kid Zone (kind 2): the countdown stops, the lock shows again and Kid Zone comes to
 * the front.
 */
public final class TimesUpReceiver extends BroadcastReceiver {

    public final int kind;

    public final KidZoneActivity activity;

    public TimesUpReceiver(int kind, KidZoneActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Passing null removes every callback and message still queued on the handler, so nothing
        // queued earlier runs after time is up.
        activity.handler.removeCallbacksAndMessages(null);
        // The flag is static, so this resets the session for any KidZoneActivity instance, not
        // only this one.
        KidZoneActivity.timerStarted = false;
        activity.lockedLabel.setVisibility(View.VISIBLE);
        activity.backgroundImageView.setVisibility(View.VISIBLE);
        activity.controlButton.setVisibility(View.GONE);
        // This runs last, after the views already show the locked state.
        KidZoneActivity.start(activity);
    }
}
