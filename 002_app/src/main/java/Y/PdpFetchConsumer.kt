/*
 * Handles a failed product-detail fetch, with tag 0 choosing the V2 handler and tag 1 the original
 * one. Each handler first reports an ERROR status on a fresh PdpFetchMonitor for the product. It
 * then reports the failure with an error code, stamps the fetch end time on any performance track
 * registered under the enter param's trackId, and runs a FetchErrorTask. Finally it tells
 * PdpPreloadManager about the failure under cacheKey. The two handlers differ only in their trace
 * names, the number passed to the task action, and the V2 handler also stamping the session.
 */
package Y

import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import common.ApiException
import common.BaseTask
import common.Consumer
import common.FetchErrorTask
import app.ui.HttpCodeExtractor
import common.PdpFetchMonitor
import common.PdpFetchStatus
import common.PdpPreloadManager
import common.PdpTrackReporter
import common.PerfSession
import common.PerfTrack
import common.PerfTrackRegistry
import app.ui.SessionRegistry
import common.TraceLogger
import kotlin.jvm.internal.AwS550S0100000_16_I1

class PdpFetchConsumer(
    var param: IPdpStarter.PdpEnterParam,
    var trackMap: Map<String, @JvmWildcard Any?>,
    var sourceType: Int,
    var cacheKey: String,
    val tag: Int,
) : Consumer<Any?> {
    /**
     * Same as the main constructor, with sourceType fixed at 0.
     */
    constructor(
        param: IPdpStarter.PdpEnterParam,
        trackMap: Map<String, @JvmWildcard Any?>,
        cacheKey: String,
        tag: Int,
    ) : this(param, trackMap, 0, cacheKey, tag)

    private fun onFetchV2Error(throwable: Throwable) {
        TraceLogger.begin("PdpRepositoryOptimized@68d5.fetchProductInfoV2\$source\$2")
        val monitor = PdpFetchMonitor(param.productId)
        monitor.setStatus(PdpFetchStatus.ERROR)
        monitor.report()
        // An ApiException supplies its own code, which is stored under biz_response_error_code.
        // Any other throwable takes its code from HttpCodeExtractor, stored under
        // response_error_code.
        if (throwable is ApiException) {
            PdpTrackReporter.reportFetchFailure(
                sourceType,
                throwable.message.toString(),
                trackMap,
                throwable.code.toString(),
                param.trackParams,
            )
            val trackId = param.trackId
            // Without a trackId, no timing is stamped, but the failure report, the task and the
            // preload notice still run.
            if (trackId != null) {
                val track: PerfTrack? = PerfTrackRegistry.get(trackId)
                if (track != null) {
                    track.markTime("t_fetch_data_end", false)
                    // putExtra takes the value first and the key second.
                    track.putExtra(throwable.code, "biz_response_error_code", false)
                }
                // Only the V2 handler also stamps the end time on a SessionRegistry session.
                val session: PerfSession? = SessionRegistry.get(trackId)
                if (session != null) {
                    session.markTime("t_fetch_data_end", false)
                }
            }
        } else {
            // Falls back to an empty code when none can be read from the error
            val errorCode: Any = HttpCodeExtractor.extract(throwable) ?: ""
            PdpTrackReporter.reportFetchFailure(
                sourceType,
                throwable.message.toString(),
                trackMap,
                errorCode.toString(),
                param.trackParams,
            )
            val trackId = param.trackId
            if (trackId != null) {
                val track: PerfTrack? = PerfTrackRegistry.get(trackId)
                if (track != null) {
                    track.markTime("t_fetch_data_end", false)
                    track.putExtra(errorCode, "response_error_code", false)
                }
                val session: PerfSession? = SessionRegistry.get(trackId)
                if (session != null) {
                    session.markTime("t_fetch_data_end", false)
                }
            }
        }
        // This runs after either branch, so every error kind triggers the task.
        val task: BaseTask = FetchErrorTask()
        task.setAction(AwS550S0100000_16_I1(param, 755))
        task.execute(false)
        // The preload manager is told about the failure for cacheKey with the param's preload
        // data, whatever kind of error occurred.
        PdpPreloadManager.onFetchFailed(cacheKey, param.pdpPreParam)
        TraceLogger.end("PdpRepositoryOptimized@68d5.fetchProductInfoV2\$source\$2")
    }

    private fun onFetchError(throwable: Throwable) {
        TraceLogger.begin("PdpRepositoryOptimized@68d5.fetchProductInfo\$source\$2")
        val monitor = PdpFetchMonitor(param.productId)
        monitor.setStatus(PdpFetchStatus.ERROR)
        monitor.report()
        if (throwable is ApiException) {
            PdpTrackReporter.reportFetchFailure(
                sourceType,
                throwable.message.toString(),
                trackMap,
                throwable.code.toString(),
                param.trackParams,
            )
            val trackId = param.trackId
            // Unlike the V2 handler, this path never looks up a SessionRegistry session.
            if (trackId != null) {
                val track: PerfTrack? = PerfTrackRegistry.get(trackId)
                if (track != null) {
                    track.markTime("t_fetch_data_end", false)
                    track.putExtra(throwable.code, "biz_response_error_code", false)
                }
            }
        } else {
            // Falls back to an empty code when none can be read from the error
            val errorCode: Any = HttpCodeExtractor.extract(throwable) ?: ""
            PdpTrackReporter.reportFetchFailure(
                sourceType,
                throwable.message.toString(),
                trackMap,
                errorCode.toString(),
                param.trackParams,
            )
            val trackId = param.trackId
            if (trackId != null) {
                val track: PerfTrack? = PerfTrackRegistry.get(trackId)
                if (track != null) {
                    track.markTime("t_fetch_data_end", false)
                    track.putExtra(errorCode, "response_error_code", false)
                }
            }
        }
        val task: BaseTask = FetchErrorTask()
        task.setAction(AwS550S0100000_16_I1(param, 756))
        task.execute(false)
        PdpPreloadManager.onFetchFailed(cacheKey, param.pdpPreParam)
        TraceLogger.end("PdpRepositoryOptimized@68d5.fetchProductInfo\$source\$2")
    }

    /**
     * A tag other than 0 or 1 matches no branch and does nothing. A non-Throwable argument fails
     * on the cast.
     */
    @Override
    public override fun accept(throwable: Any?) {
        when (tag) {
            0 -> onFetchV2Error(throwable as Throwable)
            1 -> onFetchError(throwable as Throwable)
        }
    }
}
