/*
 * Binds a mixed list to two row layouts: getItemViewType picks a layout by testing each item's
 * class, and onBindViewHolder casts the item back by the same test. The inflater, items, cell
 * sizes and listener are public fields, and they must be set before the list is shown. A game row
 * holds two cells, each sized and wired by bindCell.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.new4d.launcher.home.R;

/**
 * The game box's list: a String item is a title row; an int[] {thumb, name, thumb, name} item is a
 * row of two games, each cell cellWidth x cellHeight. A tap on a game gives listener its name's
 * string id.
 */
public final class GameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_GAMES = 1;

    public GameClickListener listener;
    public Context context;
    public ArrayList items;
    public LayoutInflater inflater;
    public int screenWidth;
    public int cellWidth;
    public int cellHeight;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every item must be a String or an int[] with at least four ids, because anything that is
        // not a String is bound as a game row.
        return items.get(position) instanceof String ? TYPE_TITLE : TYPE_GAMES;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_TITLE ? R.layout.game_box_title_item : R.layout.game_box_game_row;
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed; child
        // views are looked up again on each bind.
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof String) {
            ((TextView) holder.itemView).setText((String) item);
            return;
        }
        // The order is {leftThumb, leftName, rightThumb, rightName}; for example {t1, n1, t2, n2}
        // puts t1 and n1 in the left cell and t2 and n2 in the right.
        int[] games = (int[]) item;
        bindCell(holder.itemView.findViewById(R.id.left_cell), games[0], games[1]);
        bindCell(holder.itemView.findViewById(R.id.right_cell), games[2], games[3]);
    }

    /**
     * Forces the cell to the adapter's fixed size and sets a new click handler on every bind, so a
     * recycled cell never keeps the previous game.
     */
    private void bindCell(View cell, int thumbRes, int nameRes) {
        ViewGroup.LayoutParams params = cell.getLayoutParams();
        params.width = cellWidth;
        params.height = cellHeight;
        cell.setLayoutParams(params);
        ((ImageView) cell.findViewById(R.id.game_thumb)).setImageResource(thumbRes);
        ((TextView) cell.findViewById(R.id.game_name)).setText(nameRes);
        cell.setOnClickListener(v -> {
            // listener is read when the tap happens, so a listener set after binding still works;
            // while it is null, taps do nothing.
            if (listener != null) {
                listener.onClick(nameRes);
            }
        });
    }
}
