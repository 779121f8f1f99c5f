package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * retryFromError 启动的协程：等满最短展示时长后放行 gate。
 */
fun retryFromErrorGate(holder: AutoPickSheetStateHolder): suspend CoroutineScope.() -> Unit = {
    delay(holder.minDisplayDurationMs)
    holder.minDurationMet = true
    holder.onEvent(holder.buildEvent(holder.stage, "gate_min_duration_met", "timer"))
    holder.flushPending()
}
