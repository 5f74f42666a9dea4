/*
 * Supplies a theme list view with its built-in themes and a way to find their preview images.
 * initInternalTheme picks entries by the build flags in Utilities and always appends a Native
 * entry last. It records each entry's package name and list index in the inherited mApplyMap, and
 * it marks an entry applied when its package equals mApplyThemePkg. After the base setup, onCreate
 * gives the list adapter a resolver that maps those same package names to preview drawables looked
 * up by name.
 */
package com.ixrato.launcher.theme;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.launcher.theme.store.MineThemeView;
import com.ixrato.launcher.Utilities;

import java.util.ArrayList;
import java.util.HashMap;

import launcher.new4d.launcher.home.R;

import unnamed.ThemeItem;
import unnamed.ThemePreviewResolver;

public class MineThemeTabView extends MineThemeView {

    public MineThemeTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineThemeTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final ArrayList<ThemeItem> initInternalTheme() {
        final ArrayList<ThemeItem> thmList = new ArrayList<>();
        // Shared with the base class and not cleared here: each call overwrites the entries for
        // the packages it adds and leaves any other entries in place.
        final HashMap<String, Integer> applyMap = mApplyMap;


        if (Utilities.IS_ANIME_LAUNCHER) {
            final ThemeItem itemSecondaryYuan = new ThemeItem();
            itemSecondaryYuan.title = getContext().getString(R.string.theme_secondary_yuan);
            itemSecondaryYuan.packageName = "launcher.new4d.launcher.home.sy";
            itemSecondaryYuan.internal = true;
            itemSecondaryYuan.applied = TextUtils.equals(itemSecondaryYuan.packageName, mApplyThemePkg);
            // The position is the list size before adding, so it equals the item's index in
            // thmList and the value stored in mApplyMap.
            itemSecondaryYuan.position = thmList.size();
            itemSecondaryYuan.previewResId = R.drawable.wallpaper1;
            thmList.add(itemSecondaryYuan);
            applyMap.put(itemSecondaryYuan.packageName, itemSecondaryYuan.position);

            final ThemeItem gallaxyitemAnimal = new ThemeItem();
            gallaxyitemAnimal.title = getContext().getString(R.string.theme_galaxy_animal);
            gallaxyitemAnimal.packageName = "launcher.new4d.launcher.home.animal_bold_line";
            gallaxyitemAnimal.applied = TextUtils.equals(gallaxyitemAnimal.packageName, mApplyThemePkg);
            gallaxyitemAnimal.internal = true;
            gallaxyitemAnimal.position = thmList.size();
            gallaxyitemAnimal.previewResId = R.drawable.wallpaper3;
            thmList.add(gallaxyitemAnimal);
            applyMap.put(gallaxyitemAnimal.packageName, gallaxyitemAnimal.position);

            final ThemeItem gallaxyitemNote8 = new ThemeItem();
            gallaxyitemNote8.title = getContext().getString(R.string.theme_galaxy_note_8);
            gallaxyitemNote8.packageName = "launcher.new4d.launcher.home.gn8";
            gallaxyitemNote8.applied = TextUtils.equals(gallaxyitemNote8.packageName, mApplyThemePkg);
            gallaxyitemNote8.internal = true;
            gallaxyitemNote8.position = thmList.size();
            gallaxyitemNote8.previewResId = R.drawable.wallpaper2;
            thmList.add(gallaxyitemNote8);
            applyMap.put(gallaxyitemNote8.packageName, gallaxyitemNote8.position);

        } else {

            if (Utilities.IS_GALAXY_A) {
                final ThemeItem galaxyItem = new ThemeItem();
                galaxyItem.title = getContext().getString(R.string.theme_galaxy_a);
                // Galaxy A and Galaxy Note use the same package name and differ only in title.
                // Like the 4D entry, neither sets previewResId, so it stays as the ThemeItem was
                // constructed.
                galaxyItem.packageName = "launcher.new4d.launcher.home.galaxy";
                galaxyItem.applied = TextUtils.equals(galaxyItem.packageName, mApplyThemePkg);
                galaxyItem.internal = true;
                galaxyItem.position = thmList.size();
                thmList.add(galaxyItem);
                applyMap.put(galaxyItem.packageName, galaxyItem.position);
            } else if (Utilities.IS_GALAXY_NOTE) {
                final ThemeItem galaxyItem = new ThemeItem();
                galaxyItem.title = getContext().getString(R.string.theme_galaxy_note);
                galaxyItem.packageName = "launcher.new4d.launcher.home.galaxy";
                galaxyItem.applied = TextUtils.equals(galaxyItem.packageName, mApplyThemePkg);
                galaxyItem.internal = true;
                galaxyItem.position = thmList.size();
                thmList.add(galaxyItem);
                applyMap.put(galaxyItem.packageName, galaxyItem.position);
            } else if (Utilities.IS_4D_LAUNCHER) {
                final ThemeItem nForDItem = new ThemeItem();
                nForDItem.title = getContext().getString(R.string.theme_4d);
                nForDItem.packageName = "launcher.new4d.launcher.home.n4d";
                nForDItem.applied = TextUtils.equals(nForDItem.packageName, mApplyThemePkg);
                nForDItem.internal = true;
                nForDItem.position = thmList.size();
                thmList.add(nForDItem);
                applyMap.put(nForDItem.packageName, nForDItem.position);
            }
        }

        // Added in every configuration, always as the last entry, so its position equals the
        // number of flag-chosen entries before it.
        final ThemeItem itemDefThm = new ThemeItem();
        itemDefThm.title = getContext().getString(R.string.native_theme);
        itemDefThm.packageName = "launcher.new4d.launcher.home.Native";
        itemDefThm.applied = TextUtils.equals(itemDefThm.packageName, mApplyThemePkg);
        itemDefThm.internal = true;
        itemDefThm.position = thmList.size();
        itemDefThm.previewResId = R.drawable.wallpaper4;
        thmList.add(itemDefThm);
        applyMap.put(itemDefThm.packageName, itemDefThm.position);

        return thmList;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The resolver is installed only if the base onCreate left an adapter; otherwise this
        // class provides no preview resolver.
        if (null != getListAdapter()) {
            getListAdapter().previewResolver = new ThemePreviewResolver(){
                @Override
                public int getInternalThemePreviewResId(String currentThemePkg) {
                    final Resources res = MineThemeTabView.this.getResources();

                    final Context ctx = MineThemeTabView.this.getContext();

                    final String drawableType = "drawable";

                    final String packageName = ctx.getPackageName();

                    // A String switch throws NullPointerException on null, so currentThemePkg must
                    // not be null. Both Galaxy titles share one package and therefore one preview.
                    switch (currentThemePkg) {
                        // getIdentifier looks the drawable up by name at call time in the app's
                        // own package and returns 0 when no such drawable exists.
                        case "launcher.new4d.launcher.home.animal_bold_line": return res.getIdentifier("theme_preview_animal", drawableType, packageName);
                        case "launcher.new4d.launcher.home.Native": return res.getIdentifier("theme_preview_native", drawableType, packageName);
                        case "launcher.new4d.launcher.home.galaxy": return res.getIdentifier("theme_preview_galaxy", drawableType, packageName);
                        case "launcher.new4d.launcher.home.sy": return res.getIdentifier("theme_preview_sy", drawableType, packageName);
                        case "launcher.new4d.launcher.home.gn8": return res.getIdentifier("theme_preview_gn8", drawableType, packageName);
                        case "launcher.new4d.launcher.home.n4d": return res.getIdentifier("theme_preview_4d", drawableType, packageName);
                    }

                    // Any package not listed above also gets 0, the same value a missing drawable
                    // gives.
                    return 0;
                }
            };
        }
    }
}
