/*
 * Reads the theme's colorPrimary in onCreate and paints the support action bar with it.
 * refreshThemeColor must run before initToolBar because the bar uses mThemeColor. Both methods are
 * public, so a subclass can override either step.
 */
package com.ixrato.launcher.setting;

import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's own screens: takes the theme's primary colour and gives it to the action bar,
 * when the screen has one. Subclasses may pick another colour or bar.
 */
public class ToolBarActivity extends AppCompatActivity {

    public int mThemeColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshThemeColor();
        initToolBar();
    }

    public void refreshThemeColor() {
        TypedArray a = obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorPrimary});
        // Falls back to 0, a fully transparent colour, when the theme does not define
        // colorPrimary.
        mThemeColor = a.getColor(0, 0);
        // Recycled at once, because a TypedArray must be given back after use.
        a.recycle();
    }

    public void initToolBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(mThemeColor));
        }
    }
}
