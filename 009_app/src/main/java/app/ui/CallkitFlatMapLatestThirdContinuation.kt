package app.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Follows the available audio routes of the current session, or the engine's routes when there is none.
class CallkitFlatMapLatestThirdContinuation(
    private val engine: CallkitEngineImpl,
) {
    suspend operator fun invoke(collector: FlowCollector<List<AudioRoute>>, session: CallkitSession?) {
        TraceLogger.begin("CallkitEngineImpl@b0db.special\$\$inlined\$flatMapLatest\$3")
        try {
            // Session routes are wrapped in AudioRouteListFlow. Without a session, the engine's
            // default routes flow is used as it is.
            val routesFlow: Flow<List<AudioRoute>> = if (session != null) {
                AudioRouteListFlow(session.availableAudioRoutes)
            } else {
                engine.defaultAudioRoutes
            }
            // Suspends until the chosen flow completes or this call is cancelled.
            collector.emitAll(routesFlow)
        } finally {
            TraceLogger.end("CallkitEngineImpl@b0db.special\$\$inlined\$flatMapLatest\$3")
        }
    }

}
