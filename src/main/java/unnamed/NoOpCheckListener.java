/*
 * Check-change listener whose callback does nothing, so toggling an attached button has no effect.
 */
package unnamed;

import android.widget.CompoundButton;

public final class NoOpCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    }
}
