/*
 * Static helpers with two lazily created executors: a main-thread Handler and a cached thread
 * pool. Both are created on first use under the class lock, so concurrent first calls share one
 * instance. It also has two pure helpers: a big-endian int reader and a standard-deviation
 * calculation.
 */
package app.settings;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Thread helpers for the printer and device code: post runs work on the main thread, execute
 * on a shared background pool. level is the log verbosity, and the class object is the lock taken
 * around log output.
 */
public final class SignalStats {
    public static volatile int level = 0;

    private static Handler mainHandler;
    private static ExecutorService pool;

    private SignalStats() {
    }

    /** Runs the task on the main thread; straight away when already there. */
    public static void post(Runnable task) {
        // On the main thread the task runs synchronously, before post returns, instead of being
        // queued behind other messages.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
            return;
        }
        // Lazy creation under the class lock, so two threads posting at once cannot create two
        // handlers.
        synchronized (SignalStats.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(task);
    }

    /** Runs the task on a background thread of the shared pool. */
    public static void execute(Runnable task) {
        synchronized (SignalStats.class) {
            if (pool == null) {
                // A cached pool starts threads on demand and reuses idle ones, so the number of
                // tasks running at once is not capped.
                pool = Executors.newCachedThreadPool();
            }
        }
        pool.execute(task);
    }

    /** Reads four bytes at offset as a big-endian int. */
    public static int readInt(int offset, byte[] bytes) {
        // Masking with 0xFF stops sign extension: byte 0x80 would otherwise become -128. For
        // example {0x00, 0x00, 0x01, 0x02} at offset 0 gives 258. It needs offset + 3 to be inside
        // the array.
        return (bytes[offset] & 0xFF) << 24 | (bytes[offset + 1] & 0xFF) << 16
                | (bytes[offset + 2] & 0xFF) << 8 | (bytes[offset + 3] & 0xFF);
    }
    /** How much the values vary around mean: their standard deviation (0 for an empty array). */
    public static double motionLevel(double[] values, double mean) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double v : values) {
            sum += (v - mean) * (v - mean);
        }
        // Divides by n rather than n - 1 (population form). For example values {1, 3} with mean 2:
        // the squares sum to 2, 2 / 2 = 1, and sqrt(1) = 1.
        return Math.sqrt(sum / values.length);
    }
}
