/*
 * A name-keyed registry of started HandlerThreads, guarded by the class lock, so callers asking
 * for the same name share one looper.
 */
package app.device;

import android.os.HandlerThread;

import java.util.HashMap;

/**
 * Shared named handler threads of the location code: getThread starts a thread on first use and
 * returns the same running thread afterwards; releaseThread stops it.
 */
public final class HandlerThreadUtil {
    private static final HashMap<String, HandlerThread> THREADS = new HashMap<>();

    private HandlerThreadUtil() {
    }

    public static synchronized HandlerThread getThread(String name) {
        HandlerThread thread = THREADS.get(name);
        // A thread that has ended is replaced by a newly started thread under the same name.
        if (thread == null || !thread.isAlive()) {
            thread = new HandlerThread(name);
            thread.start();
            THREADS.put(name, thread);
        }
        return thread;
    }

    /** Stops the named thread after its queued work, waiting up to waitMillis for it to end. */
    public static void releaseThread(String name, long waitMillis) {
        HandlerThread thread;
        synchronized (HandlerThreadUtil.class) {
            // The entry is removed under the lock, but the thread is stopped outside it, so a long
            // join does not block getThread for other names.
            thread = THREADS.remove(name);
        }
        if (thread == null) {
            return;
        }
        thread.quitSafely();
        // The thread never waits on itself, and a zero or negative wait returns right away.
        if (waitMillis > 0 && Thread.currentThread() != thread) {
            try {
                thread.join(waitMillis);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that join cleared when it threw.
                Thread.currentThread().interrupt();
            }
        }
    }
}
