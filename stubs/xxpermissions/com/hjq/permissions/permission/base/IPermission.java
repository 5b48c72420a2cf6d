// Stand-in for XXPermissions (com.github.getActivity:XXPermissions 26.x): IPermission.
package com.hjq.permissions.permission.base;

import android.content.Context;

/** One permission that can be checked. */
public interface IPermission {

    /** The manifest name, e.g. android.permission.CAMERA. */
    String getPermissionName();

    boolean isGrantedPermission(Context context);
}
