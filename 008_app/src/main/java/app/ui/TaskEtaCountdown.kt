package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Updates the elapsed seconds of a running task, clamped to [0, duration],
 * until the duration is reached. Does nothing once the task is done.
 */
internal suspend fun runTaskEtaCountdown(
    done: Boolean,
    startedAt: Long,
    duration: Int,
    elapsed: MutableState<Int>,
) {
    if (done) return
    while (true) {
        // Whole seconds clamped to the duration, e.g. 7.9 s elapsed shows 7.
        elapsed.value = ((System.currentTimeMillis() - startedAt) / 1000L).toInt().coerceIn(0, duration)
        if (elapsed.value >= duration) break
        // Polling every 200 ms keeps the shown second at most 0.2 s late.
        delay(200L)
    }
}
