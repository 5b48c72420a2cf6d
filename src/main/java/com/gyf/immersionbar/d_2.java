/*
 * Reads a global system setting into the static field d and also returns it.
 */
package com.gyf.immersionbar;

import android.content.Context;
import android.provider.Settings;

/** The EMUI 3 "hide navigation bar" switch: d is its last value read (1 hidden, 0 shown). */
public final class d_2 {

    /**
     * volatile, so a value that read writes on one thread is visible to other threads.
     */
    public static volatile int d;

    private d_2() {
    }

    public static int read(Context context) {
        try {
            d = Settings.Global.getInt(context.getContentResolver(), "navigationbar_is_min", 0);
        } catch (Exception e) {
            d = 0;
        }
        return d;
    }
}
