/*
 * Validates every permission name before ActivityCompat asks the user.
 */
package a0;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Runtime permission requests; the answer comes back to the activity's
 * onRequestPermissionsResult with requestCode.
 */
public final class PermissionRequests {
    private PermissionRequests() {
    }

    public static void request(Activity activity, String[] permissions, int requestCode) {
        // A null permissions array fails here with NullPointerException. A single null or empty
        // entry rejects the whole request before any dialog is shown.
        for (String permission : permissions) {
            if (permission == null || permission.isEmpty()) {
                throw new IllegalArgumentException("Permission request for permissions "
                        + java.util.Arrays.toString(permissions) + " must not contain null or empty values");
            }
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
