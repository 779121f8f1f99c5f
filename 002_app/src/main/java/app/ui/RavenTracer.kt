/*
 * Records named wall-clock timestamps in an LRU cache and derives durations between pairs of them.
 * Each tracer starts its own handler thread when it is constructed.
 */
package app.ui

import android.os.HandlerThread
import android.util.LruCache
import com.bytedance.bpea.transmit.delegate.BPEAHandler

class RavenTracer(val sessionId: String = "") {
    val handler: BPEAHandler
    /**
     * Once 256 names are held, the least recently used ones are evicted. After that, markEvent can
     * record an evicted name again, and durationBetween treats it as missing.
     */
    val cache = LruCache<String, TraceEntry>(256)

    init {
        val thread = HandlerThread("RAVEN_TRACING")
        thread.start()
        handler = BPEAHandler(thread.obtainLooper())

    }

    /**
     * Returns -1 if either span is -1. Example: a pre-layout span of 300 and a first-screen span
     * of 450 give 750.
     */
    fun totalCostMs(): Long {
        val cost1 = durationBetween("ssm_pre_layout_end", "ssm_pre_layout_start")
        val cost2 = durationBetween("ssm_first_screen_end", "ssm_first_on_screen_start")
        if (cost1 >= 0 && cost2 >= 0) {
            return cost1 + cost2
        }
        return -1

    }

    fun markEvent(name: String) {
        // each event is recorded only once
        if (cache.get(name) != null) {
            return
        }
        cache.put(name, TraceEntry(System.currentTimeMillis()))
        Logger35().info("RavenTracing") { "markEvent, name = $name" }

    }

    /**
     * Follows the same first-write-wins rule as markEvent, but uses a time supplied by the caller.
     */
    fun markEventAt(time: Long, name: String) {
        if (cache.get(name) != null) {
            return
        }
        cache.put(name, TraceEntry(time))
        Logger35().info("RavenTracing") { "markEventAt, name = $name, time = $time" }
    }

    /**
     * Returns start's time minus end's time, so callers pass the later event as start. A missing
     * entry or a non-Long value counts as 0 and yields -1. Example: start 1500 and end 1200 give
     * 300.
     */
    fun durationBetween(start: String, end: String): Long {
        val startValue = cache.get(start)?.value as? Long ?: 0L
        val endValue = cache.get(end)?.value as? Long ?: 0L
        if (startValue > 0 && endValue > 0) {
            return startValue - endValue
        }
        return -1

    }
}
