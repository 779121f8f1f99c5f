/*
 * Coroutine body that waits the given number of milliseconds and then calls whatever callback the
 * state holds at that moment.
 */
package app.ui

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ThoughtAggregatedDelayCoroutine(
    val delayMillis: Long,
    onTimeout: State<() -> Unit>,
) : suspend (CoroutineScope) -> Unit {
    val onTimeout: State<() -> Unit> = onTimeout

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.mark("SocialThoughtAggregatedCellKt@4745.SocialThoughtAggregatedCell$5$4$1$4$1")
        delay(delayMillis)
        val timeoutState = onTimeout
        @Suppress("UNUSED_VARIABLE")
        val baseSize = ThoughtCellMetrics.baseSize
        // The State is read after the delay, so the latest callback runs, not the one that was
        // current at launch.
        timeoutState.value.invoke()
        TraceLogger.markEnd("SocialThoughtAggregatedCellKt@4745.SocialThoughtAggregatedCell$5$4$1$4$1")
    }
}
