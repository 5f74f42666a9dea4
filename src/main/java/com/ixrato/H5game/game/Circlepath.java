/*
 * Runs the circlepath game on top of the base browser. After super.onCreate builds the WebView, it
 * keeps a second reference to that view and gives the helper a block list of the game host, google
 * and piwik. It then registers a JS handler under the tag circlepath and loads the page last, so
 * everything is set before the first request.
 */
package com.ixrato.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import com.ixrato.H5game.H5GameBrowser;

import unnamed.CirclepathListener;
import unnamed.GameHelper;

public class Circlepath extends H5GameBrowser {
    public static final int version = 0;
    public WebView gameView;
    public final String gameUrl = "https://games.example/h5-game/circlepath/index.html";
    public final GameHelper gameHelper = new GameHelper(26,this);

    @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            gameView = webView;
            String[] blocked = {"https://games.example","google","piwik"};
            gameHelper.setBlockedUrls(blocked);
            gameHelper.setJsHandler("circlepath",new CirclepathListener(8, this));
            gameView.loadUrl(gameUrl);
        }
}
