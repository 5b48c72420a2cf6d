/*
 * Provides DIRECT, which runs each task synchronously on the thread that calls execute, so any
 * exception reaches that caller.
 */
package app.executors;

import java.util.concurrent.Executor;

/** Executors that run the task on the calling thread. */
public final class DirectExecutors {
    public static final Executor DIRECT = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    private DirectExecutors() {
    }
}
