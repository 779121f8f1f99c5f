/*
 * Drives a playback toolbar's state: the model holds per-command button states, play state, time
 * range and key-frame action, and each update copies the button map, changes entries and commits
 * the result through runAction. onCreate hands this component to the console bar service and
 * subscribes to the caption event. onStart and onStop register and unregister one player listener,
 * guarded by rememberLoop. Undo and redo availability comes from the editor's audio state, checked
 * against currentNodeUuid, and is refreshed only while that listener is registered. View events
 * flow through dispatchEvent to the registered listeners, and commands are pushed to one LiveData
 * per command.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseComponent
import com.bytedance.als.ui.state.LiveState
import com.ss.ugc.android.editor.components.base.api.IConsoleBarService
import online.lihon.tiktok.R

class CoverTask(
    sceneHost: SceneHost,
    private val diContainer: DiContainer,
    initialFilter: ToolbarFilter?,
) : BaseComponent<CoverResult, SlotUiBase, ToolbarModel, ToolbarCallbacks>(sceneHost),
    CoverResult,
    DiContainerOwner {

    // A negative mode resolves the editor through a lazy delegate, otherwise it is looked up and cached by hand
    private val lazyMode: Int = LazyInitConfig.mode

    /**
     * Used only when lazyMode is zero or positive; it is filled on the first non-null lookup in
     * getEditor, so a null result is retried on the next call.
     */
    private var cachedEditor: EditorContext? = null

    /**
     * Non-null exactly when lazyMode is negative, which lets getEditor dereference it with !!; the
     * lazy value is computed once, even if the provider returns null.
     */
    private val editorLazy: Lazy<EditorContext?>? =
        if (lazyMode < 0) lazy { EditorContextProvider.get(getDiContainer()) } else null

    /**
     * Resolved from the container with a null default, so onCreate skips the subscription when no
     * instance is bound.
     */
    private val epStateApi: CaptionResult? by DiInjection.inject(getDiContainer(), CaptionResult::class.java, null)

    /**
     * Set each time the view factory builds a view; getViewLocation reads buttons from it and
     * returns null until then.
     */
    var slotUi: SlotUiBase? = null

    /**
     * Both collections are sets, so adding the same listener or filter twice keeps one entry, and
     * a single removal drops it.
     */
    private val commandListeners = mutableSetOf<Command4>()
    private val eventFilters = mutableSetOf<ToolbarFilter>().apply {
        if (initialFilter != null) add(initialFilter)
    }
    /**
     * Alias for rememberLoop, true only between onStart and onStop; refreshUndoRedo checks it
     * before touching the editor.
     */
    private val hasRegisteredPlayerListener: Boolean
        get() = rememberLoop

    private var rememberLoop = false
    /**
     * Entries are created on demand by either getCommandLiveData or emitCommand, so observers and
     * emitters share one LiveData per command whichever comes first.
     */
    private val commandLiveData = mutableMapOf<ToolbarCommand, MutableLiveData<Unit>>()

    companion object {
        @JvmStatic
        fun preloadIcons() {}

        @JvmStatic
        fun releaseIcons() {}
    }

    override fun getDiContainer(): DiContainer = diContainer

    override fun createStateFactory(): () -> ToolbarModel = {
        ToolbarModel()
    }

    override fun createActionFactory(): () -> ToolbarCallbacks {
        return {
            // The callbacks forward events from the view into dispatchEvent.
            ToolbarCallbacks(::dispatchEvent)
        }
    }

    override fun createViewFactory(): () -> SlotUiBase = {
        SlotUiBase().also { slotUi = it }
    }

    override fun onCreate() {
        super.onCreate()
        // The console bar service receives this component in onCreate and is told to tear down in
        // onDestroy; if no service is found, both steps are skipped.
        EditorServiceLocator.get(IConsoleBarService::class.java)?.apply {
            init(this@CoverTask)
        }
        // The callback passed to LIZ refreshes undo and redo as if not in undo state; it has no
        // effect until onStart has set the flag.
        epStateApi?.getLiveEvent()?.LIZ(this) {
            refreshUndoRedo(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EditorServiceLocator.get(IConsoleBarService::class.java)?.apply {
            onDestroy()
        }
    }

    override fun onStart() {
        // Repeated onStart calls return here, so the listener is not registered twice; onStop
        // clears the flag so the next start registers again.
        if (rememberLoop) {
            return
        }
        rememberLoop = true
        ListenerRegistry5.register(playerListener)
        getEditor()?.getAudioState()?.register(playerListener)
        // The refresh must come after the flag is set, since refreshUndoRedo returns early while
        // it is false.
        refreshUndoRedo(false)
    }

    override fun onStop() {
        rememberLoop = false
        ListenerRegistry5.unregister(playerListener)
        getEditor()?.getAudioState()?.unregister(playerListener)
    }

    private val playerListener = PlayerListener7(this)

    /**
     * With lazyMode -1 the lazy delegate is used; with 0 the provider is queried on each call
     * until it returns a non-null editor, which is then reused.
     */
    private fun getEditor(): EditorContext? {
        if (lazyMode < 0) {
            return editorLazy!!.value
        }
        var editor = cachedEditor
        if (editor == null) {
            editor = EditorContextProvider.get(getDiContainer())
            cachedEditor = editor
        }
        return editor
    }

    override fun addListener(listener: Command4) {
        commandListeners.add(listener)
    }

    override fun removeListener(listener: Command4) {
        commandListeners.remove(listener)
    }

    override fun addFilter(filter: ToolbarFilter) {
        eventFilters.add(filter)
    }

    override fun removeFilter(filter: ToolbarFilter) {
        eventFilters.remove(filter)
    }

    override fun getCommandLiveData(command: ToolbarCommand): LiveData<Unit> {
        return commandLiveData.getOrPut(command) {
            MutableLiveData()
        }
    }

    fun dispatchEvent(event: TaskErrorEvent) {
        eventFilters.sortedByDescending { it.priority }.any { it.matches(event) }

        // Every registered listener receives each event, in set iteration order.
        commandListeners.forEach { it.onEvent(event) }
    }

    fun emitCommand(command: ToolbarCommand) {
        // A command emitted before anyone observes still gets its LiveData, so a later observer
        // obtained through getCommandLiveData receives the last value.
        if (!commandLiveData.containsKey(command)) {
            commandLiveData[command] = MutableLiveData()
        }
        commandLiveData[command]?.value = Unit
    }

    private var currentNodeUuid: String? = null

    override fun setCurrentNodeUuid(uuid: String?, isUndoState: Boolean) {
        // The uuid is stored before the refresh, so refreshUndoRedo compares against the new
        // value.
        currentNodeUuid = uuid
        refreshUndoRedo(isUndoState)
    }

    fun refreshUndoRedo(isUndoState: Boolean) {
        if (!hasRegisteredPlayerListener) {
            return
        }
        val editorReal = getEditor() ?: return
        // With a stored uuid, undo is allowed only if the branch head's UUID differs from it and
        // the audio state can undo; for example, a head UUID equal to the stored one disables undo
        // even when history has steps.
        val canUndo =
            if (currentNodeUuid != null) {
                editorReal.getSegmentProvider().getNleModel().getBranch()?.getHead()?.getUUID() != currentNodeUuid && editorReal.getAudioState()
                    .canUndo()
            } else {
                editorReal.getAudioState().canUndo()
            }
        // Redo is forced off while in undo state and otherwise follows the audio state's canRedo.
        val canRedo = if (!isUndoState && editorReal.getAudioState().canRedo()) {
            true
        } else {
            false
        }
        // Each button is updated by its own call, so this causes two separate runAction commits.
        updateButtons(
            arrayOf(ToolbarCommand.UNDO),
            enabled = canUndo
        )
        updateButtons(
            arrayOf(ToolbarCommand.REDO),
            enabled = canRedo
        )
    }

    override fun setPlayState(playState: PlayState) {
        // Only an existing PLAY_PAUSE entry gets its icon swapped, to pause while playing and to
        // play otherwise; no entry is created, but playState is still stored.
        val updatedStates = model.buttonStates.toMutableMap().apply {
            val playPauseButton = this[ToolbarCommand.PLAY_PAUSE]
            if (playPauseButton != null) {
                this[ToolbarCommand.PLAY_PAUSE] = playPauseButton.copy(
                    iconRes = if (playState == PlayState.PLAY) R.raw.icon_pause_fill else R.raw.icon_play_fill
                )
            }
        }
        runAction { copy(buttonStates = updatedStates, playState = playState) }
    }

    override fun setTimeRange(min: Long?, max: Long?) {
        // Each bound is optional and applied separately, so passing only max leaves minTime
        // unchanged.
        if (min != null) {
            runAction { copy(minTime = min) }
        }
        if (max != null) {
            runAction { copy(maxTime = max) }
        }
    }

    override fun getPosition(): LiveState<Long> {
        return liveStateOf(ToolbarModel::position)
    }

    override fun getDuration(): LiveState<Long> {
        return liveStateOf(ToolbarModel::duration)
    }

    override fun getPlayState(): LiveState<PlayState> {
        return liveStateOf(ToolbarModel::playState)
    }

    override fun getKeyFrameState(): LiveState<KeyFrameAction> {
        return liveStateOf(ToolbarModel::keyFrameAction)
    }

    override fun getViewLocation(command: ToolbarCommand): IntArray? {
        // Returns a new two-element array of screen x and y, or null when no view exists yet or
        // the command has no button.
        val view = slotUi?.getButtonView(command) ?: return null
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return intArrayOf(location[0], location[1])
    }

    override fun updateButtons(
        commands: Array<out ToolbarCommand>,
        visibility: Int?,
        enabled: Boolean?,
        alpha: Float?,
        rotation: Float?
    ) {
        // Null arguments keep the current value, and commands with no state yet start from a
        // default ToolbarButtonState; for example, enabled = false for UNDO leaves its visibility,
        // alpha and rotation untouched.
        val updatedStates = model.buttonStates.toMutableMap().apply {
            commands.forEach { command ->
                val currentState = this[command] ?: ToolbarButtonState()
                this[command] = currentState.copy(
                    visibility = visibility ?: currentState.visibility,
                    enabled = enabled ?: currentState.enabled,
                    alpha = alpha ?: currentState.alpha,
                    rotation = rotation ?: currentState.rotation
                )
            }
        }
        runAction { copy(buttonStates = updatedStates) }
    }

    override fun updateKeyFrame(enabled: Boolean, hasKeyFrame: Boolean) {
        val iconRes = if (hasKeyFrame) R.raw.icon_tetragon_minus else R.raw.icon_tetragon_plus
        // Visibility is 4 when the key frame is disabled or isKeyFrameVisible is false, and 0
        // otherwise.
        val visibility = if (!enabled || !isKeyFrameVisible()) 4 else 0
        val keyFrameAction = if (hasKeyFrame) KeyFrameAction.REMOVE_KEYFRAME else KeyFrameAction.ADD_KEYFRAME
        val button = model.buttonStates[ToolbarCommand.KEY_FRAME]
        // Returns early when the icon, visibility and action already match, so no redundant state
        // is committed.
        if (button != null && button.iconRes == iconRes && button.visibility == visibility && model.keyFrameAction == keyFrameAction) {
            return
        }
        val buttonStates = model.buttonStates.toMutableMap().apply {
            val button = this[ToolbarCommand.KEY_FRAME]
            // Only an existing KEY_FRAME entry is changed; keyFrameAction is stored even when the
            // button is absent.
            if (button != null) {
                this[ToolbarCommand.KEY_FRAME] =
                    button.copy(visibility = visibility, iconRes = iconRes)
            }
        }
        runAction { copy(buttonStates = buttonStates, keyFrameAction = keyFrameAction) }
    }

    // Visible while undo, redo or full screen is shown; during an active panel bounce only for the listed panels
    private fun isKeyFrameVisible(): Boolean {
        // True if any of the undo, redo or full-screen buttons has visibility 0.
        val hasUndoRedo = model.buttonStates.isNotEmpty() && model.buttonStates.any { (command, state) ->
            command in listOf(ToolbarCommand.UNDO, ToolbarCommand.REDO, ToolbarCommand.FULL_SCREEN) && state.visibility == 0
        }

        // Without an editor, the panel-bounce check is skipped.
        val editorReal = getEditor() ?: return hasUndoRedo
        val panelEvent = editorReal.getTrackManager().getEvent("panel_bounce_event", null)
        if (panelEvent?.isActive == true) {
            return hasUndoRedo && panelEvent.panelName in listOf(
                "volume_panel",
                "adjust_range_panel",
                "sound_adjust_panel",
                "customize_cutout_panel",
                "adjust_opacity_panel",
                "mask_panel"
            )
        }
        return hasUndoRedo
    }
}
