package app.ui

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lambda.SubtitleEventListener
import app.lambda.SubtitleObserver
import com.bytedance.als.LiveEvent
import com.bytedance.als.ui.state.LiveState
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.ugc.android.editor.track.CurrentSlotInfo
import com.ss.ugc.android.editor.track.PlayPositionState
import com.ss.ugc.android.editor.track.SeekInfo
import com.ss.ugc.android.editor.track.TrackShowType
import com.ss.ugc.android.editor.track.viewmodels.FrameCacheViewModel
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AFwS191S0000000_23_I1
import kotlin.jvm.internal.AwS21S0010000_23_I1
import kotlin.jvm.internal.AwS388S0200000_23_I1
import kotlin.jvm.internal.AwS4S0020000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlin.jvm.internal.AwS7S0000001_23_I1

/**
 * Presenter of the editor's track timeline.
 */
class SubtitleTask(
    private val parentScene: ParentScene,
    override val diContainer: DiContainer
) :
    BasePanelPresenter<TimelineView, PanelContext, VlState, SubtitleCallbacks>(
        parentScene,
        diContainer
    ),
    TimelineView {

    // A negative load mode takes the helpers from lazy initializers instead of caching them on first use
    private var mTestGroup: Int = FeatureFlags.defaultLoadMode

    var mTimelineView: TimelineViewImpl? = null
    private var mEditViewModel: EditViewModel? = null
    private var mRetouchHelper: RetouchHelper? = null
    private var mTrackHelper: TrackHelper? = null
    private var mFrameCacheViewModel: FrameCacheViewModel? = null
    private var mEffectMultiMode: Boolean? = null
    private var mRetouchMode: Boolean? = null
    private var mAudioMode: Boolean? = null

    private val vlStateProvider: () -> VlState = { createDefaultState() }
    private val callbacksProvider: () -> SubtitleCallbacks = { createCallbacks() }
    private val panelContextProvider: () -> PanelContext = AwS526S0100000_23_I1(this, 1196)

    val mSlotChangeEvents = EventLiveData<NLETrackSlot>()
    val mUnitEvents = EventLiveData<Unit>()
    val mTrackPairData = MutableLiveData<Pair<List<NLETrackSlot>, List<NLETrackSlot>>>()
    val mSeekInfoData = MutableLiveData<SeekInfo>()
    val mPlayStateData = MutableLiveData<PlayStatus>(PlayStatus.IDLE)
    val mPlayerStateData = MutableLiveData<ActionEvent>()

    val epLoaderApi: EditorProLoaderApi? by DiInjector.inject(diContainer, EditorProLoaderApi::class.java, null)
    private val epStateApi: EditorProStateApi? by DiInjector.inject(diContainer, EditorProStateApi::class.java, null)

    // Modular components
    private val modelLoader: ModelLoader = ModelLoaderImpl(ModelSource(this))
    private val trackController: TrackController = TrackControllerImpl(TrackSource(this))

    private val slotEditor: SlotEditor = SlotEditorImpl(
        diContainer,
        parentScene,
        AwS557S0100000_23_I1(this, 894)
    )

    private var mRetouchHelper2: Lazy<Any?>? =
        if (mTestGroup < 0) lazy(AwS526S0100000_23_I1(this, 1195)) else null
    private var mFrameCacheViewModel2: Lazy<Any?>? =
        if (mTestGroup < 0) lazy(AFwS144S0000000_23_I1.`get$arr$`(566)) else null
    private var mTrackHelper2: Lazy<Any?>? =
        if (mTestGroup < 0) lazy(AwS526S0100000_23_I1(this, 1193)) else null
    private val mSlotStore: Lazy<Any?> = lazy(AwS526S0100000_23_I1(this, 1192))
    private var mCreatorHelper: Lazy<Any?>? =
        if (mTestGroup < 0) lazy(AwS526S0100000_23_I1(this, 1191)) else null

    private val modelCoordinator = ModelCoordinator()
    private val trackPlugin = TrackPlugin(diContainer, TrackPluginHost(this))
    private val audioMuteController: AudioMuteController = AudioMuteHandler(this)

    val editModel: VideoPublishEditModel?
        get() = epLoaderApi?.editModel

    private fun applyTrackMode(
        effectMultiTrackMode: Boolean,
        retouchMode: Boolean,
        audioMode: Boolean,
        model: NLEModel?
    ) {
        if (mEffectMultiMode == effectMultiTrackMode && mAudioMode == audioMode && mRetouchMode == retouchMode) {
            return
        }
        mEffectMultiMode = effectMultiTrackMode
        mRetouchMode = retouchMode
        mAudioMode = audioMode
        val needAppendAudioTrack = audioMode && ModelUtils.getMainTrack(model) == null
        dispatch(
            ApplyModeAction(
                effectMultiTrackMode,
                audioMode,
                retouchMode,
                needAppendAudioTrack
            )
        )
        loadModel(model, isVideoMultiTrackMode = true, isForce = false)
        val showType = when {
            effectMultiTrackMode -> TrackShowType.VIDEOEFFECT
            audioMode -> TrackShowType.AUDIO
            retouchMode -> TrackShowType.RETOUCH
            else -> TrackShowType.NORMAL
        }
        trackController.setShowType(showType)
    }

    fun bindModel(editParams: EditState) {
        val trackParams = editParams.config
        val effectMultiMode = trackParams.effectMultiTrackMode
        val retouchMode = trackParams.retouchMultiTrackMode && trackParams.fromRetouch
        val audioMode = trackParams.changeBanMusicMode != null

        // Hand this timeline to the renderers that call back into it
        val runtimeState = editParams.state.holder
        (runtimeState.filterRenderer as? TrackPluginRenderer)?.host = this
        runtimeState.pictureRenderer = AwS526S0100000_23_I1(this, 1194)
        (runtimeState.stickerRenderer as? StickerTrackRenderer)?.let { renderer ->
            renderer.stickerEngine.host = this
            renderer.textRenderer.host = this
            renderer.filterRenderer.host = this
            renderer.pictureRenderer.host = this
        }
        dispatch(AwS388S0200000_23_I1(editParams, this, 259))

        applyTrackMode(effectMultiMode, retouchMode, audioMode, editParams.params.model)

        modelCoordinator.coordinate(editParams.params.model)

        loadModel(editParams.params.model, isVideoMultiTrackMode = false, isForce = false)
    }

    fun checkModelUpdate(oldModel: NLEModel?, newModel: NLEModel?) {
        if (newModel == null) {
            return
        }
        val needUpdate = !(oldModel != null && oldModel.id == newModel.id)
        if (needUpdate) {
            loadModel(newModel, isVideoMultiTrackMode = false, isForce = true)
        }
        Logger.d(LogTags.TRACK, "check track NLEModel need update:$needUpdate")
    }

    fun getCreatorHelper(): EditViewModel {
        return if (mTestGroup < 0) {
            mCreatorHelper!!.value as EditViewModel
        } else {
            mEditViewModel ?: EditViewModel(parentScene.mActivity as HostActivity, diContainer)
                .also { mEditViewModel = it }
        }
    }

    fun getRetouchHelper(): RetouchHelperBase {
        return if (mTestGroup < 0) {
            mRetouchHelper2!!.value as RetouchHelperBase
        } else {
            mRetouchHelper ?: RetouchHelper(diContainer).also { mRetouchHelper = it }
        }
    }

    fun getTrackHelper(): TrackHelperBase {
        return if (mTestGroup < 0) {
            mTrackHelper2!!.value as TrackHelperBase
        } else {
            mTrackHelper ?: run {
                val activity = parentScene.mActivity as HostActivity

                TrackHelper(parentScene, diContainer, activity)
                    .also { mTrackHelper = it }
            }
        }
    }

    fun getSlotStore(): SlotStore {
        return mSlotStore.value as SlotStore
    }

    fun getFrameCacheViewModel(): FrameCacheViewModel {
        return if (mTestGroup < 0) {
            mFrameCacheViewModel2!!.value as FrameCacheViewModel
        } else {
            mFrameCacheViewModel ?: (ViewModelRegistry.get(FrameCacheViewModel::class.java) as FrameCacheViewModel)
                .also { mFrameCacheViewModel = it }
        }
    }

    fun createCallbacks(): SubtitleCallbacks {
        return SubtitleCallbacks(
            ClipCallback(this),
            SlotCallback(this),
            TrackCallback(this),
            ModelCallback(this),
            slotEditor,
            audioMuteController,
            trackPlugin
        )
    }

    fun updateZoomByDuration() {
        val scale = mTimelineView?.getScale()?.toFloat() ?: 1.0f
        val duration = getState().trackState.playHead.duration
        val zoom = when (duration) {
            in 0L until 60000000L -> 1.0f / scale
            in 60000000L until 180000000L -> 0.5f / scale
            in 180000000L until 360000000L -> 0.25f / scale
            in 360000000L until 720000000L -> 0.125f / scale
            in 720000000L..Long.MAX_VALUE -> {
                TrackConfig.minScale = 0.0625f
                0.0625f / scale
            }
            else -> return
        }
        setZoom(zoom)
    }

    fun resetTrackState() {
        dispatch(AFwS191S0000000_23_I1.`get$arr$`(410))
    }

    //================== UI State ==================================

    fun createDefaultState(): VlState {
        val playHead = PlayHeadState()
        val selection = SelectionState(false, EmptyMode.NONE)
        val toolbar = ToolbarState(selection, emptyList())
        val slots = SlotFlags(false, false, false, false)
        val segments = SlotInfo(null)
        val snap = TrackState(
            slots,
            segments,
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList()
        )
        val payload = TrackModelState(null, playHead, false, true, toolbar, snap)
        val clickState = ActionEvent(canUpdateSeekFlag = true)
        val trackHeight =
            if (ConfigFetcher.getFlag(AbTestKey.NEW_SUBTRACK_STYLE_HEIGHT, false) as Boolean) 6.0f else 20.0f
        val captionLazyPanel = TrackLayoutState(TrackShowType.NORMAL, trackHeight, 4.0f, 4.0f, 4.0f)
        val interactionState = InteractionState()
        val clipConfig =
            ClipConfigState(enableEffectTrack = ConfigFetcher.getFlag(AbTestKey.ENABLE_EFFECT, false) as Boolean)
        val headerState = TrackHeaderState(null, null)
        val subState = SubStateBuilder(false)
        return VlState(
            headerState,
            null,
            payload,
            clickState,
            captionLazyPanel,
            interactionState,
            clipConfig,
            subState,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }

    //================== TimelineView ==================================

    override fun getClickEvent(): LiveData<ActionEvent> = mPlayerStateData

    override fun getPlayState(): LiveData<PlayStatus> = mPlayStateData

    override fun getShowTypeState(): LiveState<TrackShowType> {
        return select(ShowTypeSelector.SELECTOR).map(ShowTypeMapper.MAPPER)
    }

    override val currentSlotInfo: CurrentSlotInfo
        get() {
            val slotList = getState().trackState.slotList
            val pos = mSeekInfoData.value?.position ?: 0L
            val last: NLETimeSpaceNode? = slotList.slots.lastOrNull()
            return if (pos >= (last?.endTime ?: 0L)) {
                CurrentSlotInfo(slotList.slots.lastIndex, slotList.slots.lastOrNull(), pos)
            } else {
                var find: NLETrackSlot? = null
                var index = -1
                slotList.slots.forEachIndexed { idx, slot ->
                    if (pos < slot.measuredEndTime && slot.startTime <= pos && find == null) {
                        find = slot
                        index = idx
                    }
                }
                CurrentSlotInfo(index, find, pos)
            }
        }

    override fun getSlotPairs(): LiveData<Pair<List<NLETrackSlot>, List<NLETrackSlot>>> {
        return mTrackPairData
    }

    override fun getUiState(): LiveState<InteractionState> {
        return select(UiStateSelector.SELECTOR)
    }

    override fun setLoopEnabled(enable: Boolean) {
        if (!getState().trackState.canMute) {
            return
        }
        audioMuteController.onAudioMuteClick(enable, true)
    }

    override fun getVlStateProvider(): () -> VlState = vlStateProvider

    override fun getCallbacksProvider(): () -> SubtitleCallbacks = callbacksProvider

    override fun getPanelContextProvider(): () -> PanelContext = panelContextProvider

    override fun applyTrackUpdate(reducer: SubStateBuilder.() -> SubStateBuilder) {
        dispatch(AwS557S0100000_23_I1(reducer, 901))
    }

    override fun updateClipConfig(reducer: (ClipConfigState) -> ClipConfigState) {
        val config = reducer(getState().clipConfig)
        val newConfig = if ((mEffectMultiMode == true || mRetouchMode == true) && config.enableTrackEntry) {
            config.copy(enableTrackEntry = false)
        } else {
            config
        }
        dispatch(AwS557S0100000_23_I1(newConfig, 900))
    }

    override fun setLocked(isLocked: Boolean) {
        if (!getState().trackState.canMute) {
            return
        }
        audioMuteController.onAudioMuteClick(!getState().trackState.canZoomIn, true)
    }

    override fun undo() {
        mTimelineView?.undo()
    }

    override fun refreshTimeline() {
        mTimelineView?.refreshTimeline()
    }

    override fun dispose() {
        getFrameCacheViewModel().release()
    }

    override fun findSlot(position: NLETrackSlot.() -> Boolean): TrackViewHolder? {
        return mTimelineView?.findSlot(position)
    }

    override fun getScale(): Double = (mTimelineView?.getScale() ?: 1.0)

    override fun setZoom(zoom: Float) {
        val timelineView = mTimelineView
        if (timelineView != null) {
            timelineView.setZoom(zoom)
        } else {
            dispatch(AwS7S0000001_23_I1(zoom, 18))
        }
    }

    override val canZoomIn: Boolean
        get() = getState().trackState.canZoomIn

    override fun bindTrack(clipMode: ClipMode) {
        trackController.bindTrack(clipMode)
    }

    override fun loadModel(model: NLEModel?, isVideoMultiTrackMode: Boolean, isForce: Boolean) {
        if (!getState().flags.state.enabled) return
        getState().trackState.model = model
        modelLoader.load(model, isVideoMultiTrackMode, isForce)
    }

    override fun addTrack(nleTrack: NLETrack, autoLinkSlot: Boolean, force: Boolean) {
        trackController.addTrack(nleTrack, autoLinkSlot, force)
    }

    override fun getTimelineView(): View? = mTimelineView?.getTimelineView()

    override fun selectSlot(selected: Boolean, slot: NLETrackSlot, index: Int?) {
        val model = getState().trackState.model ?: return
        val nleTrack = model.getTrackBySlot(slot)
        SlotLinker.linkSlot(nleTrack, slot, getSlotStore().getLinkContext())
        val isSimpleTrackStyle =
            getState().showType.type === TrackShowType.NORMAL
        val count = when {
            nleTrack.isEffectTrack() -> model.countEffectTracks()
            nleTrack.isFilterTrack() || nleTrack.isStickerTrack() -> model.countOverlayTracks()
            nleTrack.isAudioTrack() -> model.getAudioTracks().size
            nleTrack.isVideoTrack() -> model.tracks?.filter { it.isVideoTrack() }?.size ?: 0
            nleTrack.isCaptionTrack() || nleTrack.isSubtitleTrack() -> model.countSubtitleTracks()
            else -> 0
        }
        if (!selected && isSimpleTrackStyle && count > 1) {
            mSlotChangeEvents.post(slot)
        } else {
            trackController.setSlotSelected(selected, slot, index)
        }
    }

    override fun seekTo(position: Long, autoSelect: Int) {
        dispatch(SeekAction(position, autoSelect))
    }

    override fun setPlayPosition(state: PlayPositionState, isInterrupt: Boolean) {
        val timelineView = mTimelineView
        if (timelineView != null) {
            timelineView.setPlayPosition(state, isInterrupt)
        } else {
            dispatch(AwS557S0100000_23_I1(state, 902))
        }
    }

    override fun stopPreview() {
        val position = mSeekInfoData.value?.position ?: 0L
        val nleModel = getState().trackState.model
        nleModel?.getMainTrack()?.sortedSlots?.forEach { slot ->
            if (position in slot.startTime..slot.measuredEndTime) {
                trackController.placeSlot(
                    slot,
                    ClipMode.CLIP,
                    MoveMode.NORMAL,
                    pullBackMainTrack = true,
                    preventOverlap = false,
                    autoSelect = true,
                    stopPreview = true
                )
                return
            }
        }
    }

    override fun insertSlot(
        nleTrackSlot: NLETrackSlot,
        clipMode: ClipMode,
        moveMode: MoveMode,
        pullBackMainTrack: Boolean,
        preventOverlap: Boolean,
        autoSelect: Boolean
    ) {
        trackController.placeSlot(
            nleTrackSlot,
            clipMode,
            moveMode,
            pullBackMainTrack,
            preventOverlap,
            autoSelect,
            stopPreview = false
        )
    }

    override fun setScrollEnabled(enable: Boolean) {
        dispatch(AwS21S0010000_23_I1(enable, 40))
    }

    override fun setDragging(flag: Boolean) {
        dispatch(AwS21S0010000_23_I1(flag, 41))
    }

    override fun setMuted(flag: Boolean) {
        dispatch(AwS21S0010000_23_I1(flag, 42))
    }

    override fun setSnapEnabled(isSnapEnable: Boolean, anyDragging: Boolean) {
        dispatch(AwS4S0020000_23_I1(isSnapEnable, anyDragging, 3))
    }

    override fun scrollToStart() {
        dispatch(AFwS191S0000000_23_I1.`get$arr$`(411))
    }

    override fun getSeekInfo(): LiveData<SeekInfo> {
        return mSeekInfoData
    }

    override fun setShowType(type: TrackShowType) {
        trackController.setShowType(type)
    }

    override fun getSlotSelectEvent(): LiveEvent<NLETrackSlot> {
        return mSlotChangeEvents
    }

    override fun clearSelection() {
        dispatch(AFwS191S0000000_23_I1.`get$arr$`(407))
    }

    override fun getToastEvent(): LiveEvent<Unit> {
        return mUnitEvents
    }

    override fun onCreate() {
        super.onCreate()

        epStateApi?.editableState()?.observe(this, SubtitleObserver(this, 259))
        epStateApi?.savingState()?.observe(this, SubtitleObserver(this, 260))

        epStateApi?.captionCreatedEvent()?.observe(this, SubtitleEventListener(this, 287))

        epStateApi?.captionDeletedEvent()?.observe(this, SubtitleEventListener(this, 288))

        epStateApi?.captionErrorEvent()?.observe(this, SubtitleEventListener(this, 289))
    }

}
