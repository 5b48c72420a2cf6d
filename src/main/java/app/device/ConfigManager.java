/*
 * Process-wide map of string switches. getInstance creates it once with the defaults, and put
 * overrides single keys. getBoolean and get read values and convert the text to the requested
 * type.
 */
package app.device;

import java.util.HashMap;

/**
 * Switches of the location service: the defaults of CollectionUtil.defaultConfigMap, overridden
 * by values set at run time. Values are strings.
 */
public final class ConfigManager {
    public static volatile ConfigManager instance;

    public final HashMap values;

    public ConfigManager() {
        values = CollectionUtil.defaultConfigMap();
    }

    public static ConfigManager getInstance() {
        // Double-checked locking: instance is volatile, so other threads see a fully built object.
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public synchronized void put(String key, String value) {
        values.put(key, value);
    }

    /** True only for the string "true"; missing keys are false. */
    public synchronized boolean getBoolean(String key) {
        Object value = values.get(key);
        // The comparison ignores case, so "TRUE" also counts; any other text is false.
        return value != null && "true".equalsIgnoreCase(String.valueOf(value));
    }

    /**
     * The value as the given type (String, Integer, Long, Boolean or Double); a missing or
     * unreadable value gives 0, false or "" rather than null.
     */
    public synchronized Object get(String key, Class type) {
        Object value = values.get(key);
        // The text is trimmed first, so " 12 " reads as 12.
        String text = value == null ? "" : String.valueOf(value).trim();
        try {
            if (type == Integer.class) {
                return text.isEmpty() ? Integer.valueOf(0) : Integer.valueOf(text);
            } else if (type == Long.class) {
                return text.isEmpty() ? Long.valueOf(0L) : Long.valueOf(text);
            } else if (type == Double.class) {
                return text.isEmpty() ? Double.valueOf(0d) : Double.valueOf(text);
            } else if (type == Boolean.class) {
                return Boolean.valueOf("true".equalsIgnoreCase(text));
            }
        } catch (NumberFormatException e) {
            // Examples: "abc" read as Integer gives 0, and "1.5" read as Long gives 0. Only the
            // number types can throw here.
            if (type == Integer.class) {
                return Integer.valueOf(0);
            } else if (type == Long.class) {
                return Long.valueOf(0L);
            }
            return Double.valueOf(0d);
        }
        // String, and any other requested type, gets the trimmed text.
        return text;
    }
}
