/*
 * Runs the jumpone game on top of the base browser. After super.onCreate, which creates the
 * WebView and reads the cache mode, it passes two image URLs as extras and a four-entry block list
 * to the helper. It then assigns cacheMode, registers a JumponeListener under the tag jumpone and
 * loads the game page last.
 */
package com.ixrato.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import com.ixrato.H5game.H5GameBrowser;

import unnamed.GameHelper;
import unnamed.JumponeListener;

public class Jumpone extends H5GameBrowser {
    public static final int version = 0;
    public WebView gameView;
    public final String gameUrl = "https://games.example/h5-game/jumpone/index.html";
    /**
     * Created with this activity when the object is constructed, so it already exists when
     * onCreate runs.
     */
    public final GameHelper gameHelper = new GameHelper(26,this);

    @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            gameView = webView;
            String[] extraUrls = new String[]{"icons.png","favicon.ico"};
            gameHelper.setExtraUrls(this, extraUrls);
            String[] blocked = {"http://www.900m.net","google","jumpone","piwik"};
            gameHelper.setBlockedUrls(blocked);
            cacheMode = "Cachemode_Cache";
            gameHelper.setJsHandler("jumpone",new JumponeListener(20, this));
            gameView.loadUrl(gameUrl);
        }
}
