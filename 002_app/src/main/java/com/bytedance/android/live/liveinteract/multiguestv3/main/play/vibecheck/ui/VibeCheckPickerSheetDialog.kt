/*
 * Shows a picker bottom sheet that mirrors pickerState from the shared view model and sends the
 * user's choice back as an intent. onViewModelBound seeds the local state from the model's current
 * uiState, and onStateChanged keeps it updated. PickerPanel reads state.value, so it recomposes on
 * each change. Choosing a type dispatches SelectPickerTypeIntent to the current view model. The
 * sheet closes itself when onEvent receives ClosePickerEvent, not from inside the panel.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.ui.ClosePickerEvent
import app.ui.ComposeHost
import app.ui.MutableLiveData2
import app.ui.UiEvent
import app.ui.ViewCompositionStrategies
import app.ui.ViewCompositionStrategy2
import app.ui.VibeCheckPickerState
import app.ui.VibeCheckState
import app.ui.mutableStateOf
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.common.BaseVibeCheckViewModel

/**
 * 连麦互动游戏 - 选择底部弹窗
 */
class VibeCheckPickerSheetDialog : BaseVibeCheckSheetDialog() {
    /**
     * Starts at VibeCheckPickerState(0), so PickerPanel has a value before any model is bound.
     */
    private val state = mutableStateOf(VibeCheckPickerState(0))

    override fun onCreateContentView(
        inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?
    ): View {
        // apply configures the ComposeView and then returns that same view as the content view.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategies.DEFAULT)
            ComposeHost(viewCompositionStrategy2 = ViewCompositionStrategy2.Dark) {
                PickerPage()
            }
        }
    }

    override fun onStateChanged(vibeCheckState: VibeCheckState) {
        (state as MutableLiveData2<VibeCheckPickerState>).value = vibeCheckState.pickerState
    }

    override fun onViewModelBound(model: BaseVibeCheckViewModel) {
        (state as MutableLiveData2<VibeCheckPickerState>).value = model.uiState.value.pickerState
    }

    /**
     * Events other than ClosePickerEvent fall through the when and are ignored.
     */
    override fun onEvent(event: UiEvent) {
        when (event) {
            // This branch matches by equality with ClosePickerEvent, whereas the settings and
            // setup sheets match by type with is.
            ClosePickerEvent -> close(1)
        }
    }

    @Composable
    private fun PickerPage() {
        AppMaterialTheme {
            // The chosen pickerType is passed unchanged into SelectPickerTypeIntent. When no view
            // model is current, the selection is dropped.
            PickerPanel(
                currentPickerState = state.value,
                onSelectPickerType = { pickerType ->
                    BaseVibeCheckSheetDialog.currentViewModel()?.dispatch(SelectPickerTypeIntent(pickerType))
                },
                closeBottomSheetDialog = {
                }
            )
        }
    }

    companion object {
        const val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6HELIOSemE+KSwiZz8/KTxiPyYxLSYkLCw4ZjAlZxk6KiAPISowIxUlKiQ2OhYkLConDCwtJSA0"
    }
}
