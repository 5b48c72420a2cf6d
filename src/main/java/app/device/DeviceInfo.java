/*
 * Static identity values for the device: a cached Android id that also serves as the IMEI, the
 * model and SDK level from Build, a random per-request trace id, and system-service lookup through
 * AppContext. getDeviceId is synchronized, so the id is read from settings once. The ready flag is
 * set only after that read has happened.
 */
package app.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

/**
 * Identity of this device for the location and upload code. Hardware ids (IMEI) are not read:
 * apps cannot get them on current Android, so the Android id stands in.
 */
public final class DeviceInfo {
    /** Set while collection is switched off (e.g. the user has not agreed to the privacy terms). */
    public static volatile boolean suppressed;
    /** True once the device id has been read. */
    public static volatile boolean ready;
    /**
     * Cached Android id. It is null until getDeviceId finds a context and never null after that,
     * because a missing id is stored as "".
     */
    public static String deviceId;

    private DeviceInfo() {
    }

    /** The Android id, read once; "" while no context is available. */
    public static synchronized String getDeviceId() {
        if (deviceId == null) {
            Context context = AppContext.getContext();
            if (context == null) {
                // Returns without caching, so a later call made once a context exists still reads
                // the real id.
                return "";
            }
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            deviceId = id == null ? "" : id;
            ready = true;
        }
        return deviceId;
    }

    public static String getImei() {
        return getDeviceId();
    }

    public static String getModel() {
        // Underscores become hyphens, e.g. "MI_9" becomes "MI-9".
        return Build.MODEL == null ? "" : Build.MODEL.replace("_", "-");
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /** A fresh id for one request's trace header. */
    public static String traceId() {
        // A 36-character UUID without its four hyphens leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A system service of the application context ("sensor", "location", ...), or null. */
    public static Object getSystemService(String name) {
        android.content.Context context = AppContext.getContext();
        // A missing context gives null instead of a lookup.
        return context == null ? null : context.getSystemService(name);
    }

    /** The device type reported to the RTK service: manufacturer and model, e.g. "Xiaomi_MI 9". */
    public static String getDeviceType() {
        String manufacturer = android.os.Build.MANUFACTURER == null ? "" : android.os.Build.MANUFACTURER;
        String model = android.os.Build.MODEL == null ? "" : android.os.Build.MODEL;
        // When both are missing the result is "" rather than a bare "_".
        if (manufacturer.isEmpty() && model.isEmpty()) {
            return "";
        }
        return manufacturer + "_" + model;
    }
}
