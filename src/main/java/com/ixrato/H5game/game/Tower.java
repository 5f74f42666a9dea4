/*
 * Runs the tower game without a GameHelper. It writes its settings straight into the fields
 * inherited from the base browser: the block list, allowExternal, browserListener and jsTag. It
 * also sets cacheMode to Cachemode_Online, and all of this runs after super.onCreate and before
 * the page load.
 */
package com.ixrato.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import com.ixrato.H5game.H5GameBrowser;

import unnamed.GameListener;

public class Tower extends H5GameBrowser {
    public static final int version = 0;
    public WebView gameView;
    public final String gameUrl = "https://games.example/h5-game/tower/index.html";

    @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            gameView = webView;
            String[] blocked = {"https://games.example","tower","favicon.ico","piwik"};
            // Tower is the only game shown here that turns allowExternal on.
            allowExternal = true;
            this.blocked = blocked;
            cacheMode = "Cachemode_Online";
            browserListener = new GameListener(22, this);
            jsTag = "tower";
            gameView.loadUrl(gameUrl);
        }
}
