/*
 * Keeps running reflows in a concurrent map keyed by tag, and registers a connectivity receiver
 * while started. add() replaces an earlier reflow under the same tag and stops it before starting
 * the new one; remove() stops whatever it takes out. stop() unregisters the receiver if it is
 * registered, then removes and stops every reflow.
 */
package core;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.belsavo.hezuoshang.shouye.sub.ConnectionEventReceiver;

import java.util.concurrent.ConcurrentHashMap;

import app.device.ReflowCallback;

/**
 * Holds the running data reflows by tag. While started it watches the network; when a connection
 * comes up every reflow is asked to upload what it stored locally.
 */
public final class DataReflowManager {
    public final ConcurrentHashMap<String, ReflowCallback> reflows = new ConcurrentHashMap<>();
    public final ConnectionEventReceiver receiver = new ConnectionEventReceiver(6, this);
    public Context context;
    public boolean registered;

    /** Starts the reflow on looper and keeps it; a reflow with the same tag is stopped first. */
    public void add(ReflowCallback reflow, Looper looper) {
        ReflowCallback old = reflows.put(reflow.getTag(), reflow);
        // Adding the same object again must not stop it, so only a different previous reflow is
        // stopped.
        if (old != null && old != reflow) {
            old.stop();
        }
        reflow.start(looper);
    }

    public void remove(String tag) {
        ReflowCallback reflow = reflows.remove(tag);
        if (reflow != null) {
            reflow.stop();
        }
    }

    public synchronized void start(Context context) {
        if (registered) {
            return;
        }
        // Kept for stop(), which must unregister from this same application context.
        this.context = context.getApplicationContext();
        try {
            this.context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        } catch (Throwable ignored) {
            // The reflows still upload on their own timers.
        }
    }

    /** Stops watching the network and stops every reflow. */
    public synchronized void stop() {
        if (registered) {
            try {
                context.unregisterReceiver(receiver);
            } catch (Throwable ignored) {
            }
            registered = false;
        }
        // Removing entries while iterating the key set is allowed by ConcurrentHashMap's weakly
        // consistent iterators.
        for (String tag : reflows.keySet()) {
            remove(tag);
        }
    }
}
