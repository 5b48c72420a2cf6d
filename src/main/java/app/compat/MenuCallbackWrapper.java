package app.compat;

import android.view.Window;

/**
 * Routes toolbar menu clicks to the activity's window callback (delegate.windowCallback), as
 * feature id 0 (the options panel).
 */
public final class MenuCallbackWrapper {
    public final Host delegate;

    public MenuCallbackWrapper(Window.Callback windowCallback) {
        this.delegate = new Host(windowCallback);
    }

    /** Holder of the window callback the menu events go to. */
    public static final class Host {
        public final Window.Callback windowCallback;

        public Host(Window.Callback windowCallback) {
            this.windowCallback = windowCallback;
        }
    }
}
