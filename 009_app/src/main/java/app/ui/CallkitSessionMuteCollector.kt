package app.ui

// Collects the session's mute state and hands each value to a collector bound to the session.
internal class CallkitSessionMuteCollector(
    private val session: CallkitSession,
) : SuspendLambda {
    override suspend fun invoke() {
        TraceLogger.begin("CallkitSession@a4bb.init\$4")
        val isMuted = session.muteSource.isMuted()
        // collect suspends until the mute flow completes, so the trace end runs only after that.
        isMuted.collect(CallkitMuteCollector(session))
        TraceLogger.end("CallkitSession@a4bb.init\$4")
    }
}
