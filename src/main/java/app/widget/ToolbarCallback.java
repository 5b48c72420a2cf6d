/*
 * Two-method interface. Both methods receive a featureId and the Menu, and both return a boolean.
 */
package app.widget;

import android.view.Menu;
import android.view.View;

/**
 * The window-side callbacks a toolbar menu needs: build the options panel's menu and prepare it
 * before it shows; false from either leaves the menu empty.
 */
public interface ToolbarCallback {
    boolean onCreatePanelMenu(int featureId, Menu menu);

    boolean onPreparePanel(int featureId, View view, Menu menu);
}
