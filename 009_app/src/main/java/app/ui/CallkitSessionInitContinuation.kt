/*
 * Collects the engine's long connection events for one session inside a trace span, passing each
 * to a SessionEventCollector.
 */
package app.ui

class CallkitSessionInitContinuation(
    private val session: CallkitSession,
) {
    suspend operator fun invoke() {
        TraceLogger.begin("CallkitSession@a4bb.init\$2")
        try {
            session.engine.getLongConnectionEvents().collect(SessionEventCollector(session))
        } finally {
            TraceLogger.end("CallkitSession@a4bb.init\$2")
        }
    }

}
