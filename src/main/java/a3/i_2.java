/*
 * Executor a never runs work inside execute; it queues the work on the main looper, so the work
 * runs after the caller returns, even on the main thread. Executor b runs the work synchronously.
 */
package a3;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executors for delivering image loads: a runs on the main thread, b runs in the caller's thread.
 */
public final class i_2 {
    public static final Executor a = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
    public static final Executor b = Runnable::run;

    private i_2() {
    }
}
