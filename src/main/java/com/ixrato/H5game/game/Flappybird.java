/*
 * Runs the flappybird game on top of the base browser. After super.onCreate builds the WebView, it
 * passes favicon.ico as an extra URL and a four-entry block list to the helper. It registers a
 * second GameHelper as the JS handler under the tag flappybird, then loads the game page as the
 * final step.
 */
package com.ixrato.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import com.ixrato.H5game.H5GameBrowser;

import unnamed.GameHelper;

public class Flappybird extends H5GameBrowser {
    public static final int version = 0;
    public WebView gameView;
    public final String gameUrl = "https://games.example/h5-game/flappybird/index.html";
    public final GameHelper gameHelper = new GameHelper(26,this);

    @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            gameView = webView;
            String[] extraUrls = new String[]{"favicon.ico"};
            gameHelper.setExtraUrls(this, extraUrls);
            String[] blocked = {"www.900m.net","google","flappybird","piwik"};
            gameHelper.setBlockedUrls(blocked);
            gameHelper.setJsHandler("flappybird",new GameHelper(22, this));
            gameView.loadUrl(gameUrl);
        }
}
