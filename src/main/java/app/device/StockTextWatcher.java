/*
 * Passes the binder of a bound service to the MultiModeHelper that asked for it by putting it into
 * the helper's queue, from which the helper's waiting code takes it. Nothing happens unless owner
 * is such a helper and its primary field is a LinkedBlockingQueue; kind is stored but not read
 * here.
 */
package app.device;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

import app.util.MultiModeHelper;

/**
 * Connection to a phone maker's id service: hands the binder to the helper that bound it, through
 * the helper's one-slot queue (MultiModeHelper.primary), where fetchDeviceId waits for it.
 */
public final class StockTextWatcher implements ServiceConnection {
    public final int kind;
    public final Object owner;

    public StockTextWatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (owner instanceof MultiModeHelper) {
            Object queue = ((MultiModeHelper) owner).primary;
            if (queue instanceof LinkedBlockingQueue) {
                // put blocks only while a bounded queue is full; on interrupt the binder is
                // dropped and the thread's interrupt flag is set again for the caller.
                try {
                    ((LinkedBlockingQueue) queue).put(service);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * A disconnect leaves the queue untouched, so a binder already handed over stays there.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
