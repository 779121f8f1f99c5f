/*
 * Turns a finished response wrapper into a ResponseResult holding the response URL and its JSON,
 * while recording size and timing metrics and marking the owning request as successful. The
 * constructor's index decides which owner type requestSource is cast to: 0 for
 * FetchABTestCommonOptimizedRequest and 1 for FetchABTestCommonOptimizedTask. Both paths otherwise
 * do the same work. When the response carries an x-tt-logid header, that ID is logged and handed
 * to two pluggable services.
 */
package Y

import app.ui.ChunkRequestMonitor
import app.ui.ChunkResultCode
import app.ui.LogConfig
import app.ui.Logger4
import app.ui.MapUtils2
import app.ui.Mapper
import app.ui.ResponseResult
import app.ui.ResponseWrapper
import app.ui.StringBuilderUtils
import com.google.gson.k
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.requestcombine.ISettingRequestExtraInfo
import com.ss.android.ugc.aweme.settingsrequest.api.ISettingsRequestService
import com.ss.android.ugc.aweme.settingsrequest.api.optimized.FetchABTestCommonOptimizedRequest
import com.ss.android.ugc.aweme.settingsrequest.api.optimized.FetchABTestCommonOptimizedTask

/**
 * metricsRecord is only reached through a nullable cast, so it may be null. requestSource must be
 * the request or the task that matches index, or the unchecked cast throws.
 */
class FetchAbResponseMapper (
    var metricsRecord: Any?,
    var requestSource: Any?,
    val index: Int,
) : Mapper<Any?, Any?> {

    private fun mapRequest(obj: Any?): Any? {
        val responseWrapper = obj as ResponseWrapper

        var bodySize = 0
        try {
            // Any Throwable while reading the body file length is swallowed, which leaves bodySize
            // at 0. A length above Int.MAX_VALUE wraps when converted with toInt.
            bodySize = responseWrapper.response.bodyFile.length().toInt()
        } catch (ignored: Throwable) {}

        (metricsRecord as ChunkRequestMonitor?)?.apply {
            // The whole block is skipped when metricsRecord is null.
            markRequestTime()
            responseSize = bodySize
        }

        (requestSource as FetchABTestCommonOptimizedRequest).resultHolder.value = ChunkResultCode.SUCCESS

        // Extract logid from headers
        responseWrapper.response.headers
            .find { it.name.lowercase() == "x-tt-logid" }
            ?.value?.let { logId ->
                val level = LogConfig.level
                // Reached only when some header named x-tt-logid, in any letter case, has a
                // non-null value; the first matching header is used.
                Logger4.info("FetchAB/OptimizedRequest",
                    StringBuilderUtils.toText(
                        StringBuilderUtils.obtain()
                            .append("x-tt-logid:")
                            .append(logId)
                    ))
                // Each service is looked up per response and may be absent, in which case the safe
                // call skips it.
                pluggableSpi(ISettingsRequestService::class.java)?.attachExtra(
                    MapUtils2.fromPair("commonLogId" to logId)
                )
                pluggableSpi(ISettingRequestExtraInfo::class.java)?.fillExtraInfo(
                    linkedMapOf("x-tt-logid" to logId).apply {
                        // A null response URL is stored as an empty string, so the map always has
                        // a url key next to the log ID.
                        put("url", responseWrapper.response.url ?: "")
                    }
                )
            }

        // The JSON is cast to a nullable type, so a wrapper without JSON still gives a result with
        // a null body.
        return ResponseResult(responseWrapper.response.url, responseWrapper.json as k?)
    }

    /**
     * Same steps as mapRequest, except that success is set on a FetchABTestCommonOptimizedTask.
     */
    private fun mapTask(obj: Any?): Any? {
        val responseWrapper = obj as ResponseWrapper

        var bodySize = 0
        try {
            bodySize = responseWrapper.response.bodyFile.length().toInt()
        } catch (ignored: Throwable) {}

        (metricsRecord as ChunkRequestMonitor?)?.apply {
            markRequestTime()
            responseSize = bodySize
        }

        (requestSource as FetchABTestCommonOptimizedTask).resultHolder.value = ChunkResultCode.SUCCESS

        // Extract logid from headers
        responseWrapper.response.headers
            .find { it.name.lowercase() == "x-tt-logid" }
            ?.value?.let { logId ->
                val level = LogConfig.level
                Logger4.info("FetchAB/OptimizedRequest",
                    StringBuilderUtils.toText(
                        StringBuilderUtils.obtain()
                            .append("x-tt-logid:")
                            .append(logId)
                    ))
                pluggableSpi(ISettingsRequestService::class.java)?.attachExtra(
                    MapUtils2.fromPair("commonLogId" to logId)
                )
                pluggableSpi(ISettingRequestExtraInfo::class.java)?.fillExtraInfo(
                    linkedMapOf("x-tt-logid" to logId).apply {
                        put("url", responseWrapper.response.url ?: "")
                    }
                )
            }

        return ResponseResult(responseWrapper.response.url, responseWrapper.json as k?)
    }

    /**
     * Any index other than 0 or 1 returns null without reading the response or touching the
     * metrics.
     */
    override fun apply(obj: Any?): Any? {
        return when (index) {
            0 -> mapRequest(obj)
            1 -> mapTask(obj)
            else -> null
        }
    }
}
