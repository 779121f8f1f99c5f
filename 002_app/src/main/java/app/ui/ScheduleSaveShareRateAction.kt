/*
 * Waits the store's current delay, then hands a snapshot of pending share rates and their count to
 * a save worker.
 */
package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScheduleSaveShareRateAction {

    suspend operator fun invoke() {
        delay(QuickShareRateStore.currentDelayMillis())
        val sessionId = QuickShareRateStore.sessionId ?: return
        // Taken after the delay, so the snapshot includes rates appended while waiting.
        val shareRateSnapshot = QuickShareRateStore.pendingShareRates.toList()
        val totalCount = QuickShareRateStore.shareRateCount
        QuickShareRateStore.scope.launch(QuickShareRateStore.workerContext) {
            SaveShareRateWorker(shareRateSnapshot, totalCount, sessionId)()
        }
    }
}
