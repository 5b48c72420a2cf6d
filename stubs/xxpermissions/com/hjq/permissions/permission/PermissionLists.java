// Stand-in for XXPermissions (com.github.getActivity:XXPermissions 26.x): PermissionLists.
package com.hjq.permissions.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.hjq.permissions.permission.base.IPermission;

/** Factories for the permissions the app asks for. */
public final class PermissionLists {

    private PermissionLists() {
    }

    /** A runtime permission: granted when the context holds it (always, below Android 6). */
    private static class RuntimePermission implements IPermission {

        private final String name;

        RuntimePermission(String name) {
            this.name = name;
        }

        @Override
        public String getPermissionName() {
            return name;
        }

        @Override
        public boolean isGrantedPermission(Context context) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return true;
            }
            // Each permission is checked by its own name on every version from 6 on, so a newer
            // one such as READ_MEDIA_IMAGES or BLUETOOTH_SCAN comes out denied on older Android;
            // the library instead falls back to the older permission that covers it there.
            return context.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static IPermission getCameraPermission() {
        return new RuntimePermission("android.permission.CAMERA");
    }

    public static IPermission getReadMediaImagesPermission() {
        return new RuntimePermission("android.permission.READ_MEDIA_IMAGES");
    }

    public static IPermission getReadMediaVideoPermission() {
        return new RuntimePermission("android.permission.READ_MEDIA_VIDEO");
    }

    public static IPermission getReadExternalStoragePermission() {
        return new RuntimePermission("android.permission.READ_EXTERNAL_STORAGE");
    }

    public static IPermission getBluetoothScanPermission() {
        return new RuntimePermission("android.permission.BLUETOOTH_SCAN");
    }

    public static IPermission getBluetoothConnectPermission() {
        return new RuntimePermission("android.permission.BLUETOOTH_CONNECT");
    }

    public static IPermission getBluetoothAdvertisePermission() {
        return new RuntimePermission("android.permission.BLUETOOTH_ADVERTISE");
    }

    public static IPermission getAccessFineLocationPermission() {
        return new RuntimePermission("android.permission.ACCESS_FINE_LOCATION");
    }

    public static IPermission getAccessCoarseLocationPermission() {
        return new RuntimePermission("android.permission.ACCESS_COARSE_LOCATION");
    }

    public static IPermission getReadPhoneStatePermission() {
        return new RuntimePermission("android.permission.READ_PHONE_STATE");
    }

    /** All-files access: granted through the special settings page from Android 11 on. */
    public static IPermission getManageExternalStoragePermission() {
        return new RuntimePermission("android.permission.MANAGE_EXTERNAL_STORAGE") {
            @Override
            public boolean isGrantedPermission(Context context) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    return Environment.isExternalStorageManager();
                }
                return new RuntimePermission("android.permission.WRITE_EXTERNAL_STORAGE").isGrantedPermission(context)
                        && new RuntimePermission("android.permission.READ_EXTERNAL_STORAGE").isGrantedPermission(context);
            }
        };
    }
}
