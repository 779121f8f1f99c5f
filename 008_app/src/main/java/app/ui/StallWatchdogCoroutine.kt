/*
 * Runs as a loop in the caller's scope, reading the view model's last frame time and in-flight
 * flag on each pass. On a stall it resets the session's turn and streaming state and marks any
 * current message as terminated.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 僵死看门狗协程：每 5 秒检查距离最后一帧的静默时长，超过阈值则强制将本轮置为失败。
 */
internal suspend fun CoroutineScope.StallWatchdogCoroutine(model: AIGESessionViewModel) {
    TraceLogger.beginSection("AIGESessionViewModel@da8a.startStallWatchdog$1")
    while (isActive) {
        delay(5000L)
        val lastActivity = model.lastFrameTimeMs
        // A null last frame time leaves nothing to measure, so the watchdog stops itself instead.
        if (lastActivity != null) {
            val stalledMs = System.currentTimeMillis() - lastActivity
            // 阈值：in-flight 阶段 600s，否则 pre-ack 阶段 30s。
            val timeoutMs = if (model.isTurnInFlight()) 600_000L else 30_000L
            // For example, if the last frame was 40 s ago outside a turn, 40000 ≥ 30000, so the
            // turn fails and the log reads 40s; during an in-flight turn the same gap keeps
            // waiting.
            if (stalledMs >= timeoutMs) {
                val phase = if (model.isTurnInFlight()) "in-flight turn" else "pre-ack window"
                if (DebugLogger5.isEnabled()) {
                    DebugLogger5.log("stallWatchdog", "no frames in ${stalledMs / 1000}s ($phase) → force-fail")
                }
                // The watchdog is stopped first, before the status becomes FAILED and the turn,
                // streaming state and current turn holder are cleared.
                model.stopStallWatchdog()
                model.sessionStatus.value = TaskStatus9.FAILED
                model.releaseTurn()
                model.resetStreaming()
                model.turnHolder.current = null
                // The current message, if any, is updated in place and then replaced in the
                // message list, so the list reflects its terminated state.
                model.messageTracker.currentMessage?.let { state ->
                    state.isTerminated = true
                    AIGESessionViewModel.updateMessageState(state, true)
                    model.messageList.update(state)
                }
                model.streamingText.value = null
            }
        } else {
            model.stopStallWatchdog()
        }
    }
    TraceLogger.endSection("AIGESessionViewModel@da8a.startStallWatchdog$1")
}
