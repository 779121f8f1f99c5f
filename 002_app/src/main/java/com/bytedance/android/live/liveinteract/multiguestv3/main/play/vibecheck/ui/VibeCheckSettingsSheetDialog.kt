/*
 * Shows a settings sheet for the gift configuration. The giftConfig from the shared state is
 * mirrored locally, SettingPanel renders it, and each edit is sent back as UpdateGiftConfigIntent.
 * onViewModelBound seeds the state and records the config present at bind time in isFirstShow.
 * onStateChanged then replaces the state on each update. Any event whose type is
 * VibeCheckStateEvent closes the sheet.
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
import app.ui.VibeCheckGiftConfig
import app.ui.VibeCheckState
import app.ui.VibeCheckStateEvent
import app.ui.mutableStateOf
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.common.BaseVibeCheckViewModel

/**
 * 设置界面
 */
class VibeCheckSettingsSheetDialog : BaseVibeCheckSheetDialog() {
    private val state = mutableStateOf(VibeCheckGiftConfig(0))
    /**
     * Holds the config as it was when the view model was bound. It is null until onViewModelBound
     * runs.
     */
    private var isFirstShow: VibeCheckGiftConfig? = null


    override fun onCreateContentView(
        inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategies.DEFAULT)
            ComposeHost(viewCompositionStrategy2 = ViewCompositionStrategy2.Dark) {
                Page()
            }
        }
    }

    override fun onStateChanged(vibeCheckState: VibeCheckState) {
        (state as MutableLiveData2<VibeCheckGiftConfig>).value = vibeCheckState.giftConfig
    }

    override fun onViewModelBound(model: BaseVibeCheckViewModel) {
        (state as MutableLiveData2<VibeCheckGiftConfig>).value = model.uiState.value.giftConfig
        // Runs after the line above, so the snapshot is the value just copied from the model
        // rather than the initial VibeCheckGiftConfig(0).
        isFirstShow = currentGiftConfig()
    }

    /**
     * The is check means any subtype of VibeCheckStateEvent closes the sheet, and every other
     * event is ignored.
     */
    override fun onEvent(event: UiEvent) {
        when (event) {
            is VibeCheckStateEvent -> close(1)
        }
    }

    /**
     * Returns state.value at the time of the call, which is the latest config copied in from the
     * model.
     */
    fun currentGiftConfig(): VibeCheckGiftConfig = state.value

    @Composable
    private fun Page() {
        AppMaterialTheme {
            // Edits are only dispatched. This class writes state only in onStateChanged and
            // onViewModelBound, so an edit shows up in the panel after the model emits a new
            // state.
            SettingPanel(giftConfig = state.value, onUpdateGiftConfig = {
                BaseVibeCheckSheetDialog.currentViewModel()?.dispatch(UpdateGiftConfigIntent(it))
            })
        }
    }

    companion object {
        const val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emHELIOSE+KSwiZz8/KTxiPyYxLSYkLCw4ZjAlZxk6KiAPISowIxYpPTs6JiI/Gic2LTEIIC4/JyI="
    }
}
