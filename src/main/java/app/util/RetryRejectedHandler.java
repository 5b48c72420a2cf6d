/*
 * When an executor rejects a task, logs the task's class name with the owner's context as the tag,
 * then puts the task into the owner's primary LinkedBlockingDeque, blocking while that deque is
 * full. If interrupted, it prints the trace and the task is not queued.
 */
package app.util;

import android.util.Log;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class RetryRejectedHandler implements RejectedExecutionHandler {
    public final MultiModeHelper owner;

    public RetryRejectedHandler(MultiModeHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        MultiModeHelper multiModeHelper = this.owner;
        String simpleName = runnable.getClass().getSimpleName();
        Log.e((String) multiModeHelper.context, simpleName);
        try {
            ((LinkedBlockingDeque) multiModeHelper.primary).put(runnable);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
