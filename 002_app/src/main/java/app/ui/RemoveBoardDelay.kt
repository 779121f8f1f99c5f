/*
 * Waits 500 ms, then clears the live board manager's session state with false.
 */
package app.ui

import kotlinx.coroutines.delay

class RemoveBoardDelay(
    private val liveBoardManager: LiveBoardManager
) {
    suspend operator fun invoke() {
        delay(500)
        liveBoardManager.clearSessionState(false)
    }
}
