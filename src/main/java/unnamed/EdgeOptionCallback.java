/*
 * Option callback that turns the tapped edge option's value into the activity's edge index, then
 * starts the picture task again.
 */
package unnamed;

import com.lib.liveeffect.PictureEffectSettingActivity;

/**
 * The pictures' edge (kind 6): the preview is built again with it.
 */
public final class EdgeOptionCallback implements PictureOptionAdapter.Listener {

    public final int kind;

    public final PictureEffectSettingActivity activity;

    public EdgeOptionCallback(int kind, PictureEffectSettingActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(PictureOptionItem item) {
        // The value must be a decimal string, or parseInt throws NumberFormatException; for
        // example "2" sets edge 2.
        activity.edgeIndex = Integer.parseInt(item.value);
        activity.startLoadingTask();
    }
}
