package app.ui

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ecomScoreConsumeSuspend() {
    TraceLogger.begin("EcomNetworkScoreCenter@8a4c.scoreConsumer\$2\$1")
    // Targets are handled in order, and each one fails or is skipped independently.
    for (lr in AppScopeHolder.settleHandlerLazy.value) {
        val r = lr as ScoreTarget
        // A failure for one target is swallowed so the consumer keeps running.
        runCatching {
            // A null resolution skips tracking for this target only.
            val ro = AppScopeHolder.resolveTarget(r) ?: return@runCatching
            EventTracker4.track(ro.eventName, ro.eventParams)
        }
    }
    TraceLogger.end("EcomNetworkScoreCenter@8a4c.scoreConsumer\$2\$1")
}
