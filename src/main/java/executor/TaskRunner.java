/*
 * Process-wide singleton that forwards main-thread posts and disk jobs to its one MainHandler, so
 * all callers share one handler and one thread pool.
 */
package executor;

import android.os.Looper;

/**
 * App-wide runner for work that must happen on the main thread or in the background.
 */
public final class TaskRunner {
    private static volatile TaskRunner instance;

    public final MainHandler handlerHolder = new MainHandler();

    public static TaskRunner getInstance() {
        // Double-checked locking; because instance is volatile, no thread can see a half-built
        // runner.
        if (instance == null) {
            synchronized (TaskRunner.class) {
                if (instance == null) {
                    instance = new TaskRunner();
                }
            }
        }
        return instance;
    }

    public boolean isMainThread() {
        // True only when called on the thread that owns the main looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public void executeOnDiskIO(Runnable runnable) {
        handlerHolder.diskIO.execute(runnable);
    }

    public void postToMainThread(Runnable runnable) {
        handlerHolder.postToMainThread(runnable);
    }
}
