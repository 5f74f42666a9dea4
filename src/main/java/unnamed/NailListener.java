/*
 * Holds only its kind; unlike the other game handlers, it keeps no browser.
 */
package unnamed;

/**
 * A game's JavaScript handler, handed to the page under the game's tag.
 */
public final class NailListener implements BrowserListener {

    public final int kind;

    public NailListener(int kind) {
        this.kind = kind;
    }
}
