// Stand-in for JCore (cn.jiguang.sdk:jcore): calls a public method by name, for framework methods
// that are hidden or missing on some API levels.
package cn.jiguang.commons.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /** Calls target.name(args) with the given parameter types; null args and types mean none. */
    public static Object invokeMethod(Object target, String name, Object[] args, Class<?>[] types) throws Exception {
        Method method = target.getClass().getMethod(name, types == null ? new Class<?>[0] : types);
        try {
            return method.invoke(target, args == null ? new Object[0] : args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof Exception ? (Exception) cause : e;
        }
    }
}
