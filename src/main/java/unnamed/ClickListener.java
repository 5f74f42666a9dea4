/*
 * Acts on kind: target is a KidZoneActivity for 10 and a KidZoneGuide for 11, and a mismatched
 * pair fails at the cast. Any other kind does nothing. Kind 10 flips the shared
 * KidZoneActivity.timerPaused flag, which KidZoneService's tick also reads.
 */
package unnamed;

import android.view.View;

import com.ixrato.kidzone.KidZoneActivity;
import com.ixrato.kidzone.KidZoneGuide;

import launcher.new4d.launcher.home.R;

/**
 * Kind 10, Kid Zone's control button: pauses and resumes the countdown. Kind 11, the guide's
 * second step: asks for the unlock pattern to store.
 */
public final class ClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 10:
                KidZoneActivity activity = (KidZoneActivity) target;
                if (KidZoneActivity.timerPaused) {
                    KidZoneActivity.timerPaused = false;
                    activity.controlButton.setImageResource(R.drawable.kidzone_pause);
                    // Resuming clears the flag first, then restarts the activity's timer.
                    activity.startTimer();
                } else {
                    // Pausing clears every pending message on the activity's handler. Setting the
                    // static flag also stops the service's countdown.
                    activity.handler.removeCallbacksAndMessages(null);
                    KidZoneActivity.timerPaused = true;
                    activity.controlButton.setImageResource(R.drawable.kidzone_play);
                }
                return;
            case 11:
                KidZoneGuide guide = (KidZoneGuide) target;
                MaterialDialogBuilder builder = new MaterialDialogBuilder(guide, ThemeUtils.getDialogTheme(guide));
                UnlockPatternView patternView = new UnlockPatternView(guide);
                builder.setView(patternView);
                // The callback receives refreshSteps and the dialog that show() returns.
                patternView.setPassListener(new UnlockCallback(11, guide::refreshSteps, builder.show()));
                return;
        }
    }
}
