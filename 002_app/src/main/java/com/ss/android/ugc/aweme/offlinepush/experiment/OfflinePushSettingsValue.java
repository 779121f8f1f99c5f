/*
 * Immutable settings bundle for offline-activation pushes: twelve final numeric thresholds for
 * signal windows, push delay, no-click timeout, local-active computation, pre-scheduling and
 * inactivity checks. The no-argument constructor fills every field from the private defaults. The
 * full constructor takes all twelve values by position, in its own order. Each field carries an
 * annotation naming a snake_case key. equals, hashCode and toString all walk the same twelve
 * fields, so instances holding equal values compare and hash alike.
 */
package com.ss.android.ugc.aweme.offlinepush.experiment;

import X._02u2;

import app.ui.ViewUtils;

import java.util.concurrent.TimeUnit;

/**
 * 离线激活 Push 配置值。
 */
public final class OfflinePushSettingsValue {

    /**
     * TimeUnit conversions return long, hence the int cast; 3 minutes becomes 180 seconds.
     */
    private static final int DEFAULT_STRATEGY1_BAD_SIGNAL_WINDOW_SEC =
            (int) TimeUnit.MINUTES.toSeconds(3);
    /**
     * SECONDS.toSeconds is an identity conversion, so this default is simply 3 seconds, set
     * against the 180-second window above.
     */
    private static final int DEFAULT_STRATEGY1_BAD_SIGNAL_DURATION_SEC =
            (int) TimeUnit.SECONDS.toSeconds(3);
    /**
     * 5 minutes converts to 300 seconds.
     */
    private static final int DEFAULT_STRATEGY2_SIGNAL_WINDOW_SEC =
            (int) TimeUnit.MINUTES.toSeconds(5);
    /**
     * Plain literal in milliseconds: 5000 ms, that is 5 seconds.
     */
    private static final long DEFAULT_PUSH_DELAY_MS = 5000;
    private static final int DEFAULT_TIMEOUT_NO_CLICK_HOURS = 24;
    private static final int DEFAULT_LOCAL_ACTIVE_RECOMPUTE_INTERVAL_DAYS = 7;
    private static final int DEFAULT_LOCAL_ACTIVE_MIN_DAYS = 5;
    private static final int DEFAULT_LOCAL_ACTIVE_TOP_N = 3;
    private static final int DEFAULT_PRE_SCHEDULE_UNWATCHED_THRESHOLD = 20;
    /**
     * 24 hours converted to minutes gives 1440, well inside int range, so the cast loses nothing.
     */
    private static final int DEFAULT_STRATEGY3_INACTIVE_MINUTES = (int) TimeUnit.HOURS.toMinutes(24);
    /**
     * Kept as long and in milliseconds: 5 minutes is 300000 ms.
     */
    private static final long DEFAULT_STRATEGY3_HEARTBEAT_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5);
    private static final int DEFAULT_STRATEGY3_MIN_CHECK_INTERVAL_MIN = 5;

    /**
     * The annotation key is a string separate from the Java field name, so renaming a field leaves
     * its key unchanged.
     */
    @_02u2("strategy1_bad_signal_window_sec")
    public final int strategy1BadSignalWindowSec;

    @_02u2("strategy1_bad_signal_duration_sec")
    public final int strategy1BadSignalDurationSec;

    @_02u2("strategy2_signal_window_sec")
    public final int strategy2SignalWindowSec;

    @_02u2("push_delay_ms")
    public final long pushDelayMs;

    @_02u2("timeout_no_click_hours")
    public final int timeoutNoClickHours;

    @_02u2("local_active_recompute_interval_days")
    public final int localActiveRecomputeIntervalDays;

    @_02u2("local_active_min_days")
    public final int localActiveMinDays;

    @_02u2("local_active_top_n")
    public final int localActiveTopN;

    @_02u2("pre_schedule_unwatched_threshold")
    public final int preScheduleUnwatchedThreshold;

    @_02u2("strategy3_inactive_minutes")
    public final int strategy3InactiveMinutes;

    @_02u2("strategy3_heartbeat_interval_ms")
    public final long strategy3HeartbeatIntervalMs;

    @_02u2("strategy3_min_check_interval_min")
    public final int strategy3MinCheckIntervalMin;

    /** 无参构造：使用默认配置。 */
    public OfflinePushSettingsValue() {
        // Arguments follow the full constructor's parameter order, not the order the constants are
        // declared in. The fifth slot is the 1440-minute inactive default and the eighth is the
        // 300000 ms heartbeat.
        this(
                DEFAULT_STRATEGY1_BAD_SIGNAL_WINDOW_SEC,
                DEFAULT_STRATEGY1_BAD_SIGNAL_DURATION_SEC,
                DEFAULT_STRATEGY2_SIGNAL_WINDOW_SEC,
                DEFAULT_PUSH_DELAY_MS,
                DEFAULT_STRATEGY3_INACTIVE_MINUTES,
                DEFAULT_PRE_SCHEDULE_UNWATCHED_THRESHOLD,
                DEFAULT_TIMEOUT_NO_CLICK_HOURS,
                DEFAULT_STRATEGY3_HEARTBEAT_INTERVAL_MS,
                DEFAULT_LOCAL_ACTIVE_RECOMPUTE_INTERVAL_DAYS,
                DEFAULT_LOCAL_ACTIVE_MIN_DAYS,
                DEFAULT_LOCAL_ACTIVE_TOP_N,
                DEFAULT_STRATEGY3_MIN_CHECK_INTERVAL_MIN);
    }

    /**
     * Parameters are positional and differ from field declaration order: strategy3InactiveMinutes
     * is fifth and timeoutNoClickHours seventh. Adjacent int arguments can be swapped without a
     * compile error. No range checks run, so zero or negative values are stored as given.
     */
    public OfflinePushSettingsValue(
            int strategy1BadSignalWindowSec,
            int strategy1BadSignalDurationSec,
            int strategy2SignalWindowSec,
            long pushDelayMs,
            int strategy3InactiveMinutes,
            int preScheduleUnwatchedThreshold,
            int timeoutNoClickHours,
            long strategy3HeartbeatIntervalMs,
            int localActiveRecomputeIntervalDays,
            int localActiveMinDays,
            int localActiveTopN,
            int strategy3MinCheckIntervalMin) {
        this.strategy1BadSignalWindowSec = strategy1BadSignalWindowSec;
        this.strategy1BadSignalDurationSec = strategy1BadSignalDurationSec;
        this.strategy2SignalWindowSec = strategy2SignalWindowSec;
        this.pushDelayMs = pushDelayMs;
        this.strategy3InactiveMinutes = strategy3InactiveMinutes;
        this.preScheduleUnwatchedThreshold = preScheduleUnwatchedThreshold;
        this.timeoutNoClickHours = timeoutNoClickHours;
        this.strategy3HeartbeatIntervalMs = strategy3HeartbeatIntervalMs;
        this.localActiveRecomputeIntervalDays = localActiveRecomputeIntervalDays;
        this.localActiveMinDays = localActiveMinDays;
        this.localActiveTopN = localActiveTopN;
        this.strategy3MinCheckIntervalMin = strategy3MinCheckIntervalMin;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof OfflinePushSettingsValue)) {
            return false;
        }
        OfflinePushSettingsValue that = (OfflinePushSettingsValue) other;
        // All twelve fields must match; the two long fields compare by value with ==.
        return strategy1BadSignalWindowSec == that.strategy1BadSignalWindowSec
                && strategy1BadSignalDurationSec == that.strategy1BadSignalDurationSec
                && strategy2SignalWindowSec == that.strategy2SignalWindowSec
                && pushDelayMs == that.pushDelayMs
                && strategy3InactiveMinutes == that.strategy3InactiveMinutes
                && preScheduleUnwatchedThreshold == that.preScheduleUnwatchedThreshold
                && timeoutNoClickHours == that.timeoutNoClickHours
                && strategy3HeartbeatIntervalMs == that.strategy3HeartbeatIntervalMs
                && localActiveRecomputeIntervalDays == that.localActiveRecomputeIntervalDays
                && localActiveMinDays == that.localActiveMinDays
                && localActiveTopN == that.localActiveTopN
                && strategy3MinCheckIntervalMin == that.strategy3MinCheckIntervalMin;
    }

    @Override
    public int hashCode() {
        // Folds the same twelve fields that equals compares, multiplying by 31 at each step; the
        // long fields pass through ViewUtils.longHashCode to yield an int. Adding a field to only
        // one of equals or hashCode would break the rule that equal objects hash alike.
        int result = strategy1BadSignalWindowSec;
        result = 31 * result + strategy1BadSignalDurationSec;
        result = 31 * result + strategy2SignalWindowSec;
        result = 31 * result + ViewUtils.longHashCode(pushDelayMs);
        result = 31 * result + strategy3InactiveMinutes;
        result = 31 * result + preScheduleUnwatchedThreshold;
        result = 31 * result + timeoutNoClickHours;
        result = 31 * result + ViewUtils.longHashCode(strategy3HeartbeatIntervalMs);
        result = 31 * result + localActiveRecomputeIntervalDays;
        result = 31 * result + localActiveMinDays;
        result = 31 * result + localActiveTopN;
        result = 31 * result + strategy3MinCheckIntervalMin;
        return result;
    }

    @Override
    public String toString() {
        // Prints each field as name=value, in constructor parameter order.
        return "OfflinePushSettingsValue(strategy1BadSignalWindowSec=" + strategy1BadSignalWindowSec
                + ", strategy1BadSignalDurationSec=" + strategy1BadSignalDurationSec
                + ", strategy2SignalWindowSec=" + strategy2SignalWindowSec
                + ", pushDelayMs=" + pushDelayMs
                + ", strategy3InactiveMinutes=" + strategy3InactiveMinutes
                + ", preScheduleUnwatchedThreshold=" + preScheduleUnwatchedThreshold
                + ", timeoutNoClickHours=" + timeoutNoClickHours
                + ", strategy3HeartbeatIntervalMs=" + strategy3HeartbeatIntervalMs
                + ", localActiveRecomputeIntervalDays=" + localActiveRecomputeIntervalDays
                + ", localActiveMinDays=" + localActiveMinDays
                + ", localActiveTopN=" + localActiveTopN
                + ", strategy3MinCheckIntervalMin=" + strategy3MinCheckIntervalMin + ")";
    }
}
