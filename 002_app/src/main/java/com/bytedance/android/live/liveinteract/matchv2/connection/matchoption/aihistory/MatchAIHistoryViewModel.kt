/*
 * Holds the on/off state of a match option in a MutableStateFlow and exposes it read-only as
 * uiState. The optional callback receives the final value when the view model is cleared. Turning
 * the option off can first show a confirmation dialog, whose confirm action calls setEnabledState
 * again.
 */
package com.bytedance.android.live.liveinteract.matchv2.connection.matchoption.aihistory

import androidx.lifecycle.ViewModel
import app.ui.DialogHost6
import app.ui.EventTracker31
import app.ui.LiveSettings5
import app.ui.Logger13
import app.ui.MatchState3
import app.ui.ResourceUtils
import app.ui.ServiceLocator18
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MatchAIHistoryViewModel(
    val promptEnabled: Boolean,
    val dialogHost: DialogHost6?,
    val dataChannel: DataChannel?,
    val resultCallback: ((Boolean) -> Unit)?,
) : ViewModel() {
    val state = MutableStateFlow(MatchState3(false))
    val uiState: StateFlow<MatchState3> = state.asStateFlow()

    /**
     * No-argument form with promptEnabled false, so setEnabledState always writes the requested
     * value straight to the state.
     */
    constructor() : this(false, null, null, null)

    public override fun onCleared() {
        super.onCleared()
        Logger13.info("MatchAIHistoryViewModel", "onCleared: ${state.value.isEnabled}")
        // Only the value at teardown reaches the caller, so intermediate toggles are never
        // reported.
        resultCallback?.invoke(state.value.isEnabled)
    }

    fun setEnabledState(enabled: Boolean) {
        val context = dialogHost?.rootView?.context

        // Turning sharing off asks for confirmation only as long as the persisted counter is not used up
        if (promptEnabled && !enabled && context != null) {
            val promptCount = LiveSettings5.shareOffPromptCount
            // A counter of 0 or less shows the dialog, and the counter is raised before the dialog
            // opens. The confirm action's recursive call then finds a positive counter and falls
            // through to the state update instead of prompting again.
            if (promptCount.get() <= 0) {
                promptCount.set(promptCount.get() + 1)
                EventTracker31.logMatchOptionAction(
                    dataChannel,
                    "match_option", "pk_icon", "turn_off_share_perf", "", false,
                )
                ServiceLocator18.dialogs().showConfirmDialog(
                    context,
                    ResourceUtils.getString(2131855544),
                    ResourceUtils.getString(2131855541),
                    ResourceUtils.getString(2131855542),
                    ResourceUtils.getString(2131855543),
                    {
                        setEnabledState(enabled)
                    },
                    {
                        state.update { MatchState3(false) }
                    },
                )
                return
            }
        }

        state.update { MatchState3(enabled) }
    }
}
