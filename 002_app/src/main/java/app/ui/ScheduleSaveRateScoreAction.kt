/*
 * Waits the store's current delay, then hands a snapshot of pending rate scores and their count to
 * a save worker.
 */
package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScheduleSaveRateScoreAction {

    suspend operator fun invoke() {
        delay(QuickShareRateStore.currentDelayMillis())
        // Without a session ID the wait ends with no save.
        val sessionId = QuickShareRateStore.sessionId ?: return
        val scoreSnapshot = QuickShareRateStore.pendingScores.toList()
        val totalCount = QuickShareRateStore.scoreCount
        QuickShareRateStore.scope.launch(QuickShareRateStore.workerContext) {
            SaveRateScoreWorker(scoreSnapshot, totalCount, sessionId)()
        }
    }
}
