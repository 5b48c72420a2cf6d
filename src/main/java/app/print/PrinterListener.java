/*
 * Listener interface told about menu item changes, with the MenuModel that changed.
 */
package app.print;

import app.menu.MenuModel;

/** Told when the items of a menu shown in an action menu view change. */
public interface PrinterListener {
    void onMenuChanged(MenuModel menu);
}
