/*
 * ViewGroup that never measures or lays out children and reports none except while its own
 * dispatchDraw runs. dispatchDraw draws all children only when some child has needsRedraw set, and
 * raises dispatching for that call, the only time getChildCount reports the real count.
 * drawWrapped draws one child onto the canvas taken from a ChildView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.ViewGroup;

import launcher.new4d.launcher.home.R;

public class DrawGateLayout extends ViewGroup {
    public boolean dispatching;

    public DrawGateLayout(Context context) {
        super(context);
        setClipChildren(false);

        // hide from the layout inspector
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // super.getChildCount is needed because the override below returns 0 while dispatching is
        // false; every child must be a BoundChild or the cast throws.
        final int sz = super.getChildCount();
        for (int i = 0; i < sz; ++i) {
            if (((BoundChild) getChildAt(i)).needsRedraw) {
                dispatching = true;
                try {
                    super.dispatchDraw(canvas);
                } finally {
                    dispatching = false;
                }
                return;
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {}

    public final void drawWrapped(ChildView view, BoundChild b, final long p) {
        super.drawChild(ViewUtils.toCanvas(view), b, p);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void requestLayout() {}

    @Override
    public int getChildCount() {
        return dispatching ? super.getChildCount() : 0;
    }
}
