package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The game list's item animator.
 */
public final class GameItemAnimator extends DefaultItemAnimator {
}
