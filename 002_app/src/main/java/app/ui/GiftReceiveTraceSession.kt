/*
 * Holds mutable state for one gift-receive trace and keeps only a weak reference to its
 * coordinator. finish() maps success to SUCCEEDED or FAILED. If the coordinator is still alive and
 * tracing, it schedules the coordinator to complete this session with zero delay on the
 * coordinator's effect scheduler; otherwise finish() does nothing.
 */
package app.ui

import java.lang.ref.WeakReference

internal class GiftReceiveTraceSession(
    val sessionId: Long,
    val coordinatorRef: WeakReference<GiftReceiveTraceCoordinator>
) {
    var traceLabel: String = ""
    var isSucceeded: Boolean = false
    var isCancelled: Boolean = false
    var isTracked: Boolean = false
    var isFinished: Boolean = false
    var isStarted: Boolean = false
    var eventCount: Int = 0
    var stepIndex: Int = 0
    var frameCount: Int = 0

    fun finish(success: Boolean) {
        val coordinator = coordinatorRef.get() ?: return
        val status = if (success) GiftReceiveEvent.Type.SUCCEEDED else GiftReceiveEvent.Type.FAILED
        if (coordinator.isTracing()) {
            coordinator.effectScheduler.schedule(0L, "GiftReceiveTraceCoordinator.effect") {
                coordinator.completeSession(this, status)
            }
        }
    }
}
