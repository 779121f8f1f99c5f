/*
 * Collects the assem's state flow with a StateCollector between trace markers, suspending until
 * collection ends.
 */
package app.ui

class ObserveStatesSuspend(private val delegate: NewVideoDescDelegate) {
    suspend operator fun invoke() {
        TraceLogger.begin("NewVideoDescDelegate@fb8f.observeStates$1")
        delegate.assem.getStateOwner()?.getStateFlow()?.collect(StateCollector(delegate))
        TraceLogger.end("NewVideoDescDelegate@fb8f.observeStates$1")
    }
}
