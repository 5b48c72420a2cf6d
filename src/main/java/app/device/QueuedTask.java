/*
 * Wraps a pool job so that its failure is logged instead of propagated and, for kind 0, stamps the
 * store with the time the job ran.
 */
package app.device;

/**
 * A job for the device pool. kind 0 runs the wrapped job and records when it ran (store key
 * "loc_id_oaid_time"), so the OAID refresh is not scheduled again for five days.
 */
public final class QueuedTask implements Runnable {
    public final int kind;
    public final Runnable task;

    public QueuedTask(int kind, Runnable task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable t) {
            Logger2.logError("QueuedTask", "task failed", t);
        }
        // The time is written even when the job threw, because the catch above swallows the
        // failure; any other kind writes nothing.
        if (kind == 0) {
            AppGlobals.putLong(AppGlobals.getStore(), "loc_id_oaid_time", System.currentTimeMillis());
        }
    }
}
