/*
 * Adapts the toolbar's panel-menu calls by casting delegate to MenuCallbackWrapper and calling the
 * window callback reached through its delegate field. That callback's answer is returned
 * unchanged.
 */
package app.params;

import android.view.Menu;
import android.view.View;

import app.compat.MenuCallbackWrapper;
import app.widget.ToolbarCallback;

/**
 * A toolbar callback that hands the menu calls to delegate (a MenuCallbackWrapper), i.e. to the
 * activity's window callback.
 */
public final class CallbackHolder implements ToolbarCallback {
    public final Object delegate;

    public CallbackHolder(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        // delegate must be a MenuCallbackWrapper, or the cast throws ClassCastException.
        return ((MenuCallbackWrapper) delegate).delegate.windowCallback.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return ((MenuCallbackWrapper) delegate).delegate.windowCallback.onPreparePanel(featureId, view, menu);
    }
}
