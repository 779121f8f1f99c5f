/*
 * Turns a MonitorReport into analytics events. reportSummary keeps the top slow messages of at
 * least 32 ms, turns each into a MessageGroup by stack and handler label, and splits the groups
 * into minor, known and unknown sets. It sends one ec_trace_summary event with timing totals,
 * phases and per-set statistics, then one ec_trace_slow_msg event for each unknown group.
 * reportDebugSlowMessages sends per-message events only when debug tracing is configured, and
 * onTrace runs both.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.b0;

import org.json.JSONException;
import org.json.JSONObject;

public final class TraceReporter implements TraceListener {
    public static final TraceReporter INSTANCE = new TraceReporter();

    /**
     * Groups entries by "label@handler" in first-seen order and returns, per key, the count,
     * maximum and integer average of totalMs. For durations 40, 70 and 95 under one key this gives
     * count 3, max 95 and avg 68, since 205/3 truncates. Every list holds at least one entry, so
     * count is never zero.
     */
    public static JSONObject groupSummary(List<MessageGroup> groups) throws JSONException {
        Map<String, List<Long>> groupedLabel = new LinkedHashMap<>();
        for (MessageGroup group : groups) {
            String label = StringBuilderUtils.release(StringBuilderUtils.obtain().append(group.label).append('@').append(group.handler));
            List<Long> durations = groupedLabel.get(label);
            if (durations == null) {
                durations = new ArrayList<>();
                groupedLabel.put(label, durations);
            }
            durations.add(Long.valueOf(group.totalMs));
        }
        JSONObject a = new JSONObject();
        for (Map.Entry<String, List<Long>> entry : groupedLabel.entrySet()) {
            String key = entry.getKey();
            List<Long> list = entry.getValue();
            int count = list.size();
            Long maxValue = (Long) ListUtils3.maxOrNull(list);
            long max = maxValue != null ? maxValue.longValue() : 0L;
            long avg = ListUtils3.sumLongs(list) / count;
            JSONObject obj = new JSONObject();
            obj.put("count", count);
            obj.put("max", max);
            obj.put("avg", avg);
            a.put(key, obj);
        }
        return a;
    }

    public static void reportSummary(MonitorReport report) throws JSONException {
        List<SlowMessageInfo> slowMessages = report.topSlowMessages;
        ArrayList<SlowMessageInfo> slowEnough = new ArrayList<>();
        for (SlowMessageInfo it : slowMessages) {
            // Messages under 32 ms are dropped before grouping, so a 31 ms message appears in no
            // set at all.
            if (it.durationMs >= 32L) {
                slowEnough.add(it);
            }
        }
        ArrayList<MessageGroup> groups = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(slowEnough, 10));
        for (SlowMessageInfo it : slowEnough) {
            groups.add(new MessageGroup(MessageClassifier.stackLabel(it.stackTrace), MessageClassifier.handlerLabel(it.handler), it.durationMs, it));
        }
        ArrayList<MessageGroup> major = new ArrayList<>();
        ArrayList<MessageGroup> minorGroups = new ArrayList<>();
        for (MessageGroup group : groups) {
            // The threshold is 50 ms: a 45 ms message becomes minor, while a 50 ms message is
            // major and is then checked against the known labels.
            if (group.totalMs >= 50L) {
                major.add(group);
            } else {
                minorGroups.add(group);
            }
        }
        ArrayList<MessageGroup> knownGroups = new ArrayList<>();
        ArrayList<MessageGroup> unknownGroups = new ArrayList<>();
        for (MessageGroup group : major) {
            if (MessageClassifier.isKnown(group.label, group.handler)) {
                knownGroups.add(group);
            } else {
                unknownGroups.add(group);
            }
        }
        Pair[] pairArr = new Pair[10];
        pairArr[0] = new Pair("scene", report.sessionId);
        pairArr[1] = new Pair("end_reason", report.endReason);
        pairArr[2] = new Pair("total_ms", Long.valueOf(report.totalMs));
        pairArr[3] = new Pair("busy_ms", Long.valueOf(report.busyMs));
        pairArr[4] = new Pair("idle_ms", Long.valueOf(report.idleDurationMs));
        // Percentages are truncated to whole numbers and forced to 0 when totalMs is not positive,
        // which avoids dividing by zero; busyMs 330 of totalMs 1000 gives 33.
        pairArr[5] = new Pair("busy_pct", Integer.valueOf(report.totalMs <= 0L ? 0 : (int) ((double) report.busyMs / report.totalMs * 100)));
        pairArr[6] = new Pair("msg_count", Integer.valueOf(report.totalMessageCount));
        pairArr[7] = new Pair("phase_count", Integer.valueOf(report.phaseDetails.size()));
        pairArr[8] = new Pair("other_ms", Long.valueOf(report.otherTotalMs));
        pairArr[9] = new Pair("other_pct", Integer.valueOf(report.totalMs <= 0L ? 0 : (int) ((double) report.otherTotalMs / report.totalMs * 100)));
        // The map is mutable so that the optional JSON sections below can be added as strings.
        Map summaryMap = MapUtils2.mutableMapOf(pairArr);
        if (!report.phaseDetails.isEmpty()) {
            JSONObject phasesJson = new JSONObject();
            for (PhaseDetail detail : report.phaseDetails) {
                // Phases are keyed by name, so a later phase with a repeated name overwrites the
                // earlier duration.
                phasesJson.put(detail.name, detail.durationMs);
            }
            summaryMap.put("phases", ViewUtils.toJsonString(phasesJson));
        }
        if (!knownGroups.isEmpty()) {
            summaryMap.put("slow_groups", ViewUtils.toJsonString(groupSummary(knownGroups)));
        }
        if (!unknownGroups.isEmpty()) {
            summaryMap.put("unknown_groups", ViewUtils.toJsonString(groupSummary(unknownGroups)));
        }
        if (!minorGroups.isEmpty()) {
            summaryMap.put("minor_groups", ViewUtils.toJsonString(groupSummary(minorGroups)));
        }
        EventTracker4.onEvent("ec_trace_summary", summaryMap);
        for (MessageGroup it9 : unknownGroups) {
            try {
                Pair[] pairArr2 = new Pair[4];
                pairArr2[0] = new Pair("scene", report.sessionId);
                pairArr2[1] = new Pair("duration_ms", Long.valueOf(it9.totalMs));
                pairArr2[2] = new Pair("handler", it9.handler);
                pairArr2[3] = new Pair("stack", it9.label);
                Map slowMap = MapUtils2.mutableMapOf(pairArr2);
                // Raw detail is added only for the part the classifier does not recognise:
                // handler_raw for an unlisted handler label and stack_raw for an unlisted stack
                // label.
                if (!MessageClassifier.knownHandlers.contains(it9.handler)) {
                    String handlerRaw = MessageClassifier.describeHandler(it9.slowMessage.handler);
                    // handler_raw is added only when b0.LJJJJIZL returns false for the
                    // description.
                    if (!b0.LJJJJIZL(handlerRaw)) {
                        slowMap.put("handler_raw", handlerRaw);
                    }
                }
                if (!MessageClassifier.knownStacks.contains(it9.label)) {
                    String stackTraceRaw = it9.slowMessage.stackTrace;
                    if (stackTraceRaw != null && !b0.LJJJJIZL(stackTraceRaw)) {
                        // The raw stack goes through StringUtils3.truncate with a limit of 512.
                        slowMap.put("stack_raw", StringUtils3.truncate(512, it9.slowMessage.stackTrace));
                    }
                }
                EventTracker4.onEvent("ec_trace_slow_msg", slowMap);
            } catch (Exception e) {
                // a failing entry must not stop the others from being reported
            }
        }
    }

    /**
     * Unlike the summary, this walks allSlowMessages with no duration threshold and reports only
     * messages the classifier recognises.
     */
    public static void reportDebugSlowMessages(MonitorReport report) {
        if (!EcomTraceConfigHolder.traceConfig.debug) {
            return;
        }
        for (SlowMessageInfo msg : report.allSlowMessages) {
            String stack = MessageClassifier.stackLabel(msg.stackTrace);
            String handler = MessageClassifier.handlerLabel(msg.handler);
            if (MessageClassifier.isKnown(stack, handler)) {
                Map map = MapUtils2.mutableMapOf(
                        new Pair("scene", report.sessionId),
                        new Pair("duration_ms", Long.valueOf(msg.durationMs)),
                        new Pair("handler_info", MessageClassifier.describeHandler(msg.handler)),
                        new Pair("stack", stack),
                        new Pair("handler", handler)
                );
                String str = msg.stackTrace;
                if (str != null && !b0.LJJJJIZL(str)) {
                    map.put("stack_trace", StringUtils3.truncate(512, msg.stackTrace));
                }
                EventTracker4.onEvent("ec_trace_debug_slow_msg", map);
            }
        }
    }

    @Override // app.ui.TraceListener
    public final void onTrace(MonitorReport report) {
        // reportSummary runs first; if it throws, the debug events are skipped as well, and the
        // exception is dropped.
        try {
            reportSummary(report);
            reportDebugSlowMessages(report);
        } catch (Exception e) {
        }
    }
}
