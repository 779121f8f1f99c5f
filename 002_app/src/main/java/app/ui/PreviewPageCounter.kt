/*
 * Waits 100 ms, then adds one to the shared current page counter.
 */
package app.ui

import kotlinx.coroutines.delay

class PreviewPageCounter(
    private val stage: TakoPreviewState
) {
    suspend fun count() {
        delay(100)
        stage.currentPage.intValue = stage.currentPage.intValue + 1
    }
}
