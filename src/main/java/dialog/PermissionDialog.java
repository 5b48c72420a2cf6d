/*
 * Builds a two-button alert that explains a permission, with a fixed title unless the caller
 * changes it. create(Context, String) only constructs the object; the create(Activity) override
 * builds the AlertDialog, and it reads title and confirmListener at that moment, so both must be
 * set before then.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import ui.dismiss.DismissListener;

/**
 * Explains why a permission is asked for. "确定" closes it and runs confirmListener, which goes on
 * to request the permission; "取消" only closes it.
 */
public final class PermissionDialog extends DialogManager {
    public final String message;
    /**
     * Default title; a caller may replace it after create(Context, String) returns.
     */
    public String title = "权限说明";
    /**
     * May stay null, in which case 确定 only closes the dialog.
     */
    public DismissListener confirmListener;

    private PermissionDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    public static PermissionDialog create(Context context, String message) {
        return new PermissionDialog(context, message);
    }

    @Override
    protected Dialog create(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("取消", (d, which) -> d.dismiss())
                .setPositiveButton("确定", (d, which) -> {
                    // The dialog is closed before the listener runs, so a permission request
                    // started by the listener is not shown under it.
                    d.dismiss();
                    if (confirmListener != null) {
                        confirmListener.onDismiss();
                    }
                })
                .create();
    }
}
