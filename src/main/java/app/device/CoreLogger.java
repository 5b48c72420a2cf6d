/*
 * Lazily created singleton that formats tagged messages as "HHmmss,tag,message" lines and sends
 * them to AppComponents for the path from LocationConfig2.getLogPath(). writeCoreLog mirrors each
 * message to CoreLog when that is enabled. It writes only when the module is enabled and either
 * the "start_core_log" config flag or the static startCoreLog option is set. The shared builder
 * and cached time text are guarded by lock.
 */
package app.device;

import com.tencent.map.geolocation.TencentLocationManagerOptions;

import java.util.Calendar;

import app.trace.CoreLog;

/**
 * 核心日志管理器
 */
public final class CoreLogger extends BaseModule {

    public static volatile CoreLogger instance;

    public final StringBuilder logBuilder = new StringBuilder(100);
    public final byte[] lock = new byte[0];
    public final Calendar calendar = Calendar.getInstance();
    public String lastTimeText = "";

    /**
     * Double-checked locking on the volatile field creates the instance at most once.
     */
    public static CoreLogger getInstance() {
        if (instance == null) {
            synchronized (CoreLogger.class) {
                if (instance == null) {
                    instance = new CoreLogger();
                }
            }
        }
        return instance;
    }

    @Override
    public final void destroy() {
        writeCoreLog("LOC", "destroy");
        super.destroy();
    }

    @Override
    public final CacheEntry createTask() {
        return new CoreLogConfig();
    }

    public final void writeCoreLog(String tag, String message) {
        if (CoreLog.enabled) {
            CoreLog.debug("CoreLogPro", tag + "@" + message);
        }
        if (isEnabled()) {
            if (!ConfigManager.getInstance().getBoolean("start_core_log")
                    && !TencentLocationManagerOptions.startCoreLog) {
                return;
            }
            try {
                // Newlines become '$' so that each message stays on a single log line.
                if (message.contains("\n")) {
                    message = message.replace("\n", "$");
                }
            } catch (Throwable e) {
                CoreLog.error("CoreLogPro", "writeCoreLog error." + e);
            }

            String logLine;
            synchronized (lock) {
                logBuilder.setLength(0);
                long now = System.currentTimeMillis();
                long currentSec = now / 1000;
                // 同一秒内复用已格式化的时间文本
                if (currentSec != calendar.getTimeInMillis() / 1000 || lastTimeText.isEmpty()) {
                    lastTimeText = TimeFormats.formatTime(calendar, now);
                }
                logBuilder.append(lastTimeText).append(',').append(tag).append(',').append(message);
                logLine = logBuilder.toString();
            }

            // The send happens outside the lock, so only the string building is serialized.
            AppComponents.getInstance().send(LocationConfig2.getLogPath(), logLine);
        }
    }
}
