/*
 * Records the time of each heartbeat message in a volatile field that other threads can read.
 */
package app.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler of a DeviceMonitor on the thread that created it: message 1 records a heartbeat.
 */
public final class MonitorHelper extends Handler {
    public final DeviceMonitor monitor;
    public volatile long lastBeat;

    public MonitorHelper(DeviceMonitor monitor) {
        // A thread with no looper gets the main thread's looper instead.
        super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        this.monitor = monitor;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored.
        if (msg.what == 1) {
            lastBeat = System.currentTimeMillis();
        }
    }
}
