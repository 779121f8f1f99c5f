/*
 * Suspends for durationMs and then runs the callback; a zero or negative duration runs it without
 * waiting.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun nowOrDelaySuspend(durationMs: Long, andThen: () -> Unit) {
    TraceLogger.enter("BagGuideTooltipController@43e3.nowOrDelay\$1")
    delay(durationMs)
    andThen.invoke()
    TraceLogger.exit("BagGuideTooltipController@43e3.nowOrDelay\$1")
}
