package com.belsavo.hezuoshang.adapter;

import android.content.Context;

import com.kongzue.baseframework.BaseActivity;

// Shared helpers for arithmetic, string building, map filling, toasts and logging
public abstract class AdapterHelpers {
    /**
     * Int addition wraps silently on overflow. For example Integer.MAX_VALUE + 1 + 0 + 0 gives
     * Integer.MIN_VALUE.
     */
    public static int sum(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static int combine(int a, int b, int c, int base, int offset) {
        return math.IntMath.combine(a + b + c, base) + offset;
    }

    // Removes the watcher that attachWatcher last put on the field (kept in its tag under its own id)
    public static void detachWatcher(android.widget.EditText field) {
        Object old = field.getTag(field.getId());
        if (old instanceof android.text.TextWatcher) {
            field.removeTextChangedListener((android.text.TextWatcher) old);
        }
    }

    // Adds the watcher and keeps it in the field's tag, so that a rebound row can detach it
    public static void attachWatcher(android.widget.EditText field, android.text.TextWatcher watcher) {
        field.setTag(field.getId(), watcher);
        field.addTextChangedListener(watcher);
    }

    // Puts the value into the given params and returns a new, empty params object
    public static app.http.RequestParams putParam(app.http.RequestParams params, String key, String value) {
        // The caller's params is changed in place, and the returned object is a separate instance.
        params.put(key, value);
        return new app.http.RequestParams();
    }

    // Shows a toast, then looks the key up in the map
    public static Object showToastAndGet(BaseActivity ctx, CharSequence msg, int dur, java.util.Map m, String key) {
        // The toast shows even when the key is absent, in which case the HashMap returns null.
        android.widget.Toast.makeText(ctx, msg, dur).show();
        return m.get(key);
    }

    // StringBuilder-based string concatenation helpers
    public static String appendInt(int value, String prefix) {
        // new StringBuilder(String) throws NullPointerException for a null prefix. concatTwo and
        // concatThree instead render a null as the text "null".
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String buildThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String buildFour(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    /**
     * Mutates the caller's builder, so repeated calls keep accumulating onto it.
     */
    public static String appendIntChar(StringBuilder sb, int value, char c) {
        return sb.append(value).append(c).toString();
    }

    public static String appendUrl(StringBuilder sb, String url) {
        return sb.append(com.umeng.commonsdk.debug.UMLogUtils.makeUrl(url)).toString();
    }

    /**
     * Appends the value before s, reversing the parameter order. For example ("ms", 5) appends
     * "5ms".
     */
    public static String appendLongString(StringBuilder sb, String s, long value) {
        return sb.append(value).append(s).toString();
    }

    /**
     * The result reads a + value + b. For example (3, "第", "页") gives "第3页".
     */
    public static StringBuilder newBuilder(int value, String a, String b) {
        return new StringBuilder(a).append(value).append(b);
    }

    // Map puts
    public static void putEntry(int status, int sort, values.EntryValue m, java.util.HashMap map, Integer key) {
        map.put(key, new registry.IntKeyedEntry(status, sort, m));
    }

    public static void putNamed(int code, String name, java.util.HashMap map, String key) {
        map.put(key, new registry.NamedEntry(code, name));
    }

    public static void setTextColorRes(Context ctx, int colorRes, android.widget.TextView tv) {
        tv.setTextColor(ctx.getResources().getColor(colorRes));
    }

    public static void putText(android.widget.EditText et, app.http.RequestParams params, String key) {
        params.put(key, et.getText().toString());
    }

    public static void logException(String tag, String msg, Exception e) {
        // msg becomes the log tag and tag prefixes the message text.
        android.util.Log.e(msg, tag + e);
    }

    public static void logThrowable(String tag, String msg, Throwable t) {
        android.util.Log.e(msg, tag + t);
    }

    public static void appendAndSet(StringBuilder sb, Object s, android.widget.TextView tv) {
        sb.append(s);
        tv.setText(sb.toString());
    }

    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    /**
     * A null s always gives false, since String.equals(null) is false.
     */
    public static boolean textEquals(android.widget.EditText et, String s) {
        return et.getText().toString().equals(s);
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Codes outside 1–5 return the four-letter string "null", not a null reference.
     */
    public static String loadedFromName(int code) {
        switch (code) {
            case 1: return "LOCAL";
            case 2: return "REMOTE";
            case 3: return "DATA_DISK_CACHE";
            case 4: return "RESOURCE_DISK_CACHE";
            case 5: return "MEMORY_CACHE";
            default: return "null";
        }
    }

    /**
     * Codes outside 1–6 return the string "null", not a null reference.
     */
    public static String stageName(int code) {
        switch (code) {
            case 1: return "INITIALIZE";
            case 2: return "RESOURCE_CACHE";
            case 3: return "DATA_CACHE";
            case 4: return "SOURCE";
            case 5: return "ENCODE";
            case 6: return "FINISHED";
            default: return "null";
        }
    }

    // JSON helpers for responses handed over as a JSONObject
    public static java.util.HashMap parse(org.json.JSONObject data) {
        return app.util.AppUtils.jsonToMap(data);
    }

    /**
     * The array under key as a list of string maps; a missing key or a value that is not an array
     * gives null.
     */
    public static java.util.ArrayList parseList(org.json.JSONObject data, String key) {
        return app.util.AppUtils.parseJsonMapList(data.optString(key));
    }

    /**
     * Formats a Unix time in seconds with the given pattern; null, "null" or a non-number gives "".
     */
    public static String getTime(String seconds, String pattern) {
        if (seconds == null || seconds.equals("null")) {
            return "";
        }
        try {
            return new java.text.SimpleDateFormat(pattern).format(new java.util.Date(Long.parseLong(seconds.trim()) * 1000L));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
