/*
 * Holds the game browser it was built with and adds no methods beyond the BrowserListener type.
 */
package unnamed;

import com.ixrato.H5game.H5GameBrowser;

/**
 * A game's JavaScript handler, handed to the page under the game's tag.
 */
public final class TacitListener implements BrowserListener {

    public final H5GameBrowser browser;

    public TacitListener(H5GameBrowser browser) {
        this.browser = browser;
    }
}
