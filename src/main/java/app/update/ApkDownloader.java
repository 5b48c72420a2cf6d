/*
 * Tracks one DownloadManager download by its id. queryProgress turns the system's row for that id
 * into a percentage, while the Timer and ProgressDialog held here present it. DownloadReceiver
 * waits for the completion broadcast; when the id matches and the row reports success,
 * onDownloadComplete shuts down the progress UI and hands the file's URI to the installer. cancel
 * tears down the same pieces and also removes the download. Steps that need the context do nothing
 * once the weakly held context is gone.
 */
package app.update;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Timer;

/**
 * Downloads a new APK through the system DownloadManager while a progress dialog shows how far it
 * got, then opens the installer. The download itself is started by
 * app.util.UpdateDialogClickListener when the user confirms the update.
 */
public final class ApkDownloader {
    /**
     * Weak, so the downloader does not keep an activity alive; register, unregister and the
     * installer step stop once it has been collected.
     */
    public final WeakReference<Context> contextRef;
    public final DownloadManager downloadManager;
    public String downloadUrl;
    public File apkFile;
    /**
     * -1 means no download is active. cancel resets it, and onReceive compares broadcast ids
     * against it.
     */
    public long downloadId = -1;
    public String notificationTitle;
    public String notificationDescription;
    /**
     * Set once completion is handled, so a repeated broadcast or call does nothing.
     */
    public boolean finished;
    public boolean forceUpdate;
    public ProgressDialog progressDialog;
    public String dialogTitle = "正在下载";
    public String positiveButtonText = "后台下载";
    public String neutralButtonText = "取消";
    /**
     * stopProgress cancels it and clears the field.
     */
    public Timer progressTimer;
    /**
     * Created on the first getDownloadReceiver call. There is one receiver per downloader, so
     * register and unregister always act on the same object.
     */
    private DownloadReceiver downloadReceiver;

    public ApkDownloader(Context context) {
        this.contextRef = new WeakReference<>(context);
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public DownloadReceiver getDownloadReceiver() {
        if (downloadReceiver == null) {
            downloadReceiver = new DownloadReceiver(this);
        }
        return downloadReceiver;
    }

    /** Percent done (0 to 100), or -1 when the download is unknown or failed. */
    public int queryProgress() {
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
            // Filtering by one id gives at most one row. No row, for example after removal or with
            // id -1, reads as -1.
            if (cursor == null || !cursor.moveToFirst()) {
                return -1;
            }
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            if (status == DownloadManager.STATUS_FAILED) {
                return -1;
            }
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                return 100;
            }
            // For example, 512 of 2048 bytes gives 512 * 100 / 2048 = 25.
            long done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            // The multiplication is done in long, so large files cannot overflow. A total not yet
            // known (not positive) reads as 0 percent.
            return total <= 0 ? 0 : (int) (done * 100 / total);
        } catch (RuntimeException e) {
            // Query errors and missing columns from getColumnIndexOrThrow are treated like a
            // failed download.
            return -1;
        } finally {
            // The cursor is closed on every return path, including the early ones.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** Stops the progress polling and closes the dialog. */
    public void stopProgress() {
        if (progressTimer != null) {
            progressTimer.cancel();
            // Clearing the field makes a second call harmless.
            progressTimer = null;
        }
        // Dismissed only while showing, so calling this with the dialog already closed changes
        // nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Cancels the download and removes the partial file. */
    public void cancel() {
        stopProgress();
        if (downloadId != -1) {
            // DownloadManager.remove stops the download and deletes any partial or complete file.
            downloadManager.remove(downloadId);
            // Resetting the id means a later broadcast for the old download fails onReceive's
            // check.
            downloadId = -1;
        }
        getDownloadReceiver().unregister();
    }

    /** Called once the download finished: closes the dialog and opens the installer. */
    public void onDownloadComplete() {
        if (finished) {
            return;
        }
        // Set before anything can stop the method early, so completion is handled only once, even
        // when the context is gone.
        finished = true;
        stopProgress();
        getDownloadReceiver().unregister();
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // Null when the download did not succeed or its row is gone; then no installer opens.
        Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the installer, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** Listens for the system's "download complete" broadcast of this download. */
    public static final class DownloadReceiver extends BroadcastReceiver {
        private final ApkDownloader downloader;
        /**
         * Stops double registration and stops unregistering a receiver that was never registered.
         */
        private boolean registered;

        DownloadReceiver(ApkDownloader downloader) {
            this.downloader = downloader;
        }

        public void register() {
            Context context = downloader.contextRef.get();
            // Nothing is registered without a context, and nothing is registered twice.
            if (context == null || registered) {
                return;
            }
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // The completion broadcast comes from outside the app. From API 33, where the flag
            // overload exists, the receiver is registered as exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.getApplicationContext().registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.getApplicationContext().registerReceiver(this, filter);
            }
            registered = true;
        }

        public void unregister() {
            Context context = downloader.contextRef.get();
            if (context == null || !registered) {
                return;
            }
            // The flag is cleared before the call, so it stays consistent even when
            // unregisterReceiver throws.
            registered = false;
            try {
                context.getApplicationContext().unregisterReceiver(this);
            } catch (IllegalArgumentException ignored) {
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives -1, which matches only when no download is active, and then
            // queryProgress returns -1.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // The broadcast also arrives for downloads that failed, but queryProgress returns 100
            // only for STATUS_SUCCESSFUL.
            if (id == downloader.downloadId && downloader.queryProgress() == 100) {
                downloader.onDownloadComplete();
            }
        }
    }
}
