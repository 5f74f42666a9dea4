/*
 * Draws three fading circles driven by one repeating animator. startAnim replaces any running
 * animator with a new endless one lasting 1.8 s per cycle, whose updates only invalidate the view.
 * onDraw reads the animator's current value to size and fade each circle. destroy cancels and
 * drops the animator, and because onDraw draws nothing without one, the view then goes blank.
 */
package com.ixrato.launcher.guidepage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A repeating ripple: three circles grow from the centre to the view's edge, fading as they grow,
 * a third of a cycle apart.
 */
public class RippleAnimView extends View {

    private static final int RIPPLES = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Runs from 0 to 1 once a cycle while the ripple shows; null while stopped. */
    public ValueAnimator animator;

    public RippleAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF3F51B5);
    }

    public void startAnim() {
        // Cancels any earlier animator so two never drive the view at once.
        destroy();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> invalidate());
        animator.start();
    }

    public void destroy() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator == null) {
            return;
        }
        float phase = (Float) animator.getAnimatedValue();
        // Circles reach the edge of the shorter side, so they stay inside a view that is not
        // square.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < RIPPLES; i++) {
            // Each ripple is a third of a cycle behind the one before it.
            float progress = (phase + (float) i / RIPPLES) % 1f;
            // Alpha falls as the radius grows. At phase 0.5 the rings sit at progress 0.5, 0.833
            // and 0.167; the 0.833 ring gets alpha (int)(255 × 0.167) = 42.
            paint.setAlpha((int) (255 * (1f - progress)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * progress, paint);
        }
    }
}
