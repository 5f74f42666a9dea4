/*
 * Turns a millisecond count into minutes and seconds for Kid Zone's countdown text.
 */
package com.ixrato.kidzone.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Kid Zone's countdown: the time left as m:ss.
 */
public class KidTimerView extends TextView {

    public KidTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows ms as m:ss, never below 0:00; 1,800,000 shows 30:00 and 59,999 shows 0:59. */
    public void setTimes(int ms) {
        // Minutes are not capped at 59, so 3,600,000 shows 60:00.
        int seconds = Math.max(0, ms) / 1000;
        setText(String.format("%d:%02d", seconds / 60, seconds % 60));
    }
}
