/*
 * Listener interface for connect success, connect failure and other connection errors.
 */
package app.printer;

/**
 * Told about printer connections on the main thread.
 */
public interface StateCallback {
    void onConnectFailed();

    void onConnectError();

    void onConnected(DeviceConnector connector);
}
