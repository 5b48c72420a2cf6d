/*
 * Static helpers with no shared state. Each call works only on the objects passed in, and the
 * builder methods return the builder or text they built.
 */
package androidx.activity.result;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Small shared helpers of the app, called from many places: argument bundles, a string
 * preference write, string building, error logging and the common image-request option.
 */
public final class CommonHelpers {

    private CommonHelpers() {
    }

    /**
     * The image loaders' common option: keep both the fetched data and the transformed result in
     * the disk cache. Returns the same request so the caller can go on with transforms.
     */
    public static <T extends BaseRequestOptions<T>> T diskCacheAll(T options) {
        return options.diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /** A fragment argument bundle holding one string. */
    public static Bundle stringArgs(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** Stores one string in the preferences. */
    public static void putString(SharedPreferences preferences, String key, String value) {
        // apply() updates the in-memory preferences at once, writes to disk in the background and
        // reports no failure. A null value removes the key.
        preferences.edit().putString(key, value).apply();
    }

    /** Appends the three parts to builder and returns the whole text. */
    public static String concat(StringBuilder builder, String first, String second, String third) {
        // The caller's builder is changed in place. Any text already in it stays in front of
        // first, and afterwards the builder holds the full result.
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /** prefix + first + middle + second + suffix, left open for more appends. */
    public static StringBuilder builderOf(int first, int second, String prefix, String middle, String suffix) {
        // Example: builderOf(3, 5, "(", "/", ")") holds "(3/5)"; the ints are appended as decimal
        // text.
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(suffix);
        return builder;
    }

    /** first + second + third, left open for more appends. */
    public static StringBuilder builderOf(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    /** Logs a caught error as a warning: message is the text so far, then the error's message. */
    public static void logWarning(Throwable error, CharSequence message, String tag) {
        // An error without a message is logged as the text followed by "null".
        Log.w(tag, message + String.valueOf(error.getMessage()));
    }

    /** Logs a caught error: message is the text so far, then the error itself. */
    public static void logError(Throwable error, CharSequence message, String tag) {
        // String.valueOf(error) gives Throwable.toString: the class name and, if present, the
        // message. No stack trace is logged.
        Log.e(tag, message + String.valueOf(error));
    }
}
