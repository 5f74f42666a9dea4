/*
 * Lottie drawable that can be shifted on the canvas by an x and y offset without changing its
 * bounds. Both offsets start at 0, which draws it exactly like the base class.
 */
package com.ixrato.launcher.theme;

import android.graphics.Canvas;

import com.airbnb.lottie.LottieDrawable;

public final class CustomLottieDrawable extends LottieDrawable {

    float offsetX = 0f, offsetY = 0f;

    @Override
    public final void draw(Canvas canvas) {
        final int sc = canvas.save();

        canvas.translate(offsetX, offsetY);
        super.draw(canvas);

        // Restoring to the saved count undoes the translation, so later drawing on the same canvas
        // is not shifted.
        canvas.restoreToCount(sc);
    }

    public final void setOffsetX(final float offset) {
        // invalidateSelf asks the host to redraw so the new offset shows.
        this.offsetX = offset;
        this.invalidateSelf();
    }

    public final void setOffsetY(final float offset) {
        this.offsetY = offset;
        this.invalidateSelf();
    }
}
