/*
 * Shows the join sheet of the game and mirrors joinState from the shared view model into local
 * observable state. onViewModelBound seeds the state from the model's current uiState when a model
 * is attached, and onStateChanged replaces it on each later VibeCheckState update. JoinPanel reads
 * state.value, so it recomposes with the newest join state. The panel's confirm action dispatches
 * IntentVibeTreeDownloadedEvent to the view model returned by currentViewModel().
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.ui.ComposeHost
import app.ui.MutableLiveData2
import app.ui.UiEvent
import app.ui.ViewCompositionStrategies
import app.ui.ViewCompositionStrategy2
import app.ui.VibeCheckJoinState
import app.ui.VibeCheckState
import app.ui.mutableStateOf
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.common.BaseVibeCheckViewModel

class VibeCheckJoinSheetDialog : BaseVibeCheckSheetDialog() {
    /**
     * Starts at VibeCheckJoinState(0), so the panel has a value before any view model is bound.
     */
    private val state = mutableStateOf(VibeCheckJoinState(0))

    override fun onCreateContentView(
        inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?
    ): View {
        val root = ComposeView(requireContext())
        root.setViewCompositionStrategy(ViewCompositionStrategies.DEFAULT)
        // This sheet uses the Dark strategy, unlike the Light one used by the confirm and intro
        // dialogs.
        app.ui.ComposeHost(viewCompositionStrategy2 = ViewCompositionStrategy2.Dark) {
            JoinPage()
        }
        return root
    }

    /**
     * Only the join part of the full state is copied. The other fields of VibeCheckState are
     * ignored by this sheet.
     */
    override fun onStateChanged(vibeCheckState: VibeCheckState) {
        (state as MutableLiveData2<VibeCheckJoinState>).value = vibeCheckState.joinState
    }

    override fun onViewModelBound(model: BaseVibeCheckViewModel) {
        (state as MutableLiveData2<VibeCheckJoinState>).value = model.uiState.value.joinState
    }

    override fun onEvent(event: UiEvent) {

    }

    @Composable
    private fun JoinPage() {
        AppMaterialTheme {
            // currentViewModel() is looked up on each click rather than captured, so the intent
            // goes to whichever model is current at that moment. When no model is current, the
            // click is dropped.
            JoinPanel(
                currentJoinState = state.value, onConfirm = {
                    BaseVibeCheckSheetDialog.currentViewModel()?.dispatch(IntentVibeTreeDownloadedEvent)
                })
        }
    }

    companion object {
        const val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6HELIOSemE+KSwiZz8/KTxiPyYxLSYkLCw4ZjAlZxk6KiAPISowIw8jICEAICApPQs6KSkjLg=="
    }
}
