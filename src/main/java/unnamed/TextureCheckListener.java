/*
 * Reacts to a texture option switch in the texture sheet: kind 0 turns the fill colour on or off,
 * and any other kind sets or clears bit 0 of the texture's target flags. In both cases the icon
 * editor is then told that an option changed.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import com.iconlib.edit.studio.MainActivity;
import com.iconlib.edit.studio.fragment.TextureBottomSheetFragment;

public final class TextureCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public final TextureBottomSheetFragment fragment;

    public TextureCheckListener(TextureBottomSheetFragment textureBottomSheetFragment, int i) {
        this.kind = i;
        this.fragment = textureBottomSheetFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            // The checked state becomes the texture's fill-colour setting.
            case 0: {
                this.fragment.getTexture().setFillColor(z);
                int i = MainActivity.sState;
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the switch fires.
                Context requireContext = this.fragment.requireContext();
                IconEditorUtils.onOptionChanged(requireContext);
                return;
            }
            // For example, target 6 becomes 7 when checked and target 7 becomes 6 when unchecked,
            // leaving the other bits untouched.
            default: {
                // Bit 0 of the target flags follows the checked state.
                this.fragment.getTexture().setTarget(z ? this.fragment.getTexture().getTarget() | 1 : this.fragment.getTexture().getTarget() & ~1);
                int i2 = MainActivity.sState;
                Context requireContext2 = this.fragment.requireContext();
                IconEditorUtils.onOptionChanged(requireContext2);
                return;
            }
        }
    }
}
