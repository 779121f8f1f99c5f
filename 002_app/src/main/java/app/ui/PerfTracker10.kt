/*
 * Samples and times named spans by category and records their wall and CPU durations. configure
 * sets the switch, the reporter and the rates, and startTiming decides sampling and captures the
 * start. endTiming or endTimingBetween then pass through recordTiming, which does one of three
 * things: buffers pipeline-category spans in the thread's active Scope, keeps feature_field spans
 * only in the recent buffer, or reports other spans directly. exitScope pops the thread's scope
 * and sends its flushed report to a single background thread. Every record also goes into a
 * bounded recent buffer that is guarded by a lock.
 */
package app.ui

import android.os.Debug
import java.util.ArrayDeque
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadLocalRandom

/** Sampled perf timing with per-thread scopes that collect pipeline spans into one report. */
object PerfTracker10 {
    /**
     * Cap on recentRecords; addRecent drops the oldest entry once this size is reached.
     */
    private const val RECENT_CAPACITY = 512
    /**
     * Built-in per-category rates. configure merges caller rates over these, so a category given
     * there replaces its entry here.
     */
    val baseRates = mapOf(
        "startup" to 1.0,
        "lifecycle" to 1.0,
        "pipeline" to 1.0,
        "report" to 1.0,
        "feature_field" to 0.01,
    )
    @Volatile var defaultRate = 1.0
    @Volatile var rates = baseRates
    @Volatile var enabled = false
    @Volatile var logger: Logger38? = null
    @Volatile var reporter: MetricReporter2? = null
    @Volatile var cpuTimeSupplier: () -> Long = { Debug.threadCpuTimeNanos() }
    val recentRecords = ArrayDeque<PerfReportCandidate2>()
    /**
     * The innermost active Scope of each thread; pipeline-category sampling and span buffering
     * consult it, and exitScope restores its parent.
     */
    val currentScope = ThreadLocal<Scope?>()

    /**
     * Created on first dispatchReport; its one thread delivers scope reports one at a time in
     * submission order.
     */
    val executor: Lazy<ExecutorService> = lazy { Executors.newSingleThreadExecutor() }

    /**
     * Returned for unsampled or disabled spans; its traceId of 0 makes isRecording false, so
     * endTiming ignores it.
     */
    val emptyTiming = SpanInfo(0L, -1L, 0.0, 0L)

    /**
     * traceId is a System.nanoTime reading, so subtracting two captures gives wall-clock
     * nanoseconds.
     */
    inline fun captureTimestamp(): SpanIdentity {
        val ts = System.nanoTime()
        // Negative CPU readings and supplier failures both map to -1
        val cs = runCatching { cpuTimeSupplier().takeIf { it >= 0L } ?: -1L }.getOrDefault(-1L)
        return SpanIdentity(ts, cs, ThreadAssert.currentThread().id)
    }

    /**
     * enabled is checked again at the end, so a span begun before tracking was switched off is
     * discarded.
     */
    inline fun isRecording(tc: SpanInfo): Boolean =
        enabled && tc.traceId != 0L

    inline fun isPipelineCategory(cat: String): Boolean =
        cat == "pipeline" || cat == "report" || cat == "feature_field"

    /**
     * Sampling is decided once at the start, and the chosen rate travels in the SpanInfo so
     * endTiming records it without rolling again.
     */
    fun startTiming(name: String): SpanInfo {
        if (!enabled) return emptyTiming
        val rate = decideSample(categoryOf(name)) ?: return emptyTiming
        val identity = captureTimestamp()
        return SpanInfo(identity.traceId, identity.cpuTraceId, rate, identity.threadId)
    }

    fun addRecent(tch: PerfReportCandidate2) {
        synchronized(recentRecords) {
            if (recentRecords.size >= RECENT_CAPACITY) recentRecords.removeFirst()
            recentRecords.addLast(tch)
        }
    }

    fun getSampleRate(category: String): Double = rates.getOrDefault(category, defaultRate)

    /**
     * Expects a span name rather than a category, because it maps the name through categoryOf
     * first.
     */
    fun getSampledRateOrNull(category: String): Double? {
        if (!enabled) return null
        return decideSample(categoryOf(category))
    }

    /**
     * Inside a scope, pipeline categories compare the scope's single roll with the category
     * override or fallback rate, so spans with equal rates are kept or dropped together; e.g. a
     * roll of 0.3 keeps rate 1.0 and drops 0.01. Otherwise a rate of 0 or less never samples, 1 or
     * more always does, and values between draw a fresh random number.
     */
    fun decideSample(cat: String): Double? {
        val scope = currentScope.get()
        if (isPipelineCategory(cat) && scope != null) {
            val rate = scope.rateOverrides[cat] ?: scope.fallbackRate
            return if (scope.roll < rate) rate else null
        }
        val rate = getSampleRate(cat)
        if (rate <= 0.0) return null
        if (rate >= 1.0) return rate
        return if (ThreadLocalRandom.current().nextDouble() < rate) rate else null
    }

    /**
     * "entry.report" is checked before the general "entry." prefix, so it counts as report, not
     * lifecycle; unmatched names use "default", which falls back to defaultRate unless rates holds
     * that key.
     */
    fun categoryOf(name: String): String {
        return when {
            name.startsWith("startup.") -> "startup"
            name.startsWith("lifecycle.") -> "lifecycle"
            name.startsWith("pipeline.") -> "pipeline"
            name.startsWith("feature_field.") -> "feature_field"
            name.startsWith("report_task.") -> "report"
            name == "entry.report" -> "report"
            name.startsWith("entry.") -> "lifecycle"
            else -> "default"
        }
    }

    /**
     * Only the thread's innermost scope can be exited; null or any other scope is ignored. The
     * parent is restored before flushing, and a null flush result sends nothing.
     */
    fun exitScope(scope: Scope?) {
        if (scope == null) return
        if (currentScope.get() !== scope) return

        val parent = scope.parent
        if (parent != null) {
            currentScope.set(parent)
        } else {
            currentScope.remove()
        }

        val report = scope.flush() ?: return
        dispatchReport(report)
    }

    /**
     * The report is kept in the recent buffer even without a reporter; a rejected executor
     * submission is logged as a warning rather than thrown.
     */
    fun dispatchReport(report: PerfReport2) {
        addRecent(report)
        val r = reporter ?: return
        runCatching {
            executor.value.execute { reportSafely(report, r) }
        }.onFailure { ex ->
            logger?.logWarn("PumbaaPerf") { "failed to report metric: ${ex.message}" }
        }
    }

    /**
     * Runs on the caller's thread, and reporter exceptions are logged, not propagated.
     */
    fun reportSafely(tch: PerfReportCandidate2, r: MetricReporter2?) {
        if (r == null) return
        runCatching { r.report(tch) }.onFailure { ex ->
            logger?.logWarn("PumbaaPerf") { "failed to report metric: ${ex.message}" }
        }
    }

    fun endTiming(name: String, tc: SpanInfo) {
        if (!isRecording(tc)) return
        val identity = captureTimestamp()
        recordTiming(
            name = name,
            traceIdStart = tc.traceId,
            traceIdEnd = identity.traceId,
            cpuTimeStartNs = tc.cpuTime,
            cpuTimeEndNs = identity.cpuTraceId,
            threadIdStart = tc.threadId,
            threadIdEnd = identity.threadId,
            detail = "",
            sampleRate = tc.rate,
            metadata = emptyMap(),
        )
    }

    /**
     * Sampling is decided here at the end, from the name's category, so disabled tracking or an
     * unsampled roll records nothing.
     */
    fun endTimingBetween(name: String, start: SpanIdentity, end: SpanIdentity) {
        val sampleRate = getSampledRateOrNull(name) ?: return
        recordTiming(
            name = name,
            traceIdStart = start.traceId,
            traceIdEnd = end.traceId,
            cpuTimeStartNs = start.cpuTraceId,
            cpuTimeEndNs = end.cpuTraceId,
            threadIdStart = start.threadId,
            threadIdEnd = end.threadId,
            detail = "",
            sampleRate = sampleRate,
            metadata = emptyMap(),
        )
    }

    /**
     * Replaces every setting at once; categories missing from rates keep their built-in value.
     */
    fun configure(enabled: Boolean, logger: Logger38?, reporter: MetricReporter2?, defaultRate: Double, rates: Map<String, Number>) {
        this.enabled = enabled
        this.logger = logger
        this.reporter = reporter
        this.defaultRate = defaultRate.sanitizeRate()
        this.rates = baseRates + rates.mapValues { it.value.sanitizeRate() }
    }

    /**
     * Clamps to 0..1, and NaN or negative values become 0; e.g. 1.5 gives 1.0 and -0.2 gives 0.0.
     */
    private fun Double.sanitizeRate(): Double {
        if (this.isNaN() || this < 0.0) return 0.0
        return if (this > 1.0) 1.0 else this
    }

    @Suppress("KotlinConstantConditions")
    private fun Number.sanitizeRate(): Double = this.toDouble().sanitizeRate()

    fun recordTiming(
        name: String,
        traceIdStart: Long,
        traceIdEnd: Long,
        cpuTimeStartNs: Long,
        cpuTimeEndNs: Long,
        threadIdStart: Long,
        threadIdEnd: Long,
        detail: String,
        sampleRate: Double,
        metadata: Map<String, Any?>,
    ) {
        // Start 1_000_000 and end 3_500_000 give 2_500_000 ns, which is 2.5 ms.
        val wallTimeNs = traceIdEnd - traceIdStart
        val wallTimeMs = wallTimeNs / 1_000_000.0
        // CPU time is only meaningful when start and end were taken on the same thread
        val cpuTimeNs = if (threadIdStart == threadIdEnd && cpuTimeStartNs >= 0 && cpuTimeEndNs >= cpuTimeStartNs) {
            cpuTimeEndNs - cpuTimeStartNs
        } else {
            // The result is also null when the start CPU reading was unavailable (-1) or the end
            // reading is below the start.
            null
        }

        logger?.logVerbose("PumbaaPerf") { "$name wall=${wallTimeMs}ms cpu=${cpuTimeNs}ns $detail" }

        val cat = categoryOf(name)
        val span = MetricEvent(name, cat, metadata, wallTimeMs.toFloat(), wallTimeNs, cpuTimeNs, detail, sampleRate.toFloat())
        val scope = currentScope.get()

        // Inside a scope, pipeline-category spans are buffered until the scope flushes and are
        // dropped once it has flushed. Ending "pipeline.execute" flushes the scope at once and
        // dispatches its report.
        if (isPipelineCategory(cat) && scope != null) {
            if (!scope.flushed) scope.pendingSpans.addLast(span)
            if (name == "pipeline.execute") {
                scope.flush()?.let { dispatchReport(it) }
            }
        } else if (cat == "feature_field") {
            addRecent(span)
        } else {
            val r = reporter
            addRecent(span)
            reportSafely(span, r)
        }
    }
}
