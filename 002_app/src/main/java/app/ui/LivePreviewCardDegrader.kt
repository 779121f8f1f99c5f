/*
 * Decides whether live preview card targets should degrade by comparing the latest perf sample
 * against per-business thresholds from the degrade config, and records each decision in
 * DegradeStateStore. Config values and the report service load lazily on first use. A separate
 * throttled probe fetches room info, returning null instead when the main looper's thread matches
 * the UI thread.
 */
package app.ui

import android.os.Looper
import android.os.SystemClock
import com.ss.android.ugc.aweme.feed.adapter.widget.degrade.exps.LiveCardDegradeConfigStore
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object LivePreviewCardDegrader : DegradeChecker {
    @JvmField
    var currentSample: PerfScoreResult? = null
    @JvmField
    var lastRefreshTime: Long = 0
    @JvmField
    var lastProbeTime: Long = 0
    @JvmField
    val listenerMap = ConcurrentHashMap<DegradeTarget, CopyOnWriteArrayList<DegradeListener>>()
    @JvmField
    val pendingKeys = ConcurrentHashSet<String>()

    @JvmField
    val degradeConfigMap = lazy { LiveCardDegradeConfigStore().getData() }
    @JvmField
    val minRefreshIntervalMs = lazy { LiveCardDegradeConfig.getMinRefreshIntervalMs() }
    @JvmField
    val probeIntervalMs = lazy { LiveCardDegradeConfig.getProbeIntervalMs() }
    @JvmField
    val reportServiceLazy = lazy { ILiveReportService() }
    @JvmField
    val degradeMonitor = DegradeMonitor()

    /**
     * Degrades when a perf sample exists, is recent enough (or [force] is set) and scores
     * below the threshold configured for the target's business name.
     */
    @JvmStatic
    fun evaluateDegrade(target: DegradeTarget, force: Boolean): Boolean {
        // A missing config map, item or threshold leaves degraded false, and that false is still
        // recorded below.
        val degradeConfig = degradeConfigMap.value as Map<*, *>?
        var degraded = false
        if (degradeConfig != null) {
            val item = degradeConfig[target.bizName] as LiveCardDegradeConfigStore.LivePreviewCardDegradeConfigItem?
            val threshold = item?.threshold
            if (threshold != null) {
                val sample = currentSample
                // Example: with threshold 60, score 50, the last refresh 300 ms ago and a 1000 ms
                // minimum interval, the target degrades; the same sample 1500 ms after refresh
                // degrades only when force is set.
                if (sample != null && (force
                            || SystemClock.elapsedRealtime() - lastRefreshTime < (minRefreshIntervalMs.value as Number).toLong())
                    && sample.score < threshold) {
                    degraded = true
                }
            }
        }
        DegradeStateStore.updateDegradeState(target, degraded)
        return degraded
    }

    @JvmStatic
    fun pollRoomSession(): LiveRoomInfo? {
        if (Looper.getMainLooper().thread == ViewUtils.uiThread()) return null
        val elapsed = SystemClock.elapsedRealtime() - lastProbeTime
        // Throttles probes: with a 1000 ms interval and the last probe 500 ms ago, nothing is
        // fetched and null is returned.
        if (elapsed > (probeIntervalMs.value as Number).toLong()) {
            lastProbeTime = SystemClock.elapsedRealtime()
            return (reportServiceLazy.value as LiveRoomSession?)?.roomInfo()
        }
        return null
    }

    @Synchronized
    override fun shouldDegrade(target: DegradeTarget): Boolean {
        return evaluateDegrade(target, false)
    }
}
