/*
 * Wraps one startSearch call so it can be handed to a thread or executor; whoever runs it decides
 * the thread.
 */
package androidx.activity;

import android.app.Activity;

import app.printer.DeviceSearchCallback;
import app.printer.LogConfig;

/**
 * Starts a printer search off the main thread: the search holder looks for printers and reports
 * them, and the end of the search, to the screen.
 */
public final class PrinterSearchTask implements Runnable {

    /** The search holder of the screen's presenter. */
    public final Object search;
    /** The screen that hears about found printers. */
    public final Activity screen;

    public PrinterSearchTask(Object searchHolder, Activity screen) {
        this.search = searchHolder;
        this.screen = screen;
    }

    /**
     * Both casts are checked only here. A search object that is not a LogConfig, or a screen that
     * is not a DeviceSearchCallback, throws ClassCastException when the task runs.
     */
    @Override
    public void run() {
        ((LogConfig) search).startSearch((DeviceSearchCallback) screen);
    }
}
