/*
 * Produces a countdown that emits the milliseconds left until a fixed end time once per second,
 * reading the time from the owner's clock, and stops once that gap turns negative.
 */
package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 比赛倒计时每秒 flow：剩余时间小于 0 后结束。
 */
internal suspend fun LeagueMatchCountdownContinuation(
    collector: FlowCollector<Long>,
    endTimeMs: Long,
    owner: LeagueMatchCountdownTimer,
) {
    TraceLogger.begin("LeagueMatchCountdownTimerUseCaseImpl@3f0e.createCountdownFlow\$1")
    var remaining = endTimeMs - owner.clock()
    // Because the check is >=, a gap of exactly 0 is still emitted; with an end of 5000 and a
    // clock of 5000 it emits 0 and stops after the next delay.
    while (remaining >= 0L) {
        collector.emit(remaining)
        delay(1000L)
        remaining = endTimeMs - owner.clock()
    }
    TraceLogger.end("LeagueMatchCountdownTimerUseCaseImpl@3f0e.createCountdownFlow\$1")
}
