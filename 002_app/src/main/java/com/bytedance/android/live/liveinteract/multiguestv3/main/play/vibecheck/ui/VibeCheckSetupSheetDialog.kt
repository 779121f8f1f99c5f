/*
 * Shows the initial setup sheet for the gift configuration and tells the view model, on close,
 * when the config changed while the sheet was open. It mirrors giftConfig from the shared state,
 * snapshots it at bind time into isFirstShow, and dispatches UpdateGiftConfigIntent for each edit
 * made in SetupPanel. onClose compares the current config with the snapshot and calls
 * onGiftConfigChanged only when they differ. It then hands off to the base close handling in every
 * case.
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
 * 初始化设置底部弹窗
 */
class VibeCheckSetupSheetDialog : BaseVibeCheckSheetDialog() {
    private val state = mutableStateOf(VibeCheckGiftConfig(0))
    /**
     * Snapshot of the config at bind time. When no model was ever bound it stays null, and onClose
     * skips the comparison.
     */
    private var isFirstShow: VibeCheckGiftConfig? = null

    override fun onCreateContentView(
        inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?
    ): View {
        val root = ComposeView(requireContext())
        root.setViewCompositionStrategy(ViewCompositionStrategies.DEFAULT)
        app.ui.ComposeHost(viewCompositionStrategy2 = ViewCompositionStrategy2.Dark) {
            Page()
        }
        return root
    }

    override fun onStateChanged(vibeCheckState: VibeCheckState) {
        (state as MutableLiveData2<VibeCheckGiftConfig>).value = vibeCheckState.giftConfig
    }

    override fun onViewModelBound(model: BaseVibeCheckViewModel) {
        (state as MutableLiveData2<VibeCheckGiftConfig>).value = model.uiState.value.giftConfig
        // Taken right after seeding, so the snapshot equals the model's config at bind time and
        // not the initial VibeCheckGiftConfig(0).
        isFirstShow = currentGiftConfig()
    }

    override fun onEvent(event: UiEvent) {
        when (event) {
            is VibeCheckStateEvent -> close(1)
        }
    }

    fun currentGiftConfig(): VibeCheckGiftConfig = state.value

    @Composable
    private fun Page() {
        AppMaterialTheme {
            // The panel reads the config through currentGiftConfig(), which is the same value
            // onClose later compares against.
            SetupPanel(giftConfig = currentGiftConfig(),
                onUpdateGiftConfig = {
                    BaseVibeCheckSheetDialog.currentViewModel()?.dispatch(UpdateGiftConfigIntent(it))
                },
                onConfirm = {
                })
        }
    }

    /**
     * Example: the snapshot is A at bind time; an edit makes the model emit B, so state becomes B;
     * on close B != A, so onGiftConfigChanged runs once. If later edits bring the config back to
     * A, no call is made.
     */
    override fun onClose(i: Int) {
        // 关闭时若设置与打开时不同，通知 ViewModel
        isFirstShow?.let {
            // The comparison uses equals on VibeCheckGiftConfig. When no view model is current,
            // the notification is skipped.
            if (currentGiftConfig() != it) {
                BaseVibeCheckSheetDialog.currentViewModel()?.onGiftConfigChanged()
            }
        }
        // Runs after the change check, whether or not a change was reported.
        super.onClose(i)
    }

    companion object {
        const val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6HELIOSemE+KSwiZz8/KTxiPyYxLSYkLCw4ZjAlZxk6KiAPISowIxYpPTojGy0pLDsXISQgJig="
    }
}
