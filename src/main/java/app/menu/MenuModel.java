/*
 * Holds a menu's items and forwards selections and changes to one optional callback; with no
 * callback, a selection reports false and a change is dropped.
 */
package app.menu;

import android.view.MenuItem;

import java.util.ArrayList;

/** The items of one menu and who is told about selections and changes. */
public class MenuModel {
    public final ArrayList<MenuItem> items = new ArrayList<>();
    public MenuCallback callback;

    public boolean performItemAction(MenuItem item) {
        return callback != null && callback.onMenuItemSelected(this, item);
    }

    public void onItemsChanged() {
        if (callback != null) {
            callback.onMenuChanged(this);
        }
    }
}
