/*
 * Pairs the scan context, fixed at construction, with a helper that starts null and is volatile so
 * that a later write from another thread is seen here.
 */
package app.device;

/**
 * Watches the device state for the location service; its helper is created on the service thread
 * (RunnableTask kind 22).
 */
public final class DeviceMonitor {
    public final WifiScanContext context;
    public volatile MonitorHelper helper;

    public DeviceMonitor(WifiScanContext context) {
        this.context = context;
    }
}
