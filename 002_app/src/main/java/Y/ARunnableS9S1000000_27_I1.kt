package Y

import app.ui.ExceptionFilter
import app.ui.MemoryCacheManager
import app.ui.MediaRegistry
import app.ui.SearchWordStatsRegistry
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import app.ui.PrefetchListener
import app.ui.NewUserIntentionTracker
import app.ui.NativePrefetcher
import app.ui.LynxPerfTracker
import com.ss.android.common.lib.AppLogNewUtils
import kotlin.jvm.internal.AFwS198S0000000_27_I1
import org.json.JSONObject

// Runs one of several string-based tasks selected by `$r8$classId`, each inside a trace section.
class ARunnableS9S1000000_27_I1(var `$schema`: String, val `$r8$classId`: Int) : Runnable {

    private fun reportLynxPerformance() {
        try {
            LynxPerfTracker.schema = `$schema`
            val lynxCost = System.currentTimeMillis() - LynxPerfTracker.startTime
            if (lynxCost > 0) {
                val params = JSONObject()
                params.put("cost", lynxCost)
                params.put("isFirst", LynxPerfTracker.isFirst)
                params.put("schema", LynxPerfTracker.schema)
                params.put("logId", LynxPerfTracker.logId)
                params.put("source", LynxPerfTracker.source)
                AppLogNewUtils.onEventV3("tako_lynx_perf_tracker", params)
                LynxPerfTracker.startTime = 0L
                LynxPerfTracker.schema = ""
                LynxPerfTracker.isFirst = 0
                LynxPerfTracker.logId = ""
                LynxPerfTracker.source = -1
            }
        } catch (th: Throwable) {
            throw th
        }
    }

    override fun run() {
        when (`$r8$classId`) {
            0 -> {
                TraceLogger.begin("NewUserIntentionMarker@77.onGetAFMediaSource\$1")
                try {
                    NewUserIntentionTracker.recordAFMediaSource(`$schema`)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("NewUserIntentionMarker@77.onGetAFMediaSource\$1")
            }

            1 -> {
                TraceLogger.begin("NewUserIntentionMarker@77.onGetLink\$1")
                try {
                    NewUserIntentionTracker.recordLink(`$schema`)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("NewUserIntentionMarker@77.onGetLink\$1")
            }

            2 -> {
                TraceLogger.begin("NewUserIntentionMarker@77.onGetPaidAdsApi\$1")
                try {
                    NewUserIntentionTracker.recordPaidAdsApi(`$schema`)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("NewUserIntentionMarker@77.onGetPaidAdsApi\$1")
            }

            3 -> {
                TraceLogger.begin("NewUserIntentionMarker@77.onPushClick\$1")
                try {
                    NewUserIntentionTracker.recordPushClick(`$schema`)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("NewUserIntentionMarker@77.onPushClick\$1")
            }

            4 -> {
                TraceLogger.begin("SearchTakoNewBotCardAssem@ddd1.trackPerformance\$1\$2")
                try {
                    SearchWordStatsRegistry.report(`$schema`)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("SearchTakoNewBotCardAssem@ddd1.trackPerformance\$1\$2")
            }

            5 -> {
                TraceLogger.begin("SearchTakoCardAssem@eb7e.trackPerformance\$1\$2")
                try {
                    SearchWordStatsRegistry.report(`$schema`)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("SearchTakoCardAssem@eb7e.trackPerformance\$1\$2")
            }

            6 -> {
                TraceLogger.begin("CartPiPManager@147b.onCartCovered\$1")
                try {
                    MediaRegistry.onCartCovered(`$schema`)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("CartPiPManager@147b.onCartCovered\$1")
            }

            7 -> {
                TraceLogger.begin("CartPiPManager@147b.onCartGone\$1")
                try {
                    MediaRegistry.onCartGone(`$schema`)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("CartPiPManager@147b.onCartGone\$1")
            }

            8 -> {
                TraceLogger.begin("PopUpNativePrefetchManager@8ad.startPopUpNativePrefetch\$1\$1\$invoke\$lambda\$7\$lambda\$6\$\$inlined\$runOnWorkerThread\$2")
                try {
                    NativePrefetcher.prefetch(`$schema`, null, PrefetchListener(), false, AFwS198S0000000_27_I1.`get$arr$`(249), 26)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("PopUpNativePrefetchManager@8ad.startPopUpNativePrefetch\$1\$1\$invoke\$lambda\$7\$lambda\$6\$\$inlined\$runOnWorkerThread\$2")
            }

            9 -> {
                TraceLogger.begin("TakoLynxAssem@d066.lynxPerfMonitor\$1")
                try {
                    reportLynxPerformance()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("TakoLynxAssem@d066.lynxPerfMonitor\$1")
            }

            10 -> {
                TraceLogger.begin("HttpResponseCache@c328.expiredTime\$1")
                try {
                    MemoryCacheManager.getInstance().loadCount.remove(
                        StringBuilderUtils.release(
                            StringBuilderUtils.acquire()
                                .append(`$schema`).append("-false-false")
                        )
                    )
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("HttpResponseCache@c328.expiredTime\$1")
            }
        }
    }

    override fun toString(): String {
        return "${`$r8$classId`}_${super.toString()}"
    }
}
