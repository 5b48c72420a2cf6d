/*
 * Each call starts a new daemon thread named diag- plus a process-wide counter, beginning with
 * diag-1, and returns it. Because the threads are daemons, they do not keep the JVM alive.
 */
package diag;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts background work on its own named daemon thread.
 */
public final class ThreadRunner {
    static final AtomicInteger COUNT = new AtomicInteger();

    private ThreadRunner() {
    }

    public static Thread start(Runnable runnable) {
        Thread thread = new Thread(runnable, "diag-" + COUNT.incrementAndGet());
        thread.setDaemon(true);
        thread.start();
        return thread;
    }
}
