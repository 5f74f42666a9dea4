/*
 * Connects a game's WebView to its H5GameBrowser, reading browserListener, jsTag, blocked,
 * allowExternal and extraUrls from it on each call. Page start and page finish show and hide the
 * browser's loading dialog. shouldOverrideUrlLoading decides each navigation, and
 * shouldInterceptRequest answers matching requests locally.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixrato.H5game.H5GameBrowser;

import java.io.ByteArrayInputStream;

/**
 * The game browser's page client (kind 1). A page that starts gets the game's JavaScript handler
 * and the loading dialog; navigations to a blocked URL are stopped and, where the game allows it,
 * the others open outside; requests for the game's extra URLs get an empty answer.
 */
public final class BrowserWebViewClient extends WebViewClient {

    public final H5GameBrowser browser;

    public final int kind;

    public BrowserWebViewClient(H5GameBrowser browser, int kind) {
        this.browser = browser;
        this.kind = kind;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (browser.browserListener != null) {
            // Added again at every page start, so each new page gets the handler.
            view.addJavascriptInterface(browser.browserListener, browser.jsTag);
        }
        browser.showLoadingDialog();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Checks isShowing, because a finish can come when no dialog is up or after it has already
        // closed.
        if (browser.progressDialog != null && browser.progressDialog.isShowing()) {
            browser.progressDialog.dismiss();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        // Blocking wins over opening outside: a URL that matches blocked goes nowhere.
        if (contains(url, browser.blocked)) {
            return true;
        }
        if (browser.allowExternal) {
            // When allowed, every navigation that is not blocked leaves the WebView. Returning
            // true stops the WebView from loading it as well.
            browser.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }
        // Returning false lets the WebView load the URL itself.
        return false;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (contains(request.getUrl().toString(), browser.extraUrls)) {
            // The page gets an empty text body instead of the network response.
            return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
        }
        // Returning null lets the WebView fetch the request normally.
        return null;
    }

    /** Whether the URL contains one of the parts; none when parts is null. */
    private static boolean contains(String url, String[] parts) {
        if (parts != null) {
            for (String part : parts) {
                // A substring match, so a part matches anywhere in the URL, in the host or the
                // path.
                if (url.contains(part)) {
                    return true;
                }
            }
        }
        return false;
    }
}
