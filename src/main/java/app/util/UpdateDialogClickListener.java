/*
 * Handles a dialog button with one of two actions chosen by action. Action 0 re-requests
 * permissions for the host held by a MultiTypeHolder; any other value starts an APK download for
 * an ApkDownloader. The download path stores the URL, target file, notification text, download id,
 * progress dialog and polling timer on the downloader, so the listener and poll task it creates
 * work from that shared object.
 */
package app.util;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import app.format.MessageBuilder;
import app.update.ApkDownloader;
import app.update.DialogButtonListener;
import app.update.ProgressPollTask;

import java.io.File;
import java.io.Serializable;
import java.util.Timer;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final Serializable payload;
    public final int action;
    public final Object target;
    
    public UpdateDialogClickListener(Object target, Serializable payload, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }
    
    public final void onClick(DialogInterface dialog, int which) {

        switch(this.action) {
        case 0:
            // For this action, target must be a MultiTypeHolder whose first is the Activity or
            // Fragment host, and payload must be the permission names.
            MultiTypeHolder.requestPermissions2(((MultiTypeHolder)this.target).first, (String[])this.payload);
            break;
        default:
            String url = (String)this.payload;
            ApkDownloader downloader = (ApkDownloader)this.target;
            downloader.downloadUrl = url;
            // The target is the package name plus ".apk" in the app's external "Update" folder.
            // Any existing copy is deleted first, so each download starts without an earlier file.
            downloader.apkFile = new File(((Context)downloader.contextRef.get()).getExternalFilesDir("Update"), ((Context)downloader.contextRef.get()).getPackageName() + ".apk");
            if (downloader.apkFile.exists()) {
                downloader.apkFile.delete();
            }

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloader.downloadUrl));
            request.setDestinationUri(Uri.fromFile(downloader.apkFile));
            request.setMimeType("application/vnd.android.package-archive");
            // Defaults apply only when unset: the title becomes the application name, and the
            // description becomes that name followed by " UPDATE".
            if (downloader.notificationTitle == null) {
                downloader.notificationTitle = ((Context)downloader.contextRef.get()).getApplicationInfo().name;
            }

            if (downloader.notificationDescription == null) {
                downloader.notificationDescription = MessageBuilder.join(new StringBuilder(), ((Context)downloader.contextRef.get()).getApplicationInfo().name, " UPDATE");
            }

            request.setTitle(downloader.notificationTitle);
            request.setDescription(downloader.notificationDescription);
            request.setVisibleInDownloadsUi(false);
            // A value of 1 (VISIBILITY_VISIBLE_NOTIFY_COMPLETED) keeps the notification shown
            // during the download and after it completes.
            request.setNotificationVisibility(1);
            downloader.finished = false;
            // The receiver is registered before enqueue, so it is already listening by the time
            // the download has an id.
            downloader.getDownloadReceiver().register();
            downloader.downloadId = downloader.downloadManager.enqueue(request);
            downloader.apkFile.getAbsolutePath();
            ProgressDialog progressDialog = new ProgressDialog((Context)downloader.contextRef.get());
            downloader.progressDialog = progressDialog;
            // Style 1 is a horizontal bar; with setMax(100), progress is set as a percentage. A
            // forced update makes the dialog non-cancelable and omits the positive (-1) button.
            // The neutral (-3) button is always added.
            downloader.progressDialog.setProgressStyle(1);
            downloader.progressDialog.setCancelable(!downloader.forceUpdate);
            downloader.progressDialog.setCanceledOnTouchOutside(false);
            downloader.progressDialog.setTitle(downloader.dialogTitle);
            downloader.progressDialog.setMax(100);
            if (!downloader.forceUpdate) {
                downloader.progressDialog.setButton(-1, downloader.positiveButtonText, new DialogButtonListener(downloader, 0));
            }

            downloader.progressDialog.setButton(-3, downloader.neutralButtonText, new DialogButtonListener(downloader, 1));
            downloader.progressDialog.show();
            // Cancels any earlier timer so only one poll task runs. The new task first runs after
            // 100 ms and then every 10 ms.
            Timer timer = downloader.progressTimer;
            if (timer != null) {
                timer.cancel();
            }

            downloader.progressTimer = new Timer();
            downloader.progressTimer.schedule(new ProgressPollTask(0, downloader), 100L, 10L);
        }

    }
}
