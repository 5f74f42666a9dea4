/*
 * A plain callback, not an Android listener interface: GameAdapter calls it with the tapped game's
 * name string id, and it passes the fragment and that id to the fragment's static launchGame.
 */
package unnamed;

import com.ixrato.H5game.gamebox.fragment.MygameFragment;

/**
 * A tap on a game in the game box (kind 4) starts that game.
 */
public final class GameClickListener {

    public final int kind;

    public final MygameFragment fragment;

    public GameClickListener(int kind, MygameFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /** nameRes is the tapped game's name string id. */
    public final void onClick(int nameRes) {
        MygameFragment.launchGame(fragment, nameRes);
    }
}
