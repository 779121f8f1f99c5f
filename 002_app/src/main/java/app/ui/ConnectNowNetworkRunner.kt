package app.ui

import kotlinx.coroutines.CoroutineScope

// Runs the given network call and hands back its result.
class ConnectNowNetworkRunner(val action: suspend () -> Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        TraceLogger.begin("ConnectNowNetworkAPI@7c9b.runNetWorkSafely$2")
        // The result is held so the trace ends before it returns; a null result passes through
        // unchanged.
        val result = action()
        TraceLogger.end("ConnectNowNetworkAPI@7c9b.runNetWorkSafely$2")
        return result
    }
}
