/*
 * Gathers static device and UI helpers. It reads the current Wi-Fi access point into a small JSON
 * string, caches raw Wi-Fi scan results for 20 seconds and checks whether scanning can run, with
 * the static fields cachedScanResults, cachedScanTime and wifiScanDenied carrying state between
 * these calls. Other helpers build a default settings map, write values into a Bundle by declared
 * class, query a GL integer limit through a throwaway EGL context, parse a tagged metadata table
 * from a mapped buffer, and style the status bar according to a cached ROM type.
 */
package app.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.validation.CardValidator;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import config.ConfigHolder;
import app.trace.CoreLog;
import metadata.MetadataBlock;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Abstract only for the text hooks at the end; every other member is static and is used without an
 * instance.
 */
public abstract class CollectionUtil {

    public static int displayMode = 1;
    public static int appVersionCode = 210;

    /**
     * Returns one JSON object for the scanned access point. It returns "{}" when the context or
     * either system service is missing, when the scan gives null, when the MAC is on the ignore
     * list, or when anything throws. The two managers are only checked for presence; the scan
     * itself uses the application context from ScanSettings, not wifiScanContext.context.
     */
    public static String getWifiJson(final WifiScanContext wifiScanContext) {
        final Context context = wifiScanContext.context;
        if (context == null) {
            return "{}";
        }
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (wifiManager == null || connManager == null) {
                return "{}";
            }
            final WifiScanResult wifiScanResult = CardValidator.scanWifi(ScanSettings.getAppContext(), false);
            if (wifiScanResult == null) {
                return "{}";
            }

            String mac = wifiScanResult.mac;
            if (CardValidator.isIgnored(mac)) {
                if (CoreLog.enabled) {
                    CoreLog.debug("Wifis", mac);
                }
                return "{}";
            }
            int rssi = wifiScanResult.rssi;
            WifiInfo wifiInfo = wifiScanResult.wifiInfo;
            // Frequency is -1 when the scan result carries no WifiInfo.
            final int frequency = wifiInfo != null ? wifiInfo.getFrequency() : -1;
            // Quotes and '|' are stripped from the SSID before it is placed in the hand-built
            // JSON; no other characters are escaped.
            final String ssid = wifiScanResult.ssid.replace("\"", "").replace("|", "");
            // All colons are removed from the MAC. The rssi and freq values are written unquoted,
            // as numbers.
            return "{\"mac\":\"" + mac.replace(":", "") + "\",\"rssi\":" +rssi +",\"ssid\":\"" + ssid + "\",\"freq\":" + frequency + "}";

        } catch (Exception e) {
            return "{}";
        }
    }

    /**
     * Set true when reading scan results throws or the scannable check hits a SecurityException;
     * reset to false after a successful getScanResults.
     */
    public static boolean wifiScanDenied = false;
    /**
     * Picks a decor-view visibility value from two flags. A dark theme with a hidden action bar
     * uses 256, and a light theme uses 1280 in both cases. A dark theme with a visible action bar
     * leaves the view unchanged.
     */
    public static void setStatusBarLegacy(AppCompatActivity activity, boolean isDarkTheme, boolean hideActionBar) {
        if (isDarkTheme && hideActionBar) {
            activity.getWindow().getDecorView().setSystemUiVisibility(256);
        } else if (!isDarkTheme && !hideActionBar) {
            activity.getWindow().getDecorView().setSystemUiVisibility(1280);
        } else if (!isDarkTheme && hideActionBar) {
            activity.getWindow().getDecorView().setSystemUiVisibility(1280);
        }
    }

    public static ConfigHolder configHolder;
    /**
     * Builds a fresh raw map on every call. Every value is a String, including booleans and
     * numbers turned into text with String.valueOf or Long.toString, so readers must parse them
     * back.
     */
    public static HashMap defaultConfigMap() {
        HashMap defaultMap = new HashMap();
        defaultMap.put("https", "true");
        defaultMap.put("up_apps", "true");
        defaultMap.put("start_daemon", "false");
        defaultMap.put("up_daemon_delay", "300000");
        defaultMap.put("gps_kalman", "false");
        defaultMap.put("callback_wifis", "false");
        defaultMap.put("min_wifi_scan_interval", "30000");
        defaultMap.put("collect_bles", "true");
        defaultMap.put("start_event_track", "true");
        defaultMap.put("f_coll_item", "2");
        defaultMap.put("f_coll_up_net", "w");
        defaultMap.put("enable_wifi_native_sort", "true");
        defaultMap.put("enable_invoke_map", "false");
        defaultMap.put("deny_secret_info", "false");
        defaultMap.put("enable_gnss_reflow", "false");
        // Each bound is four comma-separated decimals ended by ';'.
        defaultMap.put("add_ble_start_bound", "39.554398,116.709114,39.575540,116.731348;");
        defaultMap.put("enable_gnss_upload_adcode", "1,2,3,4,5,6,7,8");
        defaultMap.put("start_core_log", String.valueOf(false));
        defaultMap.put("start_statistics_percentage", String.valueOf(1));
        defaultMap.put("start_gps_for_navi", String.valueOf(false));
        defaultMap.put("enable_rtk", String.valueOf(true));
        defaultMap.put("enable_user_track_reflow", String.valueOf(true));
        defaultMap.put("enable_reflow_gnss_track", String.valueOf(false));
        defaultMap.put("enable_beidou_valid_time_ms", Long.toString(2663856000000L));
        return defaultMap;
    }

    public static boolean scanEnabled = true;
    public static long lastFixTime;
    /**
     * Epoch millis when cachedScanResults was filled; 0 means there is no cache.
     */
    public static long cachedScanTime;
    /**
     * The last list returned by WifiManager.getScanResults, reused while it is under 20 seconds
     * old.
     */
    public static List cachedScanResults;
    public static boolean gnssEnabled = false;
    public static volatile boolean wifiScanRunning = false;
    public static boolean improvedFlag = false;
    public static final androidx.viewpager.widget.ListOrder cacheLimiter = new androidx.viewpager.widget.ListOrder(9);

    /**
     * Returns Wi-Fi scan results. It serves the cached list when the caller reports no change and
     * the list is fresh; otherwise it asks the WifiManager and refills the cache. Synchronizing on
     * the class keeps the list and its timestamp read and replaced together. It never returns
     * null: a missing manager or a thrown exception gives an empty list.
     */
    public static synchronized List getScanResultsQuietly(WifiManager wifiManager, boolean isWifichanged) {
        // With improveNetLoc on, the cache is always bypassed.
        if (NetLocConfig.improveNetLoc) {
            isWifichanged = true;
        }
        if (CoreLog.enabled) {
            CoreLog.debug("wifis", "getScanResultsQuietly, due to isWifichanged: " + isWifichanged + ", isImproveNetLoc: " + NetLocConfig.improveNetLoc);
        }
        List emptyList = null;
        if (!isWifichanged) {
            long currentTimeMillis = System.currentTimeMillis() - CollectionUtil.cachedScanTime;
            if (CoreLog.enabled) {
                CoreLog.debug("wifis", "getScanResultsQuietly, cached wifi time: " + currentTimeMillis);
            }
            // Example: a list cached 15000 ms ago is reused. At 20000 ms or more, or when
            // cachedScanTime is 0 and the difference is huge, the method falls through to a fresh
            // read.
            if (currentTimeMillis < 20000) {
                emptyList = CollectionUtil.cachedScanResults;
            }
            if (emptyList != null) {
                if (CoreLog.enabled) {
                    CoreLog.debug("wifis", "getScanResultsQuietly, cached wifi size: " + emptyList.size());
                }
                return emptyList;
            }
        }
        // The cache is cleared before the fresh read, so a failed or skipped read leaves no stale
        // list.
        CollectionUtil.cachedScanResults = null;
        CollectionUtil.cachedScanTime = 0;
        if (wifiManager != null) {
            try {
                emptyList = wifiManager.getScanResults();
                CollectionUtil.cachedScanResults = emptyList;
                CollectionUtil.cachedScanTime = System.currentTimeMillis();
                if (CoreLog.enabled) {
                    CoreLog.debug("wifis", "getScanResults systemapi wifi size:" + emptyList.size());
                }
                CollectionUtil.wifiScanDenied = false;
            } catch (Exception e) {
                CollectionUtil.wifiScanDenied = true;
                if (CoreLog.isEnabled()) {
                    MiscUtils.logTagged("WIFI", "denied");
                }
            }
        }
        return (emptyList == null) ? Collections.emptyList() : emptyList;
    }

    /**
     * Stores value under key with the Bundle setter picked by clazz, not by the value's runtime
     * type. Nothing is stored when bundle or value is null, and an unlisted clazz throws
     * IllegalArgumentException. Locking the Bundle keeps concurrent writers sharing it from
     * interleaving.
     */
    public static void putNumberToBundle(Bundle bundle, String key, Number value, Class clazz) {
        if (!allNotNull(bundle, value)) {
            return;
        }
        synchronized (bundle) {
            if (clazz == Boolean.class) {
                bundle.putBoolean(key, ((Boolean) (Object) value));
            } else if (clazz == Byte.class) {
                bundle.putByte(key, ((Byte) value));
            } else if (clazz == Short.class) {
                bundle.putShort(key, ((Short) value));
            } else if (clazz == Character.class) {
                bundle.putChar(key, ((Character) (Object) value));
            } else if (clazz == Integer.class) {
                bundle.putInt(key, ((Integer) value));
            } else if (clazz == Long.class) {
                bundle.putLong(key, ((Long) value));
            } else if (clazz == Float.class) {
                bundle.putFloat(key, ((Float) value));
            } else if (clazz == Double.class) {
                bundle.putDouble(key, ((Double) value));
            } else if (clazz == String.class) {
                bundle.putString(key, ((String) (Object) value));
            } else if (clazz == CharSequence.class) {
                bundle.putCharSequence(key, ((CharSequence) value));
            } else if (clazz == Serializable.class) {
                bundle.putSerializable(key, value);
            } else if (clazz == Parcelable.class) {
                bundle.putParcelable(key, ((Parcelable) value));
            } else if (clazz == PersistableBundle.class) {
                // For PersistableBundle the key is ignored and all entries are merged in.
                bundle.putAll(((PersistableBundle) (Object) value));
            } else {
                throw new IllegalArgumentException("cannot support class " + clazz.getName());
            }
        }
    }

    public static boolean isStringEmpty(final String str) {
        return str == null || str.length() == 0;
    }
    public static boolean isCollectionEmpty(final Collection<?> coll) {
        return coll == null || coll.isEmpty();
    }
    public static boolean isByteArrayEmpty(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }
    /**
     * Returns true for an empty argument list and stops at the first null.
     */
    public static boolean allNotNull(final Object... objs) {
        for (final Object obj : objs) {
            if (obj == null) {
                return false;
            }
        }
        return true;
    }
    /**
     * Reports whether Wi-Fi scanning can run. It returns false with no WifiManager or when the
     * secure location_mode setting is 0. Otherwise it returns true when Wi-Fi is on or, failing
     * that, when scan-always mode is available. A throw from the settings lookup gives false, and
     * a SecurityException also sets wifiScanDenied.
     */
    public static boolean isWifiScannable(final WifiScanContext wifiScanContext) {
        boolean isEnabled = false;

        WifiManager wifiManager = wifiScanContext.wifiManager;
        if (wifiManager != null) {
            try {
                if (Settings.Secure.getInt(wifiScanContext.context.getContentResolver(), "location_mode") == 0) {
                    if (CoreLog.enabled) {
                        CoreLog.info("wifis", "wifi not scannable due to location mode off");
                    }
                    return false;
                }
                isEnabled = wifiManager.isWifiEnabled();
                if (CoreLog.enabled) {
                    CoreLog.info("wifis", "isWifiEnabled = " + isEnabled);
                }
                if (!isEnabled) {
                    isEnabled = wifiManager.isScanAlwaysAvailable();
                    if (CoreLog.enabled) {
                        CoreLog.info("wifis", "isScanAlwaysAvailable = " + isEnabled);
                    }
                }
            } catch (Throwable e) {
                if (e instanceof SecurityException) {
                    wifiScanDenied = true;
                }
                if (CoreLog.enabled) {
                    CoreLog.error("wifis", "", e);
                }
            }
        }

        return isEnabled;
    }
    public static boolean isArrayEmpty(final Object[] arr) {
        return arr == null || arr.length == 0;
    }

    /**
     * Creates a temporary EGL display, one config, a small pbuffer surface and a context, and
     * makes them current. It reads one GL integer into maxTextureSize, then unbinds, destroys the
     * surface and context and terminates the display. It returns 0 when no config matches. Any
     * context current on the calling thread is replaced, and none is current afterwards.
     */
    public static int getMaxTextureSize() {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(display, version, 0, version, 1);
        EGLConfig[] configs = new EGLConfig[1];
        int[] configCount = new int[1];
        EGL14.eglChooseConfig(display, new int[]{12351, 12430, 12329, 0, 12352, 4, 12339, 1, 12344}, 0, configs, 0, 1, configCount, 0);
        if (configCount[0] == 0) {
            return 0;
        }
        EGLConfig config = configs[0];
        EGLSurface surface = EGL14.eglCreatePbufferSurface(display, config, new int[]{12375, 64, 12374, 64, 12344}, 0);
        EGLContext context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, new int[]{12440, 2, 12344}, 0);
        EGL14.eglMakeCurrent(display, surface, surface, context);
        int[] maxTextureSize = new int[1];
        GLES20.glGetIntegerv(3379, maxTextureSize, 0);
        // Unbinding comes before the surface and context are destroyed, and the display is
        // terminated last.
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(display, surface);
        EGL14.eglDestroyContext(display, context);
        EGL14.eglTerminate(display);
        return maxTextureSize[0];
    }

    /**
     * Maps security category 5 or 6 to a parameter-set name. Any other value throws
     * IllegalArgumentException, with a message built by AdapterHelpers.appendInt from the
     * category.
     */
    public static String getSignatureAlgorithmName(int category) {
        switch (category) {
            case 5:
                return "qTESLA-p-I";
            case 6:
                return "qTESLA-p-III";
            default:
                throw new IllegalArgumentException(AdapterHelpers.appendInt(category, "unknown security category: "));
        }
    }

    /**
     * Chooses a decor-view visibility value. With forceActionBar, the theme and action-bar flags
     * pick the same base values as setStatusBarLegacy, and setDark adds 8192 (256 becomes 8448,
     * 1280 becomes 9472). Without forceActionBar only setDark matters, giving 8192 or the plain
     * visible flag. Any exception is swallowed.
     */
    public static void applyStatusBarFallback(AppCompatActivity activity, boolean isDarkTheme, boolean hideActionBar, boolean forceActionBar, boolean setDark) {
        try {
            if (forceActionBar) {
                Window window = activity.getWindow();
                if (isDarkTheme && hideActionBar) {
                    if (setDark) {
                        window.getDecorView().setSystemUiVisibility(8448);
                    } else {
                        window.getDecorView().setSystemUiVisibility(256);
                    }
                } else if (!isDarkTheme && !hideActionBar) {
                    if (setDark) {
                        window.getDecorView().setSystemUiVisibility(9472);
                    } else {
                        window.getDecorView().setSystemUiVisibility(1280);
                    }
                } else {
                    // This branch is reached for a dark theme with a visible action bar or a light
                    // theme with a hidden one; only the light-and-hidden case goes on.
                    if (isDarkTheme || !hideActionBar) {
                        return;
                    }
                    if (setDark) {
                        window.getDecorView().setSystemUiVisibility(9472);
                    } else {
                        window.getDecorView().setSystemUiVisibility(1280);
                    }
                }
            } else {
                View decorView = activity.getWindow().getDecorView();
                if (setDark) {
                    decorView.setSystemUiVisibility(8192);
                } else {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Works on a duplicate of the mapped buffer, so the caller's position and byte order stay
     * untouched. It reads a big-endian table directory and finds the table tagged as noted below.
     * Within that table it returns a MetadataBlock for the first entry with either listed tag.
     * IOException is thrown when more than 100 tables are declared or no matching table or entry
     * exists.
     */
    public static MetadataBlock parseMetadataBlock(MappedByteBuffer mappedByteBuffer) throws IOException {
        ByteBuffer byteBufferDuplicate = mappedByteBuffer.duplicate();
        byteBufferDuplicate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) byteBufferDuplicate).position(byteBufferDuplicate.position() + 4);
        int tableCount = byteBufferDuplicate.getShort() & 0xffff;
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        ((Buffer) byteBufferDuplicate).position(byteBufferDuplicate.position() + 6);
        long metaOffset = -1L;
        // Each record holds a tag, 4 skipped bytes, an unsigned 32-bit offset and 4 more skipped
        // bytes; the first match ends the scan.
        for (int i = 0; i < tableCount; i++) {
            int tableTag = byteBufferDuplicate.getInt();
            ((Buffer) byteBufferDuplicate).position(byteBufferDuplicate.position() + 4);
            long tableOffset = byteBufferDuplicate.getInt() & 0xffffffffL;
            ((Buffer) byteBufferDuplicate).position(byteBufferDuplicate.position() + 4);
            // tag "meta"
            if (1835365473 == tableTag) {
                metaOffset = tableOffset;
                break;
            }
        }
        if (metaOffset != -1L) {
            // metaOffset is absolute, so the move is written as a relative skip. At position 60
            // (12 header bytes plus three records) with offset 300, the skip is 240.
            int skip = (int) (metaOffset - byteBufferDuplicate.position());
            ((Buffer) byteBufferDuplicate).position(byteBufferDuplicate.position() + skip);
            ((Buffer) byteBufferDuplicate).position(byteBufferDuplicate.position() + 12);
            long entryCount = byteBufferDuplicate.getInt() & 0xffffffffL;
            for (int i2 = 0; i2 < entryCount; i2++) {
                int entryTag = byteBufferDuplicate.getInt();
                long entryOffset = byteBufferDuplicate.getInt() & 0xffffffffL;
                byteBufferDuplicate.getInt();
                // tags "Emji" and "emji"
                if (1164798569 != entryTag && 1701669481 != entryTag) {
                    continue;
                }
                ((Buffer) byteBufferDuplicate).position((int) (entryOffset + metaOffset));
                MetadataBlock metadataBlock = new MetadataBlock();
                // From here the data is little-endian. The int at the current position is the root
                // offset, and the signed int stored at the root table is the distance back to its
                // vtable, whose first short is the vtable size. Example: position 1000 holding 12
                // puts the table at 1012; if 1012 holds 8, the vtable starts at 1004.
                byteBufferDuplicate.order(ByteOrder.LITTLE_ENDIAN);
                int rootOffset = byteBufferDuplicate.getInt(byteBufferDuplicate.position());
                int tablePosition = byteBufferDuplicate.position() + rootOffset;
                metadataBlock.byteBuffer = byteBufferDuplicate;
                metadataBlock.tablePosition = tablePosition;
                int vtableStart = metadataBlock.vtableStart = tablePosition - byteBufferDuplicate.getInt(tablePosition);
                metadataBlock.vtableSize = ((ByteBuffer) metadataBlock.byteBuffer).getShort(vtableStart);
                return metadataBlock;
            }
        }
        throw new IOException("Cannot read metadata.");
    }

    /**
     * Detects the ROM type once and caches it in MiscUtils.cachedInt. It then applies dark or
     * light status-bar styling in that type's own way and falls back to applyStatusBarFallback
     * when the vendor path is unavailable or throws.
     */
    public static void setStatusBarDarkMode(AppCompatActivity activity, boolean isDarkTheme, boolean hideActionBar, boolean forceActionBar, boolean setDark) {
        // ROM type: 1 = MIUI, 2 = Flyme, 3 = other
        Integer cachedInt = MiscUtils.cachedInt;
        int idx;
        if (cachedInt != null) {
            idx = cachedInt;
        } else {
            // A first version code that parses to 4 or more gives type 1. Otherwise a second
            // version check of 4 or more gives type 2, and anything else gives type 3.
            boolean isMiui = false;
            String miuiVersionCode = MiscUtils.readMiuiVersionCode();
            if (!TextUtils.isEmpty(miuiVersionCode)) {
                try {
                    isMiui = MiscUtils.parseIntSafe(miuiVersionCode) >= 4;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (isMiui) {
                MiscUtils.cachedInt = 1;
                idx = 1;
            } else if (MiscUtils.getFlymeVersion() >= 4) {
                MiscUtils.cachedInt = 2;
                idx = 2;
            } else {
                MiscUtils.cachedInt = 3;
                idx = 3;
            }
        }

        switch (idx) {
            case 1:
                int miuiVerCode;
                String miuiVersionCode = MiscUtils.readMiuiVersionCode();
                if (!TextUtils.isEmpty(miuiVersionCode)) {
                    try {
                        miuiVerCode = MiscUtils.parseIntSafe(miuiVersionCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                        miuiVerCode = 0;
                    }
                } else {
                    miuiVerCode = 0;
                }
                // Versions below 7, including an unreadable code treated as 0, try the reflective
                // extra-flags call after the legacy visibility; 7 and above go straight to the
                // fallback.
                if (miuiVerCode < 7) {
                    setStatusBarLegacy(activity, isDarkTheme, hideActionBar);
                    Window window = activity.getWindow();
                    Class<?> windowClass = window.getClass();
                    try {
                        Class<?> layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                        int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
                        Class<?>[] paramTypes = new Class[2];
                        Class<?> intClass = Integer.TYPE;
                        paramTypes[0] = intClass;
                        paramTypes[1] = intClass;
                        Method method = windowClass.getMethod("setExtraFlags", paramTypes);
                        Object[] args = new Object[2];
                        // The first argument sets or clears the dark-mode bit and the second is
                        // the mask, so only that bit changes; setDark false passes 0 with the mask
                        // to clear it.
                        args[0] = setDark ? darkModeFlag : 0;
                        args[1] = darkModeFlag;
                        method.invoke(activity.getWindow(), args);
                        return;
                    } catch (Exception e) {
                        applyStatusBarFallback(activity, isDarkTheme, hideActionBar, forceActionBar, setDark);
                        return;
                    }
                }
                applyStatusBarFallback(activity, isDarkTheme, hideActionBar, forceActionBar, setDark);
                return;
            case 2:
                // Type 2 first applies the legacy visibility, then toggles a dark-icon bit in a
                // private layout-params field by reflection.
                setStatusBarLegacy(activity, isDarkTheme, hideActionBar);
                try {
                    WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
                    Field field = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field field2 = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    field.setAccessible(true);
                    field2.setAccessible(true);
                    int val = field.getInt(null);
                    int origVal = field2.getInt(attrs);
                    // OR sets the bit and AND with its complement clears it, leaving the field's
                    // other bits as they were.
                    field2.setInt(attrs, setDark ? (val | origVal) : ((~val) & origVal));
                    activity.getWindow().setAttributes(attrs);
                    // Below version 7 the field change alone is applied; from 7 on the fallback
                    // runs as well.
                    if (MiscUtils.getFlymeVersion() < 7) {
                        return;
                    }
                    applyStatusBarFallback(activity, isDarkTheme, hideActionBar, forceActionBar, setDark);
                    return;
                } catch (Exception e) {
                    applyStatusBarFallback(activity, isDarkTheme, hideActionBar, forceActionBar, setDark);
                    return;
                }
            case 3:
                applyStatusBarFallback(activity, isDarkTheme, hideActionBar, forceActionBar, setDark);
                return;
            default:
                return;
        }
    }

    /**
     * Abstract instance hooks with no body here; subclasses supply their behaviour.
     */
    public abstract boolean isAllCaps();

    public abstract void setAllCaps(boolean allCaps);

    public abstract void setSingleLine(boolean z);

    public abstract InputFilter[] applyInputFilters(InputFilter[] inputFilterArr);

    public abstract TransformationMethod applyTransformationMethod(TransformationMethod transformationMethod);
}
