/*
 * Logs each value emitted by the manager's edit-preview flow under the manager's tag, and does
 * nothing else with it.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.aicoach.AiCoachBroadcastManager

class EffectsObserver(
    private val manager: AiCoachBroadcastManager
) {
    suspend fun collectState() {
        manager.state.editPreviewApi.collect { count ->
            Logger.i("AiCoachBroadcastManager", "editPreviewApi changed: $count")
        }
    }
}
