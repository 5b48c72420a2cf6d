/*
 * Periodic progress poller. run executes on the Timer's thread and reads the download progress
 * there. It then posts one Runnable to the main looper, which turns that number into a stop, a
 * completion or a progress-bar update on the shared ApkDownloader.
 */
package app.update;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/**
 * Timer job of the download dialog (kind 0): reads the download's progress and shows it; at 100%
 * it hands over to onDownloadComplete, on failure it closes the dialog. UI work runs on the main
 * thread.
 */
public final class ProgressPollTask extends TimerTask {
    /**
     * One Handler on the main looper, shared by all instances and created when the class loads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final int kind;
    public final ApkDownloader downloader;

    public ProgressPollTask(int kind, ApkDownloader downloader) {
        this.kind = kind;
        this.downloader = downloader;
    }

    @Override
    public void run() {
        // Kept in a final local so the posted Runnable sees the value read on the timer thread.
        final int progress = downloader.queryProgress();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (progress < 0) {
                    downloader.stopProgress();
                } else if (progress >= 100) {
                    downloader.onDownloadComplete();
                } else if (downloader.progressDialog != null) {
                    downloader.progressDialog.setProgress(progress);
                }
            }
        });
    }
}
