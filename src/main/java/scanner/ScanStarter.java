/*
 * Ties a scan callback to broadcast actions. start registers a ConnectionEventReceiver for all
 * actions and runs the scan once; the receiver then calls onChange for each matching broadcast;
 * stop unregisters it. The started flag guards both transitions, so a repeated start or stop does
 * nothing.
 */
package scanner;

import android.content.Context;
import android.content.IntentFilter;

import com.belsavo.hezuoshang.shouye.sub.ConnectionEventReceiver;

/**
 * Runs a scan now and again each time one of the watched broadcasts arrives (for example
 * Bluetooth or Wi-Fi switched on), until stopped.
 */
public final class ScanStarter {
    public final Context context;
    public final Runnable scan;
    public final String[] actions;
    public final ConnectionEventReceiver receiver = new ConnectionEventReceiver(1, this);
    public boolean started;

    public ScanStarter(Context context, Runnable scan, String... actions) {
        // The application context is kept so that the registration does not keep an Activity
        // reachable.
        this.context = context.getApplicationContext();
        this.scan = scan;
        this.actions = actions;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        context.registerReceiver(receiver, filter);
        started = true;
        scan.run();
    }

    /** Called by the receiver when a watched broadcast arrives. */
    public void onChange() {
        if (started) {
            scan.run();
        }
    }

    public synchronized void stop() {
        if (!started) {
            return;
        }
        started = false;
        // Unregistering a receiver the system no longer holds throws IllegalArgumentException; it
        // is swallowed so that stop still completes.
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
        }
    }
}
