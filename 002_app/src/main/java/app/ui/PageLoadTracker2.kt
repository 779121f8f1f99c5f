/*
 * Holds mutable timing, cache, error and memory state for one page load, and hands itself to
 * PageLoadReporter. Timestamps start at -1, meaning not yet recorded, and markPhase stamps cache
 * and fetch finish times in wall-clock milliseconds. handleFetchResult drives reporting. The first
 * cache-only result reports once and sets isCached. A later result reports once and sets isLoaded,
 * either early when the page is not visible or, when the fetch has ended, with a memory snapshot.
 * Together these two flags allow at most one cache report and one load report per instance.
 */
package app.ui

import android.os.Debug
import android.os.SystemClock
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.google.gson.n_2
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.LinkedHashMap
import java.util.LinkedList

// 可变的页面加载数据容器
class PageLoadTracker2(i: Int) {

    /**
     * Overwritten with cacheOnly on every handleFetchResult call, including calls that return
     * early.
     */
    var loading = false
    val baseTime = -1L
    val baseCount = 0
    var startMark = -1L
    var mark = -1L
    var networkStartTime = -1L
    var networkEndTime = -1L
    var renderStartTime = -1L
    var pageUrl = ""
    var domReadyTime = -1L
    var firstScreenTime = -1L
    var firstScreenEndTime = -1L
    var cacheFinishTime = -1L
    /**
     * Volatile because it may be written from another thread. handleFetchResult treats a value
     * above 0 as proof that a fetch started.
     */
    @Volatile
    var fetchStartTime = -1L

    var fetchEndTime = -1L
    var cacheDurationMs = -1L
    var fetchFinishTime = -1L
    var lastFetchTime = -1L
    var hasCache = false
    var cacheHitCount = -1L
    var cacheMissCount = -1L
    var prefetchTime = -1L
    var prefetchDuration = -1L
    var pageType = LoadPhase.OTHER
    var pageTypeCode = 0
    var requestId: String? = null
    var scene: String? = null
    var dataReadyTime = -1L

    var dataRenderTime = -1L
    var layoutTime = -1L
    var reloadTime = -1L
    var reloadCount = -1L
    var jsBundleTime = -1L
    var jsLoadTime = -1L
    var jsExecTime = -1L
    var templateTime = -1L
    var templateLoadTime = -1L
    var templateRenderTime = -1L
    var errorMessage: String? = null
    var errorCode: String? = null
    @Volatile var lynxEngine: n_2? = null
    var lastEventTime = -1L

    var lastErrorTime = -1L
    var lastDisplayTime = -1L
    /**
     * Three states: null means unknown. Only an explicit false allows the early report before the
     * fetch ends.
     */
    var visibleFlag: Boolean? = null
    var visibleNow = false
    var reported = false
    var finished = false
    var extraTag: String? = null
    var extraParams: MutableMap<String, Any>? = null
    var extraValue: String? = null
    val loadFlags = 0
    var hasDataset = false
    var hasError = false
    var timeout = false
    var retryCount = 0
    var paused = false

    @Volatile var cancelled = false

    var abortFlag = false
    var stepA = 0
    var stepB = 0
    var stepC = 0
    var stepD = 0
    var stepE = 0
    var stepF = 0
    var stepG = 0
    var stepH = 0
    var stepI = 0
    var stepJ = 0
    var stepK = 0
    var stepL = 0
    var stepM = 0
    var counterA = 0
    var counterB = 0
    var counterC = 0
    var levelA = 0
    var levelB = 0
    var levelTime = -1L
    var levelCountA = 0
    var levelCountB = 0
    val cacheParams: Map<String, Any> = LinkedHashMap()
    val cacheParamCounts: Map<String, Int> = LinkedHashMap()
    var cacheParamTime = -1L
    var cacheParamIndex = 0
    var cacheParamFlags = 0
    val fetchParams: Map<String, Any> = LinkedHashMap()
    val fetchParamCounts: Map<String, Int> = LinkedHashMap()
    var fetchParamTime = -1L
    var metricA = -1L
    var metricB = -1L
    val endMark = -1L
    val durationMark = -1L
    val totalMark = -1L
    var isRunning = false
    /**
     * Once set, later handleFetchResult calls can at most set loading and make no further report.
     */
    var isLoaded = false
    /**
     * Guards the single cache-only report and is set right after it.
     */
    var isCached = false
    var isRetry = false
    var isFallback = false
    var fallbackTime = -1L
    val debugMode = false
    @Volatile var ready = false
    @Volatile var statusCode: Int? = null
    val eventLog: LinkedList<String> = LinkedList()
    var lastEvent: String? = null
    var eventTimeA = 0L
    var eventTimeB = 0L
    var eventTimeC = 0L
    var eventCount = 0
    var eventIndex = 0
    var memoryTime = 0L
    var gcTime = 0L
    var gcDuration = 0L
    var gcCount = 0
    var gcRetry = 0
    var memoryParams: Map<String, Any>? = null
    var memoryFlag = false
    val memoryParamsB: MemoryParams? = null
    /**
     * Filled when a fetch ends. It stays null if gathering memory data threw.
     */
    var memorySnapshot: MemoryParams? = null
    var deviceMemoryRatio: Double? = null
    var memoryCount = 0
    var memoryLevel = 0
    @Volatile var memoryReady = true
    @Volatile var memoryMap: MutableMap<String, Any> = LinkedHashMap()
    val holder = FeatureHolder()

    // 按 phase 进行阶段标记
    fun markPhase(phase: LoadPhase) {
        // Only CACHE and FETCH record a time, and a repeated call overwrites the earlier stamp.
        // Every other phase is ignored.
        when (phase) {
            LoadPhase.CACHE -> cacheFinishTime = System.currentTimeMillis()
            LoadPhase.FETCH -> fetchFinishTime = System.currentTimeMillis()
            else -> Unit
        }
    }

    // 处理 fetch 结果并触发完成/降级逻辑
    fun handleFetchResult(
        serverTag: String?,
        fetchEnded: Boolean,
        cacheOnly: Boolean
    ) {
        loading = cacheOnly
        // Trace: the first call with cacheOnly true reports with a null tag and returns. A second
        // cacheOnly call finds isCached set and falls through to the load logic below.
        if (!isCached && cacheOnly) {
            PageLoadReporter.report(this, null)
            isCached = true
            return
        }

        if (!isLoaded) {
            if (!fetchEnded) {
                // Reports without waiting for the fetch to end when the page is known to be hidden
                // and a fetch has started. Otherwise it waits for a later call.
                if (visibleFlag == false && fetchStartTime > 0L) {
                    PageLoadReporter.report(this, null)
                    isLoaded = true
                }
            } else {
                runCatching { SystemClock.elapsedRealtime() }
                // Cleared before each snapshot attempt, so no stale ratio survives.
                deviceMemoryRatio = null
                // Any exception inside this block gives a null snapshot, and the report below
                // still runs.
                val memoryParams = runCatching {
                    val start = SystemClock.elapsedRealtime()
                    val appCtx = if (HostServiceConfig.isServiceManagerEnabled()) {
                        HostServiceRegistry.ensureInitialized()
                        val lookupStart = SystemClock.elapsedRealtime()
                        val service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                        ServiceLookupMonitor.record(
                            lookupStart, 1, IApplicationDependencyService::class.java.name,
                            service?.javaClass?.name, service != null
                        )
                        service
                    } else {
                        HostServiceRegistry.ensureInitialized()
                        HostServiceRegistry.registry.get(IApplicationDependencyService::class.java)
                    }
                    // The denominator is the PSS size from the application context. It is a float,
                    // so a zero size yields infinity or NaN rather than throwing.
                    val maxMemory = ProcessUtils.getPssMemorySize(appCtx.applicationContext).toFloat()
                    val appCtx2 = if (HostServiceConfig.isServiceManagerEnabled()) {
                        HostServiceRegistry.ensureInitialized()
                        val lookupStart = SystemClock.elapsedRealtime()
                        val service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                        ServiceLookupMonitor.record(
                            lookupStart, 1, IApplicationDependencyService::class.java.name,
                            service?.javaClass?.name, service != null
                        )
                        service
                    } else {
                        HostServiceRegistry.ensureInitialized()
                        HostServiceRegistry.registry.get(IApplicationDependencyService::class.java)
                    }
                    // One minus free memory over PSS size. For example, 200 free over 800 PSS
                    // gives 0.75.
                    val availMem = 1.0F - (ProcessUtils.getRuntimeFreeMemorySize(
                        appCtx2.applicationContext
                    ) * 1.0F / maxMemory)
                    // Used Java heap over the runtime's maximum heap. For example, 128 MB of 512
                    // MB gives 0.25.
                    val memUsage = ChatListGuard.usedJavaHeap() * 1.0F / Runtime.getRuntime().maxMemory()
                    // Null when the runtime lacks this stat or its text does not parse as an
                    // integer.
                    val gcBlocking = Debug.getRuntimeStat("art.gc.blocking-gc-count")?.let {
                        runCatching { CastIntegerProtector.parseInt(it) }.getOrNull()
                    }
                    val appCtx3 = if (HostServiceConfig.isServiceManagerEnabled()) {
                        HostServiceRegistry.ensureInitialized()
                        val lookupStart = SystemClock.elapsedRealtime()
                        val service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                        ServiceLookupMonitor.record(
                            lookupStart, 1, IApplicationDependencyService::class.java.name,
                            service?.javaClass?.name, service != null
                        )
                        service
                    } else {
                        HostServiceRegistry.ensureInitialized()
                        HostServiceRegistry.registry.get(IApplicationDependencyService::class.java)
                    }
                    // The summary is built only for debug builds.
                    if (appCtx3.isDebug) {
                        val message = "getMemoryParams for first fetch ends, " +
                            "deviceMemoryRatio=$availMem, javaHeapRatio=$memUsage, blockGCCount=$gcBlocking, " +
                            "cost=${SystemClock.elapsedRealtime() - start} ms"
                        PlayerLog2.log()
                    }
                    // Values go in this order: the PSS-based ratio, the heap ratio, then the
                    // blocking GC count.
                    MemoryParams(availMem, memUsage, gcBlocking)
                }.getOrNull()

                // Stored before reporting so the reporter reads this snapshot.
                this.memorySnapshot = memoryParams
                PageLoadReporter.report(this, serverTag)
                isLoaded = true
            }
        }
    }
}
