/*
 * Builds and logs one first-frame performance event for a page entry described by TakoEnterParams.
 * The private routine rejects a missing start time and stamps the given clickTime into two shared
 * per-process trackers. It then snapshots the sug timing and the fragment timing stored under the
 * entry's processId. From those snapshots it derives durations and flags, merges them with
 * carried-up top1 fields, writes everything into a JSONObject and logs it. Afterwards it drops the
 * fragment timing entry for that processId and sets the shared FirstFrameTracker.isEnter flag, so
 * later reports send is_cold as false.
 */
package app.ui

import com.bytedance.crash.Npth
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import org.json.JSONObject

/**
 * Holds the entry parameters, the first-frame timestamp passed as clickTime and the isSaf flag;
 * each report call rereads shared tracker state, which an earlier call may already have partly
 * cleared.
 */
class TakoFirstFrameReporter(
        private val params: TakoEnterParams,
        private val clickTime: Long,
        private val isSaf: Boolean
) {
    /**首帧上报*/
    fun report() {
        mobTakoFirstFrame(params, clickTime, isSaf)
    }

    /**
     * Its parameters shadow the same-named properties, so it uses only the values report passes
     * in.
     */
    private fun mobTakoFirstFrame(params: TakoEnterParams, clickTime: Long, isSaf: Boolean) {
        val enterStartTime = params.enterStartTime
        // A null, zero or negative start would make total_time meaningless, so no event is logged;
        // a business exception carrying enter_from and enter_method is reported instead.
        if (enterStartTime == null || enterStartTime <= 0) {
            Npth.reportBizException("tako", IllegalArgumentException("enterStartTime empty"),
                    "enterStartTime empty", mapOf("enter_from" to params.enterFrom,
                    "enter_method" to params.enterMethod))
            // The flag is set on this path too, so the next successful report counts as a non-cold
            // entry.
            FirstFrameTracker.isEnter = true
            return
        }
        // 首帧优化点埋点
        ActionLogger3.updateSugPerfData(params.processId) { it.firstFrameRenderCompleteTime = clickTime }
        // Both trackers are stamped with clickTime as the first-frame time before anything is read
        // back below.
        TakoPagePerfTracker.update(params.processId) { it.firstFrameTime = clickTime }

        // 获取首屏Sug性能数据
        val sugData = params.processId?.takeIf { it.isNotEmpty() }
                ?.let { ActionLogger3.sugPerfDataMap[it] }
        // Copies the tracked fields into a new SugPerfData, so all durations below are computed
        // from one fixed set of values.
        val sugPerfData = sugData?.let {
            SugPerfData(
                    sugTag = it.sugTag,
                    sugScene = it.sugScene,
                    sugSource = it.sugSource,
                    clickTime = it.clickTime,
                    sugRequestStartTime = it.sugRequestStartTime,
                    sugResponseTime = it.sugResponseTime,
                    sugConsumeStartTime = it.sugConsumeStartTime,
                    sugCacheWaitStartTime = it.sugCacheWaitStartTime,
                    firstFrameRenderCompleteTime = it.firstFrameRenderCompleteTime,
                    sugStatus = it.sugStatus,
                    sugRenderCompleteTime = it.sugRenderCompleteTime,
                    isSugSuccess = it.isSugSuccess,
                    isSugEmpty = it.isSugEmpty,
                    localCacheStartTime = it.localCacheStartTime,
                    localCacheEndTime = it.localCacheEndTime,
                    usingLocalCache = it.usingLocalCache
            )
        }

        // 获取首屏性能数据
        val perfData = params.processId?.takeIf { it.isNotEmpty() }
                ?.let { FirstFrameTracker.perfDataMap[it] }
                ?.let {
                    // Uses the same snapshot approach for fragment timing; when there is no entry,
                    // perfData is null and the fragment-based keys are skipped.
                    FirstFramePerfData(
                            fragmentInitStart = it.fragmentInitStart,
                            fragmentInitDone = it.fragmentInitDone,
                            historyPreloadStart = it.historyPreloadStart,
                            historyPreloadEnd = it.historyPreloadEnd,
                            fragmentOnCreateEnd = it.fragmentOnCreateEnd,
                            fragmentOnViewCreatedStart = it.fragmentOnViewCreatedStart
                    )
                }

        // Example: enterStartTime 1000 and clickTime 1500 give total_time 500; a clickTime earlier
        // than the start is logged as a negative value.
        val totalTime = clickTime - enterStartTime
        val enterFrom = params.enterFrom
        val enterMethod = params.enterMethod
        // True only while no earlier call of this method has set isEnter, either at the end or on
        // the early return.
        val isFirstEnter = !FirstFrameTracker.isEnter
        val isFromSchema = params.isFromSchema()
        // Any screen type other than exactly "full_screen", null included, is reported as half
        // screen.
        val isHalfScreen = params.getScreenType() != "full_screen"
        val botId = params.botInfo.botId.toString()
        val processId = params.processId
        // Falls back to an empty string, so tako_session_id is always present in the JSON.
        val takoSessionId = params.subConversationData?.subConversationId ?: ""
        val takoChatId = params.takoChatId

        // The whole timeline map depends on the sug snapshot; without it even the fragment-only
        // durations are left out and the map is empty.
        val perfParams: Map<String, Any?> = sugPerfData?.let { sug ->
            mutableMapOf<String, Any>().apply {
                // 1. 基础时间线数据（点击到各阶段的时间差）
                FirstFrameTracker.calcDuration(enterStartTime, perfData?.fragmentInitStart)?.let {
                    this["click_to_fragment_init_start_time"] = it
                }
                FirstFrameTracker.calcDuration(enterStartTime, perfData?.fragmentInitDone)?.let {
                    this["click_to_fragment_init_done_time"] = it
                }
                FirstFrameTracker.calcDuration(sug.clickTime, sug.sugConsumeStartTime)?.let {
                    this["click_to_get_sug_cache_time"] = it
                }
                FirstFrameTracker.calcDuration(enterStartTime, perfData?.historyPreloadStart)?.let {
                    this["click_to_history_preload_start_time"] = it
                }
                // 历史数据预加载时间消耗（不是埋点时间点）
                FirstFrameTracker.calcDuration(perfData?.historyPreloadStart, perfData?.historyPreloadEnd)?.let {
                    this["history_preload_duration"] = it
                }
                // 加载完历史数据 到 历史数据渲染完毕
                FirstFrameTracker.calcDuration(perfData?.historyPreloadEnd, sug.firstFrameRenderCompleteTime)?.let {
                    this["history_data_received_to_render_complete_time"] = it
                }

                // 2. Sug相关时间数据
                // 点击到Sug请求开始
                FirstFrameTracker.calcDuration(sug.clickTime, sug.sugRequestStartTime)?.let {
                    this["click_to_sug_request_start_time"] = it
                }
                // 点击到Sug响应结束
                FirstFrameTracker.calcDuration(sug.clickTime, sug.sugResponseTime)?.let {
                    this["click_to_sug_response_time"] = it
                }
                // 点击到Sug渲染结束
                FirstFrameTracker.calcDuration(sug.clickTime, sug.sugRenderCompleteTime)?.let {
                    this["click_to_sug_render_complete_time"] = it
                }
                // Sug请求开始到响应结束
                FirstFrameTracker.calcDuration(sug.sugRequestStartTime, sug.sugResponseTime)?.let {
                    this["sug_request_start_to_response_time"] = it
                }
                // Sug响应结束到渲染结束
                FirstFrameTracker.calcDuration(sug.sugConsumeStartTime, sug.sugRenderCompleteTime)?.let {
                    this["sug_response_to_render_complete_time"] = it
                }

                // 3. 首帧消费到渲染完毕时间数据
                // fragmentInitDone 到 消费数据的时间消耗
                FirstFrameTracker.calcDuration(perfData?.fragmentInitDone, sug.sugConsumeStartTime)?.let {
                    this["fragment_init_done_to_sug_consume_start_time"] = it
                }
                // fragmentInitDone 到 渲染完毕的时间消耗
                FirstFrameTracker.calcDuration(perfData?.fragmentInitDone, sug.firstFrameRenderCompleteTime)?.let {
                    this["fragment_init_done_to_first_frame_render_complete_time"] = it
                }
                // fragmentInitDone 到 历史数据预加载结束
                FirstFrameTracker.calcDuration(perfData?.fragmentInitDone, perfData?.historyPreloadEnd)?.let {
                    this["fragment_init_done_to_history_preload_end_time"] = it
                }
                // Fragment的onCreate方法时间消耗
                FirstFrameTracker.calcDuration(perfData?.fragmentInitStart, perfData?.fragmentOnCreateEnd)?.let {
                    this["fragment_on_create_cost"] = it
                }
                // Fragment的onViewCreated时间消耗
                FirstFrameTracker.calcDuration(perfData?.fragmentOnViewCreatedStart, perfData?.fragmentInitDone)?.let {
                    this["fragment_on_view_created_cost"] = it
                }

                // 4. 首帧渲染状态数据
                // 只有在首帧渲染完成时间不为null时才计算阶段对比
                sug.firstFrameRenderCompleteTime?.let { vStart ->
                    // 消费 是否在首帧渲染完成前发生
                    val consumeTime = sug.sugConsumeStartTime
                    // Example: with the first frame at 1200, a consume start at 1100 gives true
                    // and one at 1300 gives false; equal times count as inside the first frame.
                    val sugConsumedInFirstFrame = consumeTime != null && consumeTime <= vStart
                    // 渲染 是否在首帧渲染完成前发生
                    val visibleTime = sug.sugRenderCompleteTime
                    val sugVisibleInFirstFrame = visibleTime != null && visibleTime <= vStart
                    // Both flags are written only when firstFrameRenderCompleteTime is present;
                    // otherwise neither key appears.
                    this["sug_consumed_in_first_frame"] = sugConsumedInFirstFrame
                    this["sug_visible_in_first_frame"] = sugVisibleInFirstFrame
                }

                // 等待Sug缓存时间
                FirstFrameTracker.calcDuration(sug.sugCacheWaitStartTime, sug.sugConsumeStartTime)?.let { waitTime ->
                    this["sug_cache_wait_time"] = waitTime
                }

                // 首帧到Sug可见时间
                FirstFrameTracker.calcDuration(sug.firstFrameRenderCompleteTime, sug.sugRenderCompleteTime)?.let { delay ->
                    this["first_frame_to_sug_visible_time"] = delay
                }

                FirstFrameTracker.calcDuration(sug.sugCacheWaitStartTime, sug.sugConsumeStartTime)?.let { waitTime ->
                    this["sug_cache_wait_time"] = waitTime
                }

                FirstFrameTracker.calcDuration(sug.firstFrameRenderCompleteTime, sug.sugRenderCompleteTime)?.let { delay ->
                    this["first_frame_to_sug_visible_time"] = delay
                }
            }
        } ?: emptyMap()

        // Empty when carriedUpData is null or its top1CarrySyncEnsureResult is null; otherwise the
        // booleans are sent as the strings "1" and "0", and the result and cost are passed through
        // unchanged.
        val extraParams: Map<String, Any?> = params.carriedUpData?.let { carriedUpData ->
            val ensureResult = carriedUpData.top1CarrySyncEnsureResult ?: return@let mapOf<String, Any?>()
            mapOf(
                    "top1_render_payload_empty" to if (carriedUpData.top1RenderPayload == null) "1" else "0",
                    "top1_carry_feed_hit" to if (carriedUpData.top1CarryFeedHit) "1" else "0",
                    "top1_carry_sync_ensure_enabled" to if (AtValueComparisonUtils.isTop1CarrySyncEnsureEnabled()) "1" else "0",
                    "top1_carry_sync_ensure_result" to ensureResult,
                    "top1_carry_sync_ensure_cost" to carriedUpData.top1CarrySyncEnsureCost
            )
        } ?: mapOf()

        // 首轮sug是否使用本地缓存
        val useLocalCache = if (sugPerfData?.usingLocalCache == true) "1" else "0"
        // On a key clash the right-hand map wins; the local cache flag is always included and is
        // "0" when there is no sug snapshot.
        val allParams = perfParams + extraParams + mapOf("first_round_sug_using_local_cache" to useLocalCache)

        val logger = TakoLoggerProvider.getLogger()
        val json = JSONObject()
        json.put("total_time", totalTime)
        json.put("enter_from", enterFrom)
        json.put("enter_method", enterMethod)
        json.put("is_cold", isFirstEnter)
        json.put("is_from_schema", isFromSchema)
        json.put("is_half_screen", isHalfScreen)
        json.put("is_disclaimer", false)
        json.put("bot_id", botId)
        // With org.json, putting a null value removes the key, so a null processId leaves
        // process_id out.
        json.put("process_id", processId)
        json.put("is_saf", isSaf)
        json.put("tako_session_id", takoSessionId)
        // tako_chat_id is written only for a non-null, non-empty chat id.
        if (takoChatId != null && takoChatId.isNotEmpty()) {
            json.put("tako_chat_id", takoChatId)
        }
        // 只上报key非空且value不为null的参数
        for ((key, value) in allParams) {
            // Entries with an empty key or a null value are dropped instead of being put.
            if (key.isNotEmpty() && value != null) {
                json.put(key, value)
            }
        }
        // The event name is fixed; everything above only shapes the payload.
        logger.logEvent("tikbot_perf_page_first_frame", json)

        // 清理已上报的首帧性能数据
        params.processId?.takeIf { it.isNotEmpty() }?.let {
            // Only the fragment timing entry is removed here; the sug entry in ActionLogger3 stays
            // in its map.
            FirstFrameTracker.perfDataMap.remove(it)
        }

        // Set after logging, so this call reported is_cold from the flag's earlier state.
        FirstFrameTracker.isEnter = true
    }
}
