/*
 * After the configured delay, refreshes the chat room state, then updates its status.
 */
package app.ui

import kotlinx.coroutines.delay

private suspend fun onEnterChat(state: ChatRoomState) {
    delay(state.config.delayMillis)
    state.refresher.refresh()
    state.updateStatus()
}
