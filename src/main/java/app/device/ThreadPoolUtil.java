/*
 * Runs background work on one lazily built executor, created on the first execute call under the
 * class lock and reused by every later call.
 */
package app.device;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The device code's background pool: up to four threads that end after 30 s idle. */
public final class ThreadPoolUtil {
    private static ExecutorService pool;

    private ThreadPoolUtil() {
    }

    public static synchronized void execute(Runnable task) {
        if (pool == null) {
            final AtomicInteger count = new AtomicInteger();
            // Core and maximum size are both 4 with an unbounded queue, so extra tasks wait in
            // line instead of adding threads, and none is rejected for lack of room.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 4, 30L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable r) {
                            // The counter belongs to this pool, so threads are named
                            // device-pool-1, device-pool-2 and so on.
                            Thread thread = new Thread(r, "device-pool-" + count.incrementAndGet());
                            // Daemon threads do not keep the process's JVM alive on their own.
                            thread.setDaemon(true);
                            return thread;
                        }
                    });
            // Lets even the four core threads end after 30 s idle; the next task then starts new
            // threads.
            executor.allowCoreThreadTimeOut(true);
            pool = executor;
        }
        pool.execute(task);
    }
}
