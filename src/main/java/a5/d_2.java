/*
 * Each check returns its argument unchanged, so it can wrap a value inline in an assignment or a
 * constructor call.
 */
package a5;

import android.text.TextUtils;

import java.util.Collection;

/**
 * Argument checks that throw at once instead of failing later.
 */
public final class d_2 {
    private d_2() {
    }

    public static <T> T e(T arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }

    public static String f(String string) {
        // TextUtils.isEmpty is true for null as well as for length 0.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        return string;
    }

    public static <T extends Collection<?>> T g(T collection) {
        // A null collection throws NullPointerException here, not IllegalArgumentException.
        if (collection.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
        return collection;
    }
}
