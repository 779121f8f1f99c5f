/*
 * Keeps the mention delegate's selfSaEnabled flag in step with each emitted status until the flow
 * ends or the coroutine is cancelled. Other failures are logged rather than thrown.
 */
package app.ui

import java.util.concurrent.CancellationException

suspend fun loadSelfSaStatusIfNeeded(delegate: MentionDelegate) {
    try {
        AiMojiFeature.tracker().observeStatus(null, forceNetwork = false).collect {
            delegate.selfSaEnabled = it.toSelfSaStatus().serviceOn
        }
    } catch (e: CancellationException) {
        throw e
    } catch (error: Throwable) {
        CanvasLogger.error("MentionDelegate", "observe self SA status failed: ${error.message}")
    }
}
