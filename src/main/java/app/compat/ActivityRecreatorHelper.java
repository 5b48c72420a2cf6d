package app.compat;

import java.lang.reflect.Method;

/**
 * Reflective handles on android.app.ActivityThread's stop methods, looked up once. Either may be
 * null on platform versions that do not have it.
 */
public final class ActivityRecreatorHelper {
    public static final Class<?> activityThreadClass;
    public static final Method performStopActivity;
    public static final Method performStopActivityWithReason;

    static {
        Class<?> threadClass = null;
        try {
            threadClass = Class.forName("android.app.ActivityThread");
        } catch (Throwable ignored) {
        }
        activityThreadClass = threadClass;
        performStopActivity = find(threadClass, "performStopActivity", boolean.class);
        performStopActivityWithReason = find(threadClass, "performStopActivity", boolean.class, String.class);
    }

    private ActivityRecreatorHelper() {
    }

    private static Method find(Class<?> threadClass, String name, Class<?>... extra) {
        if (threadClass == null) {
            return null;
        }
        try {
            Class<?>[] types = new Class<?>[extra.length + 1];
            types[0] = android.os.IBinder.class;
            System.arraycopy(extra, 0, types, 1, extra.length);
            Method method = threadClass.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
