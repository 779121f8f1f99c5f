package app.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// Follows the audio route of the current session, or emits the earpiece when there is none.
class CallkitFlatMapLatestSecondContinuation {
    suspend operator fun invoke(collector: FlowCollector<AudioRoute>, session: CallkitSession?) {
        TraceLogger.begin("CallkitEngineImpl@b0db.special\$\$inlined\$flatMapLatest\$2")
        try {
            // Without a session, earpiece is emitted once as the only route.
            val routeFlow: Flow<AudioRoute> = session?.audioRoute ?: flowOf(AudioRoute.EARPIECE)
            // Suspends until the flow completes or this call is cancelled.
            collector.emitAll(routeFlow)
        } finally {
            TraceLogger.end("CallkitEngineImpl@b0db.special\$\$inlined\$flatMapLatest\$2")
        }
    }

}
