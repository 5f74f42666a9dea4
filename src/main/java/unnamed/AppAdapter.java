/*
 * Backs Kid Zone's app grid from items and adds one extra cell after the apps. context, items and
 * inflater are public fields the caller must set before the grid asks for views, since getCount
 * already reads items.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import launcher.new4d.launcher.home.R;

/**
 * Kid Zone's grid (kind 0): a cell per app, icon and label, then one cell that adds apps.
 */
public final class AppAdapter extends BaseAdapter {

    public final int kind;
    public Context context;
    public ArrayList<AppInfo> items;
    public LayoutInflater inflater;

    public AppAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getCount() {
        // One more than the number of apps, for the add cell: three apps give four cells,
        // positions 0 to 3.
        return items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item and returns null, so callers can tell it apart.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled cell when one is given. Both kinds share one layout, so any cell can
        // be reused for either, which is why the icon and label are set again below.
        View cell = convertView != null ? convertView : inflater.inflate(R.layout.kidzone_app_item, parent, false);
        ImageView icon = cell.findViewById(R.id.app_icon);
        TextView label = cell.findViewById(R.id.app_label);
        if (position < items.size()) {
            icon.setImageDrawable(items.get(position).icon);
            label.setText(items.get(position).label);
        } else {
            icon.setImageResource(R.drawable.kidzone_add);
            label.setText(R.string.kidzone_add_apps);
        }
        return cell;
    }
}
