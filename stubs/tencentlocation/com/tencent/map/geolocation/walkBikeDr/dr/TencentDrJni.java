// Stand-in for the Tencent location SDK (com.tencent.map:tencent-map-geolocation): the native
// dead-reckoning engine. There is no engine here, so it never has a position to give.
package com.tencent.map.geolocation.walkBikeDr.dr;

public final class TencentDrJni {

    private TencentDrJni() {
    }

    /** The engine's current position, or null when it has none. */
    public static double[] gp() {
        return null;
    }
}
