// Stand-in for XXPermissions (com.github.getActivity:XXPermissions 26.x): OnPermissionCallback.
package com.hjq.permissions;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/** Told which of the requested permissions are granted and which are denied. */
public interface OnPermissionCallback {
    void onResult(List<IPermission> grantedList, List<IPermission> deniedList);
}
