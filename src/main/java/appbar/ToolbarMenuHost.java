/*
 * Wraps one Toolbar and a window callback. Menu invalidation is deferred to the toolbar's next
 * animation frame through a single shared Runnable, menuInvalidator, built with this host.
 */
package appbar;

import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import app.anim.RunnableTask;
import app.widget.ToolbarCallback;

/**
 * Drives a Toolbar used as the action bar: its options menu is built by the window callback
 * (RunnableTask kind 11 clears and refills it).
 */
public class ToolbarMenuHost {
    public final Toolbar toolbar;
    public ToolbarCallback windowCallback;
    final RunnableTask menuInvalidator = new RunnableTask(11, this);

    public ToolbarMenuHost(Toolbar toolbar, ToolbarCallback windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
    }

    public Menu getMenu() {
        return toolbar.getMenu();
    }

    /** Rebuilds the menu on the next frame; repeated calls before then rebuild once. */
    public boolean invalidateOptionsMenu() {
        // Removing before posting keeps at most one queued copy of the same Runnable. The method
        // always returns true.
        toolbar.removeCallbacks(menuInvalidator);
        toolbar.postOnAnimation(menuInvalidator);
        return true;
    }
}
