package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Ticks the thinking time every second while no final duration is known.
 */
internal suspend fun runThinkingElapsedTimer(
    finalSeconds: Int?,
    startedAt: Long,
    elapsed: MutableState<Int>,
) {
    if (finalSeconds != null) return
    // Never ends on its own; only cancelling the caller stops it.
    while (true) {
        // A clock earlier than startedAt shows 0.
        elapsed.value = ((System.currentTimeMillis() - startedAt) / 1000L).toInt().coerceAtLeast(0)
        delay(1000L)
    }
}
