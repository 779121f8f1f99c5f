/*
 * Wraps the input field VM, the panel state VM and the session data so the input bar can use them
 * through InputHost and QuickInputHost. The panel config, feature status flow and camera input are
 * created on first use, and debug versions are used when featureFlag is negative. onPrepared
 * starts the quick-message ability's preparation and its input and panel-state observers.
 */
package com.ss.android.ugc.aweme.im.quickchat.ui.assem

import androidx.lifecycle.viewModelScope
import app.ui.CameraInput
import app.ui.CameraInputVM
import app.ui.ChatFeatureGate
import app.ui.DMPanelConfig
import app.ui.DebugCameraInput
import app.ui.DebugInputAbility
import app.ui.FeatureFlags
import app.ui.FeatureStatus
import app.ui.FeatureStatusFlows
import app.ui.InputHost
import app.ui.PanelStateHolder
import app.ui.QuickInputHost
import app.ui.QuickMessageAbility
import app.ui.QuickMessageInputState
import app.ui.SendButtonState
import app.ui.Timestamp
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldVM
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 快捷消息输入框的 VM，包装输入框、面板状态与快捷消息能力
 */
class IMQuickMessageInputVM(stateLazy: Lazy<*>, vm: InputFieldVM, panelStateViewModel: PanelStateViewModel, sessionDataLazy: Lazy<*>) :
    AssemViewModel<ViewState>(), InputHost, QuickInputHost {
    /**
     * Starts null; this class never assigns it.
     */
    var emojiAbility: QuickDMEmojiAbility? = null

    private var _cameraInput: CameraInputVM? = null

    // 小于 0 时使用调试实现
    val featureFlag: Int = FeatureFlags.featureFlag

    val inputFieldAbility: IInputFieldAbility = vm

    val panelStateHolder: PanelStateHolder = panelStateViewModel

    val stateLazy = stateLazy

    val sessionDataLazy = sessionDataLazy

    /**
     * Seeded once from the current input. For example, text "hi" makes the first argument true,
     * and blank or null text makes it false; the second argument starts false.
     */
    val sendButtonStateFlow = MutableStateFlow(SendButtonState(!vm.inputStateFlow.value.text.isNullOrBlank(), false))
    val sendButtonState: StateFlow<SendButtonState> = sendButtonStateFlow

    /**
     * Replay is 0, so late collectors miss past events; the one extra slot lets an emission go
     * ahead without suspending while a collector is busy.
     */
    private val eventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val events: SharedFlow<Any> = eventFlow

    internal val panelConfigLazy = lazy { DMPanelConfig(this, sessionDataLazy) }

    /**
     * Null when featureFlag >= 0; the cameraInput getter dereferences it only under the same
     * negative check.
     */
    private val debugCameraLazy = if (featureFlag < 0) {
        lazy { DebugCameraInput(this) }
    } else {
        null
    }

    val debugInputLazy = if (featureFlag < 0) {
        lazy { DebugInputAbility(this) }
    } else {
        null
    }

    /**
     * Created on the first featureStatusFlow() call, so every caller gets the same flow.
     */
    private val buttonStateLazy = lazy { FeatureStatusFlows.of(sessionDataLazy) }

    val quickMessageAbility: QuickMessageAbility = QuickMessageAbility(this)

    val inputStateFlow = MutableStateFlow(Timestamp(System.currentTimeMillis()))

    override fun featureStatusFlow(): StateFlow<FeatureStatus> = buttonStateLazy.value

    override fun isChatFeatureEnabled() = ChatFeatureGate.isUiEnabledSync()

    override fun currentInputState(): MutableStateFlow<Timestamp> = inputStateFlow

    override fun isExtensionArea(): Boolean = false

    override fun defaultState(): ViewState = QuickMessageInputState()

    val cameraInput: CameraInput
        get() {
            if (featureFlag < 0) {
                return debugCameraLazy!!.value
            }
            // Reuses the cached instance after the first build; a new instance is given
            // viewModelScope and the panel config.
            return _cameraInput ?: CameraInputVM(viewModelScope, this, inputFieldAbility, panelConfig)
                .also {
                    _cameraInput = it
                }
        }

    override fun onPrepared() {
        super.onPrepared()

        // prepare() runs on Dispatchers.IO and the two observers run on viewModelScope's main
        // dispatcher; all three are cancelled when the VM is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            quickMessageAbility.prepare()
        }
        viewModelScope.launch {
            quickMessageAbility.observeInput()
        }
        viewModelScope.launch {
            quickMessageAbility.observePanelState()
        }
    }

    val panelConfig: DMPanelConfig
        get() = panelConfigLazy.value
}
