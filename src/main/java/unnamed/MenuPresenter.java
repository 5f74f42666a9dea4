/*
 * Contract for objects that present a MenuBuilder: set up for a menu, update it, handle item and
 * submenu selection, collapse items, and save and restore state.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

public interface MenuPresenter {
    boolean collapseItem(MenuItemImpl menuItemImpl);

    int getId();

    void initForMenu(Context context, MenuBuilder menu);

    void restoreState(Parcelable parcelable);

    Parcelable saveState();

    void setCallback(Callback callback);

    boolean onSubMenuSelected(SubMenuBuilder subMenu);

    boolean onItemSelected(MenuItemImpl menuItemImpl);

    void setSuppressed(boolean z);

    boolean hasItems();

    void updateMenu(MenuBuilder menu, boolean z);
}
