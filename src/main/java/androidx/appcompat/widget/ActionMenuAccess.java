/*
 * Two getters return the view's fields as they are, and either may be null. The class must stay in
 * this package for those fields to be reachable.
 */
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Lets the app's menu callbacks reach what an action menu view was given: the item click listener
 * and the menu builder callback, which the view keeps package-private.
 */
public final class ActionMenuAccess {

    private ActionMenuAccess() {
    }

    public static ActionMenuView.OnMenuItemClickListener itemClickListener(ActionMenuView view) {
        return view.mOnMenuItemClickListener;
    }

    public static MenuBuilder.Callback menuBuilderCallback(ActionMenuView view) {
        return view.mMenuBuilderCallback;
    }
}
