/*
 * Option callback whose kind decides the reaction: kind 0 stores a picture count and opens the
 * picker, and kind 1 starts the picture task again.
 */
package unnamed;

import com.lib.liveeffect.PictureEffectSettingActivity;

/**
 * Kind 0, a style: that many pictures are picked. Kind 1, a shape toggled: the preview is built
 * again with the shapes now chosen.
 */
public final class OptionSelectListener implements PictureOptionAdapter.Listener {

    public final PictureEffectSettingActivity activity;

    public final int kind;

    public OptionSelectListener(PictureEffectSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onOptionSelected(PictureOptionItem item) {
        // Any kind other than 0 or 1 ignores the tap.
        switch (kind) {
            case 0:
                // The value must parse as an int; for example "3" asks for three pictures, and the
                // picker is then launched with null input.
                activity.pictureNumber = Integer.parseInt(item.value);
                activity.activityResultLauncher.launch(null);
                return;
            case 1:
                activity.startLoadingTask();
                return;
        }
    }
}
