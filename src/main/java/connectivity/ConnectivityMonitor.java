/*
 * Registers a receiver for the connectivity broadcast on the application context and records the
 * connection state when registering. register() and unregister() are guarded by the registered
 * flag, so a repeated call does nothing. The static isConnected() answers from the active network
 * and treats any failure to ask as connected.
 */
package connectivity;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.belsavo.hezuoshang.shouye.sub.ConnectionEventReceiver;

import core.ConnectivityListener;

/**
 * Watches the connectivity broadcast while registered. connected holds the last known state;
 * when it changes the receiver tells listener.
 */
public final class ConnectivityMonitor {
    public final Context context;
    public final ConnectivityListener listener;
    public final ConnectionEventReceiver receiver = new ConnectionEventReceiver(7, this);
    public volatile boolean connected;
    public boolean registered;

    public ConnectivityMonitor(Context context, ConnectivityListener listener) {
        // The application context is kept, so the registration does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /** True when a network is connected. Without the permission to ask, it is taken as connected. */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            // With no manager to query, the device is assumed to be connected.
            return true;
        }
        try {
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (RuntimeException e) {
            if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                Log.w("ConnectivityMonitor", "Failed to determine connectivity status when connectivity changed", e);
            }
            return true;
        }
    }

    public void register() {
        if (registered) {
            return;
        }
        // Read before registering, so connected holds a value even if the registration below
        // fails.
        connected = isConnected(context);
        try {
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        } catch (SecurityException e) {
            if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                Log.w("ConnectivityMonitor", "Failed to register", e);
            }
        }
    }

    public void unregister() {
        if (!registered) {
            return;
        }
        context.unregisterReceiver(receiver);
        registered = false;
    }
}
