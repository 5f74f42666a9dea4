/*
 * A drop-down list for cascading menus that reports hover changes to an optional listener and
 * turns two directional keys into submenu open and close actions. onHoverEvent maps the pointer to
 * a menu entry, skipping header rows when the adapter is a HeaderViewListAdapter, and fires exit
 * then enter callbacks only when the hovered entry changes. onKeyDown uses the open and close keys
 * fixed at construction. Both methods expect the adapter, or the adapter it wraps, to be a
 * MenuEntryAdapter.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class CascadingMenuListView extends DropDownList {
    /**
     * Optional; while it is null, hover events go straight to the superclass and hoveredItem is
     * not updated.
     */
    public ItemHoverListener hoverListener;
    /**
     * The last entry passed to onItemHoverEnter, or null; it is compared by identity to detect a
     * change.
     */
    public MenuEntry hoveredItem;
    public final int submenuCloseKey;
    public final int submenuOpenKey;

    public CascadingMenuListView(Context context, boolean focusFlag) {
        super(context, focusFlag);
        // In right-to-left layouts the arrow keys for opening and closing submenus are swapped.
        if (View.LAYOUT_DIRECTION_RTL == context.getResources().getConfiguration().getLayoutDirection()) {
            this.submenuOpenKey = KeyEvent.KEYCODE_DPAD_LEFT;
            this.submenuCloseKey = KeyEvent.KEYCODE_DPAD_RIGHT;
        } else {
            this.submenuOpenKey = KeyEvent.KEYCODE_DPAD_RIGHT;
            this.submenuCloseKey = KeyEvent.KEYCODE_DPAD_LEFT;
        }
    }

    @Override
    public final boolean onHoverEvent(MotionEvent motionEvent) {
        MenuEntry item;
        MenuEntryAdapter menuAdapter;
        if (this.hoverListener == null) {
            return super.onHoverEvent(motionEvent);
        }
        ListAdapter adapter = getAdapter();
        int headersCount = 0;
        if (adapter instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
            headersCount = headerViewListAdapter.getHeadersCount();
            menuAdapter = (MenuEntryAdapter) headerViewListAdapter.getWrappedAdapter();
        } else {
            menuAdapter = (MenuEntryAdapter) adapter;
        }
        // Leaving the list clears the hovered item.
        if (motionEvent.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
            item = null;
        } else {
            int pointToPosition = pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY());
            if (pointToPosition == -1) {
                item = null;
            } else {
                // Header rows come before adapter rows, so the list position is shifted by their
                // count. For example, with 2 headers, position 3 is adapter item 1, while position
                // 1 (a header) gives -1 and maps to no item.
                int position = pointToPosition - headersCount;
                item = (position < 0 || position >= menuAdapter.getCount()) ? null : menuAdapter.getItem(position);
            }
        }
        MenuEntry previousItem = this.hoveredItem;
        // Exit for the old entry is always sent before enter for the new one, and nothing fires
        // while the pointer stays on the same entry.
        if (previousItem != item) {
            MenuModel menu = menuAdapter.menu;
            if (previousItem != null) {
                this.hoverListener.onItemHoverExit(menu, previousItem);
            }
            this.hoveredItem = item;
            if (item != null) {
                this.hoverListener.onItemHoverEnter(menu, item);
            }
        }
        // Hover tracking never consumes the event; the superclass result is returned on every
        // path.
        return super.onHoverEvent(motionEvent);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Assumes every row view is a ListMenuItemView.
        ListMenuItemView listMenuItemView = (ListMenuItemView) getSelectedView();
        // The open key is consumed whenever a row is selected, even if that row is disabled or has
        // no submenu; the row is clicked only when it has an enabled submenu.
        if (listMenuItemView != null && i == this.submenuOpenKey) {
            if (listMenuItemView.isEnabled() && listMenuItemView.getItemData().hasSubMenu()) {
                performItemClick(listMenuItemView, getSelectedItemPosition(), getSelectedItemId());
            }
            return true;
        }
        if (listMenuItemView == null || i != this.submenuCloseKey) {
            return super.onKeyDown(i, keyEvent);
        }
        // The close key clears the selection and then closes the menu the adapter is bound to,
        // passing false.
        setSelection(-1);
        ListAdapter adapter = getAdapter();
        MenuEntryAdapter menuAdapter = adapter instanceof HeaderViewListAdapter ? (MenuEntryAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter() : (MenuEntryAdapter) adapter;
        menuAdapter.menu.close(false);
        return true;
    }

    public void setHoverListener(ItemHoverListener hoverListener) {
        this.hoverListener = hoverListener;
    }
}
