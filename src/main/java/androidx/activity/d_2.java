package androidx.activity;

import android.app.Activity;

import app.printer.DeviceSearchCallback;
import app.printer.LogConfig;

/**
 * Starts a printer search off the main thread: the search holder f looks for printers and reports
 * them, and the end of the search, to the screen g.
 */
public final class d_2 implements Runnable {

    /** The search holder of the screen's presenter. */
    public final Object f;
    /** The screen that hears about found printers. */
    public final Activity g;

    public d_2(Object searchHolder, Activity screen) {
        this.f = searchHolder;
        this.g = screen;
    }

    @Override
    public void run() {
        ((LogConfig) f).startSearch((DeviceSearchCallback) g);
    }
}
