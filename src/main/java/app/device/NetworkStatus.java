/*
 * Four constants naming the kind of connection, with no data or behaviour.
 */
package app.device;

/** Kind of the active network connection. */
public enum NetworkStatus {
    NETWORK_NONE,
    NETWORK_WIFI,
    NETWORK_MOBILE,
    NETWORK_OTHER
}
