/*
 * Adapter with two modes fixed at construction: single choice compares each item's string value
 * with selectedValue, and multiple choice looks the value up as an Integer in selectedValues. Each
 * tap updates the selection, redraws the whole list and then tells listener, so the listener sees
 * the new state. The int constructor sets neither items nor selectedValues, so both must be
 * assigned before the list is bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.new4d.launcher.home.R;

/**
 * The picture effect screen's option rows. Built with a value, one choice is selected: the item
 * with that value. Built with 1, several are: those whose value is in selectedValues, as numbers,
 * and a tap adds or removes one. Either way a tap tells listener.
 */
public final class PictureOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told of each tapped item, after the selection changed. */
    public interface Listener {
        void onOptionSelected(PictureOptionItem item);
    }

    public ArrayList items;
    public String selectedValue;
    public ArrayList selectedValues;
    public Listener listener;
    /**
     * Fixed at construction; the int constructor turns multiple mode on only when it is given
     * exactly 1.
     */
    private final boolean multiple;

    public PictureOptionAdapter(String selectedValue, ArrayList items) {
        this.selectedValue = selectedValue;
        this.items = items;
        this.multiple = false;
    }

    public PictureOptionAdapter(int multipleChoice) {
        this.multiple = multipleChoice == 1;
    }

    private boolean isSelected(PictureOptionItem item) {
        // In multiple mode every value must parse as an int; value "4" counts as selected when
        // selectedValues holds the Integer 4, not the String "4".
        return multiple ? selectedValues.contains(Integer.parseInt(item.value)) : item.value.equals(selectedValue);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.picture_option_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PictureOptionItem item = (PictureOptionItem) items.get(position);
        View cell = holder.itemView;
        ((ImageView) cell.findViewById(R.id.option_icon)).setImageResource(item.iconResId);
        ((TextView) cell.findViewById(R.id.option_title)).setText(item.title);
        TextView number = cell.findViewById(R.id.option_number);
        // GONE rather than INVISIBLE, so a hidden number takes up no space.
        number.setVisibility(item.showNumber ? View.VISIBLE : View.GONE);
        number.setText(item.numberText);
        cell.setSelected(isSelected(item));
        cell.setOnClickListener(v -> {
            if (!multiple) {
                selectedValue = item.value;
            } else if (!selectedValues.remove((Integer) Integer.parseInt(item.value))) {
                selectedValues.add(Integer.parseInt(item.value));
            }
            // The whole list is refreshed because, in single mode, one new selection also
            // deselects another row.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onOptionSelected(item);
            }
        });
    }
}
