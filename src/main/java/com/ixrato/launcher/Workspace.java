/*
 * A FrameLayout holding the home screen's pages. Launcher uses it as its whole content, and
 * extensions insert their page at index 0.
 */
package com.ixrato.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The home screen's pages.
 */
public class Workspace extends FrameLayout {

    public Workspace(Context context) {
        super(context);
    }

    /**
     * Puts the view in as the first page, filling the workspace.
     */
    public void addToCustomContentPage(View customContent, Launcher.CustomContentCallbacks callbacks) {
        // Index 0 puts the page first in drawing order, so children added later draw over it.
        addView(customContent, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
