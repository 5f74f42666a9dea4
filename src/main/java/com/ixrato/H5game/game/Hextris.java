/*
 * Runs the hextris game on top of the base browser. After super.onCreate creates the WebView, it
 * gives the helper four extra URLs and a five-entry block list, where favicon.ico and piwik appear
 * in both lists. It registers a HextrisListener under the tag hextris and loads the game page only
 * after that setup.
 */
package com.ixrato.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import com.ixrato.H5game.H5GameBrowser;

import unnamed.GameHelper;
import unnamed.HextrisListener;

public class Hextris extends H5GameBrowser {
    public static final int version = 0;
    public WebView gameView;
    public final String gameUrl = "https://games.example/h5-game/hextris/index.html";
    public final GameHelper gameHelper = new GameHelper(26,this);

    @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            gameView = webView;
            String[] extraUrls = new String[]{"favicon.ico","piwik","a.js","Exo+2"};
            gameHelper.setExtraUrls(this, extraUrls);
            String[] blocked = {"www.900m.net","favicon.ico","piwik","hextris","google"};
            gameHelper.setBlockedUrls(blocked);
            gameHelper.setJsHandler("hextris",new HextrisListener(25, this));
            gameView.loadUrl(gameUrl);
        }
}
