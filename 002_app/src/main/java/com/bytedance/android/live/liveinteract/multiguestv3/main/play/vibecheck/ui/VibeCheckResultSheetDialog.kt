/*
 * Shows the result bottom sheet of a round and mirrors resultState from the shared view model into
 * local observable state. onViewModelBound seeds the state from the model's current uiState, and
 * onStateChanged replaces it on every update, so ResultPanel recomposes with the newest result.
 * Choosing to continue dispatches SubmitContinueGameIntent with the position the panel supplies.
 * The sheet closes itself when onEvent receives StartNewRoundEvent.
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
import app.ui.StartNewRoundEvent
import app.ui.UiEvent
import app.ui.ViewCompositionStrategies
import app.ui.ViewCompositionStrategy2
import app.ui.VibeCheckResultState
import app.ui.VibeCheckState
import app.ui.mutableStateOf
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.common.BaseVibeCheckViewModel

/**
 * 连麦互动游戏 - 结果底部弹窗
 */
class VibeCheckResultSheetDialog : BaseVibeCheckSheetDialog() {
    /**
     * Starts at VibeCheckResultState(0) until a view model is bound.
     */
    private val state = mutableStateOf(VibeCheckResultState(0))

    override fun onCreateContentView(
        inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategies.DEFAULT)
            ComposeHost(viewCompositionStrategy2 = ViewCompositionStrategy2.Dark) {
                // ResultPage also applies AppMaterialTheme itself, so ResultPanel sits inside two
                // nested theme scopes.
                AppMaterialTheme {
                    ResultPage()
                }
            }
        }
    }

    override fun onStateChanged(vibeCheckState: VibeCheckState) {
        (state as MutableLiveData2<VibeCheckResultState>).value = vibeCheckState.resultState
    }

    override fun onViewModelBound(model: BaseVibeCheckViewModel) {
        (state as MutableLiveData2<VibeCheckResultState>).value = model.uiState.value.resultState
    }

    /**
     * Only StartNewRoundEvent, matched by equality, closes the sheet. All other events are
     * ignored.
     */
    override fun onEvent(event: UiEvent) {
        when (event) {
            StartNewRoundEvent -> close(1)
        }
    }

    @Composable
    private fun ResultPage() {
        AppMaterialTheme {
            // position is forwarded exactly as ResultPanel gives it. When currentViewModel()
            // returns null, the submission is dropped.
            ResultPanel(
                currentResultState = state.value,
                onSubmitContinueGameIntent = { position ->
                    BaseVibeCheckSheetDialog.currentViewModel()?.dispatch(SubmitContinueGameIntent(position))
                },
                closeBottomSheetDialog = {
                })
        }
    }

    companion object {
        const val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6HELIOSemE+KSwiZz8/KTxiPyYxLSYkLCw4ZjAlZxk6KiAPISowIxcpOjo/PBYkLConDCwtJSA0"
    }
}
