/*
 * Registers a connectivity receiver on the application context on behalf of an owner's handler and
 * an optional task handler, which can be set or replaced at any time. start() and stop() are
 * synchronized and guarded by the registered flag, so each does nothing when the manager is
 * already in that state. A failure to register leaves the flag false, so start() can be retried.
 */
package core;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.belsavo.hezuoshang.shouye.sub.ConnectionEventReceiver;

import app.device.ProviderBase;

/**
 * Watches the network for a data-collection owner. When a connection comes up, the owner's
 * handler gets message 107 (retry its pending uploads) and the task handler, if any, message 1004
 * (flush what it buffered), both after 15 s so the network can settle.
 */
public final class ConnectivityTaskManager {
    public final Context context;
    public final Handler handler;
    public ProviderBase taskHandler;
    public final ConnectionEventReceiver receiver = new ConnectionEventReceiver(5, this);
    public boolean registered;

    public ConnectivityTaskManager(Context context, Handler handler) {
        this.context = context.getApplicationContext();
        this.handler = handler;
    }

    public void setTaskHandler(ProviderBase taskHandler) {
        this.taskHandler = taskHandler;
    }

    public synchronized void start() {
        if (registered) {
            return;
        }
        try {
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        } catch (Throwable ignored) {
            // Without the receiver, uploads are only retried on their own timers.
        }
    }

    public synchronized void stop() {
        if (!registered) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (Throwable ignored) {
        }
        // Cleared even if unregistering threw, so the next start() registers again.
        registered = false;
    }
}
