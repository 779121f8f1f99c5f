package app.ui

import com.ss.android.ugc.aweme.analytics.IMediaUploadPerformanceMonitor
import kotlin.jvm.internal.AFwS154S0000000_29_I1

/**
 * 投稿阶段性能埋点门面：封装各阶段的监控上报，便于在流程中埋点。
 */
class UploadPerfTracker(val key: String, val stage: PerfStage) {

    val useServiceFlag: Int = FeatureFlags9.mode
    val lazyMonitor: Lazy<IMediaUploadPerformanceMonitor>? =
        if (useServiceFlag < 0) lazy(AFwS154S0000000_29_I1.`get$arr$`(43)) else null

    var monitor: IMediaUploadPerformanceMonitor? = null
    var startTime: Long = System.currentTimeMillis()

    fun resolveMonitor(): IMediaUploadPerformanceMonitor {
        if (useServiceFlag >= 0) {
            return monitor ?: ChatRuntime.instance.getCreationService().getUploadPerformanceMonitor().also { monitor = it }
        } else {
            return lazyMonitor!!.value
        }
    }

    fun markStart() {
        startTime = System.currentTimeMillis()
    }

    fun reportPhase() {
        when (stage) {
            PerfStage.AUTH -> resolveMonitor().getTracker(key).reportAuthDuration(System.currentTimeMillis() - startTime)
            PerfStage.COVER_EXTRACT -> resolveMonitor().getTracker(key).reportCoverExtractDuration(System.currentTimeMillis() - startTime)
            PerfStage.COMPILE -> resolveMonitor().getTracker(key).reportCompileDuration(System.currentTimeMillis() - startTime)
            PerfStage.UPLOAD -> resolveMonitor().getTracker(key).reportUploadDuration(System.currentTimeMillis() - startTime)
            else -> Unit
        }
    }
}
