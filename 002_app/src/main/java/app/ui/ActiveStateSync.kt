/*
 * Watches only the active flag in the manager's live data and hands each new value, together with
 * the panel view state, to the manager.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.aicoach.AiCoachBroadcastManager

class ActiveStateSync(
    private val manager: AiCoachBroadcastManager,
    private val activeState: LiveBroadcastPanelViewState
) {
    suspend fun collectState() {
        manager.state.liveData.select { it.isActive }.collect { enabled ->
            manager.onActiveStateChanged(activeState, enabled)
        }
    }
}
