/*
 * Suspends until the action's ready time, then sets its left button to READY, but only if the
 * action is still active.
 */
package app.ui

import kotlinx.coroutines.delay

private class CreateLeftButtonCoroutine(
    private val enigmaAction: EnigmaCommentAction,
    private val startTime: Long
) {
    suspend fun createLeftCustomButton() {
        MethodTracer.begin("EnigmaCommentAction@6086.createLeftCustomButton$2")
        // Converts seconds to milliseconds: a ready time of 105 and a start of 100 wait 5000 ms.
        val delayMillis = (EnigmaCommentAction.readyTimeSeconds() - startTime) * 1000
        delay(delayMillis)
        if (enigmaAction.isActive) {
            enigmaAction.updateState(LeftButtonState.READY)
        }
        MethodTracer.end("EnigmaCommentAction@6086.createLeftCustomButton$2")
    }
}
