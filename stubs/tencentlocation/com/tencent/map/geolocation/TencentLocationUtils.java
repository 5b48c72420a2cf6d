// Stand-in for the Tencent location SDK (com.tencent.map:tencent-map-geolocation): helpers.
package com.tencent.map.geolocation;

public final class TencentLocationUtils {

    private TencentLocationUtils() {
    }

    /** True when the fix came from the satellite receiver. */
    public static boolean isFromGps(TencentLocation location) {
        return location != null && "gps".equals(location.getProvider());
    }
}
