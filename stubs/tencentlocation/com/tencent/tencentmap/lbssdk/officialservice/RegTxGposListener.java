// Stand-in for the Tencent location SDK (com.tencent.map:tencent-map-geolocation): registers the
// listener for the RTK engine's positions. The stand-in engine never starts, so it only keeps it.
package com.tencent.tencentmap.lbssdk.officialservice;

public final class RegTxGposListener {

    private static Object listener;

    private RegTxGposListener() {
    }

    public static void registTxGposListener(Object gposListener) {
        listener = gposListener;
    }

    public static Object getRegisteredListener() {
        return listener;
    }
}
