/*
 * run picks the job by which constructor was used. A non-null client lists its directory and runs
 * one kind-21 TaskRunnable per regular file; otherwise a non-null config posts one batch. A batch
 * is read, then posted through HttpUploader with a fresh trace header. Its status is taken from
 * the Bundle filled by the response handler, and success and cleanup follow that status.
 */
package app.device;

import android.os.Bundle;

import java.io.File;
import java.util.HashMap;

import app.compat.TaskRunnable;
import app.fileio.EmptyBytes;

/**
 * Two kinds of upload job.
 * <ul>
 * <li>FileUploadTask(client): uploads every file waiting in the client's directory, one after
 * another (each through TaskRunnable kind 21, which deletes a file once it is uploaded or found
 * empty).</li>
 * <li>FileUploadTask(config, file, data, tag): sends one reflow batch to config.getLabel(). The
 * batch is data, or the content of file when data is null. An uploaded file is deleted; when a
 * batch given as data fails and the reflow keeps local files, it is saved in the reflow's cache
 * directory for a later upload.</li>
 * </ul>
 */
public final class FileUploadTask implements Runnable {
    public final UploadClient client;
    public final CacheEntry config;
    public final File file;
    public final byte[] data;
    public final String tag;
    /** Whether the last run of a reflow batch got a 2xx answer. */
    public volatile boolean succeeded;

    public FileUploadTask(UploadClient client) {
        this.client = client;
        this.config = null;
        this.file = null;
        this.data = null;
        this.tag = "FileUploadTask";
    }

    public FileUploadTask(CacheEntry config, File file, byte[] data, String tag) {
        this.client = null;
        this.config = config;
        this.file = file;
        this.data = data;
        this.tag = tag == null ? "FileUploadTask" : tag;
    }

    @Override
    public void run() {
        // When neither client nor config is set, run does nothing.
        if (client != null) {
            uploadClientDir();
        } else if (config != null) {
            uploadBatch();
        }
    }

    private void uploadClientDir() {
        // A missing or unreadable directory yields null and ends the run.
        File[] files = client.dir == null ? null : client.dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Subdirectories are skipped, and the files are uploaded one after another on this
            // thread.
            if (f.isFile()) {
                new TaskRunnable(21, f, client.url).run();
            }
        }
    }

    private void uploadBatch() {
        byte[] body = data;
        try {
            // Given data takes precedence; the file is read only when data is null.
            if (body == null && file != null) {
                body = EmptyBytes.readBytes(file);
            }
        } catch (Throwable t) {
            ScanSettings.e(tag, "read upload file error.", t);
            // A read failure is logged and the run returns, leaving the file in place.
            return;
        }
        if (SystemUtils.isByteArrayEmpty(body)) {
            // Nothing to send: an empty file is dropped so it is not picked up again.
            if (file != null) {
                file.delete();
            }
            return;
        }
        // The handler writes the reply into this bundle. When the bundle holds no code, -1 is
        // used, and that counts as failure.
        Bundle bundle = new Bundle();
        HashMap headers = new HashMap<>();
        headers.put("tmap-traceid", DeviceInfo.traceId());
        // This is a POST (method 1) without gzip. post blocks until the exchange ends, so the
        // bundle can be read right after.
        HttpUploader.post(config.getLabel(), body, 1, false, headers, new BundleResponseHandler(bundle, null, 1));
        int code = bundle.getInt("code", -1);
        succeeded = code >= 200 && code < 300;
        if (MiscUtils.isLogEnabled()) {
            ScanSettings.d(tag, "upload " + (file != null ? file.getName() : "buffer") + ", len=" + body.length + ", code=" + code);
        }
        if (succeeded) {
            if (file != null) {
                file.delete();
            }
        } else if (file == null && config.isLocalTask()) {
            EmptyBytes.writeBytes(new File(config.getCacheDir(), ReflowImpl.buildReflowFileName(config)), body, false);
        }
    }
}
