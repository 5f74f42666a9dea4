/*
 * Gives every item the same inset on all four sides, so neighbouring cells end up two spacings
 * apart and edge cells one spacing from the edge.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even space around each cell of a grid (kind 1: 4dp).
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int kind;

    private final int spacing;

    public GridSpacingDecoration(Context context, int kind) {
        this.kind = kind;
        // Converts 4dp to pixels: at density 2.75 this is round(11.0) = 11 px, and at density 1.5
        // it is 6 px.
        this.spacing = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
