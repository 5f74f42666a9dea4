/*
 * Clips the image to a rounded rectangle whose four corner radii are public fields. onDraw
 * rebuilds the path on every draw, so a changed radius shows up after the next invalidate.
 */
package com.launcher.theme.store.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its image clipped to a rectangle with its own radius at each corner.
 */
public class RoundRectImageView extends ImageView {

    public int topLeftRadius;
    public int topRightRadius;
    public int bottomLeftRadius;
    public int bottomRightRadius;

    private final Path clip = new Path();

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset so the path holds only the current size and radii, not the shape from the last
        // draw.
        clip.reset();
        // Two values (x and y) per corner, clockwise from the top left.
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), new float[]{
                topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius}, Path.Direction.CW);
        // Saving before the clip and restoring after keeps the clip from applying to whatever the
        // canvas draws next.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
