/*
 * Accumulates totals over all location HTTP requests in static fields, plus a per-instance first
 * cost. record updates the totals under the class lock and writes one debug line per request when
 * logging is on.
 */
package app.device;

/** Timing of the location requests: firstCost is the ms the first successful request took (0 = none yet). */
public final class RequestStats {
    public volatile long firstCost;

    /** Totals over all recorded HTTP requests of the location code. */
    public static volatile int totalCount;
    public static volatile int failCount;
    public static volatile long totalCostMillis;
    public static volatile long bytesSent;
    public static volatile long bytesReceived;

    /**
     * Records one HTTP request: its url, whether it was gzipped, when it started, the status code,
     * whether it succeeded, how long it took and the bytes sent and received.
     */
    public static synchronized void record(String url, boolean gzip, long startTime, int code, boolean success,
                                           long costMillis, int sentLength, int receivedLength) {
        // The method is synchronized because ++ and += on volatile fields are not atomic, and
        // concurrent calls would otherwise lose counts.
        totalCount++;
        if (!success) {
            failCount++;
        }
        totalCostMillis += costMillis;
        // A failed request still adds its cost and byte counts to the totals; only failCount tells
        // it apart.
        bytesSent += sentLength;
        bytesReceived += receivedLength;
        if (MiscUtils.isLogEnabled()) {
            MiscUtils.logDebug("ReqStat", url + ",gzip=" + gzip + ",code=" + code + ",suc=" + success + ",cost=" + costMillis
                    + ",up=" + sentLength + ",down=" + receivedLength);
        }
    }
}
