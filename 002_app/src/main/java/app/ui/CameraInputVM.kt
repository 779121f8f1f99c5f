/*
 * Provides the chat input bar's camera-button and input-button UI states as StateFlows. Each state
 * is created lazily on first request. At that point a coroutine is launched in the supplied scope
 * that keeps a MutableStateFlow up to date from upstream flows: the camera feature's icon state
 * for the input button, and the support, text, guide, recording-time, count and enabled flows for
 * the camera button. Each getter returns its flow at once, before the collector has run, so
 * callers first see the initial value. Later emissions replace it.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility
import com.ss.android.ugc.aweme.im.saas.host.api.feature.camera.DMCameraFeature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class DefaultCameraAndAlbumButtonAbility(
    private val scope: CoroutineScope,
    private val cameraConfig: CameraBtnAbility.Config,
    private val inputFieldAbility: IInputFieldAbility,
    private val inputCallbacks: CameraBtnAbility.InputCallbacks?,
    private val recordingSession: CameraBtnAbility.RecordingSession?,
    private val countState: Flow<Int>?,
    private val enabledState: StateFlow<Boolean>,
) : CameraBtnAbility {

    /**
     * Without a recording session or count flow, the camera state uses the current time as the
     * media time and a count of 0. Enabled is a constant false flow here, so isEnabled always
     * stays false.
     */
    constructor(
        scope: CoroutineScope,
        cameraConfig: CameraBtnAbility.Config,
        inputFieldAbility: IInputFieldAbility,
        inputCallbacks: CameraBtnAbility.InputCallbacks?,
    ) : this(scope, cameraConfig, inputFieldAbility, inputCallbacks, null, null, MutableStateFlow(false))

    /**
     * Being lazy, the icon collector is launched only once, on the first getInputBtnState call.
     */
    private val inputState: StateFlow<ScalingInputBtnUiState> by lazy {
        createInputBtnState(scope)
    }

    fun createInputBtnState(scope: CoroutineScope): MutableStateFlow<ScalingInputBtnUiState> {
        // Falls back to a default TuxIconParams when the camera feature, its state or its icon
        // builder is null.
        val icon = with(DMCameraFeature.instance?.getCameraState()?.getIconBuilder()) {
            // 这里提供兜底逻辑
            this ?: TuxIconParams()
        }
        val state: MutableStateFlow<ScalingInputBtnUiState> =
            MutableStateFlow(
                ScalingInputBtnUiState(
                    icon = icon,
                    contentDescription = getString(R.string.dm_message_camera)
                )
            )
        // If preLoadCameraState or observeState yields null, nothing is collected and the initial
        // icon stays.
        scope.launch(Dispatchers.IO) {
            DMCameraFeature.instance?.preLoadCameraState()?.observeState()?.collect {
                state.value = state.value.copy(icon = it.getIconBuilder())
            }
        }
        return state
    }

    private val cameraState: StateFlow<CameraBtnUiState> by lazy {
        getCameraBtnState(scope)
    }

    private val isTextEmptyState: StateFlow<Boolean> by lazy {
        getIsTextEmptyStateFlow(scope)
    }

    /**
     * The first value is read synchronously, so the flow is correct before the collector starts.
     * Blank text such as "  " also counts as empty.
     */
    fun getIsTextEmptyStateFlow(scope: CoroutineScope): MutableStateFlow<Boolean> {
        val inputState = inputFieldAbility.uiState.value
        val isTextEmpty = inputState.text.isNullOrBlank()
        val state = MutableStateFlow(isTextEmpty)
        scope.launch {
            inputFieldAbility.uiState.collect {
                state.value = it.text.isNullOrBlank()
            }
        }
        return state
    }

    /**
     * Starts invisible and stays so until every combined source has emitted at least once.
     */
    fun getCameraBtnState(scope: CoroutineScope): MutableStateFlow<CameraBtnUiState> {
        val state: MutableStateFlow<CameraBtnUiState> =
            MutableStateFlow(CameraBtnUiState(isVisible = false))
        // 初始化
        scope.launch(Dispatchers.IO) {
            // Recomputes the whole state whenever any source changes. For example, text "hi" gives
            // Mode.LIST, and empty or blank text gives Mode.BUTTON.
            combine(
                cameraConfig.isSupport,
                inputFieldAbility.uiState.map { it.text }.map { it.isNullOrBlank() }.distinctUntilChanged(),
                inputCallbacks?.guideState ?: MutableStateFlow(false),
                if (cameraConfig.isCameraUsing()) {
                    // isCameraUsing is checked only once, when the collector starts, so later
                    // changes to it do not switch sources.
                    recordingSession?.recordStartTime ?: MutableStateFlow(Timestamp(System.currentTimeMillis()))
                } else {
                    MutableStateFlow(Timestamp(System.currentTimeMillis()))
                },
                combine(countState ?: MutableStateFlow(0), enabledState) { count, enabled -> count to enabled }
            ) { supportStatus, isTextEmpty, isGuideShown, recordStartTime, (count, enabled) ->
                state.value = CameraBtnUiState(
                    cameraIcon = cameraConfig.iconParams,
                    cameraStatus = supportStatus,
                    mode = if (isTextEmpty) CameraBtnUiState.Mode.BUTTON else CameraBtnUiState.Mode.LIST,
                    isGuideShown = isGuideShown,
                    count = count,
                    isEnabled = enabled,
                    mediaCreateTime = recordStartTime.timestamp
                )
            }.collect()
        }
        return state
    }

    override fun getCameraBtnState(): StateFlow<CameraBtnUiState> {
        return cameraState
    }

    override fun getInputBtnState(): StateFlow<ScalingInputBtnUiState> {
        return inputState
    }

}
