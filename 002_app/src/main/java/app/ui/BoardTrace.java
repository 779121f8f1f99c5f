/*
 * Collects stage timestamps for board rendering sessions and for the shared effect resource, and
 * turns them into logs and analytics events. Board sessions live in holders under a numeric id,
 * and markStage writes to a session only when its holder already exists. Resource stages live in
 * resourceTimes per resource id. getDuration and getResourceDuration subtract two stored
 * timestamps. The report methods read both stores and send one event each, and for a board session
 * they remove its holder at the end, so a session must be marked before it is ended. All state is
 * static and shared across the process.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class BoardTrace {
    /**
     * Resource id under which reportBusinessError looks up resource timestamps; endBusinessSession
     * uses its own resourceId instead.
     */
    public static String currentResourceId = "";
    /**
     * Per-session records keyed by the same numeric id passed to markStage. Each holds the board
     * view and a map from stage name to timestamp.
     */
    public static final Map<Long, BoardJobHolder> holders = new ConcurrentHashMap();
    public static final BoardTrace instance = new BoardTrace();
    /**
     * Only changes the native or effect label in markStage log lines. The render_type field in
     * events comes from the board config instead.
     */
    public static boolean nativeMode;
    /**
     * Maps resource id to stage name to first timestamp in milliseconds. markResourceStage writes
     * only under liveboards_2.
     */
    public static final Map<String, Map<String, Long>> resourceTimes = new ConcurrentHashMap();
    /**
     * Set by the first reportResource call and never cleared here.
     */
    public static boolean reported;

    /**
     * Returns end minus start in milliseconds for stages str and str2 of session j. It returns 0
     * when the session or either stage is missing, or when the end precedes the start. For
     * example, stages at 1000 and 1250 give 250, and at 1250 and 1000 give 0. Because markStage
     * overwrites, both values are the latest marks.
     */
    public static long getDuration(long j, String str, String str2) {
        Map<Long, BoardJobHolder> map = holders;
        Long key = Long.valueOf(j);
        BoardJobHolder boardJobHolder = (BoardJobHolder) ((ConcurrentHashMap) map).get(key);
        if (boardJobHolder == null) {
            return 0L;
        }
        Long l = boardJobHolder.stageTimes.get(str);
        Long l2 = boardJobHolder.stageTimes.get(str2);
        if (l == null || l2 == null || l2.longValue() < l.longValue()) {
            return 0L;
        }
        return l2.longValue() - l.longValue();
    }

    /**
     * Follows the same rule as getDuration over resourceTimes[str], but here each stage keeps its
     * first mark. str must be non-null, because ConcurrentHashMap rejects null keys with a
     * NullPointerException.
     */
    public static long getResourceDuration(String str, String str2, String str3) {
        Map map = (Map) ((ConcurrentHashMap) resourceTimes).get(str);
        if (map == null) {
            return 0L;
        }
        Long l = (Long) map.get(str2);
        Long l2 = (Long) map.get(str3);
        if (l == null || l2 == null || l2.longValue() < l.longValue()) {
            return 0L;
        }
        return l2.longValue() - l.longValue();
    }

    /**
     * Stamps stage stageKey.name() on session j with the current wall-clock time, replacing any
     * earlier time for that stage, and always logs the mark. A missing holder is not created, so
     * marks made before the holder exists, or after endBusinessSession removed it, are logged but
     * not recorded.
     */
    public static void markStage(long j, StageKey stageKey, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String name = stageKey.name();
        Map<Long, BoardJobHolder> map = holders;
        Long key = Long.valueOf(j);
        BoardJobHolder boardJobHolder = (BoardJobHolder) ((ConcurrentHashMap) map).get(key);
        if (!(boardJobHolder == null || boardJobHolder.stageTimes == null)) {
            boardJobHolder.stageTimes.put(name, Long.valueOf(currentTimeMillis));
        }
        String str2 = null;
        if (nativeMode) {
            str2 = "native";
        } else {
            str2 = "effect";
        }
        // A null str is appended as the text null.
        TraceLogger.log(StringBuilders.build(StringBuilders.obtain().append("[Trace][Business][").append(str2).append("] uniqueId: ").append(j).append(", stage: ").append(name).append(", timestamp: ").append(currentTimeMillis).append(", ").append(str)));
    }

    /**
     * Records a stage for the liveboards_2 resource whichever resource is in use, creating its
     * inner map on first use. The log line shows a null str as empty.
     */
    public static void markResourceStage(StageKey stageKey, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String name = stageKey.name();
        Map<String, Long> map = (Map) ((ConcurrentHashMap) resourceTimes).get("liveboards_2");
        if (map == null) {
            map = new ConcurrentHashMap<>();
            ((ConcurrentHashMap) resourceTimes).put("liveboards_2", map);
        }
        // Only the first time a resource stage is reached is kept.
        if (!map.containsKey(name)) {
            map.put(name, Long.valueOf(currentTimeMillis));
        }
        StringBuilder message = new StringBuilder("[Trace][Resource] resourceId: liveboards_2, stage: ");
        message.append(name);
        message.append(", timestamp: ");
        message.append(currentTimeMillis);
        message.append(", ");
        if (str == null) {
            str = "";
        }
        TraceLogger.log(message.append(str).toString());
    }

    /**
     * Sends the livesdk_pcs_effect_apply_perf event with the fetch, download start, downloaded,
     * apply and ready timestamps, plus the apply-to-ready and download durations. If liveboards_2
     * has no stages yet, the flag is still set and nothing is ever sent.
     */
    public static void reportResource(BoardErrorState boardErrorState) {
        // The resource report is sent once per process.
        if (!reported) {
            reported = true;
            Map<String, Long> map = (Map) ((ConcurrentHashMap) resourceTimes).get("liveboards_2");
            if (map != null) {
                // Offline only, each stage is logged with its duration from ResourceApplyStage.
                // Stages stamped before the apply stage, or any stage when the apply stage is
                // missing, show 0.
                if (ServiceLocator.get(IHostAppContext.class).isOffline()) {
                    StringBuilder sb = new StringBuilder();
                    for (Map.Entry<String, Long> entry : map.entrySet()) {
                        String key = entry.getKey();
                        StringBuilder line = StringBuilders.obtain();
                        line.append("stageName=");
                        line.append(key);
                        line.append(", ");
                        line.append(getResourceDuration("liveboards_2", ResourceApplyStage.stageName, key));
                        line.append(", _____");
                        sb.append(StringBuilders.build(line));
                    }
                    StringBuilder message = StringBuilders.obtain();
                    message.append("liveboards_2");
                    message.append(" resource log report: ");
                    message.append((Object) sb);
                    TraceLogger.log(StringBuilders.build(message));
                }
                EventBuilder event = EventReporter.event("livesdk_pcs_effect_apply_perf");
                String str = ResourceApplyStage.stageName;
                String str2 = EffectReadyStage.stageName;
                // The duration runs from apply to ready and is 0 when either stage is missing or
                // ready comes before apply.
                event.put(getResourceDuration("liveboards_2", str, str2), "duration");
                BoardError error;
                Object errorCode;
                // toString never returns null, so the -1000 fallback applies only when there is no
                // error state or error. The fallback is put as an Integer, while real codes are
                // put as strings.
                if (boardErrorState == null || (error = boardErrorState.error) == null
                        || (errorCode = Integer.valueOf(error.getErrorCode()).toString()) == null) {
                    errorCode = -1000;
                }
                event.put(errorCode, "error_code");
                BoardError error2;
                String errMsg;
                if (boardErrorState == null || (error2 = boardErrorState.error) == null || (errMsg = error2.getErrMsg()) == null) {
                    errMsg = "";
                }
                event.put(errMsg, "error_message");
                event.put("liveboards_2", "effect_resource_id");
                // Stage timestamps are read straight from the map, so a missing stage passes null
                // to put.
                event.put(map.get(EffectFetchStage.stageName), "effect_fetch_ts");
                String str3 = EffectDownloadStartStage.stageName;
                event.put(map.get(str3), "effect_start_download_ts");
                String str4 = EffectDownloadedStage.stageName;
                event.put(map.get(str4), "effect_downloaded_ts");
                // The download duration spans download start to downloaded.
                event.put(getResourceDuration("liveboards_2", str3, str4), "effect_download_duration");
                event.put(map.get(str), "effect_apply_ts");
                event.put(map.get(str2), "effect_ready_ts");
                event.send();
            }
        }
    }

    /**
     * Builds and sends the livesdk_pcs_effect_item_perf event for session j, then removes its
     * holder. With i = 6 (bits 2 and 4, as NativeBoardRenderer passes), the resource id is
     * liveboards_2 and errorState is dropped, so error_code is -1000. With i = 2 (as
     * reportBusinessError passes), the given error is kept.
     */
    public static void endBusinessSession(BoardTrace boardTrace, long j, BoardErrorState boardErrorState, int i) {
        BoardErrorState errorState = boardErrorState;
        // Bit 2 selects the default resource id, bit 4 drops the error state.
        String resourceId;
        if ((i & 2) != 0) {
            resourceId = "liveboards_2";
        } else {
            resourceId = null;
        }
        if ((i & 4) != 0) {
            errorState = null;
        }
        // Each field re-reads the holder and falls back to an empty string when the holder, its
        // view or its config is absent. Ending an unknown or already ended id therefore still
        // sends an event with blank ids.
        HashMap hashMap = new HashMap();
        Map<Long, BoardJobHolder> map = holders;
        Long key = Long.valueOf(j);
        ConcurrentHashMap<Long, BoardJobHolder> concurrentHashMap = (ConcurrentHashMap) map;
        BoardJobHolder boardJobHolder = concurrentHashMap.get(key);
        String itemId = "";
        BoardItemView boardItemView;
        String groupId;
        if (boardJobHolder == null || (boardItemView = boardJobHolder.boardView) == null
                || (groupId = Long.valueOf(boardItemView.getGroupId()).toString()) == null) {
            groupId = "";
        }
        hashMap.put("group_id", groupId);
        BoardJobHolder boardJobHolder2 = concurrentHashMap.get(Long.valueOf(j));
        BoardItemView boardItemView2;
        String boardId;
        if (boardJobHolder2 == null || (boardItemView2 = boardJobHolder2.boardView) == null
                || (boardId = Long.valueOf(boardItemView2.getBoardId()).toString()) == null) {
            boardId = "";
        }
        hashMap.put("item_id", boardId);
        BoardJobHolder boardJobHolder3 = concurrentHashMap.get(Long.valueOf(j));
        BoardItemView boardItemView3;
        BoardConfig config;
        String matting;
        if (boardJobHolder3 == null || (boardItemView3 = boardJobHolder3.boardView) == null || (config = boardItemView3.getConfig()) == null
                || (matting = Boolean.valueOf(config.matting).toString()) == null) {
            matting = "";
        }
        hashMap.put("matting", matting);
        BoardJobHolder boardJobHolder4 = concurrentHashMap.get(Long.valueOf(j));
        BoardItemView boardItemView4;
        BoardConfig config2;
        String renderType;
        // render_type reports native only when the holder's board config has nativeRender set; any
        // missing link reports effect.
        if (boardJobHolder4 != null && (boardItemView4 = boardJobHolder4.boardView) != null && (config2 = boardItemView4.getConfig()) != null && config2.nativeRender) {
            renderType = "native";
        } else {
            renderType = "effect";
        }
        hashMap.put("render_type", renderType);
        // Duration from the StateRequested stage to the stage named by ResourceKey's key, or 0 if
        // either is missing.
        hashMap.put("duration", String.valueOf(getDuration(j, StateRequested.stageName, new ResourceKey("", "").key)));
        BoardError error;
        int errorCode;
        if (errorState != null && (error = errorState.error) != null) {
            errorCode = error.getErrorCode();
        } else {
            errorCode = -1000;
        }
        hashMap.put("error_code", String.valueOf(errorCode));
        BoardError error2;
        String errMsg;
        if (errorState == null || (error2 = errorState.error) == null || (errMsg = error2.getErrMsg()) == null) {
            errMsg = "";
        }
        hashMap.put("error_message", errMsg);
        String str4 = EffectFetchStage.stageName;
        String str5 = EffectDownloadedStage.stageName;
        // Prepare covers fetch to downloaded, and apply covers apply to ready, for the selected
        // resource. Both use getResourceDuration, so each is 0 when a stage is missing or out of
        // order.
        hashMap.put("effect_prepare_duration", String.valueOf(getResourceDuration(resourceId, str4, str5)));
        String str6 = EffectApplyStage.stageName;
        String str7 = EffectReadyStage.stageName;
        hashMap.put("effect_apply_duration", String.valueOf(getResourceDuration(resourceId, str6, str7)));
        hashMap.put("effect_resource_id", resourceId);
        ConcurrentHashMap<String, Map<String, Long>> times = (ConcurrentHashMap) resourceTimes;
        Map<String, Long> map2 = times.get(resourceId);
        // String.valueOf turns a missing timestamp into the text null rather than an empty string.
        hashMap.put("effect_fetch_ts", String.valueOf(map2 != null ? map2.get(str4) : null));
        Map<String, Long> map3 = times.get(resourceId);
        hashMap.put("effect_downloaded_ts", String.valueOf(map3 != null ? map3.get(str5) : null));
        Map<String, Long> map4 = times.get(resourceId);
        hashMap.put("effect_apply_ts", String.valueOf(map4 != null ? map4.get(str6) : null));
        Map<String, Long> map5 = times.get(resourceId);
        hashMap.put("effect_ready_ts", String.valueOf(map5 != null ? map5.get(str7) : null));
        // Offline only, logs the group and item ids, then every recorded stage with its duration
        // from StateRequested. Stages earlier than StateRequested, or all stages when it is
        // missing, show 0.
        if (ServiceLocator.get(IHostAppContext.class).isOffline()) {
            BoardJobHolder boardJobHolder5 = concurrentHashMap.get(Long.valueOf(j));
            if (boardJobHolder5 != null) {
                Map<String, Long> stageTimes = boardJobHolder5.stageTimes;
                if (stageTimes != null) {
                    StringBuilder sb = new StringBuilder();
                    String[] strArr = new String[2];
                    strArr[0] = "group_id";
                    BoardJobHolder boardJobHolder6 = concurrentHashMap.get(Long.valueOf(j));
                    BoardItemView boardItemView5;
                    String groupId2;
                    if (boardJobHolder6 == null || (boardItemView5 = boardJobHolder6.boardView) == null
                            || (groupId2 = Long.valueOf(boardItemView5.getGroupId()).toString()) == null) {
                        groupId2 = "";
                    }
                    strArr[1] = groupId2;
                    StringJoinerUtil.joinInto(sb, strArr);
                    String[] strArr2 = new String[2];
                    strArr2[0] = "item_id";
                    BoardJobHolder boardJobHolder7 = concurrentHashMap.get(Long.valueOf(j));
                    if (boardJobHolder7 != null) {
                        BoardItemView boardItemView6 = boardJobHolder7.boardView;
                        if (boardItemView6 != null) {
                            String boardId2 = Long.valueOf(boardItemView6.getBoardId()).toString();
                            if (boardId2 != null) {
                                itemId = boardId2;
                            }
                        }
                    }
                    strArr2[1] = itemId;
                    StringJoinerUtil.joinInto(sb, strArr2);
                    for (Map.Entry<String, Long> entry : stageTimes.entrySet()) {
                        String key2 = entry.getKey();
                        StringBuilder line = StringBuilders.obtain();
                        line.append("key=");
                        line.append(key2);
                        line.append(", duration=");
                        line.append(getDuration(j, StateRequested.stageName, key2));
                        line.append(", _____");
                        sb.append(StringBuilders.build(line));
                    }
                    StringBuilder message = StringBuilders.obtain();
                    message.append("[Trace][Business] endBusinessSession Session ended for uniqueId:");
                    message.append(j);
                    message.append(", log= ");
                    message.append((Object) sb);
                    TraceLogger.log(StringBuilders.build(message));
                }
            }
        }
        // The event is sent before the holder is removed, and removal comes last, so any later
        // markStage on j is no longer recorded.
        EventBuilder event = EventReporter.event("livesdk_pcs_effect_item_perf");
        event.putAll(hashMap);
        event.send();
        ((ConcurrentHashMap) holders).remove(Long.valueOf(j));
    }

    /**
     * Reports a resource-level failure. The error state itself is marked as a resource stage, and
     * the livesdk_pcs_effect_error_perf event is sent with group_id and item_id fixed to -1.
     * reportResource then sends the once-per-process resource report with this error.
     * boardErrorState and its error must be non-null, because both are dereferenced directly.
     */
    public static void reportResourceError(BoardErrorState boardErrorState) {
        Object obj6 = null;
        markResourceStage(boardErrorState, null);
        HashMap hashMap = new HashMap();
        hashMap.put("action", "error");
        ConcurrentHashMap<String, Map<String, Long>> times = (ConcurrentHashMap) resourceTimes;
        Map<String, Long> map = times.get("liveboards_2");
        Long l;
        String str;
        // ts is the first recorded time of the stage named by boardErrorState.stage, so if that
        // stage was marked earlier the older time wins. ts is empty when the stage is absent.
        if (map == null || (l = map.get(boardErrorState.stage)) == null || (str = l.toString()) == null) {
            str = "";
        }
        hashMap.put("ts", str);
        hashMap.put("group_id", "-1");
        hashMap.put("item_id", "-1");
        // Duration runs from StateRequested to the error stage and is 0 if StateRequested was
        // never marked for the resource.
        hashMap.put("duration", String.valueOf(getResourceDuration("liveboards_2", StateRequested.stageName, boardErrorState.stage)));
        hashMap.put("error_code", String.valueOf(boardErrorState.error.getErrorCode()));
        hashMap.put("msg", boardErrorState.error.getErrMsg());
        Map<String, Long> map2 = times.get("liveboards_2");
        Object obj;
        if (map2 == null) {
            obj = null;
        } else {
            obj = map2.get(EffectFetchStage.stageName);
        }
        hashMap.put("effect_fetch_ts", String.valueOf(obj));
        Map<String, Long> map3 = times.get("liveboards_2");
        Object obj2;
        if (map3 == null) {
            obj2 = null;
        } else {
            obj2 = map3.get(EffectDownloadedStage.stageName);
        }
        hashMap.put("effect_downloaded_ts", String.valueOf(obj2));
        hashMap.put("effect_resource_id", "liveboards_2");
        Map<String, Long> map4 = times.get("liveboards_2");
        Object obj3;
        if (map4 == null) {
            obj3 = null;
        } else {
            obj3 = map4.get(EffectApplyStage.stageName);
        }
        hashMap.put("effect_apply_ts", String.valueOf(obj3));
        Map<String, Long> map5 = times.get("liveboards_2");
        if (map5 != null) {
            obj6 = map5.get(EffectReadyStage.stageName);
        }
        hashMap.put("effect_ready_ts", String.valueOf(obj6));
        // Offline only, the whole field map is logged as one JSON object.
        if (ServiceLocator.get(IHostAppContext.class).isOffline()) {
            JsonObject jsonObject = new JsonObject();
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                jsonObject.addProperty((String) entry.getKey(), (String) entry.getValue());
            }
            StringBuilder message = StringBuilders.obtain();
            message.append("[Trace][Business] logError Session ended for resource id:");
            message.append("liveboards_2");
            message.append(", log= ");
            message.append(jsonObject);
            TraceLogger.log(StringBuilders.build(message));
        }
        EventBuilder event = EventReporter.event("livesdk_pcs_effect_error_perf");
        event.putAll(hashMap);
        event.send();
        reportResource(boardErrorState);
    }

    /**
     * Reports a failure of session j. It marks the error stage on the session and sends the error
     * event with that session's ids and timestamps. It then ends the session with flag 2, so the
     * item event carries the same error.
     */
    public final void reportBusinessError(long j, BoardErrorState boardErrorState) {
        Object obj6 = null;
        markStage(j, boardErrorState, null);
        HashMap hashMap = new HashMap();
        hashMap.put("action", "error");
        Map<Long, BoardJobHolder> map = holders;
        Long key = Long.valueOf(j);
        ConcurrentHashMap<Long, BoardJobHolder> concurrentHashMap = (ConcurrentHashMap) map;
        BoardJobHolder boardJobHolder = concurrentHashMap.get(key);
        String itemId = "";
        Map<String, Long> stageTimes;
        Long l2;
        String ts;
        // ts is the latest mark of the error stage, which markStage has just written when the
        // holder exists. Otherwise ts and the ids below are empty.
        if (boardJobHolder == null || (stageTimes = boardJobHolder.stageTimes) == null || (l2 = stageTimes.get(boardErrorState.stage)) == null || (ts = l2.toString()) == null) {
            ts = "";
        }
        hashMap.put("ts", ts);
        BoardJobHolder boardJobHolder2 = concurrentHashMap.get(Long.valueOf(j));
        BoardItemView boardItemView;
        String groupId;
        if (boardJobHolder2 == null || (boardItemView = boardJobHolder2.boardView) == null
                || (groupId = Long.valueOf(boardItemView.getGroupId()).toString()) == null) {
            groupId = "";
        }
        hashMap.put("group_id", groupId);
        BoardJobHolder boardJobHolder3 = concurrentHashMap.get(Long.valueOf(j));
        if (boardJobHolder3 != null) {
            BoardItemView boardItemView2 = boardJobHolder3.boardView;
            if (boardItemView2 != null) {
                String boardId = Long.valueOf(boardItemView2.getBoardId()).toString();
                if (boardId != null) {
                    itemId = boardId;
                }
            }
        }
        hashMap.put("item_id", itemId);
        hashMap.put("duration", String.valueOf(getDuration(j, StateRequested.stageName, boardErrorState.stage)));
        hashMap.put("error_code", String.valueOf(boardErrorState.error.getErrorCode()));
        hashMap.put("msg", boardErrorState.error.getErrMsg());
        // Resource timestamps here come from currentResourceId, while the endBusinessSession call
        // below reads liveboards_2.
        ConcurrentHashMap<String, Map<String, Long>> times = (ConcurrentHashMap) resourceTimes;
        Map<String, Long> map2 = times.get(currentResourceId);
        Object obj;
        if (map2 == null) {
            obj = null;
        } else {
            obj = map2.get(EffectFetchStage.stageName);
        }
        hashMap.put("effect_fetch_ts", String.valueOf(obj));
        Map<String, Long> map3 = times.get(currentResourceId);
        Object obj2;
        if (map3 == null) {
            obj2 = null;
        } else {
            obj2 = map3.get(EffectDownloadedStage.stageName);
        }
        hashMap.put("effect_downloaded_ts", String.valueOf(obj2));
        hashMap.put("effect_resource_id", currentResourceId);
        Map<String, Long> map4 = times.get(currentResourceId);
        Object obj3;
        if (map4 == null) {
            obj3 = null;
        } else {
            obj3 = map4.get(EffectApplyStage.stageName);
        }
        hashMap.put("effect_apply_ts", String.valueOf(obj3));
        Map<String, Long> map5 = times.get(currentResourceId);
        if (map5 != null) {
            obj6 = map5.get(EffectReadyStage.stageName);
        }
        hashMap.put("effect_ready_ts", String.valueOf(obj6));
        if (ServiceLocator.get(IHostAppContext.class).isOffline()) {
            JsonObject jsonObject = new JsonObject();
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                jsonObject.addProperty((String) entry.getKey(), (String) entry.getValue());
            }
            StringBuilder message = StringBuilders.obtain();
            message.append("[Trace][Business] logError Session ended for uniqueId:");
            message.append(j);
            message.append(", log= ");
            message.append(jsonObject);
            TraceLogger.log(StringBuilders.build(message));
        }
        EventBuilder event = EventReporter.event("livesdk_pcs_effect_error_perf");
        event.putAll(hashMap);
        event.send();
        // This call must stay last, because endBusinessSession removes the holder. Reading the
        // session after it would yield empty ids and a 0 duration.
        endBusinessSession(this, j, boardErrorState, 2);
    }
}
