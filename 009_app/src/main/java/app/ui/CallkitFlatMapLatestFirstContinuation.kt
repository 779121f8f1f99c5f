package app.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// Follows the call state of the current session, or emits the idle state when there is none.
class CallkitFlatMapLatestFirstContinuation {
    suspend operator fun invoke(collector: FlowCollector<CallState>, session: CallkitSession?) {
        TraceLogger.begin("CallkitEngineImpl@b0db.special\$\$inlined\$flatMapLatest\$1")
        try {
            // Without a session, a single idle state is emitted, so the collector still receives a
            // value.
            val stateFlow: Flow<CallState> = session?.callState ?: flowOf(CallkitIdleState)
            // Suspends until the flow completes or this call is cancelled.
            collector.emitAll(stateFlow)
        } finally {
            TraceLogger.end("CallkitEngineImpl@b0db.special\$\$inlined\$flatMapLatest\$1")
        }
    }

}
