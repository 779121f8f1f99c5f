/*
 * Drives the mask editing panel, wiring preview, console, keyframe, timeline and list
 * collaborators taken from the DI container. Observed values such as the selected slot id, canvas
 * size and preview size are copied into PlayerState14 through setState. A mask edit flows as
 * MaskData, which MaskParamConverter turns into a mask param that the segment provider writes to a
 * slot. updateMaskForSlot then reads the slot back so that state mirrors it. resumePending couples
 * addDefaultMask and applyMask, so the first apply after a default mask pauses playback and resets
 * keyframe state.
 */
package app.ui

import android.app.Activity
import android.util.Size

import androidx.lifecycle.Lifecycle

import com.bytedance.ies.nle.editor_jni.NLEKeyframeType
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.listener.ActionMsg

class SlotComponentImpl constructor(
    host: SceneHost,
    private val activity: Activity,
    private val container: DiContainer,
    private val state: MaskPanelState
) : BaseMagicPanel<SlotApi, SlotExtraApi, PlayerState14, MaskPanelCallbacks>(
    host,
    container,
    false
), SlotApi {
    /**
     * Each collaborator is looked up in diContainer by its class through DiProvider.inject, and
     * the get accessors below return them.
     */
    private val previewApi by DiProvider.inject(
        diContainer,
        PreviewPanelApi2::class.java,
        null
    )
    private val consoleApi by DiProvider.inject(
        diContainer,
        ConsoleBarApi::class.java,
        null
    )
    private val keyFrameApi by DiProvider.inject(
        diContainer,
        KeyframeController::class.java,
        null
    )
    private val maskResourceListApi by DiProvider.inject(
        diContainer,
        SlotComponentKey::class.java,
        null
    )
    private val topBarApi by DiProvider.inject(
        diContainer,
        SlotComponentAlt::class.java,
        null
    )
    private val trackPanelApi by DiProvider.inject(
        diContainer,
        TimelineView2::class.java,
        null
    )

    /**
     * Both listeners receive this component. registerListeners attaches them in three places and
     * unregisterListeners detaches them from the same three, so the two methods must change
     * together.
     */
    private val trackListener = SlotTrackListener(this)
    private val liveListener = MaskEventListener(this)

    @JvmField
    var cachedText: String? = null
    /** 是否需要初始化关键帧状态 */
    private var resumePending: Boolean = true

    override fun onCreate() {
        super.onCreate()

        registerListeners()

        // While the panel is open, video tracks are hidden in the preview and gestures are
        // disabled; onDestroy passes true to undo both.
        getPreviewApi4().setTrackTypesVisible(arrayOf(TrackType.VIDEO), false)
        getPreviewApi4().setGestureEnabled(false, null, null, null)

        // Sub-track slots become selectable through a copied timeline config.
        getTrackPanelApi2().updateConfig { copy(subTrackSelectable = true) }

        val panelEvents = getPanelEvents()
        val event = panelEvents?.confirmEvent()
        // Confirming the panel commits the current mask with updateControls true, so playback is
        // paused first.
        event?.LIZ(this) { addMask(true) }
    }

    override fun onDestroy() {
        super.onDestroy()

        unregisterListeners()

        getPreviewApi4().setTrackTypesVisible(arrayOf(TrackType.VIDEO), true)
        getPreviewApi4().setGestureEnabled(true, null, null, null)
    }

    override fun getDiContainer(): DiContainer = container

    private fun getMaskResourceListApi2(): SlotComponentKey = maskResourceListApi

    private fun getTopBarApi2(): SlotComponentAlt = topBarApi

    fun getConsoleApi3(): ConsoleBarApi = consoleApi

    fun getTrackPanelApi2(): TimelineView2 = trackPanelApi

    fun getPreviewApi4(): PreviewPanelApi2 = previewApi

    fun getKeyFrameApi3(): KeyframeController = keyFrameApi

    /**
     * Returns a lambda, so each call reads the current state rather than a snapshot.
     */
    override fun createDataProvider(): (() -> PlayerState14) = {
        getState2()
    }

    /**
     * Selecting a mask applies it, while committing goes through addDefaultMask, which re-arms
     * resumePending.
     */
    override fun createActionProvider(): () -> MaskPanelCallbacks {
        return {
            object : MaskPanelCallbacks {
                override fun onMaskSelected(data: MaskData) {
                    applyMask(data)
                }

                override fun onMaskCommitted() {
                    addDefaultMask()
                }
            }
        }
    }

    override fun createStateProvider(): () -> SlotExtraApi {
        return {
            SlotExtraApi()
        }
    }

    private fun getState2(): PlayerState14 {
        // The cast throws if currentState() is not a PlayerState14.
        return currentState() as PlayerState14
    }

    private fun registerListeners() {
        val mainViewModel = getMainViewModel()
        mainViewModel?.let {
            it.getAudioState().addListener(trackListener)
        }
        ListenerRegistry5.register(trackListener)
        getConsoleApi3().addListener(liveListener)

        // unregisterListeners does not remove the observers registered here with this and
        // Lifecycle.State.STARTED, nor the LiveData observer below.
        getConsoleApi3().selectedSlotIdState().LJIIIZ(this, Lifecycle.State.STARTED) { data ->
            setState { copy(slotId = data) }
        }

        getMainViewModel()?.let {
            val value = it.getTrackManager()
                .getLiveData("selected_nle_track_slot")
            // Every newly selected track slot recomputes layout and controls through refreshSlot.
            value?.observe(this) {
                refreshSlot(it)
            }
        }

        val value2 = getPanelEvents()?.enabledChangedEvent()
        value2?.let {
            // The panel's enabled flag follows enabledChangedEvent through setProcessing.
            value2.LIZ(this) { data: Boolean ->
                setProcessing(data)
            }
        }

        getPreviewApi4().getCanvasSize().LJIIIZ(this, Lifecycle.State.STARTED) { data ->
            setState { copy(canvasSize = data) }
        }

        getPreviewApi4().getPlacementConfig().LJIIIZ(this, Lifecycle.State.STARTED) { data ->
            setState { copy(placementConfig = data) }
        }
        getPreviewApi4().getPreviewSize().LJIIIZ(this, Lifecycle.State.STARTED) { data ->
            setState { copy(previewSize = data) }
        }
    }

    private fun unregisterListeners() {
        val mainViewModel = getMainViewModel()
        mainViewModel?.let {
            it.getAudioState().removeListener(trackListener)
        }
        ListenerRegistry5.unregister(trackListener)
        getConsoleApi3().removeListener(liveListener)
    }

    private fun refreshTextMask() {
        val maskData = getState2().maskData
        // Only text masks are refreshed. Non-blank text is reused trimmed, otherwise a string
        // resource is used, and both go through updateTextMask without committing.
        if (maskData !is TextMask) return
        val data = maskData.richContent().richTextData
        val textStr = data?.textStr
        if (textStr != null && !textStr.isBlank()) {
            updateTextMask(textStr.trim(), false)
            return
        }
        val text: String = activity.getString(2131834938)
        updateTextMask(text, false)
    }

    private fun showTextMaskTips() {
        // The flag is stored right after the tip is shown, so the tip appears at most once while
        // the stored flag stays true.
        val bool = kevaStore.getBoolean("has_show_text_mask_tips", false)
        if (bool.not()) {
            setState { copy(showTextMaskTips = true) }
            kevaStore.putBoolean("has_show_text_mask_tips", true)
        }
    }

    fun refreshSlot(nleTrackSlot: NLETrackSlot?) {
        if (nleTrackSlot == null) {
            return
        }
        // Both sizes are cast to a nullable Size and passed unchecked to SlotLayoutCalc.
        val size = getPreviewApi4().getCanvasSize().LIZJ() as Size?
        val size2 = getPreviewApi4().getPreviewSize().LIZJ() as Size?
        val layoutInfo = SlotLayoutCalc.calculate(
            nleTrackSlot,
            size,
            size2
        )
        setState { copy(layoutInfo = layoutInfo) }
        // Controls are refreshed after the layout, so AIGC slots are locked here as well.
        updateSlotControls(nleTrackSlot)
    }

    fun updateSlotControls(nleTrackSlot: NLETrackSlot?) {
        if (nleTrackSlot == null) return
        // A slot that is an AIGC video or an AIGC pip disables processing, the resource list and
        // the top bar, which is dimmed to 0.4 alpha. Any other slot gets alpha 1.0 and everything
        // enabled.
        val isNotAigc = !(AigcPipHelper.isAigcVideo(nleTrackSlot) || AigcPipHelper.isAigcPip(nleTrackSlot))
        setProcessing(isNotAigc)
        getMaskResourceListApi2().setEnabled(isNotAigc)
        getTopBarApi2().setAlpha(if (isNotAigc) 1.0f else 0.4f)
        getTopBarApi2().setEnabled(isNotAigc)
    }

    fun updateMaskForSlot(nleTrackSlot: NLETrackSlot?) {
        if (nleTrackSlot == null) return

        val state = getState2()
        // The old mask data is kept so the tip check below can compare the values before and after
        // setState.
        val maskData = state.maskData
        val param = getMainViewModel()?.let {
            val provider = it.getSegmentProvider()
            provider?.getMaskParam(nleTrackSlot)
        }

        val newMaskData = MaskParamConverter.fromMaskParam(param)
        setState { copy(maskData = newMaskData) }

        getPreviewApi4().refreshPreview()

        // Tips are shown only when a non-text mask is replaced by a TextMask; a text-to-text
        // update shows nothing.
        if (maskData !is TextMask && newMaskData is TextMask) {
            showTextMaskTips()
        }
    }

    /**
     * Returns true when there is no view model or no selected slot, or when the slot's track is
     * missing or not the main track. It returns false only for a slot on the main track.
     */
    fun isSubTrackSelected(): Boolean {
        val mainViewModel = getMainViewModel()
        mainViewModel?.let {
            val selectedSlot = it.getSelectedSlot()
            selectedSlot?.let {
                val mainTrack = getMainViewModel()?.let {
                    val track = EditPageUtils.getNleModel(it).getTrackBySlot(selectedSlot)
                    track?.mainTrack
                } ?: false
                return !mainTrack
            }
        }
        return true
    }

    fun setEditingEnabled(enabled: Boolean) {
        // Enabling pauses playback, enters edit mode and disables undo and redo. Disabling only
        // exits edit mode and leaves the undo and redo buttons unchanged.
        if (enabled) {
            getMainViewModel()?.let { it.getPlayer()?.pause(false) }
            getConsoleApi3().enterEditMode()
            CommandDispatcher.setButtonsState(
                getConsoleApi3(),
                HistoryAction.UNDO,
                HistoryAction.REDO,
                enabled = false
            )
        } else {
            getConsoleApi3().exitEditMode()
        }
        // Both branches store the flag and refresh the preview.
        setState { copy(isEditing = enabled) }
        getPreviewApi4().refreshPreview()
    }

    fun applyMask(data: MaskData) {
        // resumePending starts true and is set again by addDefaultMask. The first apply after that
        // pauses playback, resets keyframe state and clears the flag, so later applies skip this
        // step.
        if (resumePending) {
            getMainViewModel()?.let { it.getPlayer()?.pause(false) }
            clearKeyframeState()
            resumePending = false
        }
        val param = MaskParamConverter.toMaskParam(data)
        // When the converter returns null, nothing is written and only the reset above may have
        // run.
        param?.let { maskParam ->
            val slot = getMainViewModel()?.getSelectedSlot()
            getMainViewModel()?.let {
                val provider = it.getSegmentProvider()
                // The param is committed on the currently selected slot, not on the slotId held in
                // state.
                provider?.updateMaskParam(
                    maskParam,
                    slot,
                    CommitMode.COMMIT
                )
            }
            // Mask keyframing is turned off whenever mask keyframes exist or the keyframe
            // controller is locked.
            val enable =
                getKeyFrameApi3().hasKeyframeOf(NLEKeyframeType.Mask) || getKeyFrameApi3().isLocked
            if (enable) {
                getKeyFrameApi3().setKeyframeEnabled(NLEKeyframeType.Mask, false)
            }
            getMainViewModel()?.let {
                EditPageUtils.updateKeyframeState(it, false)
            }
            // Reading the slot back keeps maskData in line with what the provider stored.
            updateMaskForSlot(getMainViewModel()?.getSelectedSlot())
        }
    }

    fun addMask(updateControls: Boolean) {
        // Playback is paused only when updateControls is true, as it is from the confirm event.
        if (updateControls) {
            getMainViewModel()?.let { it.getPlayer()?.pause(false) }
        }
        // A text mask is rewritten first without committing, so the commit below picks up its
        // current text.
        refreshTextMask()
        val slot = getMainViewModel()?.let {
            // The slot is found by state.slotId, which follows the console's selected slot id.
            SlotFinder.findSlot(
                EditPageUtils.getNleModel(it),
                getState2().slotId
            )
        }
        getMainViewModel()?.let {
            val provider = it.getSegmentProvider()
            provider?.let { segProvider ->
                val current = segProvider.getMaskParam(slot)
                // Nothing is committed or dispatched when the slot has no mask param.
                if (current != null) {
                    getMainViewModel()?.getSegmentProvider()?.let {
                        val selected = slot
                        it.commitMaskParam(selected, current)
                    }
                    // Without updateControls, the player skips the next seek around the ADD_MASK
                    // dispatch, and the flag is reset to false after it.
                    if (updateControls.not()) {
                        getMainViewModel()?.getPlayer()?.skipNextSeek(true)
                    }
                    getMainViewModel()?.let {
                        ActionDispatcher.dispatch(
                            it,
                            ActionMsg(
                                MusicSyncAction.ADD_MASK.nameId,
                                "",
                                "",
                                "",
                                ""
                            )
                        )
                    }
                    if (updateControls.not()) {
                        getMainViewModel()?.let { mainViewModel ->
                            mainViewModel.getPlayer()?.skipNextSeek(false)
                        }
                    }
                }
            }
        }
    }

    fun updateTextMask(text: String, updateControls: Boolean) {
        if (updateControls) {
            getMainViewModel()?.let { it.getPlayer()?.pause(false) }
        }
        val maskData = getState2().maskData
        if (maskData is TextMask) {
            val textMask = maskData
            var text2 = text
            // Text is capped at 500 characters, so a 620-character string keeps only its first
            // 500.
            if (text2.length > 500) {
                text2 = text2.substring(0, 500)
            }
            // The rich content is edited in place, and its label string is then rebuilt from the
            // new text.
            val richContent = textMask.richContent()
            richContent.richTextData
                .setTextStr(text2)
            richContent.setRichText(
                richContent.richTextData.toLabelStr()
            )
            val copy = textMask.copy(
                contentJson = richContent.toJsonStr() ?: return,
            )
            val param = MaskParamConverter.toMaskParam(copy)
            param?.let { maskParam ->
                val slot = getMainViewModel()?.let {
                    SlotFinder.findSlot(
                        EditPageUtils.getNleModel(it),
                        getState2().slotId
                    )
                }
                getMainViewModel()?.let {
                    val provider = it.getSegmentProvider()
                    provider?.updateMaskParam(
                        maskParam,
                        slot,
                        if (updateControls) {
                            CommitMode.COMMIT
                        } else {
                            CommitMode.NONE
                        }
                    )
                }
                updateMaskForSlot(getMainViewModel()?.getSelectedSlot())
            }
        }
    }

    override fun setProcessing(enabled: Boolean) {
        setState { copy(enabled = enabled) }
    }

    fun addDefaultMask() {
        // Re-arms resumePending so that the next applyMask pauses playback and resets keyframe
        // state.
        resumePending = true
        // Uses the same keyframe rule as applyMask.
        val enable =
            getKeyFrameApi3().hasKeyframeOf(NLEKeyframeType.Mask) || getKeyFrameApi3().isLocked
        if (enable) {
            getKeyFrameApi3().setKeyframeEnabled(NLEKeyframeType.Mask, false)
        }
        val slot = getMainViewModel()?.getSelectedSlot()
        getMainViewModel()?.let {
            val provider = it.getSegmentProvider()
            provider?.let { segProvider ->
                val current = segProvider.getMaskParam(slot)
                // Works like addMask, but on the selected slot and without pausing or seek
                // handling.
                if (current != null) {
                    getMainViewModel()?.getSegmentProvider()?.let {
                        val selected = slot
                        it.commitMaskParam(selected, current)
                    }
                    getMainViewModel()?.let { mainViewModel ->
                        ActionDispatcher.dispatch(
                            mainViewModel,
                            ActionMsg(
                                MusicSyncAction.ADD_MASK.nameId,
                                "",
                                "",
                                "",
                                ""
                            )
                        )
                    }
                }
            }
        }
    }

    private fun clearKeyframeState() {
        // Only applyMask calls this, and only while resumePending is set.
        getKeyFrameApi3().resetKeyframeState()
    }
}
