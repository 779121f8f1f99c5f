/*
 * Times one nearby page load and reports it. Callers record cache, request and state-received
 * timestamps on the shared monotonic clock. reportStart runs once, guarded by started.
 * reportSuccess or reportFailed then runs once, guarded by ended. On success the stage durations
 * are computed in reportSuccessDetail, either at once or after the decor view draws. The
 * companion's triggerRequest is shared by every event and holds the last quality state written,
 * which isSceneMatch reads.
 */
package app.ui

import android.os.SystemClock
import android.view.View

class NearbyEvent(val scene: EnterType) {
    companion object {
        /**
         * Shared by all events, so a later event's state replaces an earlier one's.
         */
        var triggerRequest: TriggerRequest? = null

        /**
         * Base point for the first_data_load duration. While it is 0 or less, reportFirstDataLoad
         * sends nothing.
         */
        var firstDataLoadTs = 0L

        @JvmStatic
        fun markStateReceived(event: NearbyEvent) {
            event.stateReceivedTs = SystemClock.elapsedRealtime()
        }

        /**
         * Returns true when no trigger is recorded. A null inner trigger yields null, which
         * matches only a null sceneStr.
         */
        fun isSceneMatch(scene: EnterType): Boolean {
            // A local copy lets the null check smart-cast the mutable companion property.
            val triggerRequest = triggerRequest
            return if (triggerRequest != null)
                triggerRequest.trigger?.sceneStr == scene.sceneStr
            else true
        }
    }

    /**
     * Base of duration and the before-stage costs, taken from elapsedRealtime when the event is
     * built.
     */
    var startTs: Long = SystemClock.elapsedRealtime()
    var cacheStartTs = 0L
    var cacheEndTs = 0L
    var requestStartTs = 0L

    @Volatile
    var preRequestTs = -1L
    var requestEndTs = 0L
    /**
     * A null source is reported as an empty string.
     */
    var dataSource: CacheSource? = CacheSource.REFRESH
    var stateReceivedTs = 0L

    @Volatile
    var started = false

    @Volatile
    var ended = false

    /**
     * 0 means network data. reportFirstDataLoad also treats 2 on first enter as a valid cache.
     */
    var isCache: Int = 0

    @Volatile
    var isChunk: Int = 0

    @Volatile
    var chunkIndex: Int = 0

    /**
     * Only reportFailed sends this.
     */
    var errorType: String = "default"

    @Volatile
    var readyTs: Long = 0

    fun sceneStr() = scene.sceneStr

    /**
     * A second call returns at once. Quality tracking writes REQUEST_START without checking
     * isSceneMatch, so it replaces whatever trigger another scene left. The
     * refresh_homepage_nearby event is sent on every first call.
     */
    fun reportStart() {
        if (started) return
        started = true
        if (scene.reportQualityTrack) {
            triggerRequest = TriggerRequest(scene, QualityState.REQUEST_START)
            val builder = EventMapBuilder()
            builder.appendParam("tag", "page_load_start")
            builder.appendParam("load_scene", scene.sceneStr)
            AppEventLogger.logEvent("nearby_experience_track", builder.params)
        }
        val builder = EventMapBuilder()
        builder.appendParam("enter_method", scene.sceneStr)
        builder.appendParam("enable_location", LocationSettingHelper.enableLocationParam())
        EventUploader.report("refresh_homepage_nearby", builder.params, null)
    }

    fun reportSuccess(decorView: View, waitForDraw: Boolean) {
        if (ended) return
        when (scene) {
            EnterType.FIRST_ENTER -> {
                MetricServiceProvider.get()?.reportEnterEnd("Nearby", TabSwitchStage.VIEW, false)
            }

            EnterType.SECOND_REFRESH -> {
                MetricServiceProvider.get()?.reportRefreshEnd("Nearby", TabSwitchStage.VIEW)
            }

            else -> {}
        }
        // Set after the metric end calls, so that a later reportSuccess or reportFailed returns
        // early.
        ended = true
        // The trigger is overwritten only while it still belongs to this scene, which leaves
        // another scene's trigger untouched.
        if (scene.reportQualityTrack && isSceneMatch(scene)) {
            triggerRequest = TriggerRequest(scene, QualityState.REQUEST_SUCCESS)
        }
        if (!waitForDraw) {
            reportSuccessDetail()
        } else {
            // The details are reported once the view has been drawn
            ViewUtils.addDrawListener(
                decorView.viewTreeObserver, RenderTimeoutDrawListener(
                    this, decorView
                )
            )
        }
    }

    /**
     * Sends page_load_end with is_success 0 and the error type, but no stage timings.
     */
    fun reportFailed() {
        if (ended) return
        ended = true
        if (scene.reportQualityTrack && isSceneMatch(scene)) {
            triggerRequest = TriggerRequest(scene, QualityState.REQUEST_FAIL)
        }

        val builder = EventMapBuilder()
        builder.appendParam("tag", "page_load_end")
        builder.appendParam("load_scene", scene.sceneStr)
        builder.appendIntParam(isCache, "is_cache")
        builder.appendParam("data_source", dataSource?.sourceStr ?: "")
        builder.appendIntParam(0, "is_success")
        builder.appendParam("error_type", errorType)
        AppEventLogger.logEvent("nearby_experience_track", builder.params)
    }

    fun reportSuccessDetail() {
        // On the draw path this is taken after drawing, so the render time is included.
        val endTs = SystemClock.elapsedRealtime()
        if (scene.reportQualityTrack && isSceneMatch(scene)) {
            triggerRequest = TriggerRequest(scene, QualityState.REFRESH_END)
        }
        val duration = endTs - startTs
        // Stays the whole duration for cache loads. For network loads it is replaced so that the
        // request window is left out.
        var clientCost = duration
        // isCache == 0 means the data came from the network
        val loadedFromNetwork = isCache == 0
        val isFirstEnter = scene == EnterType.FIRST_ENTER
        val hasProcessData = stateReceivedTs > 0
        val basePoint: Long
        val usePreRequest: Boolean
        // End of the fetch stage, from which dataProcessTime is measured.
        if (loadedFromNetwork) {
            basePoint = requestEndTs
            usePreRequest = preRequestTs >= 0
        } else {
            usePreRequest = false
            basePoint = cacheEndTs
        }

        val beforeRequestCost: Long
        if (loadedFromNetwork) {
            // With startTs 1000, requestStartTs 1100, requestEndTs 1600 and endTs 1800, duration
            // is 800 and clientCost is 100 + 200 = 300.
            clientCost = requestStartTs - startTs + (endTs - requestEndTs)
            beforeRequestCost = requestStartTs - startTs
        } else {
            beforeRequestCost = -1L
        }
        // A pre-request wins over the measured window. In the example above with no pre-request,
        // requestCost is 500 and afterRequestCost is 200.
        val requestCost = when {
            usePreRequest -> preRequestTs
            loadedFromNetwork -> requestEndTs - requestStartTs
            else -> -1L
        }
        val afterRequestCost = if (loadedFromNetwork) endTs - requestEndTs else -1L
        // With a pre-request, this event's own request window is reported separately as
        // reuse_duration.
        val reuseDuration = if (usePreRequest) requestEndTs - requestStartTs else -1L

        val beforeCacheTime: Long
        val readCacheTime: Long
        val cacheToNetTime: Long
        // Cache stages are reported only on first enter. With cacheStartTs 1020 and cacheEndTs
        // 1050 and the numbers above, the values are 20, 30 and 1100 - 1050 = 50.
        if (isFirstEnter) {
            beforeCacheTime = cacheStartTs - startTs
            readCacheTime = cacheEndTs - cacheStartTs
            cacheToNetTime = if (loadedFromNetwork) {
                requestStartTs - cacheEndTs
            } else {
                -1L
            }
        } else {
            beforeCacheTime = -1L
            readCacheTime = -1L
            cacheToNetTime = -1L
        }

        val dataProcessTime: Long
        val dataRenderTime: Long
        // With stateReceivedTs 1700 and basePoint 1600, process time is 100 and render time is
        // 1800 - 1700 = 100.
        if (hasProcessData) {
            dataProcessTime = stateReceivedTs - basePoint
            dataRenderTime = endTs - stateReceivedTs
        } else {
            dataProcessTime = -1L
            dataRenderTime = -1L
        }

        val builder = EventMapBuilder()
        builder.appendParam("tag", "page_load_end")
        builder.appendParam("load_scene", scene.sceneStr)
        builder.appendIntParam(isCache, "is_cache")
        builder.appendParam("data_source", dataSource?.sourceStr ?: "")
        builder.appendIntParam(1, "is_success")
        builder.appendLongParam(duration, "duration")
        builder.appendLongParam(clientCost, "client_cost")
        builder.appendIntParam(isChunk, "is_chunk")
        builder.appendIntParam(chunkIndex, "chunk_index")
        // Negative values mean the stage did not happen, so they are left out
        if (beforeRequestCost >= 0) {
            builder.appendLongParam(beforeRequestCost, "before_request_cost")
        }
        if (requestCost >= 0) {
            builder.appendLongParam(requestCost, "request_cost")
        }
        if (reuseDuration >= 0) {
            builder.appendLongParam(reuseDuration, "reuse_duration")
        }
        if (afterRequestCost >= 0) {
            builder.appendLongParam(afterRequestCost, "after_request_cost")
        }
        if (beforeCacheTime >= 0) {
            builder.appendLongParam(beforeCacheTime, "before_cache_time")
        }
        if (readCacheTime >= 0) {
            builder.appendLongParam(readCacheTime, "read_cache_time")
        }
        if (cacheToNetTime >= 0) {
            builder.appendLongParam(cacheToNetTime, "cache_to_net_time")
        }
        if (dataProcessTime >= 0) {
            builder.appendLongParam(dataProcessTime, "data_process_time")
        }
        if (dataRenderTime >= 0) {
            builder.appendLongParam(dataRenderTime, "data_render_time")
        }
        AppEventLogger.logEvent("nearby_experience_track", builder.params)

        // Sent after page_load_end using the same endTs.
        reportFirstDataLoad(endTs)
    }

    private fun reportFirstDataLoad(endTs: Long) {
        // Only network or valid-cache first enters and second refreshes are reported. Any other
        // combination returns without logging.
        val dataType = when {
            scene == EnterType.FIRST_ENTER && isCache == 0 -> {
                "none"
            }

            scene == EnterType.FIRST_ENTER && isCache == 2 -> {
                "valid_cache"
            }

            scene == EnterType.SECOND_REFRESH -> {
                "second_refresh"
            }

            else -> null
        }
        if (dataType == null) return
        val startTs = firstDataLoadTs
        if (startTs > 0) {
            val builder = EventMapBuilder()
            builder.appendParam("load_scene", "first_data_load")
            builder.appendParam("data_type", dataType)
            // Measured from the shared firstDataLoadTs, not from this event's startTs.
            builder.appendLongParam(endTs - startTs, "duration")
            builder.appendParam("data_source", dataSource?.sourceStr ?: "")
            builder.appendIntParam(isChunk, "is_chunk")
            builder.appendIntParam(chunkIndex, "chunk_index")
            AppEventLogger.logEvent("nearby_experience_track", builder.params)
        }
    }
}
