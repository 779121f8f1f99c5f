/*
 * Builds one performance event from a SugPerfData snapshot and sends it through EventLogger,
 * inside a TraceLogger section. Each duration is the difference between two timestamps and is
 * computed only when both are present. Every optional value goes into the JSON only when it is
 * non-null. The two first-frame flags and the local-cache flag are always written, with false or
 * "0" as the defaults.
 */
package app.ui

import org.json.JSONObject

class SugPerfReportTask(val params: SugPerfData) {

    fun report() {
        // This section name must match the string passed to endSection at the end of the method.
        TraceLogger.beginSection("TakoSugPreload@d0f2.report\$1\$1")
        val enterFrom = params.enterFrom
        val enterMethod = params.enterMethod
        val processId = params.processId
        // Each of these is end minus start, in the timestamps' own unit. For example, startTime
        // 1000 and sugSt artTime 1200 give 200. A null on either side leaves the value null, and
        // its key is then left out.
        val startToSugStart = params.startTime?.let { start -> params.sugStartTime?.let { it - start } }
        val startToSugEnd = params.startTime?.let { start -> params.sugEndTime?.let { it - start } }
        val startToFirstFrame = params.startTime?.let { start -> params.firstFrameTime?.let { it - start } }
        // This is measured from sug start to sug end, not from startTime.
        val sugDuration = params.sugStartTime?.let { start -> params.sugEndTime?.let { it - start } }
        val sugState = params.sugState
        val sugForUser = params.startTime?.let { start -> params.sugVisibleTime?.let { it - start } }
        val clickToGetSugCacheTime = params.startTime?.let { start -> params.sugReceivedTime?.let { it - start } }
        // This is the gap between receiving the sug and its becoming visible, so it is null if
        // either time is missing.
        val responseToRenderCompleteTime = params.sugReceivedTime?.let { received -> params.sugVisibleTime?.let { it - received } }
        val misRequest = params.misRequest
        val isPreload = params.isPreload
        val serverCost = params.serverCost
        // A missing engine or server cost counts as 0 in the net cost below. For example, a
        // duration of 450 with engine 100 and a null server cost gives 350.
        val engineCost = params.engineCost
        // Network cost is the sug duration minus the engine and server costs
        val netCost = params.sugStartTime?.let { start -> params.sugEndTime?.let { it - start } }
            ?.let { it - (params.engineCost ?: 0L) - (params.serverCost ?: 0L) }
        // This is true only when the sug arrived at or before the first frame. A missing timestamp
        // also gives false, so the written false does not show whether data was absent.
        val consumedInFirstFrame = params.firstFrameTime?.let { firstFrame -> params.sugReceivedTime?.let { it <= firstFrame } } ?: false
        val visibleInFirstFrame = params.firstFrameTime?.let { firstFrame -> params.sugVisibleTime?.let { it <= firstFrame } } ?: false
        // Negative gaps become null here, unlike the plain differences above, which can go
        // negative. For example, a wait start of 500 with received 400 gives -100, and that value
        // is dropped.
        val cacheWaitTime = params.cacheWaitStartTime?.let { waitStart ->
            params.sugReceivedTime?.let { received -> (received - waitStart).takeIf { it >= 0 } }
        }
        // The same rule applies here: a sug that became visible before the first frame yields no
        // value rather than a negative one.
        val firstFrameToSugVisibleTime = params.firstFrameTime?.let { firstFrame ->
            params.sugVisibleTime?.let { visible -> (visible - firstFrame).takeIf { it >= 0 } }
        }
        val usingLocalCache = params.usingLocalCache

        // Optional keys are skipped instead of being written as JSON null.
        val json = JSONObject()
        if (enterFrom != null) json.put("enter_from", enterFrom)
        if (enterMethod != null) json.put("enter_method", enterMethod)
        if (processId != null) json.put("process_id", processId)
        if (startToSugStart != null) json.put("start_time_2_sug_start", startToSugStart)
        if (startToSugEnd != null) json.put("start_time_2_sug_end", startToSugEnd)
        if (startToFirstFrame != null) json.put("start_time_2_first_frame", startToFirstFrame)
        if (sugDuration != null) json.put("sug_duration", sugDuration)
        if (sugState != null) json.put("sug_state", sugState)
        if (sugForUser != null) json.put("sug_for_user", sugForUser)
        if (clickToGetSugCacheTime != null) json.put("click_to_get_sug_cache_time", clickToGetSugCacheTime)
        if (responseToRenderCompleteTime != null) json.put("sug_response_to_render_complete_time", responseToRenderCompleteTime)
        if (misRequest != null) json.put("mis_request", misRequest)
        if (isPreload != null) json.put("is_preload", isPreload)
        if (serverCost != null) json.put("sug_server_cost", serverCost)
        if (engineCost != null) json.put("sug_engine_cost", engineCost)
        if (netCost != null) json.put("sug_net_cost", netCost)
        json.put("sug_consumed_in_first_frame", consumedInFirstFrame)
        json.put("sug_visible_in_first_frame", visibleInFirstFrame)
        if (cacheWaitTime != null) json.put("sug_cache_wait_time", cacheWaitTime)
        if (firstFrameToSugVisibleTime != null) json.put("first_frame_to_sug_visible_time", firstFrameToSugVisibleTime)
        // This is written as the string "1" or "0", and a null flag counts as "0".
        json.put("first_round_sug_using_local_cache", if (usingLocalCache == true) "1" else "0")
        EventLogger.onEvent("tikbot_first_sug_perf_event", json)
        TraceLogger.endSection("TakoSugPreload@d0f2.report\$1\$1")
    }

}
