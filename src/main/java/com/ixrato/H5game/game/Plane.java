/*
 * Runs the plane game on top of the base browser. After super.onCreate creates the WebView, it
 * passes the single audio file ao.ogg as an extra URL and a four-entry block list to the helper.
 * It then registers a GameListener under the tag plane and loads the game page last, once the
 * helper is configured.
 */
package com.ixrato.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import com.ixrato.H5game.H5GameBrowser;

import unnamed.GameHelper;
import unnamed.GameListener;

public class Plane extends H5GameBrowser {
    public static final int version = 0;
    public WebView gameView;
    public final String gameUrl = "https://games.example/h5-game/plane/index.html";
    public final GameHelper gameHelper = new GameHelper(26,this);

    @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            gameView = webView;
            String[] extraUrls = new String[]{"ao.ogg"};
            gameHelper.setExtraUrls(this, extraUrls);
            String[] blocked = {"http://www.900m.net","google","plane","piwik"};
            gameHelper.setBlockedUrls(blocked);
            gameHelper.setJsHandler("plane",new GameListener(7, this));
            gameView.loadUrl(gameUrl);
        }
}
