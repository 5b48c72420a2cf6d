/*
 * Callback interface that a MenuModel reports item selections and item-list changes to.
 */
package app.menu;

import android.view.MenuItem;

/** Told when an item of a menu is selected (true when handled) and when its items change. */
public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuChanged(MenuModel menu);
}
