/*
 * Declares no methods of its own; it stores only its kind and the browser it belongs to.
 */
package unnamed;

import com.ixrato.H5game.H5GameBrowser;

/**
 * A game's JavaScript handler, handed to the page under the game's tag.
 */
public final class GameListener implements BrowserListener {

    public final int kind;

    public final H5GameBrowser browser;

    public GameListener(int kind, H5GameBrowser browser) {
        this.kind = kind;
        this.browser = browser;
    }
}
