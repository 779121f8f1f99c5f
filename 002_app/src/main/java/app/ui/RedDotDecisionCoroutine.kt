package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RedDotDecisionCoroutine(
    val targetTimeSeconds: Long,
    val currentTimeSeconds: Long,
    val resource: RedDotResource,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.mark("RedDotManager@1a7e.decisionResourceRedDot$1")
        // Wait until the target time (given in seconds) before applying the red dot.
        delay((targetTimeSeconds - currentTimeSeconds) * 1000)
        RedDotManager.applyResourceRedDot(resource)
        TraceLogger.markEnd("RedDotManager@1a7e.decisionResourceRedDot$1")
    }
}
