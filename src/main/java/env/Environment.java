/*
 * Holds two constants that are computed once, when the class is loaded. guid is read from the
 * app's preferences, or created and saved there. qua is built from the SDK version and the
 * platform's release and API level.
 */
package env;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

import app.device.AppContext;
import app.device.SdkVersion;

/**
 * Identity of this install as the location statistics report it: guid is a random id made once
 * and kept in the "LocationSDK" preferences (a new one each run while no context is known), qua
 * names the SDK version and platform.
 */
public final class Environment {
    /**
     * Computed during class loading, so AppContext must already hold a context at that point for
     * the id to persist.
     */
    public static final String guid = loadGuid();
    public static final String qua = "TXLOCSDK_" + SdkVersion.version + "_Android" + Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT;

    private Environment() {
    }

    private static String loadGuid() {
        Context context = AppContext.getContext();
        // Without a context the id is not saved, so every process gets a different one.
        if (context == null) {
            // A random UUID without its dashes, which leaves 32 hex characters.
            return UUID.randomUUID().toString().replace("-", "");
        }
        SharedPreferences prefs = context.getSharedPreferences("LocationSDK", Context.MODE_PRIVATE);
        String value = prefs.getString("location_guid", "");
        // An empty stored value counts as missing and is replaced.
        if (value == null || value.isEmpty()) {
            value = UUID.randomUUID().toString().replace("-", "");
            // apply writes the value in the background, so this call does not block on disk.
            prefs.edit().putString("location_guid", value).apply();
        }
        return value;
    }
}
