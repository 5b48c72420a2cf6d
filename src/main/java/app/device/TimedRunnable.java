package app.device;

/**
 * Measures, at run time, how long has passed since startTime and then calls onTick. Callers must
 * set startTime first; if it is left at 0, elapsed becomes the current epoch milliseconds.
 */
public abstract class TimedRunnable implements Runnable {

    public long elapsed;
    public long startTime;

    @Override
    public final void run() {
        this.elapsed = System.currentTimeMillis() - this.startTime;
        onTick();
    }

    public abstract void onTick();
}
