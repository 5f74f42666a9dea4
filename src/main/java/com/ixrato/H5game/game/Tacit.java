/*
 * Runs the tacit game on top of the base browser. After super.onCreate creates the WebView, it
 * passes level1.json as the one extra URL and a four-entry block list to the helper. It registers
 * a TacitListener built with this activity under the tag tacit, then loads the game page as the
 * final step.
 */
package com.ixrato.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import com.ixrato.H5game.H5GameBrowser;

import unnamed.GameHelper;
import unnamed.TacitListener;

public class Tacit extends H5GameBrowser {
    public static final int version = 0;
    public WebView gameView;
    public final String gameUrl = "https://games.example/h5-game/tacit/index.html";
    public final GameHelper gameHelper = new GameHelper(26,this);

    @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            gameView = webView;
            String[] extraUrls = new String[]{"level1.json"};
            gameHelper.setExtraUrls(this, extraUrls);
            String[] blocked = {"www.900m.net","google","tacit","piwik"};
            gameHelper.setBlockedUrls(blocked);
            gameHelper.setJsHandler("tacit",new TacitListener(this));
            gameView.loadUrl(gameUrl);
        }
}
