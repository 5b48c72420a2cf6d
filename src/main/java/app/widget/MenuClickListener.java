/*
 * Single-method interface that takes the clicked MenuItem and returns a boolean.
 */
package app.widget;

import android.view.MenuItem;

/** Told when an item of a toolbar's menu is clicked; true when the click was handled. */
public interface MenuClickListener {
    boolean onMenuItemClick(MenuItem item);
}
