package app.device;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import app.util.MultiModeHelper;

/**
 * Shared components of the location service: the settings/id helper pair (mode 10
 * MultiModeHelper), the device id, and appending log lines to files.
 */
public final class AppComponents {
    public static volatile AppComponents instance;

    public MultiModeHelper modeHelper;

    public static AppComponents getInstance() {
        if (instance == null) {
            synchronized (AppComponents.class) {
                if (instance == null) {
                    instance = new AppComponents();
                }
            }
        }
        return instance;
    }

    public synchronized MultiModeHelper getModeHelper() {
        if (modeHelper == null) {
            Context context = AppContext.getContext();
            modeHelper = new MultiModeHelper(context, 10);
        }
        return modeHelper;
    }

    public String getId() {
        return DeviceInfo.getDeviceId();
    }

    /** Appends line to the file at path, on the device pool. */
    public void send(final String path, final String line) {
        if (path == null || path.isEmpty() || line == null) {
            return;
        }
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(path);
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                synchronized (AppComponents.class) {
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(file, true);
                        out.write((line + "\n").getBytes(Charset.forName("UTF-8")));
                    } catch (IOException e) {
                        MiscUtils.logError("AppComponents", "write " + path, e);
                    } finally {
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
            }
        });
    }
}
