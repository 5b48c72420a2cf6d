/*
 * Static helpers take an untyped host and dispatch on its runtime class: getContext resolves a
 * Context, and requestPermissions sends the system request with REQUEST_CODE. Instances only carry
 * kind, the host in activity, and a callback for other code to read. The screen sees the answer
 * only by matching REQUEST_CODE in onRequestPermissionsResult.
 */
package permission;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permission request of one screen. kind tells what the request is for (2: Bluetooth
 * discovery); callback is told once the permissions are held. Requests use REQUEST_CODE, which
 * the screen handles in onRequestPermissionsResult.
 */
public final class PermissionHelper {
    /**
     * Shared by every request, so a screen's other request codes must differ from 100.
     */
    public static final int REQUEST_CODE = 100;

    public final int kind;
    /** The Activity or Fragment asking. */
    public Object activity;
    public Object callback;

    public PermissionHelper(int kind) {
        this.kind = kind;
    }

    /** The Context of an Activity, a Fragment or a Context host. */
    public static Context getContext(Object host) {
        if (host instanceof Activity) {
            return (Activity) host;
        }
        if (host instanceof Fragment) {
            // A support Fragment not yet attached returns null here, so callers may receive null.
            return ((Fragment) host).getContext();
        }
        if (host instanceof android.app.Fragment) {
            // A framework Fragment resolves to its Activity, which is likewise null while
            // detached.
            return ((android.app.Fragment) host).getActivity();
        }
        if (host instanceof Context) {
            return (Context) host;
        }
        // Any other host, including null, throws.
        throw new IllegalArgumentException("Unknown host: " + host);
    }

    /** Asks the system for the permissions on behalf of host, answered under REQUEST_CODE. */
    public static void requestPermissions(Object host, String[] permissions) {
        // A plain Context, accepted by getContext, is rejected here. Activities get the result in
        // their onRequestPermissionsResult, and fragments in their own.
        if (host instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) host, permissions, REQUEST_CODE);
        } else if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(permissions, REQUEST_CODE);
        } else if (host instanceof android.app.Fragment) {
            ((android.app.Fragment) host).requestPermissions(permissions, REQUEST_CODE);
        } else {
            throw new IllegalArgumentException("Cannot request permissions from " + host);
        }
    }
}
