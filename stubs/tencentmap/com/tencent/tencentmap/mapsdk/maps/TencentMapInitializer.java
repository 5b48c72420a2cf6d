// Stand-in for the Tencent map SDK (com.tencent.tencentmap:tencent-mapsdk): the SDK's initializer.
// It only records the privacy consent and the start; there is no native engine to load.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;

public final class TencentMapInitializer {

    private static boolean agreePrivacy;
    private static boolean started;

    private TencentMapInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static boolean getAgreePrivacy() {
        return agreePrivacy;
    }

    /** Starts the SDK; like the real one it does nothing until privacy has been agreed. */
    public static void start(Context context) {
        if (agreePrivacy) {
            started = true;
        }
    }

    public static boolean isStarted() {
        return started;
    }
}
