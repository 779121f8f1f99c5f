/*
 * Runs "magic" processing on the selected clip of a video editor and repairs the timeline
 * afterwards. bindLifecycle must run first, usually through observeLifecycle: it sets up the
 * processor manager with its processors and stores it in EditModelHolder. Without that manager,
 * onSlotChanged returns early. onSlotChanged snapshots the model and the slot, queues the slot's
 * existing effects, and can trim clips back to their source and realign tracks through
 * applyTrackChange and seekTo. onStateUpdated records the branch heads before and after an async
 * update in slotBranchRanges, keyed by slot UUID. onAsyncTaskFinished later reads that pair to
 * trim the branch history between them.
 */
package app.ui

import observer.AsyncTaskObserver
import observer.VideoDragObserver
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.components.asyncedit.logic.AsyncTasksPanelViewModel
import com.ss.android.ugc.gamora.editorpro.framework.bottombar.ui.BottomBarApiComponent
import com.ss.android.ugc.gamora.editorpro.framework.track.api.TrackPanelApi
import com.ss.ugc.android.davinciresource.DavinciResourceLibraryLoader
import com.ss.ugc.android.editor.components.base.api.IMagicProcessorService
import com.ss.ugc.android.editor.core.listener.ActionMsg
import editing.BlackSlotHelper
import kotlin.Pair
import kotlin.jvm.internal.AwS419S0200000_23_I1
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * Acts as the magic panel and as a DI container owner; the constructor's processingFlag is the
 * backing state for setVisibleState and isPanelShowing.
 */
class MagicDataLogicComponent(
    private val lifecycleHost: SceneHost,
    private val diContainer: DiContainer,
    private val magicProvider: CanvasPanel,
    private var processingFlag: Boolean
) : BaseComponent(), VideoAnimPanel, DiContainerOwner {

    companion object {
        private const val TAG = "MagicDataLogicComponent"
    }

    // A negative value switches the editor context and view model lookups to lazy initialization.
    private var lazyInitFlag: Int = FeatureFlags52.value

    /**
     * Built only on the lazy path; on the eager path it stays null and editorContext caches into
     * cachedEditorContext instead.
     */
    private val editorContextLazy: Lazy<EditorHost3?>? =
        if (lazyInitFlag < 0) lazy { EditorContextResolver.resolve(getDiContainer()) } else null

    /**
     * Resolved from the component's DiContainer through a delegate; updateBottomBarItems reads it
     * without a null check.
     */
    val bottomBarApiComponent: BottomBarApiComponent by DiDelegates.inject(
        getDiContainer(),
        BottomBarApiComponent::class.java,
        null
    )
    /**
     * Optional injection, so every use goes through a safe call and is skipped when no track panel
     * is registered.
     */
    val trackApi: TrackPanelApi? by DiDelegates.injectOptional(getDiContainer(), TrackPanelApi::class.java, null)

    /**
     * Same lazy-or-null split as editorContextLazy; getAsyncTasksViewModel picks the path using
     * the same flag.
     */
    private val asyncTasksViewModelLazy: Lazy<AsyncTasksPanelViewModel?>? =
        if (lazyInitFlag < 0) {
            lazy { DiViewModels.get(getDiContainer(), AsyncTasksPanelViewModel::class.java) }
        } else {
            null
        }

    private var taskFinished = true

    private val pendingSlotIds: MutableSet<String> = LinkedHashSet()
    /**
     * Maps a slot UUID to the branch head UUIDs from before and after onStateUpdated;
     * onAsyncTaskFinished reads it to trim that span.
     */
    private val slotBranchRanges: MutableMap<String, Pair<String, String>> = LinkedHashMap()

    private var asyncTasksViewModelIndirect: AsyncTasksPanelViewModel? = null
    private var cachedEditorContext: EditorHost3? = null
    private var context: Context? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var enabled = false
    private var taskJob: TaskJob? = null

    /**
     * On the eager path a null result is not cached, so resolution is tried again on each read
     * until it succeeds.
     */
    val editorContext: EditorHost3?
        get() {
            if (lazyInitFlag < 0) {
                return editorContextLazy?.value
            }
            return cachedEditorContext ?: EditorContextResolver.resolve(getDiContainer()).also {
                cachedEditorContext = it
            }
        }

    override fun getDiContainer(): DiContainer = diContainer

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * If no processor service is found, the method returns before the registry listener and the
     * manager are set, and later processing calls return early.
     */
    override fun bindLifecycle(context: Context, lifecycleOwner: LifecycleOwner) {
        this.context = context
        this.lifecycleOwner = lifecycleOwner

        // The native library is loaded before the manager is fetched and initialized.
        val processorService = ServiceLocator4.get(IMagicProcessorService::class.java) ?: return
        DavinciResourceLibraryLoader.loadLibrary()
        val manager = processorService.getMagicProcessorManager()

        // Initialization and processor registration happen only when an editor context exists, but
        // the manager is still stored at the end in either case.
        editorContext?.let { editor ->
            val magicCallback = MagicInitCallback()
            manager.init(context, buildProcessorConfig(context), magicCallback)
            // Directory path for the magic processor scope, passed only to the media processor as
            // its resource root.
            val resourceRoot = ServiceLocator5.get()
                .getToolsService()
                .getPathService()
                .getDirectory(PathScope.MAGIC_PROCESSOR, "", true)
                .path
            val editorHost = editorContext ?: return
            // Both branches take the same arguments; a fresh CreativeInfo is used when no edit
            // model is held.
            val asyncProcessor = if (FeatureGate49.isEnabled()) {
                MagicCreativeProcessor(
                    lifecycleHost.lifecycleScope,
                    EditModelHolder.getOrNull()?.editModel?.creativeInfo ?: CreativeInfo(),
                    editorHost.getSegmentProvider().getNleEditor(),
                    editorHost.getMediaSession()
                )
            } else {
                MagicAsyncProcessor(
                    lifecycleHost.lifecycleScope,
                    EditModelHolder.getOrNull()?.editModel?.creativeInfo ?: CreativeInfo(),
                    editorHost.getSegmentProvider().getNleEditor(),
                    editorHost.getMediaSession()
                )
            }
            // Registers the log, track, media and playback processors together with the async or
            // creative processor as one list.
            manager.registerProcessors(
                listOf(
                    MagicLogProcessor(),
                    MagicTrackProcessor(),
                    MagicMediaProcessor(
                        editorHost.getSegmentProvider().getNleEditor(),
                        editorHost.getMediaSession()?.getPlayerApi(),
                        resourceRoot
                    ),
                    MagicPlaybackProcessor(
                        editorHost.getSegmentProvider().getNleEditor(),
                        editorHost.getMediaSession()?.getPlayerApi(),
                        editor,
                        context
                    ),
                    asyncProcessor
                )
            )
        }

        val magicRegistry = MagicRegistryHolder.get()
        val stateListener = MagicStateListener()
        // The listener is assigned while holding the registry's monitor, so code that locks the
        // same object sees the assignment.
        synchronized(magicRegistry) {
            magicRegistry.magicListener = stateListener
        }
        EditModelHolder.get().magicProcessorManager = manager
    }

    /**
     * One MagicResourceProvider, built from the context and the current creative info, serves as
     * the resource, effect, model and file fetcher and as the monitor. A downloader is set only
     * when the template downloader service supplies one.
     */
    private fun buildProcessorConfig(context: Context): MagicProcessorConfig {
        val info = EditModelHolder.get().editModel?.creativeInfo
        val resourceProvider = MagicResourceProvider(context, info)
        val builder = MagicConfigBuilder()
        builder.resourceFetcher = resourceProvider
        TemplateDownloaderHolder.service?.getDownloader()?.let {
            builder.downloader = it
        }
        builder.effectFetcher = resourceProvider
        builder.modelFetcher = resourceProvider
        builder.fileFetcher = resourceProvider
        builder.monitor = resourceProvider
        return builder.build()
    }

    override fun dismissPanel() {
        // A two-element array the editor fills with frame times, then handed to the task posted on
        // the executor.
        val frameTimes = LongArray(2)
        editorContext?.updateFrameTimes(frameTimes)
        ThreadExecutor.post(AwS419S0200000_23_I1(this, frameTimes, 66))
    }

    override fun getPresenter(): CanvasPanel = magicProvider

    override fun refreshPanel() {
        // Delegates to the stored manager; does nothing before bindLifecycle has stored one.
        EditModelHolder.get().magicProcessorManager?.clear()
    }

    override fun resetPanel() {
        EditModelHolder.get().magicProcessorManager?.reset()
    }

    fun asApiComponent(): VideoAnimPanel = this

    /**
     * The target slot is slotInsert when given, otherwise the selected slot. Before anything
     * changes it captures the current track end, a deep clone of the model and a deep clone of the
     * selected slot. seekTo uses these as the old end and the before state. It returns without
     * work when there is no editor, no selected slot or no manager.
     */
    override fun onSlotChanged(
        params: MagicParams,
        slotInsert: NLETrackSlot?,
        slotUpdate: NLETrackSlot,
        callback: ProcessCallback
    ) {
        val editor = editorContext ?: return
        val activeSlot = editor.getSelectedSlot() ?: return
        val slot = slotInsert ?: activeSlot
        val trackEnd = editor.getCurrentTrack().getMaxEnd()
        val model = NLEModel.dynamicCast(ActionDispatcher7.getModel(editor).deepClone())
        val beforeSlot = NLETrackSlot.dynamicCast(activeSlot.deepClone())
        val request = MagicProcessRequest(
            magicParams = params,
            slot = slot,
            model = ActionDispatcher7.getModel(editor)
        )
        val manager = EditModelHolder.get().magicProcessorManager ?: return

        // Marks the panel as not showing while processing runs.
        setVisibleState(false)
        // Saves each slot's clip end before magic is applied, once per slot, so trimClipToResource
        // can restore to it later.
        markPreMagicClipEnd(activeSlot)
        if (slot.getUUID() != activeSlot.getUUID()) {
            markPreMagicClipEnd(slot)
        }
        // Queues requests for the effects already stored on the active slot onto the manager
        // before the new request is processed.
        bindSlot(activeSlot, manager)

        // Computed before applyTrackChange edits the slots, so it reflects the pre-change extras.
        val shouldFreeze = isFreezeFromUuid(params, slot, activeSlot)
        // With the gate on, trimming and realignment run right away rather than after processing.
        if (FeatureFlagsGate.isEnabled()) {
            applyTrackChange(editor, params, activeSlot, slot, trackEnd, model, beforeSlot)
        }
        // Photo magic turns snapping off on the track panel.
        if (params.photoMagicSource != null) {
            trackApi?.setSnapEnabled(false, false)
        }

        manager.process(
            request,
            if (FeatureFlagsGate.isEnabled()) {
                // With the gate on, the caller's callback is wrapped together with the freeze
                // decision and both slots; otherwise it is passed through unchanged.
                MagicCompletionCallback(callback, shouldFreeze, this, editor, slot, activeSlot)
            } else {
                callback
            }
        )
    }

    /**
     * Records a MAGIC history entry carrying the task message, or an empty one when taskState is
     * null. It then trims the branch between the head pair stored for this slot. If the slot is
     * still selected, playback is paused and seeks to the slot's start.
     */
    fun onAsyncTaskFinished(slot: NLETrackSlot, taskState: TaskState2?) {
        val editor = editorContext ?: return
        Logger11.log(LogTags4.DEFAULT, TAG, "doneFinishAsyncTask")
        val historyMsg = ActionMsg(ActionType8.MAGIC.getNameId(), "", "", taskState?.message ?: "", "")
        HistoryRecorder.record(
            editor.getSegmentProvider().getNleEditor(),
            true,
            ActionMsgFactory.create(historyMsg),
            false,
            true
        )

        val range = slotBranchRanges[slot.getUUID()]
        val start = range?.first
        val end = range?.second
        // Both heads must have text; a slot never seen by onStateUpdated, or one seen when no
        // editor was present, gives null or empty values and skips the trim.
        if (StringUtils4.hasText(start) && StringUtils4.hasText(end)) {
            getEditor()?.getBranch()?.trimRange(start, end, true)
        }

        if (slot.getUUID() == editor.getSelectedSlot()?.getUUID()) {
            val player = getPlayer()
            if (player != null) {
                player.pause(false)
                player.seek(slot.getStartTime(), SeekDoneListener3(player, slot, 0))
            }
        }
    }

    /**
     * Without a creation id nothing is observed; any earlier job is cancelled first, so at most
     * one observer job is kept in taskJob.
     */
    fun startObserveTaskStatus() {
        val taskId = getCreationId()
        if (taskId.isEmpty()) return
        cancelTaskObserver()
        Logger11.log(LogTags4.DEFAULT, TAG, "observeTaskStatus")
        taskJob = CoroutineLauncher.launch(lifecycleScope, null, null, TaskStatusObserver(this, null), 3)
    }

    private fun observeAsyncTasks() {
        val owner = resolveLifecycleOwner() ?: return
        getAsyncTasksViewModel()?.tasksLiveData?.observe(owner, AsyncTaskObserver(this, 202))
    }

    private fun observeVideoDrag() {
        // Needs a resolvable owner but observes with lifecycleHost as the owner.
        if (resolveLifecycleOwner() == null) return
        val editor = editorContext ?: return
        val trackManager = editor.getTrackManager()
        trackManager.getLiveData("video_drag")?.observe(lifecycleHost, VideoDragObserver(this, 23))
    }

    fun cancelTaskObserver() {
        Logger11.log(LogTags4.DEFAULT, TAG, "cancelObserveTaskStatus")
        taskJob?.cancel(null)
        taskJob = null
    }

    /**
     * Falls back to the context when it is a HostActivity.
     */
    private fun resolveLifecycleOwner(): LifecycleOwner? {
        return lifecycleOwner ?: (context as? HostActivity)
    }

    fun getEditor(): NLEEditor? = editorContext?.getSegmentProvider()?.getNleEditor()

    fun getModel(): NLEModel? = editorContext?.let { ActionDispatcher7.getModel(it) }

    private fun getPlayer(): EditorPlayer? = editorContext?.getPlayer()

    fun getEditModel(): VideoPublishEditModel? = EditModelHolder.getOrNull()?.editModel

    /**
     * Acts only on the selected slot and refreshes a fixed set of edit item keys in the bottom
     * bar.
     */
    fun updateBottomBarItems(slot: NLETrackSlot) {
        if (slot.getUUID() != editorContext?.getSelectedSlot()?.getUUID()) return
        val bottomApi = bottomBarApiComponent.getBottomBar()
        bottomApi?.updateItems(
            arrayOf(
                "bottom_item_edit_split",
                "bottom_item_edit_replace",
                "bottom_item_edit_speed",
                "bottom_item_edit_crop",
                "bottom_item_edit_video_anim",
                "bottom_item_edit_rotate",
                "bottom_item_edit_filter",
                "bottom_item_edit_adjust_filter",
                "bottom_item_edit_voice_effect"
            )
        )
    }

    /**
     * Here slot is the active slot and slotCopy is the target. The freeze case is left untouched.
     * Otherwise both slots are trimmed to their resource, the current track is time-sorted, and
     * seekTo runs with sourceEnd, the track end captured before the change.
     */
    private fun applyTrackChange(
        editor: EditorHost3,
        magicParams: MagicParams,
        slot: NLETrackSlot,
        slotCopy: NLETrackSlot,
        sourceEnd: Long,
        model: NLEModel?,
        beforeSlot: NLETrackSlot?
    ) {
        if (isFreezeFromUuid(magicParams, slotCopy, slot)) {
            return
        }
        trimClipToResource(editor, slot)
        if (slotCopy.getUUID() != slot.getUUID()) {
            trimClipToResource(editor, slotCopy)
        }
        editor.getCurrentTrack().timeSort()
        seekTo(sourceEnd, model, beforeSlot)
    }

    // True when a photo magic targets a different slot that was frozen from another one.
    private fun isFreezeFromUuid(
        params: MagicParams,
        slotBefore: NLETrackSlot,
        slotAfter: NLETrackSlot
    ): Boolean {
        // A match from MagicTypeChecker always yields false, before the photo source is examined.
        if (MagicTypeChecker.matches(params)) return false
        return if (params.photoMagicSource == null) {
            false
        } else {
            slotBefore.getUUID() != slotAfter.getUUID() &&
                StringUtils4.hasText(slotBefore.getExtra("freeze_from_uuid"))
        }
    }

    private fun markPreMagicClipEnd(slot: NLETrackSlot) {
        // The first recorded value is kept; non-video main segments are skipped.
        if (slot.hasExtra("ep_magic_pre_magic_clip_end")) return
        val videoSegment = NLESegmentVideo.dynamicCast(slot.getMainSegment()) ?: return
        slot.setExtra("ep_magic_pre_magic_clip_end", videoSegment.getTimeClipEnd().toString())
    }

    // Stretches slots that match the main track's duration, or overrun it from the same start, to the current track's range.
    private fun alignSlotsToMainTrack(editor: EditorHost3, model: NLEModel) {
        // The main track is read from the passed model, the pre-change snapshot, while slots are
        // edited in the editor's current model. Slots that fitted the old main duration are
        // stretched to the current track's new range.
        val mainTrack = model.getMainTrack() ?: return
        val mainStart = mainTrack.getMeasuredStartTime()
        val mainDuration = mainTrack.getMeasuredEndTime() - mainStart
        if (mainDuration <= 0) return

        val currentTrack = editor.getCurrentTrack() ?: return
        val start = currentTrack.getMeasuredStartTime()
        val end = currentTrack.getMeasuredEndTime()
        val modelCopy = ActionDispatcher7.getModel(editor)
        var changed = false

        modelCopy.getTracks().filter { it.getEnable() && SlotUtils.isAlignTarget(it) }.forEach { track ->
            track.getSlots().forEach { slot ->
                val durationMatched = Math.abs(slot.getDuration() - mainDuration) <= 50000L
                // Also matches a slot that ends past the current end and starts within 100000 of
                // the current start.
                val beyondEnd = slot.getEndTime() > end && Math.abs(slot.getStartTime() - start) <= 100000L
                if (durationMatched || beyondEnd) {
                    slot.setStartTime(start)
                    slot.setEndTime(end)
                    // Slots on tracks related to the stretched slot get the same range so they
                    // stay in step.
                    SlotUtils.getRelatedTracks(modelCopy, slot).forEach { relatedTrack ->
                        relatedTrack.getSlots().forEach {
                            it.setStartTime(start)
                            it.setEndTime(end)
                        }
                    }
                    changed = true
                }
            }
        }

        // Commits only when some slot changed, avoiding an empty commit.
        if (changed) {
            ActionDispatcher7.commit(editor, false)
        }
    }

    private fun clearPreMagicClipEnd(slot: NLETrackSlot) {
        slot.removeExtraWithKey("ep_magic_pre_magic_clip_end")
    }

    /**
     * Looks up the slot by UUID in the editor's current model and falls back to the given slot.
     * Segments with curve speed, resources that are neither video nor image, unknown durations, a
     * clip start past 100000 and empty clips are all left alone.
     */
    fun trimClipToResource(editor: EditorHost3, slot: NLETrackSlot) {
        var selectedSlot = slot
        val latestSlot = ActionDispatcher7.getModel(editor)
        SlotUtils.findSlot(latestSlot, selectedSlot.getUUID())?.let {
            selectedSlot = it
        }
        val videoSegment = NLESegmentVideo.dynamicCast(selectedSlot.getMainSegment()) ?: return
        if (!videoSegment.getSeqCurveSpeedPoints().isNullOrEmpty()) return
        val resource = videoSegment.getResource() ?: return
        if (resource.getResourceType() != NLEResType.VIDEO &&
            resource.getResourceType() != NLEResType.IMAGE
        ) {
            return
        }
        var resourceDuration = resource.getDuration()
        if (resourceDuration <= 0L) {
            // A missing resource duration falls back to the AV file duration; if that is absent or
            // not positive, nothing is done.
            resourceDuration = videoSegment.getAVFile()?.getDuration() ?: return
            if (resourceDuration <= 0L) return
        }
        if (videoSegment.getTimeClipStart() > 100000L) return
        if (videoSegment.getTimeClipEnd() <= videoSegment.getTimeClipStart()) return

        // An image whose clip ends before its resource duration gets its resource and AV file
        // duration shortened to the clip end.
        if (resource.getResourceType() == NLEResType.IMAGE) {
            if (videoSegment.getTimeClipEnd() >= resourceDuration) return
            val imageEnd = videoSegment.getTimeClipEnd()
            resource.setDuration(imageEnd)
            videoSegment.getAVFile()?.setDuration(imageEnd)
            ActionDispatcher7.commit(editor, false)
            return
        }

        val speed = SlotUtils.getSpeed(videoSegment) ?: 0f
        // A missing or non-positive speed is treated as 1.
        val speedValue = if (speed > 0f) speed else 1f
        if (videoSegment.getTimeClipEnd() >= resourceDuration) return
        var videoEnd = resourceDuration
        val preEnd = SlotExtraHelper.getLongExtra("ep_magic_pre_magic_clip_end", selectedSlot)
        // The clip is extended to the full resource, or back to the saved pre-magic end when that
        // lies after the clip start, capped at the resource duration.
        if (preEnd != null && preEnd > videoSegment.getTimeClipStart()) {
            videoEnd = preEnd.coerceAtMost(resourceDuration)
        }
        videoSegment.setTimeClipEnd(videoEnd)
        // Example: clip start 0, saved end 4000000, resource 6000000 and speed 2 give a clip end
        // of 4000000 and a slot length of 2000000; the result is at least 1.
        val adjustedDuration = ((videoEnd - videoSegment.getTimeClipStart()) / speedValue).toLong().coerceAtLeast(1L)
        selectedSlot.setEndTime(selectedSlot.getStartTime() + adjustedDuration)
        // Main-track slots sort the current track; other slots sort the track that holds them.
        if (SlotUtils.isMainTrackSlot(latestSlot, selectedSlot)) {
            editor.getCurrentTrack()?.timeSort()
        } else {
            latestSlot.getTrackBySlot(selectedSlot)?.timeSort()
        }
        ActionDispatcher7.commit(editor, false)
    }

    /**
     * Sends a clip_video linkage event with the before slot and the currently selected slot. It
     * then realigns slots when gated and refreshes black slots. targetTime, the track end before
     * the change, goes to fixBgmTracks, and when gated the track panel reloads the model.
     */
    override fun seekTo(targetTime: Long, model: NLEModel?, beforeSlot: NLETrackSlot?) {
        val editor = editorContext ?: return
        val linkageManager = TrackLinkageManagerHolder.get().businessTrackLinkageManager
        linkageManager?.dispatch(
            LinkageEvent(
                "clip_video",
                listOf(LinkageSlotInfo(beforeSlot, editor.getSelectedSlot(), operationType = 1)),
                model
            )
        )
        if (FeatureFlagsGate.isEnabled()) {
            model?.let { alignSlotsToMainTrack(editor, it) }
        }
        refreshBlackSlot()
        fixBgmTracks(targetTime)
        if (FeatureFlagsGate.isEnabled()) {
            trackApi?.loadModel(ActionDispatcher7.getModel(editor), true, true)
        }
    }

    fun refreshBlackSlot() {
        // The black-slot fix runs only when the config value, which defaults to true, is false.
        if (!ConfigFetcher.getValue(AbTestKey.ENABLE_OPERATE_CAUSE_BLACK_SLOT, true)) {
            editorContext?.let { BlackSlotHelper.fixBlackSlot(it) }
        }
    }

    private fun fixBgmTracks(targetTime: Long) {
        val editor = editorContext ?: return
        val videoEnd = editor.getCurrentTrack().getMaxEnd()
        Logger11.log(LogTags4.DEFAULT, TAG, "fixBgmTracks: $targetTime $videoEnd")
        // Example: with targetTime 8000000 and a current end of 10000000, the track has grown past
        // the old end, so the BGM tracks are fixed.
        if (videoEnd > targetTime) {
            BlackSlotHelper.fixBgmTracks(targetTime, editor)
        }
    }

    /**
     * Binding comes first so the manager exists before the task, async-list and drag observers
     * start.
     */
    override fun observeLifecycle(context: Context, lifecycleOwner: LifecycleOwner) {
        bindLifecycle(context, lifecycleOwner)
        startObserveTaskStatus()
        observeAsyncTasks()
        observeVideoDrag()
    }

    /**
     * Clears magic effects and the saved pre-magic end, so the next magic call captures a fresh
     * clip end. It then records a history entry with the action's extra and pauses the player.
     */
    override fun onAction(actionType: ActionType8, extra: String) {
        val editor = editorContext ?: return
        val selectedSlot = editor.getSelectedSlot() ?: return
        MagicEffectCleaner.clear(editor)
        clearPreMagicClipEnd(selectedSlot)
        val actionMsg = ActionMsg(actionType.getNameId(), "", "", extra, "")
        HistoryRecorder.record(
            editor.getSegmentProvider().getNleEditor(),
            true,
            ActionMsgFactory.create(actionMsg),
            false,
            true
        )
        editor.getPlayer().pause(false)
    }

    /**
     * Empty when no edit model is held, which makes startObserveTaskStatus do nothing.
     */
    fun getCreationId(): String {
        return getEditModel()?.getCreationId().orEmpty()
    }

    override fun canEdit(): Boolean = enabled

    override fun getApiComponent(): ApiComponent {
        asApiComponent()
        return this
    }

    override fun setEnabledState(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun setVisibleState(visible: Boolean) {
        processingFlag = visible
    }

    override fun isPanelShowing(): Boolean = processingFlag

    /**
     * Returns the slot's ep_magic_effect_id extra, or an empty string when it is absent; a null
     * slot means the selected slot.
     */
    override fun getSlotAnimId(slot: NLETrackSlot?): String {
        val targetSlot = slot ?: editorContext?.getSelectedSlot()
        return if (targetSlot?.hasExtra("ep_magic_effect_id") == true) {
            targetSlot.getExtra("ep_magic_effect_id") ?: ""
        } else {
            ""
        }
    }

    /**
     * Returns the ep_magic_resource_id extra, which bindSlot uses as the comma-separated category
     * list.
     */
    override fun getSlotAnimType(slot: NLETrackSlot?): String {
        val targetSlot = slot ?: editorContext?.getSelectedSlot()
        return if (targetSlot?.hasExtra("ep_magic_resource_id") == true) {
            targetSlot.getExtra("ep_magic_resource_id") ?: ""
        } else {
            ""
        }
    }

    /**
     * Returns the ep_magic_category_id extra, or an empty string when neither a slot nor a
     * selection exists.
     */
    override fun getSlotAnimName(slot: NLETrackSlot?): String {
        val targetSlot = slot ?: editorContext?.getSelectedSlot() ?: return ""
        return targetSlot.getExtra("ep_magic_category_id") ?: ""
    }

    /**
     * Pairs category values with effect ids by index, skipping blank categories; a missing effect
     * id becomes empty. Example: categories "a,,b" and ids "1,2" queue requests (a,1) and (b,"").
     */
    override fun bindSlot(slot: NLETrackSlot?, processor: RenderProxy) {
        val targetSlot = slot ?: editorContext?.getSelectedSlot() ?: return
        val categoryId = getSlotAnimType(targetSlot)
        val effectIds = getSlotAnimId(targetSlot).split(",")
        if (categoryId.isNotBlank()) {
            // When categories exist but the editor context is gone, the method returns without
            // queuing anything.
            val model = ActionDispatcher7.getModel(editorContext ?: return)
            categoryId.split(",").forEachIndexed { index, categoryValue ->
                if (categoryValue.isNotBlank()) {
                    val effectId = effectIds.getOrNull(index).orEmpty()
                    processor.addRequest(
                        MagicProcessRequest(
                            magicParams = MagicParams(
                                categoryId = categoryValue,
                                effectId = effectId
                            ),
                            slot = targetSlot,
                            model = model
                        )
                    )
                }
            }
        }
    }

    /**
     * Mirrors editorContext: the lazy path when the flag is negative, otherwise a view model that
     * is cached only once non-null.
     */
    private fun getAsyncTasksViewModel(): AsyncTasksPanelViewModel? {
        return if (lazyInitFlag < 0) {
            asyncTasksViewModelLazy?.value
        } else {
            asyncTasksViewModelIndirect ?: DiViewModels.get(getDiContainer(), AsyncTasksPanelViewModel::class.java).also {
                asyncTasksViewModelIndirect = it
            }
        }
    }

    /**
     * Captures the branch head before and after recording an ASYNC_TASK history entry. For photo
     * magic it first marks the selected slot and commits, unless MagicTypeChecker matches. The
     * head pair is stored under the selected slot's UUID for onAsyncTaskFinished to trim.
     */
    override fun onStateUpdated(params: MagicParams) {
        val actionMsg = ActionMsg(ActionType8.ASYNC_TASK.getNameId(), "", "", params.id, "")
        val start = getEditor()?.getBranch()?.getHead()?.getUUID().orEmpty()
        if (params.photoMagicSource != null) {
            val selectedSlot = editorContext?.getSelectedSlot()
            if (selectedSlot != null) {
                selectedSlot.setExtra("is_video_apply_photo_magic", "true")
                if (!MagicTypeChecker.matches(params)) {
                    getEditor()?.commit()
                }
            }
        }
        getEditor()?.let {
            HistoryRecorder.record(it, true, ActionMsgFactory.create(actionMsg), false, true)
        }
        val newHead = getEditor()?.getBranch()?.getHead()?.getUUID().orEmpty()
        val uuid = editorContext?.getSelectedSlot()?.getUUID()
        if (uuid != null) {
            slotBranchRanges[uuid] = Pair(start, newHead)
            Logger11.log(LogTags4.DEFAULT, TAG, "doneMagicAsync $start $newHead")
        }
    }
}
