/*
 * Builds a cold flow driven by LeagueMatchCountdownContinuation for the owner's end time. It
 * collects that flow with a TransformWhileCollector made from the owner, the countdown info and 0.
 * The call suspends until the collection finishes.
 */
package app.ui

import Y.TransformWhileCollector
import com.bytedance.android.livesdk.chatroom.interact.model.CohostPanelBanner
import kotlinx.coroutines.flow.flow

/**
 * 比赛倒计时 job 续体，创建并收集倒计时 flow。
 */
internal suspend fun LeagueMatchToggleContinuation(
    owner: LeagueMatchCountdownTimer,
    endTimeMs: Long,
    countdownInfo: CohostPanelBanner.CountdownInfo,
) {
    TraceLogger.begin("LeagueMatchCountdownTimerUseCaseImpl@3f0e.toggleCountdownStream\$1")
    val countdownFlow = flow { LeagueMatchCountdownContinuation(this, endTimeMs, owner) }
    val collector = TransformWhileCollector(owner, countdownInfo, 0)
    // Suspends until the flow ends or the launching job is cancelled, and only then reaches the
    // end trace marker.
    countdownFlow.collect(collector)
    TraceLogger.end("LeagueMatchCountdownTimerUseCaseImpl@3f0e.toggleCountdownStream\$1")
}
