/*
 * Configures a browser by writing straight into its public fields. Each setter overwrites whatever
 * value the field held before.
 */
package unnamed;

import com.ixrato.H5game.H5GameBrowser;

/**
 * Sets a game browser up before its first page loads: the URLs it must not open, the requests it
 * answers empty and its JavaScript handler. Flappybird also hands one (kind 22) to its page as
 * that handler.
 */
public final class GameHelper implements BrowserListener {

    public final int kind;

    public final H5GameBrowser browser;

    public GameHelper(int kind, H5GameBrowser browser) {
        this.kind = kind;
        this.browser = browser;
    }

    public final void setBlockedUrls(String[] blocked) {
        browser.blocked = blocked;
    }

    /**
     * The tag and the listener are set together, so the name the page uses always matches the
     * handler object.
     */
    public final void setJsHandler(String tag, BrowserListener listener) {
        browser.jsTag = tag;
        browser.browserListener = listener;
    }

    /**
     * Writes to the browser passed in as the argument, not to the browser this helper holds.
     */
    public final void setExtraUrls(H5GameBrowser browser, String[] extraUrls) {
        browser.extraUrls = extraUrls;
    }
}
