/*
 * Carries one download outcome as a Runnable. The three public constructors fix its kind and
 * progress, and run() hands the outcome to the client's download listener once the event is
 * posted. A done event reports progress 100. A progress event reports its given value. A failure
 * reports progress 0 together with its error and code.
 */
package x4;

import java.io.File;

import app.http.HttpClient;

/**
 * 下载的一个结果，在主线程交给 HttpClient 的下载监听：进度（百分比）、完成，或失败（code 0 为网络错误，3 为写文件出错）
 */
public final class DownloadEvent implements Runnable {
    public static final int KIND_DONE = 0;
    public static final int KIND_PROGRESS = 1;
    public static final int KIND_FAILED = 2;

    public final HttpClient client;
    public final int kind;
    public final int progress;
    public final Exception error;
    public final int code;

    /** 下载完成 */
    public DownloadEvent(HttpClient client) {
        this(client, KIND_DONE, 100, null, -1);
    }

    /** 下载进度 */
    public DownloadEvent(HttpClient client, int progress) {
        this(client, KIND_PROGRESS, progress, null, -1);
    }

    /** 下载失败 */
    public DownloadEvent(HttpClient client, Exception error, int code) {
        this(client, KIND_FAILED, 0, error, code);
    }

    private DownloadEvent(HttpClient client, int kind, int progress, Exception error, int code) {
        this.client = client;
        this.kind = kind;
        this.progress = progress;
        this.error = error;
        this.code = code;
    }

    @Override
    public void run() {
        // Any listener that is not an HttpClient.DownloadListener, null included, turns the event
        // into a no-op.
        if (!(client.downloadListener instanceof HttpClient.DownloadListener)) {
            return;
        }
        HttpClient.DownloadListener listener = (HttpClient.DownloadListener) client.downloadListener;
        File file = client.targetFile;
        switch (kind) {
            case KIND_PROGRESS:
                listener.onDownloading(progress);
                break;
            case KIND_FAILED:
                listener.onDownloadFailed(error);
                break;
            // KIND_DONE lands here, as would any other kind value. Success reports the client's
            // targetFile as it is read when run() executes.
            default:
                listener.onDownloadSuccess(file);
                break;
        }
    }
}
