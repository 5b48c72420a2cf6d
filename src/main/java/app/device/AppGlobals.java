package app.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * Small persistent store of the location/device code ("loc_global" preferences) and a
 * permission summary for its logs.
 */
public final class AppGlobals {
    public static final String STORE_NAME = "loc_global";

    private AppGlobals() {
    }

    /** The store, or null while no application context is known. */
    public static SharedPreferences getStore() {
        Context context = AppContext.getContext();
        return context == null ? null : context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    /** The stored string, "" when missing. */
    public static String getString(SharedPreferences store, String key) {
        Object value = getValue(store, key, "");
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * The stored value, read with the type of defaultValue (String, Long, Integer, Boolean or
     * Float); defaultValue when the store is missing or holds another type.
     */
    public static Object getValue(SharedPreferences store, String key, Object defaultValue) {
        if (store == null) {
            return defaultValue;
        }
        try {
            if (defaultValue instanceof Long) {
                return store.getLong(key, (Long) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return store.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return store.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Float) {
                return store.getFloat(key, (Float) defaultValue);
            }
            return store.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static void putString(SharedPreferences store, String key, String value) {
        if (store != null) {
            store.edit().putString(key, value).apply();
        }
    }

    public static void putLong(SharedPreferences store, String key, long value) {
        if (store != null) {
            store.edit().putLong(key, value).apply();
        }
    }

    /** Which location-related permissions are granted, e.g. "fine=1,coarse=1,wifi=0". */
    public static String describe(Context context) {
        if (context == null) {
            return "";
        }
        return "fine=" + granted(context, "android.permission.ACCESS_FINE_LOCATION")
                + ",coarse=" + granted(context, "android.permission.ACCESS_COARSE_LOCATION")
                + ",background=" + granted(context, "android.permission.ACCESS_BACKGROUND_LOCATION")
                + ",wifi=" + granted(context, "android.permission.ACCESS_WIFI_STATE")
                + ",phone=" + granted(context, "android.permission.READ_PHONE_STATE");
    }

    private static int granted(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED ? 1 : 0;
    }
    /** The named private preferences of the app, or null while no application context is known. */
    public static SharedPreferences getSharedPreferences(String name) {
        Context context = AppContext.getContext();
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs(String name) {
        return getSharedPreferences(name);
    }
}
