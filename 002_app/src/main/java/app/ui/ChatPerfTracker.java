/*
 * Times the stages of a chat request and logs one perf event per stage. Per request, keyed by
 * conversation and message id, it keeps a StageRecord2 of elapsed-realtime stamps for sending,
 * analyzing and planning, plus a separate map of generating start times. onPlanningStarted stamps
 * planning and reports the analyzing duration, onPlanReady and onCancelled remove the record and
 * report final durations, and onGeneratingFinished and the fallback in onCancelled consume a
 * generating start time. Both maps are only read or changed while holding lock.lock, and every log
 * call runs after the lock is released.
 */
package app.ui;

import app.lambdas.StageEventParams;

import android.os.SystemClock;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.text.b0;

public final class ChatPerfTracker {
    /**
     * One monitor guards both maps below, because LinkedHashMap is not synchronized on its own.
     */
    public static final StageLock lock = new StageLock();
    public static final LinkedHashMap<String, StageRecord2> stageRecords = new LinkedHashMap<>();
    public static final LinkedHashMap<String, Long> startTimes = new LinkedHashMap<>();

    /**
     * Joins the two ids with a pipe, so "c1" and "m7" give "c1|m7"; it returns null when either is
     * null or rejected by the b0 check, and every caller then does nothing.
     */
    public static String buildKey(String str, String str2) {
        if (str == null || b0.LJJJJIZL(str) || str2 == null || b0.LJJJJIZL(str2)) {
            return null;
        }
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append(str);
        sb.append('|');
        sb.append(str2);
        return StringBuilderUtils.release(sb);
    }

    public static void onGeneratingFinished(String str, String str2, boolean z) {
        Long startNs;
        String key = buildKey(str, str2);
        if (key != null) {
            // Removing the start time claims it, so a later onCancelled for the same key finds no
            // generating entry to report.
            synchronized (lock.lock) {
                startNs = startTimes.remove(key);
            }
            if (startNs != null) {
                long startNs2 = startNs.longValue();
                long jElapsedRealtime = SystemClock.elapsedRealtime() - startNs2;
                PerfEventLogger.log("ai_chat_perf_stage_generating", new GeneratingStageFiller(jElapsedRealtime, null, null, str, str2, null, z));
            }
        }
    }

    public static void onPlanningStarted(String str, String str2) {
        Pair pair;
        String key = buildKey(str, str2);
        if (key != null) {
            long jElapsedRealtime = SystemClock.elapsedRealtime();
            synchronized (lock.lock) {
                StageRecord2 stageRecord = stageRecords.get(key);
                // Planning is stamped only once; a repeat call, or a call with no record, returns
                // without logging.
                if (stageRecord != null && stageRecord.planningAt == 0) {
                    stageRecord.planningAt = jElapsedRealtime;
                    pair = new Pair(Long.valueOf(stageRecord.analyzingAt), stageRecord.dialogRound);
                } else {
                    return;
                }
            }
            long jLongValue = ((Long) pair.getFirst()).longValue();
            Integer num = (Integer) pair.getSecond();
            // An analyzingAt of 0 means analyzing was never stamped, so no duration exists;
            // otherwise analyzingAt 1000 and now 1300 log 300 ms.
            if (jLongValue == 0) {
                return;
            }
            PerfEventLogger.log("ai_chat_perf_stage_analyzing", new StageEventParams(num, str, jElapsedRealtime - jLongValue, str2, 0));
        }
    }

    public static void onPlanReady(String str, String str2) {
        StageRecord2 stageRecordRemove;
        String key = buildKey(str, str2);
        if (key != null) {
            long jElapsedRealtime = SystemClock.elapsedRealtime();
            synchronized (lock.lock) {
                // Removing the record ends stage tracking for this request, so a later onCancelled
                // for the same key finds no stage record.
                stageRecordRemove = stageRecords.remove(key);
            }
            if (stageRecordRemove != null) {
                long jLongValue = stageRecordRemove.sendingAt;
                long jLongValue2 = stageRecordRemove.analyzingAt;
                long jLongValue3 = stageRecordRemove.planningAt;
                Integer num = stageRecordRemove.dialogRound;
                if (jLongValue3 != 0) {
                    PerfEventLogger.log("ai_chat_perf_stage_planning", new StageEventParams(num, str, jElapsedRealtime - jLongValue3, str2, 5));
                }
                // With sendingAt 1000, analyzingAt 1200, planningAt 1500 and now 1800 this gives
                // total 800, sending 200, analyzing 300 and planning 300; a 0 stamp turns every
                // duration that depends on it into null.
                long j = jElapsedRealtime - jLongValue;
                Long lValueOf = jLongValue2 == 0 ? null : Long.valueOf(jLongValue2 - jLongValue);
                Long lValueOf2 = jLongValue2 == 0 || jLongValue3 == 0 ? null : Long.valueOf(jLongValue3 - jLongValue2);
                Long lValueOf3 = jLongValue3 == 0 ? null : Long.valueOf(jElapsedRealtime - jLongValue3);
                PerfEventLogger.log("ai_chat_perf_stage_time_to_plan", new TimeToPlanFiller(j, str, str2, num, lValueOf, lValueOf2, lValueOf3));
            }
        }
    }

    public static void onCancelled(String str, String str2) {
        String key = buildKey(str, str2);
        if (key != null) {
            long jElapsedRealtime = SystemClock.elapsedRealtime();
            StageRecord2 stageRecordRemove;
            synchronized (lock.lock) {
                stageRecordRemove = stageRecords.remove(key);
            }
            if (stageRecordRemove != null) {
                long sendingAt = stageRecordRemove.sendingAt;
                long analyzingAt = stageRecordRemove.analyzingAt;
                long planningAt = stageRecordRemove.planningAt;
                Integer num = stageRecordRemove.dialogRound;
                // The latest stage reached before the cancel, with the time spent in it so far.
                Pair stagePair;
                // The checks run from the latest stage backwards, so sendingAt 1000, analyzingAt
                // 1400, planningAt 0 and now 1900 pick analyzing with 500 ms spent in it.
                if (planningAt != 0) {
                    stagePair = new Pair("planning", Long.valueOf(jElapsedRealtime - planningAt));
                } else if (analyzingAt != 0) {
                    stagePair = new Pair("analyzing", Long.valueOf(jElapsedRealtime - analyzingAt));
                } else {
                    stagePair = new Pair("sending", Long.valueOf(jElapsedRealtime - sendingAt));
                }
                String str3 = (String) stagePair.getFirst();
                long jLongValue = ((Long) stagePair.getSecond()).longValue();
                StageEventParams stageEventParams = new StageEventParams(num, str, jLongValue, str2, 1);
                // Each branch matches the hash and then confirms with equals, so only the event
                // named after the chosen stage is logged.
                int iHashCode = str3.hashCode();
                if (iHashCode != -1692838135) {
                    if (iHashCode != 1869375325) {
                        if (iHashCode == 1979923290 && str3.equals("sending")) {
                            PerfEventLogger.log("ai_chat_perf_stage_sending", stageEventParams);
                        }
                    } else if (str3.equals("planning")) {
                        PerfEventLogger.log("ai_chat_perf_stage_planning", stageEventParams);
                    }
                } else if (str3.equals("analyzing")) {
                    PerfEventLogger.log("ai_chat_perf_stage_analyzing", stageEventParams);
                }
                // The cancelled event measures from sendingAt, so the example above reports 900 ms
                // overall next to the 500 ms stage time.
                PerfEventLogger.log("ai_chat_perf_stage_cancelled", new CancelledStageFiller(jElapsedRealtime, sendingAt, str, str2, num, str3, jLongValue));
                return;
            }
            // With no stage record, a stored generating start time, if any, yields both a
            // generating event and a cancelled event with the same elapsed time.
            Long startNs;
            synchronized (lock.lock) {
                startNs = startTimes.remove(key);
            }
            if (startNs != null) {
                long startNs2 = startNs.longValue();
                PerfEventLogger.log("ai_chat_perf_stage_generating", new StageEventParams(null, str, jElapsedRealtime - startNs2, str2, 2));
                PerfEventLogger.log("ai_chat_perf_stage_cancelled", new StageEventParams(null, str, jElapsedRealtime - startNs2, str2, 3));
            }
        }
    }
}
