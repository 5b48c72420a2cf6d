/*
 * Each instance does one fixed job, picked by kind, when it runs. Kinds other than 1 and 3 do
 * nothing.
 */
package androidx.emoji2.text;

import app.device.ActivityStack;
import app.device.DeviceIdHelper;
import dialog.LoadingDialog;

/**
 * Background and UI jobs that need no owner, chosen by kind.
 * Kind 1: the printer connection timed out, so the "connecting" dialog is closed.
 * Kind 3: looks the device's advertising id (OAID) up again; the helper stores what it finds.
 */
public final class DetachedTask implements Runnable {

    public final int kind;

    public DetachedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                LoadingDialog.dismiss();
                return;
            case 3:
                // Only the constructor is called: the new helper is not kept, and any storing is
                // done by the helper itself.
                new DeviceIdHelper(ActivityStack.getInstance());
                return;
            default:
                return;
        }
    }
}
