/*
 * Collects the calls manager's endpoint flow for the engine inside a trace span, passing each
 * emission to an EndpointsCollector.
 */
package app.ui

class CallkitInitCallsManagerContinuation(
    private val callsManager: CallkitCallsManager,
    private val engine: CallkitEngineImpl,
) {
    suspend operator fun invoke() {
        TraceLogger.begin("CallkitEngineImpl@b0db.initCallsManager\$1")
        try {
            callsManager.getEndpoints().collect(EndpointsCollector(engine))
        } finally {
            TraceLogger.end("CallkitEngineImpl@b0db.initCallsManager\$1")
        }
    }

}
