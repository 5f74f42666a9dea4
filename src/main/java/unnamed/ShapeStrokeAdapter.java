/*
 * Binds the setting activity's shapeStrokeItems list to a RecyclerView, one row per item, each
 * drawn as an oval swatch with no text. The activity owns both the list and selectedStrokeItem. A
 * tap writes the selection back to the activity, rebinds every row and calls the activity's
 * startLoadingTask.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.liveeffect.PictureEffectSettingActivity;

import launcher.new4d.launcher.home.R;

/**
 * cube_photo's stroke colours (kind 1), a swatch each; the chosen one is ringed. A tap chooses it
 * and builds the preview again.
 */
public final class ShapeStrokeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int kind;

    public final PictureEffectSettingActivity activity;

    public ShapeStrokeAdapter(int kind, PictureEffectSettingActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return activity.shapeStrokeItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the row
        // does no view lookups, so a bare holder is enough.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shape_stroke_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShapeStrokeItem item = (ShapeStrokeItem) activity.shapeStrokeItems.get(position);
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        // One colour fills the oval plainly; two or more form a gradient across it.
        if (item.colors.length == 1) {
            swatch.setColor(item.colors[0]);
        } else {
            swatch.setColors(item.colors);
        }
        // Selection is compared by identity, so the ring follows the exact object stored in
        // selectedStrokeItem, not an item with equal colours.
        if (item == activity.selectedStrokeItem) {
            // The ring is 3 dp wide: at density 2.0 that is Math.round(6.0) = 6 px.
            swatch.setStroke(Math.round(3 * activity.getResources().getDisplayMetrics().density), 0xFF212121);
        }
        holder.itemView.setBackground(swatch);
        holder.itemView.setOnClickListener(v -> {
            activity.selectedStrokeItem = item;
            // Every row is rebound so the old selection loses its ring and the new one gains it
            // before the preview rebuild starts.
            notifyDataSetChanged();
            activity.startLoadingTask();
        });
    }
}
