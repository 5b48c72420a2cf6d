/*
 * MenuBuilder with a link to its parent menu.
 */
package i;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A window's options or action menu; k gives the menu at the top of a submenu chain.
 */
public class m extends MenuBuilder {
    public m parent;

    public m(Context context) {
        super(context);
    }

    public m k() {
        // Follows parent links until they end; a menu with no parent returns itself.
        m root = this;
        while (root.parent != null) {
            root = root.parent;
        }
        return root;
    }
}
