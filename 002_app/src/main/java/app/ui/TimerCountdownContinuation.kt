/*
 * Emits the milliseconds left until endTimeMs once per second, using the timer's clock, and
 * finishes with a single emission of 0.
 */
package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 每秒发射剩余时间，到 0 后发射一次终值 0。
 */
internal suspend fun TimerCountdownContinuation(collector: FlowCollector<Long>, endTimeMs: Long, timer: CountdownTimer) {
    TraceLogger.begin("Timer@6c79.createCountdownFlow\$1")
    while (true) {
        val remaining = endTimeMs - timer.clock()
        // A gap of exactly 0 exits here; with an end of 3000 and a clock of 3000 the loop breaks,
        // and only the final emit sends 0.
        if (remaining <= 0L) break
        collector.emit(remaining)
        delay(1000L)
    }
    collector.emit(0L)
    TraceLogger.end("Timer@6c79.createCountdownFlow\$1")
}
