/*
 * Static time-formatting helpers. getFormatter keeps one SimpleDateFormat per pattern for each
 * thread, since SimpleDateFormat is not thread-safe. formatTime renders a Calendar's local hour,
 * minute and second as six digits.
 */
package app.device;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/** 工具类：时间格式化 */
public abstract class TimeFormats {

    public static final HashMap formatterCache;

    static {
        // 初始化一个 Calendar 实例（系统时区）
        Calendar.getInstance();
        formatterCache = new HashMap();
    }

    /** 获取缓存的 SimpleDateFormat */
    public static synchronized SimpleDateFormat getFormatter(String pattern) {
        // Each pattern maps to a ThreadLocal. The method is synchronized because the plain HashMap
        // is shared across threads.
        ThreadLocal tl = (ThreadLocal) formatterCache.get(pattern);
        if (tl == null) {
            tl = new ThreadLocal();
            formatterCache.put(pattern, tl);
        }
        SimpleDateFormat sdf = (SimpleDateFormat) tl.get();
        if (sdf == null) {
            sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
            tl.set(sdf);
        }
        return sdf;
    }

    /** 格式化为 HHmmss */
    public static String formatTime(Calendar calendar, long timestampMillis) {
        // 避免频繁重置 calendar：如果时间与上次相同，直接使用
        if (timestampMillis / 1000 != calendar.getTimeInMillis() / 1000) {
            // The calendar is moved only when the second changes. A sub-second difference leaves
            // the old millis in place, which yields the same fields.
            calendar.setTimeInMillis(timestampMillis);
        }
        StringBuilder sb = new StringBuilder();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        // Each field is zero-padded to two digits: 9:05:07 becomes "090507".
        sb.append(hour < 10 ? "0" : "").append(hour);
        sb.append("").append(minute < 10 ? "0" : "").append(minute);
        sb.append("").append(second < 10 ? "0" : "").append(second);
        return sb.toString();
    }
}
