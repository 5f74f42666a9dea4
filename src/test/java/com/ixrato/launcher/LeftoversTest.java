/*
 * Covers two small helpers under native graphics. CustomLottieDrawable must draw its composition
 * shifted by the offsets it is given and leave the canvas save stack as it found it.
 * ResourceThemeKey must compare equal exactly when its resources and theme match, a null theme
 * included.
 */
package com.ixrato.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;


import com.airbnb.lottie.LottieCompositionFactory;
import com.ixrato.launcher.theme.CustomLottieDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ResourceThemeKey;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeftoversTest {

    /** A 10x10 red solid layer. */
    private static final String RED_SQUARE = "{\"v\":\"5.5.0\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":10,\"h\":10,"
            + "\"layers\":[{\"ind\":1,\"ty\":1,\"sc\":\"#ff0000\",\"sw\":10,\"sh\":10,\"ip\":0,\"op\":30,\"st\":0,"
            + "\"ks\":{\"o\":{\"a\":0,\"k\":100},\"p\":{\"a\":0,\"k\":[5,5,0]},\"a\":{\"a\":0,\"k\":[5,5,0]}}}]}";

    @Test
    public void customLottieDrawableDrawsAtItsOffset() {
        CustomLottieDrawable drawable = new CustomLottieDrawable();
        // A null cache key parses the JSON without caching it; getValue gives the composition, or
        // null if parsing failed.
        drawable.setComposition(LottieCompositionFactory.fromJsonStringSync(RED_SQUARE, null).getValue());
        drawable.setBounds(0, 0, 10, 10);
        drawable.setOffsetX(20);
        drawable.setOffsetY(5);
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        // The 10x10 square drawn at bounds 0..10 and moved by (20, 5) covers x 20..30 and y 5..15.
        // So (25, 10) is red, and (5, 5), where the square would sit unshifted, stays transparent.
        assertEquals(Color.RED, bitmap.getPixel(25, 10));
        assertEquals(0, bitmap.getPixel(5, 5));
        // A new Canvas starts at save count 1, so 1 here means every save made in draw was
        // restored.
        assertEquals(1, canvas.getSaveCount());
    }

    @Test
    public void resourceThemeKeyEqualityRule() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Resources.Theme theme = resources.newTheme();
        assertEquals(new ResourceThemeKey(resources, theme), new ResourceThemeKey(resources, theme));
        // Two keys with null themes must still be equal and hash alike, so a null theme works as a
        // lookup key.
        assertEquals(new ResourceThemeKey(resources, null), new ResourceThemeKey(resources, null));
        assertEquals(new ResourceThemeKey(resources, null).hashCode(), new ResourceThemeKey(resources, null).hashCode());
        assertNotEquals(new ResourceThemeKey(resources, theme), new ResourceThemeKey(resources, null));
        // Comparing with an object of another type must return false rather than throw.
        assertNotEquals(new ResourceThemeKey(resources, theme), resources);
    }
}
