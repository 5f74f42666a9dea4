package unnamed;

import com.ixrato.kidzone.KidZoneActivity;
import com.ixrato.kidzone.layout.KidTimerView;

/**
 * Runs one fixed action chosen by type against target. Target must have the type each case casts
 * it to, or run throws ClassCastException. Type 25 is Kid Zone's countdown tick.
 */
public final class TaskRunner implements Runnable {
    public final int type;
    public final Object target;

    public TaskRunner(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 25:
                KidZoneActivity kidZoneActivity = (KidZoneActivity) target;
                // Reposts itself every 1000 ms before touching the view.
                kidZoneActivity.handler.postDelayed(this, 1000L);
                KidTimerView kidTimerView = kidZoneActivity.timerView;
                if (kidTimerView != null) {
                    // A pendingTime of zero is not pushed to the timer view.
                    if (KidZoneActivity.pendingTime != 0) {
                        kidTimerView.setTimes(KidZoneActivity.pendingTime);
                    }
                }
                KidZoneActivity.pendingTime -= 1000;
                return;
        }
    }
}
