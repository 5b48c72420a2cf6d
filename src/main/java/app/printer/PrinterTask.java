/*
 * Takes the DeviceConnector class lock, the same one connect holds, so the queue check and open
 * never interleave with a new connect call.
 */
package app.printer;

import app.input.ComponentHolder;

/**
 * Starts the next queued printer connection once the previous attempt has settled. kind tells
 * who posted it: 1 after a connect finished or failed, 2 after a connection closed.
 */
public final class PrinterTask implements Runnable {
    public final ComponentHolder holder;
    public final int kind;

    public PrinterTask(ComponentHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (DeviceConnector.class) {
            DeviceConnector opening = DeviceConnector.opening;
            if (opening != null && opening.status == 1) {
                // Another attempt is running; it posts a new task when it settles.
                return;
            }
            // At most one queued connector starts per run, and an empty queue does nothing; kind
            // is not read here.
            DeviceConnector next = (DeviceConnector) DeviceConnector.pendingQueue.poll();
            if (next != null) {
                next.open();
            }
        }
    }
}
