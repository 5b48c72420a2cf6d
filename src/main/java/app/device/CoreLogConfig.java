/*
 * Describes a core-log cache entry to its CacheEntry base. Most getters return fixed values.
 * getKey builds the buffer key, isValid turns the entry on from either of two switches, and
 * process encrypts and frames outgoing bytes. getKey also writes SYSTEM and PERMISSION records
 * into the core log on every call, so each key request adds those records to the log.
 */
package app.device;

import com.tencent.map.geolocation.TencentLocationManagerOptions;

import app.fileio.EmptyBytes;

import java.util.ArrayList;

public final class CoreLogConfig extends CacheEntry {
    @Override
    public final long getDuration() { return 102400; }
    @Override
    public final String getKey() {
        // The key is a fixed prefix plus the report header, and that header is also logged below.
        // Any failure while writing the extra records is logged and swallowed, so the key is still
        // returned.
        String key = "LOC_CORE," + MiscUtils.buildReportHeader();
        try {
            MiscUtils.logWarn("CoreLogHeader", key);
            CoreLogger.getInstance().writeCoreLog("SYSTEM", MiscUtils.buildUserAgent());
            String describe = AppGlobals.describe(ScanSettings.getContext());
            CoreLogger.getInstance().writeCoreLog("PERMISSION", describe);
        } catch (Throwable th) {
            if (MiscUtils.isLogEnabled()) {
                ScanSettings.logError("ReflowCoreLogConfig", "insertBufferHeaderEveryTime error.", th);
            }
        }
        return key;
    }

    @Override
    public final String getLabel() { return "https://upload.example/atta?type=1&multi=1"; }

    /**
     * True when either the remote config flag start_core_log or the SDK's static startCoreLog
     * option is set.
     */
    @Override
    public final boolean isValid() {
        return ConfigManager.getInstance().getBoolean("start_core_log") || TencentLocationManagerOptions.startCoreLog;
    }

    @Override
    public final long getSize() { return 104857600; }
    @Override
    public final int getState() { return 2; }
    @Override
    public final long getTimestamp() { return 52428800; }
    /**
     * Returns the inherited dataList field itself.
     */
    @Override
    public final ArrayList getSamples() { return dataList; }
    /**
     * A new array is built on each call, so a caller that changes it does not affect later calls;
     * getPhases works the same way.
     */
    @Override
    public final long[] getOffsets() { return new long[]{102400, 104857600}; }
    @Override
    public final int getCount() { return 51200; }
    @Override
    public final long getStartTime() { return 1200000; }
    @Override
    public final long[] getPhases() { return new long[]{10485760, 524288000}; }
    @Override
    public final long getEndTime() { return 864000000; }
    @Override
    public final int getIndex() { return 3; }
    @Override
    public final String getPath() { return ""; }
    @Override
    public final String getSource() { return "$"; }
    /**
     * Encrypts with a fresh random 16-byte IV on every call. The output is a 4-byte header from
     * createHeader(encrypted length) followed by the ciphertext, so 100 ciphertext bytes give 104.
     * Empty input, a missing crypto engine or an empty cipher result returns EmptyBytes.EMPTY.
     */
    @Override
    public final byte[] process(byte[] input) {
        byte[] empty = EmptyBytes.EMPTY;
        // When the shared WifiScanContext.current holds no engine, nothing is encrypted and the
        // empty array is returned.
        CryptoEngine crypto = WifiScanContext.current.cryptoEngine;
        if (crypto == null || SystemUtils.isByteArrayEmpty(input)) {
            return empty;
        }
        byte[] iv = new byte[16];
        RandomHolder.random.nextBytes(iv);
        byte[] encrypted = crypto.cipher.encrypt(input, iv, true);
        if (SystemUtils.isByteArrayEmpty(encrypted)) {
            return empty;
        }
        byte[] header = ScanSettings.createHeader(encrypted.length);
        byte[] result = new byte[encrypted.length + 4];
        System.arraycopy(header, 0, result, 0, 4);
        System.arraycopy(encrypted, 0, result, 4, encrypted.length);
        // Logs only the input length and the final framed length, so a 96-byte input whose cipher
        // output is 112 bytes logs [src,enc]=[96,116].
        StringBuilder sb = new StringBuilder();
        sb.append("CoreLog,[src,enc]=[");
        sb.append(input.length);
        sb.append(",");
        sb.append(result.length);
        sb.append("]");
        MiscUtils.logTagged("CBUF", sb.toString());
        return result;
    }
    @Override
    public final int getFlags() { return 5; }

    @Override
    public final String getType() { return "CoreLog"; }
}
