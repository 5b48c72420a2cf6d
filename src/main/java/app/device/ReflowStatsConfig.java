/*
 * Supplies the settings of a statistics upload entry to the CacheEntry base. The entry counts as
 * valid only while LocationStatistics reports sampling. getKey builds a fresh header line on each
 * call, getSamples returns the inherited dataList, and process encrypts each payload with a new
 * random seed. The other overrides return constants.
 */
package app.device;

import env.Environment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Log configuration for uploading reflow statistics.
 */
public final class ReflowStatsConfig extends CacheEntry {

    /**
     * Reused by every getKey call, which resets it to the current time before formatting.
     */
    public final Date now = new Date();
    public static final SimpleDateFormat timestampFormat = TimeFormats.getFormatter("yyyyMMdd-HHmmss");

    public ReflowStatsConfig() {
    }

    @Override
    public boolean isValid() {
        return LocationStatistics.INSTANCE.isSampled();
    }

    @Override
    public String getType() {
        return "Stat";
    }

    @Override
    public String getSource() {
        return "$";
    }

    /**
     * Builds the buffer header line: time, device id, guid, qua and SDK version.
     */
    @Override
    public String getKey() {
        final String kMac = DeviceInfo.getDeviceId();
        final String kGuid = Environment.guid;
        final String kQua = Environment.qua;
        now.setTime(System.currentTimeMillis());
        String strFormat = timestampFormat.format(now);
        String result = strFormat
                + ","
                + kMac + ","
                + kGuid + ","
                + kQua + ","
                + "7.6.1.3.official_1-250818";

        final StringBuilder header = new StringBuilder();
        header.append("1\tStat,").append(result);
        final String head = header.toString();
        // Logging the header and writing the user agent to the core log are side effects only; any
        // failure is logged and swallowed, so the header is still returned.
        try {
            MiscUtils.logWarn("ReflowStatisticsLogConfig", "head:" + head);
            CoreLogger.getInstance().writeCoreLog("SYSTEM", MiscUtils.buildUserAgent());
        } catch (final Throwable e) {
            if (MiscUtils.isLogEnabled()) ScanSettings.logError("ReflowStatisticsLogConfig", "insertBufferHeaderEveryTime error.", e);
        }
        return head;
    }


    @Override
    public boolean isLocalTask() {
        return true;
    }


    @Override
    public ArrayList getSamples() {
        return dataList;
    }

    @Override
    public int getFlags() {
        return 5;
    }

    @Override
    public int getCount() {
        // Evaluates to 51,200.
        return 50 << 10;
    }

    @Override
    public int getState() {
        return 2;
    }

    @Override
    public long getSize() {
        // Evaluates to 104,857,600.
        return 100 << 20;
    }

    @Override
    public long getStartTime() {
        return 1200_000L;
    }

    @Override
    public long getEndTime() {
        return 86400_000L;
    }

    @Override
    public long getTimestamp() {
        // Evaluates to 52,428,800.
        return 50 << 20;
    }

    @Override
    public String getPath() {
        return "";
    }

    @Override
    public String getLabel() {
        return "https://upload.example/backflow/trajectory_uni";
    }

    @Override
    public long getDuration() {
        return 100 << 10;
    }

    @Override
    public long[] getOffsets() {
        // Evaluates to {102,400, 104,857,600}; both shifts fit in int before widening to long.
        return new long[]{100 << 10, 100 << 20};
    }

    @Override
    public int getIndex() {
        return 3;
    }

    @Override
    public long[] getPhases() {
        // Evaluates to {10,485,760, 524,288,000}; 500 << 20 stays below Integer.MAX_VALUE, so the
        // int shift does not overflow before widening.
        return new long[]{10 << 20, 500 << 20};
    }

    @Override
    public byte[] process(final byte[] data) {
        // Each call draws a fresh 16-byte random seed, so equal input can give different output;
        // an empty result is replaced by EmptyBytes.EMPTY.
        final CryptoEngine crypto = ArConfig.getEngine();
        final byte[] seed = new byte[16];
        RandomHolder.random.nextBytes(seed);
        byte[] encrypted = crypto.cipher.encrypt(data, seed, true);
        if (SystemUtils.isByteArrayEmpty(encrypted)) {
            encrypted = app.fileio.EmptyBytes.EMPTY;
        }
        return encrypted;
    }

}
