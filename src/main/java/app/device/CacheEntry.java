/*
 * Abstract entry whose subclasses supply timing, size and identity data. The base lazily builds
 * three strings from getType(), the device id and the clock: a cache directory path, a task id and
 * a file key. Each string is computed on its first call and then reused while its field stays
 * non-empty, so clearing a field forces a rebuild.
 */
package app.device;

import java.util.ArrayList;

import app.params.PrefsHelper;
import app.solver.ConnectMethod;
import app.fileio.EmptyBytes;

public abstract class CacheEntry {
    public final ArrayList dataList = new ArrayList();
    public String cacheDirPath;
    public PrefsHelper listener = null;
    public String filePath;
    /**
     * Volatile so a key built on one thread is visible to readers on other threads.
     */
    public volatile String fileKey;

    public abstract long getDuration();
    public abstract int getFlags();
    public abstract long getEndTime();
    public abstract String getSource();
    public abstract long getTimestamp();
    public abstract boolean isValid();
    public abstract byte[] process(byte[] data);
    public abstract ArrayList getSamples();
    public abstract int getCount();
    public abstract long getSize();
    public abstract int getIndex();
    public abstract long[] getOffsets();
    public abstract long[] getPhases();
    public abstract long getStartTime();
    public abstract int getState();
    public abstract String getLabel();
    public abstract String getKey();
    public abstract String getPath();
    public abstract String getType();

    public String getCacheDir() {
        if (CollectionUtil.isStringEmpty(this.filePath)) {
            // Built once from the directory EmptyBytes.getDir returns for the fixed name, plus a
            // subdirectory named after getType().
            this.filePath = EmptyBytes.getDir(AppContext.getContext(), "txCdRf").getAbsolutePath() + "/" + getType();
        }
        return this.filePath;
    }

    public String getTaskId() {
        if (CollectionUtil.isStringEmpty(this.cacheDirPath)) {
            String type = getType();
            AppComponents.getInstance().getId();
            String id = CollectionUtil.isStringEmpty("") ? DeviceInfo.getDeviceId() : "";
            boolean ready = DeviceInfo.ready;
            // The trailing number packs milliseconds and the sub-millisecond nanoTime remainder:
            // millis 1000 and a nanoTime ending in 123456 give 1000000000 + 123456 = 1000123456.
            this.cacheDirPath = type + "_" + id + "_" + (System.currentTimeMillis() * 1000000 + (System.nanoTime() % 1000000));
        }
        return this.cacheDirPath;
    }

    public String getUniqueKey() {
        if (CollectionUtil.isStringEmpty(this.fileKey)) {
            String suffix = DeviceInfo.getDeviceId();
            // A null device id, or one shorter than eight characters, falls back to the fixed
            // suffix; otherwise the last eight characters are kept, so 'abcdef0123456789' keeps
            // '23456789'.
            if (suffix == null || suffix.length() < 8) {
                suffix = "default";
            } else {
                suffix = suffix.substring(suffix.length() - 8);
            }
            String key = getType() + "_" + suffix;
            // TxCacheEntry keys carry no timestamp, so they repeat for the same type and device;
            // other subclasses get the time number appended.
            if (!(this instanceof TxCacheEntry)) {
                StringBuilder builder = ConnectMethod.newBuilder(key, "_");
                builder.append(System.currentTimeMillis() * 1000000 + (System.nanoTime() % 1000000));
                key = builder.toString();
            }
            this.fileKey = key;
        }
        return this.fileKey;
    }

    public boolean isLocalTask() {
        return this instanceof CoreLogConfig;
    }

    /** Bytes this reflow may send over mobile data per day: the first of getPhases(). */
    public long getMobileTrafficLimit() {
        long[] phases = getPhases();
        // A null or empty array yields a limit of 0.
        return phases == null || phases.length == 0 ? 0L : phases[0];
    }
}
