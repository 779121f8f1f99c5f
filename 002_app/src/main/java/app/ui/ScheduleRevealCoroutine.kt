/*
 * After the delay, drops the key from the gate's pending set, then runs the gate's reveal
 * callback.
 */
package app.ui

import kotlinx.coroutines.delay

class ScheduleRevealCoroutine(
    private val delayMillis: Long,
    private val gate: DoubleTapInlineDelayGate,
    private val key: String
) {
    suspend operator fun invoke() {
        delay(delayMillis)
        gate.pendingKeys.remove(key)
        gate.onReveal()
    }
}
