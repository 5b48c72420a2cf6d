// Stand-in for the Tencent location SDK (com.tencent.map:tencent-map-geolocation): the native RTK
// (high-precision positioning) engine. Without the native library it cannot start: startRtk
// answers with a failure code and the configuration calls are kept but do nothing else.
package com.tencent.tencentmap.lbssdk.officialservice;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class TencentRtkJni {

    /** startRtk's answer: 1 means started; this stand-in gives -1, engine unavailable. */
    public static final int RTK_UNAVAILABLE = -1;

    private static boolean logEnabled;
    private static final Map<String, byte[]> config = new HashMap<>();

    private TencentRtkJni() {
    }

    public static void startLog(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static int startRtk(String key, String pass, String deviceType, String deviceId, int interval, int mode, int flag, String host, int port, String format) {
        return RTK_UNAVAILABLE;
    }

    public static void stopRtk() {
    }

    public static synchronized void setGlobalConfigStringValue(byte[] key, byte[] value) {
        config.put(new String(key, StandardCharsets.UTF_8), value);
    }

    public static synchronized byte[] getGlobalConfigStringValue(String key) {
        return config.get(key);
    }
}
