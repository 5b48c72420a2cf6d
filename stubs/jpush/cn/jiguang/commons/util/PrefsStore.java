// Stand-in for JCore (cn.jiguang.sdk:jcore): the core's small key/value store, kept in memory for
// the life of the process.
package cn.jiguang.commons.util;

import java.util.HashMap;
import java.util.Map;

public final class PrefsStore {

    private static final PrefsStore INSTANCE = new PrefsStore();
    private final Map<String, Object> values = new HashMap<>();

    private PrefsStore() {
    }

    public static PrefsStore getInstance() {
        return INSTANCE;
    }

    public synchronized void putLong(String key, long value) {
        values.put(key, value);
    }

    public synchronized long getLong(String key, long defaultValue) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public synchronized void putString(String key, String value) {
        values.put(key, value);
    }

    public synchronized String getString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }
}
