// Stand-in for JCore (cn.jiguang.sdk:jcore): runs the core's background tasks, one worker thread
// per task group, and delayed tasks on a shared timer thread.
package cn.jiguang.commons.task;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class TaskScheduler {

    public enum TaskGroup {
        DEFAULT, COLLECT, REPORT, NETWORK
    }

    private static final TaskScheduler INSTANCE = new TaskScheduler();

    private final Map<TaskGroup, ExecutorService> executors = new EnumMap<>(TaskGroup.class);
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(daemon("jcore-timer"));

    private TaskScheduler() {
    }

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    private static ThreadFactory daemon(final String name) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, name);
                thread.setDaemon(true);
                return thread;
            }
        };
    }

    public void execute(Runnable task, TaskGroup group) {
        TaskGroup key = group == null ? TaskGroup.DEFAULT : group;
        ExecutorService executor;
        synchronized (executors) {
            executor = executors.get(key);
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor(daemon("jcore-" + key.name().toLowerCase()));
                executors.put(key, executor);
            }
        }
        executor.execute(task);
    }

    public void schedule(Runnable task, long delay, TimeUnit unit) {
        timer.schedule(task, delay, unit);
    }
}
