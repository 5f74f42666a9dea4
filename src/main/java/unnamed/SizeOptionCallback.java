/*
 * Stores the picked option's integer value as the activity's sizeIndex, then asks the activity to
 * apply its live effect item.
 */
package unnamed;

import com.lib.liveeffect.PictureEffectSettingActivity;

/**
 * The pictures' size (kind 29): the effect item takes the new scale.
 */
public final class SizeOptionCallback implements PictureOptionAdapter.Listener {

    public final int kind;

    public final PictureEffectSettingActivity activity;

    public SizeOptionCallback(int kind, PictureEffectSettingActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(PictureOptionItem item) {
        activity.sizeIndex = Integer.parseInt(item.value);
        // Runs after the assignment so the apply call can see the new sizeIndex.
        activity.applyLiveEffectItem();
    }
}
