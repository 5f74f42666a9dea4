/*
 * TextView whose text colour is set from ThemeColors.getTitleEnableColor once, at construction.
 */
package com.ixrato.launcher.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixrato.launcher.color.ThemeColors;

public class ThemeColorTextView extends TextView {

    public ThemeColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super has applied the XML attributes, so it overrides any textColor given
        // there; the colour is not read again later.
        setTextColor(ThemeColors.getTitleEnableColor());
    }

    public ThemeColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextColor(ThemeColors.getTitleEnableColor());
    }

}
