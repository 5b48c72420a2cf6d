/*
 * Walks a reflow's cache directory and runs a FileUploadTask for each finished file, one after
 * another on the thread running this task. The network state is checked once before the walk, and
 * any throwable is logged under tag instead of leaving the runnable.
 */
package app.device;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import network.NetworkMonitor;

/**
 * Uploads the finished files of one reflow's cache directory, oldest first. The file still being
 * written (named by the unique key) is left alone. Without force the upload waits for a network
 * that is not mobile data, so stored batches do not use the mobile allowance.
 */
public final class UploadLocalDirTask implements Runnable {
    public final CacheEntry config;
    public final boolean force;
    public final String tag;

    public UploadLocalDirTask(CacheEntry config, boolean force, String tag) {
        this.config = config;
        this.force = force;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            NetworkStatus status = NetworkMonitor.getNetworkStatus();
            if (status == NetworkStatus.NETWORK_NONE || (!force && status == NetworkStatus.NETWORK_MOBILE)) {
                if (MiscUtils.isLogEnabled()) {
                    ScanSettings.d(tag, "uploadLocalDir skipped, net=" + status + ", force=" + force);
                }
                return;
            }
            // listFiles returns null when the path is not a readable directory, which ends the run
            // the same way an empty directory does.
            File[] files = new File(config.getCacheDir()).listFiles();
            if (files == null || files.length == 0) {
                return;
            }
            // Ascending lastModified puts the oldest file first; files with equal times keep the
            // order listFiles gave, which is not defined.
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(a.lastModified(), b.lastModified());
                }
            });
            String writing = config.getUniqueKey();
            for (File file : files) {
                // Subdirectories are skipped, and so is the file named by the unique key, because
                // it is still being written.
                if (file.isFile() && !file.getName().equals(writing)) {
                    // Each upload runs to completion before the next starts, so an exception
                    // thrown by one upload ends the walk and leaves the remaining files for a
                    // later run.
                    new FileUploadTask(config, file, null, tag).run();
                }
            }
        } catch (Throwable t) {
            ScanSettings.e(tag, "uploadLocalDir error.", t);
        }
    }
}
