/*
 * Single-method callback with no arguments or result, implemented by whatever asked for
 * permissions.
 */
package app.util;

/**
 * Told when the permissions a screen asked for are granted (directly, or after the explanation
 * dialog's confirm button), so the screen can go on with what needed them.
 */
public interface PermissionResultCallback {
    void onGranted();
}
