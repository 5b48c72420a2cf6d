package app.content;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Context helpers for runtime permissions.
 */
public class PermissionChecker {
    protected PermissionChecker() {
    }

    /**
     * PackageManager.PERMISSION_GRANTED when this app holds the permission, else
     * PERMISSION_DENIED.
     */
    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED
                ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
    }
}
