/*
 * Runs the AIGC prompt editor. Input, quota, task-config and loading events become EditTextAction
 * dispatches, and an EditState of DISABLED, NOQUOTA, ENABLED or LOADING is worked out from the
 * stored prompt, quota, reference count and safe-mode flag. The pure generateRequest overload
 * chooses the state, and setState dispatches it only when it differs from the current one.
 * startGenerate marks the editor LOADING. It puts ENABLED back right away when the device check
 * fails, or once the root component calls back.
 */
package app.ui

import android.content.Context
import com.bytedance.als.MutableStateFlow2

class AigcEditTextComponent(
    val scene: AigcPanelFragment,
    diContainer: DiContainer
) : BasePanelPresenter2<EditTextApi, EditTextFragment, EditTextState, EditTextActions>(scene, diContainer), EditTextApi {

    /**
     * Set true only while onPromptChanged runs generateRequest; the finally block clears it even
     * if that call throws.
     */
    private var promptUpdating = false

    override val stateProvider: () -> EditTextState = { EditTextState() }
    override val initialProvider: () -> EditTextFragment = { EditTextFragment() }
    override val createProvider: () -> EditTextActions = { EditTextActions(this) }

    override val diContainer: DiContainer = diContainer

    /**
     * Falls back to DISABLED while the stored editState is null.
     */
    override val editState: EditState
        get() = currentState().editState ?: EditState.DISABLED

    override val promptText: String
        get() = currentState().prompt ?: ""

    val previewApi: EPAIGCPreviewApiComponent by DiDelegates.inject(diContainer, EPAIGCPreviewApiComponent::class.java, null)
    val configureApi: EPAIGCConfigurationApiComponent by DiDelegates.inject(diContainer, EPAIGCConfigurationApiComponent::class.java, null)
    private val topBarApi: EPAICreateTopBarApiComponent by DiDelegates.inject(diContainer, EPAICreateTopBarApiComponent::class.java, null)
    val panelContext: EPAIGCPanelContext by DiDelegates.inject(diContainer, EPAIGCPanelContext::class.java, null)
    val rootApi: EPAIGCPanelRootApiComponent by DiDelegates.inject(diContainer, EPAIGCPanelRootApiComponent::class.java, null)

    /**
     * Within this class only generateRequest(String) writes this flow, after the matching
     * SetPrompt dispatch.
     */
    private val promptValue = MutableStateFlow2("")
    override val promptFlow: StateFlow2<String>
        get() = promptValue

    override fun onCreate() {
        super.onCreate()
    }

    fun onUserClose() {
        rootApi.send(PanelEvent.USER_CLOSE)
    }

    fun observeGenerateResult() {
        // The first callback re-enables editing; the second callback is empty.
        rootApi.observe({ setState(EditState.ENABLED) }, {})
    }

    override fun onDestroy() {
        dispatch(EditTextAction.ResetState)
        super.onDestroy()
    }

    override fun onPromptInput(s: String) {
        dispatch(EditTextAction.SetNewPrompt(s))
    }
    override fun onPromptSubmit(s: String) {
        dispatch(EditTextAction.SubmitPrompt(s))
    }
    override fun onQuotaChanged(quota: Int, s2: String?) {
        val state = currentState()
        // The state is computed with the incoming quota before SetQuota stores it. For example, a
        // valid prompt with quota 0 yields NOQUOTA.
        val newState = generateRequest(state.editState, state.prompt, MAX_COUNT, quota, state.refCount, state.safeMode)
        dispatch(EditTextAction.SetQuota(quota, newState, s2))
    }
    override fun onTaskConfigChanged(s: TaskConfigState) {
        dispatch(EditTextAction.SetTask(s))
        // Passing nulls reuses the stored prompt and quota, and setState skips the dispatch when
        // the result is unchanged.
        updateState(null, null)
        updateMaxRefCount(s)
    }
    override fun onGenerateClick() {
        if (!currentState().loading) {
            dispatch(EditTextAction.ClickGenerate)
            return
        }
        configureApi.setLoading(true)
    }
    override fun cancelLoading() {
        if (currentState().loading) {
            configureApi.setLoading(false)
        }
    }
    override fun onCancelClick() {
        dispatch(EditTextAction.ClickCancel)
    }
    override fun onRetryClick() {
        dispatch(EditTextAction.ClickRetry)
    }
    override fun onLoadingChanged(z: Boolean) {
        dispatch(EditTextAction.SetLoading(z))
    }

    override fun onSafeModeChanged(z: Boolean) {
        dispatch(EditTextAction.SetSafeMode(z))
    }

    override fun onStateChanged(editState: EditState) {
        setState(editState)
    }

    override fun onPromptChanged(s: String) {
        promptUpdating = true
        try {
            generateRequest(s)
        } finally {
            promptUpdating = false
        }
    }

    override fun onNoQuota() {
        setState(EditState.NOQUOTA)
    }

    override fun onDisabled() {
        setState(EditState.DISABLED)
    }

    fun toggleLoading() {
        // Flips the stored loading flag and passes the new value to configureApi.
        val shouldLoading = !currentState().loading
        dispatch(EditTextAction.ToggleLoading(!shouldLoading, shouldLoading))
        configureApi.setLoading(shouldLoading)
    }

    fun generateRequest(s: String) {
        val state = currentState()
        // Uses the incoming text rather than the stored prompt, because SetPrompt is dispatched
        // only afterwards.
        val computed = generateRequest(state.editState, s, MAX_COUNT, state.quota, state.refCount, state.safeMode)
        dispatch(EditTextAction.SetPrompt(s, computed))
        promptValue.update(s)
    }

    private fun updateState(s: String?, quota: Int?) {
        val state = currentState()
        val prompt = s ?: state.prompt
        val q = quota ?: state.quota
        val newState = generateRequest(state.editState, prompt, MAX_COUNT, q, state.refCount, state.safeMode)
        setState(newState)
    }

    fun reportEvent(params: EventParams) {
        if (topBarApi.currentKind() == AigcResultKind.TEXT_TO_VIDEO_CREATION) {
            val source = panelContext.toolKey
            PreviewTracker.reportCreate(source, params)
        } else {
            val source = panelContext.toolKey
            PreviewTracker.reportEdit(source, params)
        }
    }

    fun setState(newState: EditState) {
        // Repeated calls with the same state add no actions.
        if (newState == currentState().editState) return
        dispatch(EditTextAction.SetEditState(newState))
    }

    // Generation needs a prompt or a reference; with safe mode off, references alone are not enough.
    fun generateRequest(editState: EditState?, prompt: String?, maxCount: Int, quota: Int, refCount: Int, safeMode: Boolean?): EditState {
        // Once LOADING, no input changes the state here; only setState can leave it.
        if (editState == EditState.LOADING) return EditState.LOADING
        val hasPrompt = !prompt.isNullOrBlank()
        // A 2001-character prompt exceeds MAX_COUNT and disables generation whatever the quota.
        val tooLong = prompt != null && prompt.length > maxCount
        val licensed = refCount > 0
        // For example, a blank prompt with refCount 1 and safeMode false is DISABLED. With
        // safeMode true or null, the same input goes on to the quota check.
        val blockedByCheck = safeMode == false && refCount >= 1
        val needsPrompt = !hasPrompt && !licensed
        val quotaReady = quota > 0
        if (needsPrompt || tooLong || (blockedByCheck && !hasPrompt)) return EditState.DISABLED
        // A valid prompt with quota 0 gives NOQUOTA, and with quota 3 gives ENABLED.
        return if (!quotaReady) EditState.NOQUOTA else EditState.ENABLED
    }

    private fun updateMaxRefCount(config: TaskConfigState) {
        var maxRef = 0
        val taskConfig = config.taskConfig
        val videoTasks = taskConfig.videoTasks
        if (videoTasks != null && videoTasks.isNotEmpty()) {
            // Video tasks allow a fixed number of references
            maxRef = 2
        } else {
            val imageTasks = taskConfig.imageTasks
            if (imageTasks != null) {
                // Takes the largest imageMaxRefCount among the image tasks. With no video or image
                // tasks, maxRef stays 0.
                maxRef = imageTasks.maxOf { it.imageMaxRefCount }
            }
        }
        dispatch(EditTextAction.SetTaskConfig(config, maxRef))
    }

    companion object {
        private const val MAX_COUNT = 2000

        fun isDeviceSupported(context: Context): Boolean {
            return try {
                // Any exception from the config lookup counts as an unsupported device.
                AigcFacadeConfig.isFastGenVideoEnable()
            } catch (e: Exception) {
                false
            }
        }
    }

    fun startGenerate() {
        // LOADING is set first so that generateRequest keeps returning LOADING until a callback
        // below resets it.
        setState(EditState.LOADING)

        if (!isDeviceSupported(scene.requireSceneContext())) {
            val aigcResultInfo = AigcResultInfo(-47364, null, 0, null, null, 29)
            // Without an activity the launch is skipped, but the state still goes back to ENABLED.
            scene.mActivity?.let { activity ->
                AiTransitionLauncher.launch(activity, aigcResultInfo)
            }
            setState(EditState.ENABLED)
            return
        }

        // The previous result is cleared before observing, and both callbacks restore ENABLED.
        rootApi.clearResult()
        rootApi.observe({
            setState(EditState.ENABLED)
        }, {
            setState(EditState.ENABLED)
        })
    }
}
