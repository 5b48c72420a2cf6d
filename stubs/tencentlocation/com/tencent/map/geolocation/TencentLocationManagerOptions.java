// Stand-in for the Tencent location SDK (com.tencent.map:tencent-map-geolocation): global switches.
package com.tencent.map.geolocation;

public final class TencentLocationManagerOptions {

    /** Whether the SDK writes its core log. */
    public static boolean startCoreLog;

    private TencentLocationManagerOptions() {
    }

    public static void setStartCoreLog(boolean start) {
        startCoreLog = start;
    }
}
