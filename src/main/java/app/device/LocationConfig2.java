/*
 * Builds the absolute path of the core log file from the current app context, with no state of its
 * own.
 */
package app.device;

import android.content.Context;

import java.io.File;

import app.fileio.EmptyBytes;

/** Where the location service keeps its core log. */
public final class LocationConfig2 {
    private LocationConfig2() {
    }

    /** The core log file under the app's "txCoreLog" directory; "" without a context. */
    public static String getLogPath() {
        Context context = AppContext.getContext();
        // Without a context no directory can be resolved.
        if (context == null) {
            return "";
        }
        return new File(EmptyBytes.getDir(context, "txCoreLog"), "core.log").getAbsolutePath();
    }
}
