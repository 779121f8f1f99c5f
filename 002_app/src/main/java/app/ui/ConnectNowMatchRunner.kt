package app.ui

import kotlinx.coroutines.CoroutineScope

// Runs the given network call and hands back its result.
class ConnectNowMatchRunner(val action: suspend () -> Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        TraceLogger.begin("ConnectNowMatchAPI@8ee2.runNetWorkSafely$2")
        // Same flow as the network runner under a separate trace label; results, null included,
        // return unchanged.
        val result = action()
        TraceLogger.end("ConnectNowMatchAPI@8ee2.runNetWorkSafely$2")
        return result
    }
}
