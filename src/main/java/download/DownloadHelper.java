/*
 * Handles an app update. show offers it in a dialog whose update button hands a configured
 * ApkDownloader to UpdateDialogClickListener, and whose store button opens the market page.
 * startDownload enqueues the APK with the system DownloadManager and opens a progress dialog. poll
 * then runs every POLL_MS on the main thread, reads the download's row, updates the bar, reports
 * through handler, and stops on success, failure or a missing row; success also launches the
 * installer. The downloading flag links startDownload, cancel and poll. downloadManager and
 * activityRef must be set before startDownload.
 */
package download;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

import app.update.ApkDownloader;
import app.util.UpdateDialogClickListener;

/**
 * 版本更新: asks whether to update, downloads the APK with the system DownloadManager while a
 * progress dialog polls it (and tells handler how far it got), then opens the installer.
 */
public final class DownloadHelper {
    /**
     * Delay between two reads of the download's status, in milliseconds.
     */
    static final long POLL_MS = 500L;

    /**
     * Read through get() at each step; once it is cleared, show, startDownload and install return
     * without doing anything.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Must be set before startDownload, cancel or poll runs; none of them checks it for null.
     */
    public DownloadManager downloadManager;
    /** Told of progress: MSG_PROGRESS (arg1 = percent), MSG_DONE, MSG_FAILED. May be null. */
    public Handler.Callback handler;
    public static final int MSG_PROGRESS = 1;
    public static final int MSG_DONE = 2;
    public static final int MSG_FAILED = 3;
    /**
     * Bound to the main looper, so poll and its progress-bar updates run on the UI thread.
     */
    final Handler poller = new Handler(Looper.getMainLooper());
    /**
     * Stops a second startDownload while one is running, and ends the poll loop once it is false.
     */
    public boolean downloading;
    /** 0..100 while downloading, -1 before it starts. */
    public int progress = -1;
    public String title;
    public String message;
    public String downloadText;
    public String backgroundText;
    public String cancelText;
    /**
     * -1 until enqueue returns the id of the queued download.
     */
    public long downloadId = -1;
    AlertDialog progressDialog;
    ProgressBar progressBar;

    /**
     * Offers the update. A compulsory update cannot be put off: the dialog has no cancel button
     * and cannot be dismissed.
     */
    public void show(String apkUrl, String msg, boolean compulsory) {
        // Returns without showing anything when the activity is gone or finishing, since a dialog
        // cannot be built on it.
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("版本更新")
                .setMessage(msg)
                .setCancelable(!compulsory)
                .setPositiveButton("立即更新", new UpdateDialogClickListener(downloader(activity, compulsory), apkUrl, 1))
                .setNeutralButton("应用商店", (d, which) -> openMarket(activity));
        if (!compulsory) {
            // A null listener lets the button just close the dialog; a compulsory update gets no
            // such button.
            builder.setNegativeButton(cancelText, null);
        }
        AlertDialog dialog = builder.show();
        if (compulsory) {
            // Must run after show(), because getButton returns null before that. Setting the
            // Button's own click listener replaces AlertDialog's default handling, so in the
            // compulsory case tapping 应用商店 opens the store and the dialog stays open.
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> openMarket(activity));
        }
    }

    /** The in-app download that app.util.UpdateDialogClickListener starts, with this helper's texts. */
    ApkDownloader downloader(Activity activity, boolean compulsory) {
        ApkDownloader downloader = new ApkDownloader(activity);
        downloader.forceUpdate = compulsory;
        downloader.notificationTitle = title;
        downloader.notificationDescription = downloadText;
        downloader.dialogTitle = title;
        downloader.positiveButtonText = backgroundText;
        downloader.neutralButtonText = cancelText;
        return downloader;
    }

    void openMarket(Activity activity) {
        // The market scheme with this app's package name opens its store listing; NEW_TASK starts
        // the store in its own task.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no store app: fall back to the in-app download
        }
    }

    public void startDownload(String apkUrl) {
        Activity activity = activityRef.get();
        // Returns when a download is already running, so repeated taps do not queue duplicates; a
        // null or empty URL is ignored.
        if (activity == null || downloading || apkUrl == null || apkUrl.isEmpty()) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setTitle(title);
        request.setDescription(downloadText);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The APK is saved as update.apk in the app's own external Downloads folder.
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        downloadId = downloadManager.enqueue(request);
        downloading = true;
        // Moves from -1 (not started) to 0 before the first poll.
        progress = 0;
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        progressBar.setPadding(pad, pad / 2, pad, 0);
        progressDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(downloadText)
                .setView(progressBar)
                .setCancelable(false)
                .setPositiveButton(backgroundText, null)
                .setNegativeButton(cancelText, (d, which) -> cancel())
                .show();
        // The first check comes one interval after the request is queued, not at once.
        poller.postDelayed(this::poll, POLL_MS);
    }

    public void cancel() {
        if (downloading) {
            // Removes the queued download only if one is running. Clearing downloading afterwards
            // makes the next poll return without rescheduling.
            downloadManager.remove(downloadId);
        }
        downloading = false;
        progress = -1;
    }

    void poll() {
        if (!downloading) {
            return;
        }
        // If no row is found these defaults stay: status -1 counts as a failure and total -1 skips
        // the progress update.
        int status = -1;
        long done = 0;
        long total = -1;
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                    done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                }
            } finally {
                cursor.close();
            }
        }
        // Guards against an unknown (-1) or zero size. With 2,500,000 of 10,000,000 bytes done,
        // progress is 250,000,000 / 10,000,000 = 25; multiplying in long first avoids truncating
        // to 0.
        if (total > 0) {
            progress = (int) (done * 100 / total);
            if (progressBar != null) {
                progressBar.setProgress(progress);
            }
            tell(MSG_PROGRESS, progress);
        }
        // On success the loop stops, the dialog closes and the handler gets MSG_DONE before the
        // installer starts.
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            downloading = false;
            progress = 100;
            dismissProgress();
            tell(MSG_DONE, 100);
            install();
        } else if (status == DownloadManager.STATUS_FAILED || status == -1) {
            downloading = false;
            dismissProgress();
            tell(MSG_FAILED, progress);
        } else {
            // Pending, running or paused: check again after another interval.
            poller.postDelayed(this::poll, POLL_MS);
        }
    }

    void tell(int what, int arg) {
        if (handler != null) {
            // obj is this helper, so the handler can tell which helper the message came from.
            Message msg = Message.obtain(null, what, arg, 0, this);
            handler.handleMessage(msg);
            // The message is recycled right after handleMessage returns, so the handler must not
            // keep it.
            msg.recycle();
        }
    }

    void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    void install() {
        Activity activity = activityRef.get();
        // Null when the download has no finished file.
        Uri apk = downloadManager.getUriForDownloadedFile(downloadId);
        if (activity == null || apk == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apk, "application/vnd.android.package-archive");
        // Grants the installer read access to the download's content URI; NEW_TASK lets the
        // installer start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no installer available
        }
    }
}
