/*
 * Builds a cold countdown flow from TimerCountdownContinuation and collects it with a ZipCollector
 * made from the timer and 16. The call suspends until the countdown's final 0 has been collected.
 */
package app.ui

import Y.ZipCollector
import kotlinx.coroutines.flow.flow

/**
 * 倒计时 job 的启动续体：构造倒计时 flow 并用 timer 的收集器收集。
 */
internal suspend fun TimerStartJobContinuation(durationMs: Long, timer: CountdownTimer) {
    TraceLogger.begin("Timer@6c79.start\$jobId\$1")
    val countdownFlow = flow { TimerCountdownContinuation(this, durationMs, timer) }
    ZipCollector(timer, 16).let { collector ->
        countdownFlow.collect(collector)
    }
    TraceLogger.end("Timer@6c79.start\$jobId\$1")
}
