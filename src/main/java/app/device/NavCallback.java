/*
 * Result callback for a navigation data request: bytes on success, a reason on failure.
 */
package app.device;

public interface NavCallback {
    void onNavData(byte[] data);

    void onNavFail(String reason);
}
