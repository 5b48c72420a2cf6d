/*
 * Callback interface: it receives a view with its insets and returns the insets to use.
 */
package app.view;

import android.view.View;

/** Lets a view's owner adjust the insets before the view applies them. */
public interface InsetsListener {
    SystemInsets onApplyWindowInsets(View view, SystemInsets insets);
}
