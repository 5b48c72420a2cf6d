/*
 * Gives the app one main-looper Handler, created on the first post with double-checked locking,
 * plus a fixed four-thread executor for disk work.
 */
package executor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the main-thread handler, made lazily under lock, and a small pool for disk work.
 */
public final class MainHandler {
    public final Object lock = new Object();
    public volatile Handler handler;
    public final ExecutorService diskIO = Executors.newFixedThreadPool(4);

    /** An async handler: its messages are not held back by sync barriers. */
    public static Handler create(Looper looper) {
        // Handler.createAsync only exists from API 28; older versions fall back to a plain,
        // synchronous handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler.createAsync(looper);
        }
        return new Handler(looper);
    }

    public void postToMainThread(Runnable runnable) {
        // The volatile read lets later posts skip the lock; the second check inside stops two
        // racing threads from each creating a handler.
        if (handler == null) {
            synchronized (lock) {
                if (handler == null) {
                    handler = create(Looper.getMainLooper());
                }
            }
        }
        handler.post(runnable);
    }
}
