/*
 * Emits Unit into the collector every periodMs milliseconds for as long as the calling coroutine
 * stays active.
 */
package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

/**
 * 按 periodMs 周期发射 Unit，直到协程不再活跃。
 */
internal suspend fun MinisFpsTickerContinuation(collector: FlowCollector<Unit>, periodMs: Long) {
    TraceLogger.begin("MinisFpsMonitorAssem@393b.tickerFlow\$1")
    while (true) {
        // Checking before each emit means a cancelled coroutine leaves the loop without emitting
        // again.
        if (!currentCoroutineContext().isActive) break
        collector.emit(Unit)
        delay(periodMs)
    }
    TraceLogger.end("MinisFpsMonitorAssem@393b.tickerFlow\$1")
}
