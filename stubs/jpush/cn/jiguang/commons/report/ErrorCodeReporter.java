// Stand-in for JCore (cn.jiguang.sdk:jcore): collects error codes for the core's next report. With
// no push server to report to, the codes and their counts are only kept.
package cn.jiguang.commons.report;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ErrorCodeReporter {

    private static final ErrorCodeReporter INSTANCE = new ErrorCodeReporter();
    private final Map<Integer, Integer> counts = new LinkedHashMap<>();

    private ErrorCodeReporter() {
    }

    public static ErrorCodeReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void report(int code) {
        Integer count = counts.get(code);
        counts.put(code, count == null ? 1 : count + 1);
    }

    /** How often the code was reported. */
    public synchronized int count(int code) {
        Integer count = counts.get(code);
        return count == null ? 0 : count;
    }
}
