// Stand-in for JCore (cn.jiguang.sdk:jcore): checks whether the app holds the permissions the
// core's collectors need.
package cn.jiguang.commons.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionChecker {

    private PermissionChecker() {
    }

    private static boolean granted(String permission) {
        Context context = ContextProvider.getContext();
        return context != null
                && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasLocationPermission() {
        return granted("android.permission.ACCESS_FINE_LOCATION")
                || granted("android.permission.ACCESS_COARSE_LOCATION");
    }

    public static boolean hasReadPhonePermission() {
        return granted("android.permission.READ_PHONE_STATE");
    }
}
