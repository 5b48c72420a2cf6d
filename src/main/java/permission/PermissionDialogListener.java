/*
 * Dialog button listener that dismisses the dialog, then asks PermissionHelper to request the
 * permissions for the helper's host, so the answer arrives under REQUEST_CODE.
 */
package permission;

import android.content.DialogInterface;

/**
 * Positive button of a permission rationale dialog: asks for the permissions once the user has
 * read why they are needed. kind 0 asks through the helper's host.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final PermissionHelper helper;
    public final String[] permissions;
    public final int kind;

    public PermissionDialogListener(PermissionHelper helper, String[] permissions, int kind) {
        this.helper = helper;
        this.permissions = permissions;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Every kind takes this same path. A host that is neither an Activity nor a Fragment
        // throws IllegalArgumentException from inside the click.
        PermissionHelper.requestPermissions(helper.activity, permissions);
    }
}
