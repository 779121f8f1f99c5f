/*
 * Function reference run at an hour boundary. Under the state's lock it finds the hourly interval
 * that just ended and launches a lazy HourBoundaryWorker for it. The state must be running, active
 * and configured, a ready snapshot must exist, and the store must accept the current time. The
 * finished interval must also end after the look-back start, have no recorded result, and be
 * within its attempt budget. A worker is launched only while pendingIntervalStart is null.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HourBoundaryTask extends FunctionReferenceBase implements Function0 {
    public HourBoundaryTask(Object hourBoundaryState) {
        super(0, hourBoundaryState, HourBoundaryState.class, "onHourBoundary", "onHourBoundary$client_ai_impl_release()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HourBoundaryState hourBoundaryState = (HourBoundaryState) this.receiver;
        // Holding the lock keeps the checks and the pending-job assignment together, so two
        // concurrent calls cannot both see pendingIntervalStart as null and launch two workers.
        synchronized (hourBoundaryState.lock) {
            RuntimeConfig2 runtimeConfig = hourBoundaryState.runtimeConfig;
            if (hourBoundaryState.running && hourBoundaryState.active && runtimeConfig != null) {
                long longValue = ((Number) hourBoundaryState.clock.invoke()).longValue();
                HourSnapshot snapshot = hourBoundaryState.calculator.snapshotSource.snapshotAt(longValue);
                if (snapshot != null && hourBoundaryState.isReady(longValue, snapshot) && hourBoundaryState.store.isTrackable(longValue)) {
                    hourBoundaryState.calculator.getClass();
                    HourInterval currentInterval = HourIntervalCalculator.intervalAt(longValue, snapshot);
                    // A start of Long.MIN_VALUE is rejected because startTs - 1 would overflow to
                    // Long.MAX_VALUE.
                    if (currentInterval != null && currentInterval.startTs != Long.MIN_VALUE) {
                        // One millisecond before the current start falls in the preceding
                        // interval, which is the one that has just finished.
                        HourInterval previousInterval = HourIntervalCalculator.intervalAt(currentInterval.startTs - 1L, snapshot);
                        if (previousInterval != null) {
                            Long[] lArr = new Long[3];
                            WeakNetworkHourSummary weakNetworkHourSummary = hourBoundaryState.store.summary;
                            lArr[0] = weakNetworkHourSummary != null ? Long.valueOf(weakNetworkHourSummary.createdAt) : null;
                            WeakNetworkHourSummary weakNetworkHourSummary2 = hourBoundaryState.store.summary;
                            lArr[1] = weakNetworkHourSummary2 != null ? Long.valueOf(weakNetworkHourSummary2.resetAt) : null;
                            // Look back no further than 14 days.
                            lArr[2] = Long.valueOf(longValue - 1209600000L);
                            // The look-back start is the latest of the summary's creation time,
                            // its reset time and now minus 14 days, with missing summary values
                            // dropped first. Example: a summary created 20 days ago and reset 3
                            // days ago gives a start 3 days ago.
                            Long windowStart = ListUtils3.maxOrNull(ArrayUtils.filterNotNull(lArr));
                            if (windowStart != null && previousInterval.endTs > windowStart.longValue()) {
                                HourSummaryStore summaryStore = hourBoundaryState.store;
                                long j = previousInterval.startTs;
                                WeakNetworkHourSummary weakNetworkHourSummary3 = summaryStore.summary;
                                if (weakNetworkHourSummary3 != null) {
                                    Map<String, HourResultRecord> results = weakNetworkHourSummary3.results;
                                    // Results are keyed by the interval start written as a decimal
                                    // string; an existing entry means this hour is already done.
                                    if (results != null && results.containsKey(String.valueOf(j))) {
                                        return Unit.INSTANCE;
                                    }
                                }
                                HourSummaryStore summaryStore2 = hourBoundaryState.store;
                                long j2 = previousInterval.startTs;
                                int attempts = 0;
                                WeakNetworkHourSummary weakNetworkHourSummary4 = summaryStore2.summary;
                                if (weakNetworkHourSummary4 != null) {
                                    Map<String, WeakNetworkHourStat> stats = weakNetworkHourSummary4.stats;
                                    if (stats != null) {
                                        WeakNetworkHourStat weakNetworkHourStat = stats.get(String.valueOf(j2));
                                        if (weakNetworkHourStat != null) {
                                            attempts = weakNetworkHourStat.attemptCount;
                                        }
                                    }
                                }
                                // Attempts is 0 when no stat exists. With maxAttempts 3, counts 0
                                // through 3 still launch a worker and 4 does not.
                                if (attempts <= runtimeConfig.maxAttempts && hourBoundaryState.pendingIntervalStart == null) {
                                    int i = hourBoundaryState.generation;
                                    // pendingIntervalStart is set before the job starts, so a
                                    // later call returns without launching while this interval is
                                    // pending.
                                    hourBoundaryState.pendingIntervalStart = previousInterval.startTs;
                                    (hourBoundaryState.pendingJob = CoroutineLauncher.launch(hourBoundaryState.scope, null, CoroutineStartMode.LAZY, new HourBoundaryWorker(hourBoundaryState, runtimeConfig, previousInterval, i, null), 1)).start();
                                }
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
