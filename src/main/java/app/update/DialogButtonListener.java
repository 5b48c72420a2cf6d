/*
 * Click handler for the download dialog's buttons. It works on the shared ApkDownloader: it either
 * stops the progress timer and dismisses the dialog, or asks the downloader to cancel.
 */
package app.update;

import android.content.DialogInterface;

/**
 * Buttons of the download progress dialog: action 0 hides the dialog and lets the download go
 * on in the background, action 1 cancels the download.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final ApkDownloader downloader;
    public final int action;

    public DialogButtonListener(ApkDownloader downloader, int action) {
        this.downloader = downloader;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any action other than 0 cancels the download.
        if (action == 0) {
            if (downloader.progressTimer != null) {
                downloader.progressTimer.cancel();
                // Clearing the field means a second click finds null and skips the cancel; the
                // dialog is dismissed either way.
                downloader.progressTimer = null;
            }
            dialog.dismiss();
        } else {
            downloader.cancel();
        }
    }
}
