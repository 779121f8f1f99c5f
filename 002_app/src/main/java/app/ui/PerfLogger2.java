/*
 * Performance logger whose convenience methods stamp the current time, choose a category and
 * numeric level, and funnel into logRecord. logRecord resolves its optional trailing arguments
 * from a defaults mask and checks them against the MinisPerfExceptionConfigSettings config. When
 * that config allows it, logRecord submits a PerfLogRecord tagged with the current session id to
 * FeedbackExecutor. The error methods also write to Logger4 directly, whatever that config says.
 */
package app.ui;

import android.util.Log;

import com.ss.android.ugc.aweme.minis.settings.MinisPerfExceptionConfigSettings;

public final class PerfLogger2 {
    public static final PerfLogger2 INSTANCE = new PerfLogger2();

    public final void logNativeJsb(String message) {
        // Category PERF at level 3. Mask 224 is 32+64+128, so the extra tag, lifecycle and
        // force-report arguments all take their defaults.
        logRecord(this, "PERF", "NativeJSB", message, System.currentTimeMillis(), 3, null, false, false, 224);
    }

    public final void logDebug(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        int logLevel = LogConfig.logLevel;
        // Level 0 is recorded only if config.minLevel is 0 or lower.
        logRecord(this, "D", tag, message, currentTimeMillis, 0, null, false, false, 224);
    }

    public final void logError(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        int logLevel = LogConfig.logLevel;
        // Logger4 receives the error before the config check, so it is written even when logRecord
        // filters the record out.
        Logger4.error(tag, message);
        logRecord(this, "E", tag, message, currentTimeMillis, 2, null, false, false, 224);
    }

    public final void logLifecycle(String tag, String state) {
        // Mask 160 is 32+128 and leaves bit 64 clear, so the lifecycle true passed here is kept.
        // The record therefore also needs config.lifecycleEnabled.
        logRecord(this, "LIFECYCLE", tag, StringBuilderPool.release(StringBuilderPool.obtain().append("state=").append(state)), System.currentTimeMillis(), 3, null, true, false, 160);
    }

    public final void logDebugMessage(String tag, String message) {
        logRecord(this, "D", tag, message, System.currentTimeMillis(), 0, null, false, false, 224);
    }

    public final void logException(String tag, String message, Throwable throwable) {
        long currentTimeMillis = System.currentTimeMillis();
        int logLevel = LogConfig.logLevel;
        Logger4.errorWithThrowable(tag, message, throwable);
        // The stored message appends the full stack trace after ", throwable=", while Logger4 gets
        // the throwable itself.
        logRecord(this, "E", tag, StringBuilderPool.release(StringBuilderPool.obtain().append(message).append(", throwable=").append(Log.getStackTraceString(throwable))), currentTimeMillis, 2, null, false, false, 224);
    }

    public static void logRecord(PerfLogger2 logger, String category, String tag, String message, long timestamp, int level, String extraTag, boolean lifecycle, boolean forceReport, int defaultsMask) {
        // bits 0x20, 0x40 and 0x80 replace the trailing arguments with their defaults
        String resolvedTag = (defaultsMask & 32) != 0 ? null : extraTag;
        boolean resolvedLifecycle = (defaultsMask & 64) != 0 ? false : lifecycle;
        boolean resolvedForceReport = (defaultsMask & 128) != 0 ? false : forceReport;
        logger.getClass();
        MonitorSettings config = MinisPerfExceptionConfigSettings.getConfig();
        boolean shouldLog = false;
        // Each condition must hold: config on, perf logging on, level at or above minLevel,
        // lifecycle records allowed when flagged, and the extra tag accepted when present.
        if (config.enabled && config.perfLogEnabled && level >= config.minLevel && (!resolvedLifecycle || config.lifecycleEnabled) && (resolvedTag == null || config.acceptsTag(resolvedTag))) {
            shouldLog = true;
        }
        boolean shouldForceReport = false;
        // Force reporting needs a non-null extra tag. Every caller in this class sets bit 32, so
        // this path stays false for them.
        if (resolvedForceReport && resolvedTag != null && config.enabled && config.perfLogEnabled && config.maxExtraRecords > 0) {
            shouldForceReport = true;
        }
        if (shouldLog || shouldForceReport) {
            long sessionId = SessionCounter.currentId();
            ThreadLocal<Boolean> threadLocal = FeedbackExecutor.inDispatch;
            FeedbackExecutor.submit(new PerfLogRecord(tag, level, message, resolvedTag, timestamp, sessionId, resolvedLifecycle, category, resolvedForceReport));
        }
    }
}
