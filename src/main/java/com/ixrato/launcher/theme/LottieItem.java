/*
 * Plain holder of two public, mutable String fields, json and imageAssetsFolder, which stay null
 * until assigned.
 */
package com.ixrato.launcher.theme;

public final class LottieItem {

    public String imageAssetsFolder;

    public String json;
}
