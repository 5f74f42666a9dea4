/*
 * Keeps a reference to its game browser but overrides nothing, so WebChromeClient's default
 * handling applies.
 */
package unnamed;

import android.webkit.WebChromeClient;

import com.ixrato.H5game.H5GameBrowser;

/**
 * The game browser's chrome client; the default behaviour serves the games.
 */
public final class BrowserChromeClient extends WebChromeClient {

    public final H5GameBrowser browser;

    public BrowserChromeClient(H5GameBrowser browser) {
        this.browser = browser;
    }
}
