/*
 * Stores the integer value of the picked picture option as the setting activity's selected screen;
 * nothing is saved or redrawn from here.
 */
package unnamed;

import com.lib.liveeffect.PictureEffectSettingActivity;

/**
 * The screen the effect shows on (kind 28).
 */
public final class ScreenOptionCallback implements PictureOptionAdapter.Listener {

    public final int kind;

    public final PictureEffectSettingActivity activity;

    public ScreenOptionCallback(int kind, PictureEffectSettingActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(PictureOptionItem item) {
        // Integer.parseInt throws NumberFormatException for a value that is not a decimal integer,
        // so every option in this list must carry a numeric value.
        activity.selectedScreen = Integer.parseInt(item.value);
    }
}
