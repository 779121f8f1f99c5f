/*
 * Runs a panel that lists the slots under the playhead from every track except the main track and
 * special tracks, and lets the user reorder them by depth (transformZ). On creation it hides the
 * play controls, re-selects the current slot, builds the list from the NLE model and subscribes to
 * seek and selection changes so the list is rebuilt or re-sorted as either moves. A reorder writes
 * a new transformZ through SlotUpdater, syncs the text, info and lyric sticker layers, dispatches
 * an ADJUST_LAYER action and moves the item in state. Dismissing or cancelling without any swap
 * calls rollback, and clearAll undoes the canvas, play-control, filter, selection and preview
 * changes made while the panel was open.
 */
package app.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.ugc.android.editor.core.listener.ActionMsg
import com.ss.ugc.android.editor.track.viewmodels.FrameCacheViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import online.lihon.tiktok.R
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.reflect.KFunction0

class FreeLayerPanelUISlotComponent(
    private val host: SceneHost,
    private val diContainer: DiContainer,
) : BaseMagicPanel<PanelRoot, TimelineFragment, TimelineState, TimelineViewModel>(host, diContainer, true) {
    /**
     * Each call returns a fresh default TimelineState; the base panel gets it through
     * getStateFactory.
     */
    private val stateProvider: () -> TimelineState = { TimelineState() }
    private val viewModelFactory: KFunction0<TimelineViewModel> = ::createViewModel
    private val frameCacheViewModel: FrameCacheViewModel = EditorViewModelStore.get(FrameCacheViewModel::class.java)
    /**
     * Visible slots from the last playhead lookup; loadPlaybackPosition compares each new lookup
     * against it and does nothing when they are equal.
     */
    private var slotList: List<SlotRange>? = null
    /**
     * Holds the value setPlayControlVisible(false) returned when the panel opened, so
     * applyPendingPlayState can pass it back; null means nothing is replayed.
     */
    private var pendingPlayState: Boolean? = null
    /**
     * Set only by swapLayers when the two indices differ, and read by onDismiss and onCancel to
     * decide whether to roll back.
     */
    private var hasSwapped: Boolean = false
    /**
     * Built from all eligible slots in buildLayerList and queried with a millisecond playhead on
     * every seek.
     */
    private var slotGroup: SlotGroup? = null
    /**
     * Only the newest refresh may finish, because refreshLayerSlots cancels the previous job
     * before it starts another.
     */
    private var refreshJob: Job? = null
    /**
     * Captured in setupSelectedSlot and selected again in clearAll when the panel closes.
     */
    private var selectedSlot: NLETrackSlot? = null
    private var selectedPosition: Long = 0L
    /**
     * Optional dependencies may resolve to null, and every call made through them with ?. is then
     * skipped; required ones are always expected to be present.
     */
    private val adjustCanvasApi: EditorProAdjustCanvasApi? by DiDelegates.optional(getDiContainer(), EditorProAdjustCanvasApi::class.java, null)
    val trackApi: TrackPanelApi by DiDelegates.required(getDiContainer(), TrackPanelApi::class.java, null)
    val previewApi: PreviewPanelApiComponent by DiDelegates.required(getDiContainer(), PreviewPanelApiComponent::class.java, null)
    private val epLoadApi: EditorProLoaderApi by DiDelegates.required(getDiContainer(), EditorProLoaderApi::class.java, null)
    private val epLegacyApi: EPSceneLegacyApi by DiDelegates.required(getDiContainer(), EPSceneLegacyApi::class.java, null)
    private val textStickerApi: EditorProTextNewApi? by DiDelegates.optional(getDiContainer(), EditorProTextNewApi::class.java, null)
    private val editorProInfoStickerApi: EditorProInfoStickerApi? by DiDelegates.optional(getDiContainer(), EditorProInfoStickerApi::class.java, null)
    private val lyricApi: LyricStickerEditorProApi? by DiDelegates.optional(getDiContainer(), LyricStickerEditorProApi::class.java, null)
    private val callbacks = LayerCallbacks()

    /**
     * A reorder that was applied is kept; without any swap the changes are rolled back.
     */
    override fun onDismiss() {
        if (!hasSwapped) {
            rollback()
        }
    }

    /**
     * Both branches close the container, and rollback runs only when no swap has happened.
     */
    override fun onCancel() {
        if (hasSwapped) {
            getPanelContainer()?.close()
        } else {
            rollback()
            getPanelContainer()?.close()
        }
    }

    /**
     * initPlayState runs first so that the play-control visibility in effect before the panel
     * opened is saved before anything else changes.
     */
    override fun onCreate() {
        super.onCreate()
        initPlayState()
        setupSelectedSlot()
        buildLayerList()
        // The container's close event is routed to onCancel and the scene's exit event to
        // onDismiss.
        getPanelContainer()?.closeEvent()?.LJII(this, Lifecycle.State.RESUMED) { onCancel() }
        getSceneEvents()?.exitEvent()?.LIZ(this) { onDismiss() }
        // Posted so the sort runs after the list built above is in state.
        SceneTaskRunner.post(host) { reindexLayers() }
        // The show event is tracked only when an edit model exists.
        val videoEditModel = epLoadApi.getEditModel()
        if (videoEditModel != null) {
            val params = EventParamsBuilder().apply {
                put("is_from_create_template", (if (videoEditModel.creativeModel.pugcTemplateData.isFromCreateTemplate) "1" else "0"))
                put("creation_id", videoEditModel.creationId)
                put("shoot_way", videoEditModel.mShootWay)
                put("content_source", ContentSourceUtils.getContentSource(videoEditModel))
            }
            EventTracker2.onEvent("adjust_layers_panel_show", params.params)
        }
        // The listener and the text sticker type enabled here are removed and disabled again in
        // clearAll, so these two calls and those must stay paired.
        previewApi.addPreviewListener(callbacks)
        previewApi.setStickerTypesEnabled(arrayOf(TextStickerType.TEXT_STICKER), true)
    }

    /**
     * Rebuilds the slot index for the whole model, then fills state with only the slots whose
     * range covers the playhead, marking the currently selected slot.
     */
    private fun buildLayerList() {
        val editorContext = getEditorContext() ?: return
        val model = ActionDispatcher7.getNleModel(editorContext)
        val editor = getEditorContext()?.nleSession()?.editor() ?: return
        SlotUpdater.prepare(model, editor)
        // The playhead is converted to milliseconds, with 0 when there is no seek state, to match
        // the millisecond ranges below.
        val currentPosition = trackApi.seekState().value?.let { TimeConverter2.toMsInt(it.position) } ?: 0
        val slots = model.tracks.filter { !it.mainTrack && !TrackUtils.isSpecialTrack(it) }.flatMap { it.slots }
        val slotRanges = slots.map { slot -> SlotRange(TrackUtils.usToMs(slot.startTime), slot, TrackUtils.usToMs(slot.endTime)) }
        val group = RangeSlotGroup(slotRanges)
        slotGroup = group
        val visibleSlots = group.slotsAt(currentPosition)
        slotList = visibleSlots
        val items = SlotListBuilder.build(
            visibleSlots,
            model,
            host.sceneContext,
            textStickerApi,
            getEditorContext()?.layerHelper()?.layerInfo(),
            trackApi.selectionState().value?.slot,
        )
        // The same items are then passed to refreshLayerSlots, which applies them again from a
        // coroutine by matching uuids.
        setState { it.copy(items = items) }
        refreshLayerSlots(currentState().items)
    }

    /**
     * With no selected slot this returns before any observers are registered, so seeks and
     * selection changes then never refresh the list.
     */
    private fun setupSelectedSlot() {
        val slot = trackApi.selectionState().value?.slot ?: return
        trackApi.selectSlot(slot, ClipMode.CLIP, MoveMode.NORMAL, true, false, true)
        selectedSlot = trackApi.selectionState().value?.slot
        selectedPosition = trackApi.seekState().value?.position ?: 0L
        // Posted rather than called, so playback is paused after the current work finishes.
        SceneTaskRunner.post(host) { pausePlayback() }
        lifecycleScope.launch {
            // Each seek-state emission calls the suspending loadPlaybackPosition from within this
            // coroutine.
            trackApi.seekState().asFlow().collect { loadPlaybackPosition() }
        }
        lifecycleScope.launch {
            trackApi.selectionState().asFlow().collect { reindexLayers() }
        }
        // Every selection change therefore triggers both a re-sort through the flow above and a
        // full rebuild here.
        trackApi.selectionState().observe(this) { buildLayerList() }
    }

    /**
     * For each text item whose sticker is not VE-rendered or whose zIndex differs from the slot's
     * transformZ, forces effect rendering, copies the slot depth and pushes the update; items with
     * no sticker model are skipped.
     */
    private fun updateTextStickerZIndex() {
        currentState().items.filter { TrackTypeResolver.fromLayerType(it.type) == SlotType3.TEXT }.forEach {
            val model: TextStickerModel? = textStickerApi?.getTextStickerModel(it.slot.uuid)
            if (model != null && (!model.isVERenderSticker || it.slot.transformZ != model.baseStickerModel.zIndex)) {
                model.setForceEffectRender(true)
                model.baseStickerModel.zIndex = it.slot.transformZ
                textStickerApi?.updateTextSticker(model, true)
            }
        }
    }

    private fun initPlayState() {
        pendingPlayState = epLegacyApi.setPlayControlVisible(false)
    }

    private fun applyPendingPlayState() {
        pendingPlayState?.let { epLegacyApi.setPlayControlVisible(it) }
    }

    override fun getDiContainer(): DiContainer = diContainer

    override fun getStateFactory(): () -> TimelineState = stateProvider

    override fun getViewModelCreator(): () -> TimelineViewModel = viewModelFactory

    /**
     * Stops the timeline scroll first, and pauses only when the player is actually playing.
     */
    fun pausePlayback() {
        trackApi.stopTrackScroll()
        val editorContext = getEditorContext()
        if (editorContext != null && editorContext.player.isPlaying()) {
            editorContext.player.pause(false)
        }
    }

    /**
     * The offset is index plus the bottom of the j14 view (0 if that view is missing) plus
     * TOP_OFFSET, minus 2 dp converted to pixels.
     */
    fun scrollToPosition(index: Int) {
        val timelineTop = trackApi.trackView()?.findViewById<View>(R.id.j14)?.bottom ?: 0
        adjustCanvasApi?.updateCanvasOffset(
            index + timelineTop + AdjustCanvasTextStickerControlView.TOP_OFFSET - DensityUtils.toPx(DimensionUtils.dp(2)),
            true,
            null,
        )
    }

    /**
     * The list is sorted with the highest transformZ first, so index 0 is the top layer and moving
     * an item to a lower index raises its depth.
     */
    fun swapLayers(fromIndex: Int, toIndex: Int) {
        val editorContext = getEditorContext() ?: return
        val model = ActionDispatcher7.getNleModel(editorContext)
        val editor = getEditorContext()?.nleSession()?.editor() ?: return
        val layer1 = currentState().items.getOrNull(fromIndex) ?: return
        val layer2 = currentState().items.getOrNull(toIndex) ?: return
        val trackCount = currentState().items.size
        val trackName = layer1.type.name.lowercase(Locale.getDefault())
        val videoEditModel = epLoadApi.getEditModel()
        if (videoEditModel != null) {
            val params = EventParamsBuilder().apply {
                put("is_from_create_template", (if (videoEditModel.creativeModel.pugcTemplateData.isFromCreateTemplate) "1" else "0"))
                put("creation_id", videoEditModel.creationId)
                put("shoot_way", videoEditModel.mShootWay)
                put("content_source", ContentSourceUtils.getContentSource(videoEditModel))
                // Positions are reported 1-based, so moving index 0 to index 2 logs 1 and 3.
                putInt(trackCount, "layer_num")
                put("layer_name", trackName)
                putInt(fromIndex + 1, "layer_position_before")
                putInt(toIndex + 1, "layer_position_after")
            }
            EventTracker2.onEvent("adjust_layer", params.params)
        }
        // Equal indices still log the event above but change nothing, and hasSwapped stays false.
        if (fromIndex == toIndex) return
        SlotUpdater.prepare(model, editor)
        hasSwapped = true
        Logger11.log(LogTags4.DEFAULT, "FreeLayerPanelUISlotComponent", "swapItem from:$fromIndex to:$toIndex")
        when {
            // Moving up puts the slot just above the target: if the target has transformZ 4, the
            // moved slot gets 5.
            fromIndex > toIndex -> {
                val slot2 = layer2.slot
                val track2 = TrackTypeResolver.fromSlot(slot2)
                // When no track resolves, the depth is left unchanged, yet hasSwapped stays true
                // and the syncs below still run.
                if (track2 != null) {
                    val newZ = slot2.transformZ + 1
                    SlotUpdater.moveToLayer(layer1.slot, newZ, model, track2)
                    // The in-memory slot gets the same depth so that a later reindexLayers sorts
                    // it correctly.
                    layer1.slot.transformZ = newZ
                }
            }
            // Moving down gives the slot exactly the target's depth: a target at 2 makes the moved
            // slot 2 as well.
            fromIndex < toIndex -> {
                val slot2 = layer2.slot
                val track2 = TrackTypeResolver.fromSlot(slot2)
                if (track2 != null) {
                    val newZ = slot2.transformZ
                    SlotUpdater.moveToLayer(layer1.slot, newZ, model, track2)
                    layer1.slot.transformZ = newZ
                }
            }
        }
        updateTextStickerZIndex()
        editorProInfoStickerApi?.onLayerChanged(null)
        textStickerApi?.syncTextLayers()
        lyricApi?.syncLyricLayers()
        val msg = ActionMsg(ActionType8.ADJUST_LAYER.nameId, "", "", "", "")
        getEditorContext()?.let {
            ActionDispatcher7.dispatch(it, JsonParser4.toJson(msg))
        }
        // Remove-then-insert moves a single item: [A, B, C] with from 0 and to 2 becomes [B, C,
        // A].
        val newList = ArrayList(currentState().items)
        if (fromIndex >= 0 && toIndex >= 0 && fromIndex < newList.size && toIndex < newList.size && fromIndex != toIndex) {
            ListProtector.add(newList, toIndex, ListProtector.remove(newList, fromIndex))
        }
        setState { it.copy(items = newList) }
    }

    /**
     * Runs when the panel closes: it pauses with pause(true), restores the canvas unless the
     * device check says to keep it, and replays the saved play-control state only when the canvas
     * API is present.
     */
    fun clearAll() {
        getEditorContext()?.player?.pause(true)
        trackApi.stopTrackScroll()
        val canvasApi = adjustCanvasApi
        if (canvasApi != null) {
            if (!DeviceUtils3.shouldKeepCanvas()) {
                canvasApi.restoreCanvas(canvasApi.getCanvasState())
            }
            applyPendingPlayState()
        }
        // Resets the slot filter so it accepts every slot again.
        trackApi.setSlotFilter { true }
        selectedSlot?.let {
            // The slot saved at open is selected again on the UI thread.
            MainThreadExecutor5.runOnUiThread {
                trackApi.selectSlot(it, ClipMode.CLIP, MoveMode.NORMAL, true, false, true)
            }
        }
        previewApi.removePreviewListener(callbacks)
        previewApi.setStickerTypesEnabled(arrayOf(TextStickerType.TEXT_STICKER), false)
    }

    /**
     * Sorts by descending transformZ and assigns 1-based layerIndex values: depths 3, 7 and 5
     * become the order 7, 5, 3 with indices 1, 2 and 3.
     */
    fun reindexLayers() {
        val editorContext = getEditorContext() ?: return
        val model = ActionDispatcher7.getNleModel(editorContext)
        val editor = getEditorContext()?.nleSession()?.editor() ?: return
        SlotUpdater.prepare(model, editor)
        val oldList = currentState().items
        val sortedList = oldList.sortedWith(compareByDescending { it.slot.transformZ })
            .map { LayerData(it.id, it.type, it.thumbnail, it.layerIndex, it.displayName, it.selected, it.slot) }
        sortedList.forEachIndexed { i, layerData -> layerData.layerIndex = i + 1 }
        // State is written only when the sorted list differs from the old one under !=.
        if (sortedList != oldList) {
            setState { it.copy(items = sortedList) }
        }
    }

    /**
     * Replaces each state item with the entry in slots that has the same slot uuid and keeps items
     * with no match, all inside a new lifecycle coroutine.
     */
    private fun refreshLayerSlots(slots: List<LayerData>) {
        refreshJob?.cancel()
        refreshJob = lifecycleScope.launch {
            setState { state ->
                state.copy(items = state.items.map { layerData ->
                    slots.find { it.slot.uuid == layerData.slot.uuid } ?: layerData
                })
            }
        }
    }

    suspend fun loadPlaybackPosition() {
        val currentPosition = TimeConverter2.toMsInt(trackApi.seekState().value?.position ?: 0L).toLong()
        var changed = false
        var newSlotList: List<SlotRange>? = null
        // The range lookup runs on the IO dispatcher, and only its result and a changed flag are
        // carried back.
        withContext(Dispatchers.IO) {
            val slots = slotGroup?.slotsAt(currentPosition.toInt())
            if (slots != slotList) {
                newSlotList = slots
                changed = true
            }
        }
        if (!changed) return
        slotList = newSlotList
        Logger11.log(LogTags4.DEFAULT, "FreeLayerPanelUISlotComponent", "trackApi.seekState flow position: $currentPosition")
        // Stops before rebuilding if the collecting coroutine was cancelled while the lookup ran.
        if (!coroutineContext.isActive) return
        val slots = newSlotList ?: return
        val editorContext = getEditorContext() ?: return
        val model = ActionDispatcher7.getNleModel(editorContext)
        val items = SlotListBuilder.build(
            slots,
            model,
            host.sceneContext,
            textStickerApi,
            getEditorContext()?.layerHelper()?.layerInfo(),
            trackApi.selectionState().value?.slot,
        )
        setState { it.copy(items = items) }
        refreshLayerSlots(items)
    }

    fun getViewModelFactory(): KFunction0<TimelineViewModel> = viewModelFactory

    fun onBackClicked() {
        onCancel()
    }

    /**
     * Hands the view model this panel's scroll, reindex, pause and refresh operations as
     * callbacks, along with the three panel-bound helper objects.
     */
    fun createViewModel(): TimelineViewModel = TimelineViewModel(
        LayerPanelCallbacks(this),
        ::scrollToPosition,
        ::reindexLayers,
        { pausePlayback() },
        { refreshLayerSlots(it) },
        LayerActionsB(this),
        LayerActionsC(this),
    )

    /**
     * Clicking the slot that is already selected clears the selection; clicking any other slot
     * selects it.
     */
    fun onLayerClicked(layerData: LayerData) {
        if (layerData.slot.uuid == trackApi.selectionState().value?.slot?.uuid) {
            trackApi.setSelectedSlot(null, false, false)
            return
        }
        trackApi.selectSlot(layerData.slot, ClipMode.CLIP, MoveMode.NORMAL, true, false, true)
    }

    private var featureFlag = FeatureFlags9.lazyInitMode
    /**
     * The lazy holder exists only when the flag read at construction is negative.
     */
    private val layerStateLazy: Lazy<LayerState>? = if (featureFlag < 0) lazy { LayerState() } else null
    private var layerState: LayerState? = null

    /**
     * A negative flag serves the lazy instance, and any other value creates a LayerState on first
     * call and reuses it afterwards.
     */
    fun getOrCreateLayerState(): LayerState {
        if (featureFlag < 0) return layerStateLazy!!.value
        var ls = layerState
        if (ls == null) {
            ls = LayerState()
            layerState = ls
        }
        return ls
    }

    companion object
}
