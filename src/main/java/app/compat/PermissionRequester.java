package app.compat;

import android.app.Activity;
import android.text.TextUtils;

import java.util.Arrays;

import app.content.PermissionChecker;

/**
 * Static entry point; it adds checks before handing permission requests to the activity.
 */
public abstract class PermissionRequester extends PermissionChecker {

    /**
     * Every entry is checked before anything is sent, so one null or empty permission rejects the
     * whole request.
     */
    public static void requestPermissionsSafely(Activity activity, String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (TextUtils.isEmpty(permission)) {
                StringBuilder builder = new StringBuilder();
                builder.append("Permission request for permissions ");
                builder.append(Arrays.toString(permissions));
                builder.append(" must not contain null or empty values");
                throw new IllegalArgumentException(builder.toString());
            }
        }

        // Only activities that implement the validator get a chance to reject the request code,
        // and they do so before the request is made.
        if (activity instanceof RequestCodeValidator) {
            ((RequestCodeValidator) activity).validateRequestPermissionsRequestCode(requestCode);
        }

        activity.requestPermissions(permissions, requestCode);
    }
}
