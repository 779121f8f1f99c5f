package app.ui

import Y.ACListenerS163S0100000_36_I1
import Y.ACListenerS421S0100000_36_I1
import android.content.Context
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.cover.VEMultiEditVideoCoverGeneratorImpl
import com.ss.android.ugc.aweme.shortvideo.cover.VEVideoCoverGeneratorImpl
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.duration.`StickerDurationEdit$initObserver$1`
import com.ss.android.vesdk.VEEditor
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS119S0101000_36_I1
import kotlin.jvm.internal.AwS432S0200000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import kotlin.jvm.internal.AwS601S0100000_36_I1
import kotlin.math.ceil
import online.lihon.tiktok.R

class StickerDurationPanel(
    val context: Context,
    val container: FrameLayout,
    val lifecycleOwner: LifecycleOwner,
    val dataSource: StickerOwnerParams,
) : StickerCallbacksListener, EditorTouchListener {

    override val priority: Int = 100

    var cachedTracks: List<StickerItem8>? = null
    var cachedResources: StickerResources? = null
    var cachedStore: StickerActionQueue<StickerCallbacks4>? = null
    lateinit var durationEditView: EditToolbarView2
    var coroutineScope: TaskScope? = null

    // A negative flag selects the lazy delegates instead of the cached fields
    val modeFlag: Int = Feature.mode

    val editorHost: EditService2 = dataSource.getService(EditService2::class) as EditService2

    val lazyTracks: LazyValue<*>? =
        if (modeFlag < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 1692)) else null

    val stickerItems: List<StickerItem<StickerModel>> = StickerListUtils.getStickerItems(dataSource)

    val lazyResources: LazyValue<*>? =
        if (modeFlag < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 1691)) else null

    val lazyCallbacks: LazyValue<*>? =
        if (modeFlag < 0) LazyFactory.create(AFwS161S0000000_36_I1.`get$arr$`(491)) else null

    val dispatcher = DurationDispatcher(
        AwS539S0100000_36_I1(this, 1693),
        AwS601S0100000_36_I1(this, 99),
    )

    val durationsByStickerId = mutableMapOf<Int, Pair<Float, Float>>()
    var onTrimStart: () -> Unit = AFwS161S0000000_36_I1.`get$arr$`(490)
    var onTrimEnd: () -> Unit = AFwS161S0000000_36_I1.`get$arr$`(486)
    var onStickerAdded: () -> Unit = AFwS161S0000000_36_I1.`get$arr$`(488)
    var onStickerRemoved: () -> Unit = AFwS161S0000000_36_I1.`get$arr$`(489)
    var onDismiss: () -> Unit = AFwS161S0000000_36_I1.`get$arr$`(487)

    // Interaction flags of every sticker, kept while one sticker is being edited
    val savedStates = mutableMapOf<Int, StickerCallbacks3>()

    override fun setCallbacks(
        stickerResources: GestureListener,
        stickerCallbacks: TrimEndCallback,
        onEffectAttached: AwS432S0200000_36_I1,
        onEffectRemoved: AwS539S0100000_36_I1,
        onDismiss: AwS432S0200000_36_I1,
    ) {
        this.onTrimStart = stickerResources
        this.onTrimEnd = stickerCallbacks
        this.onStickerAdded = onEffectAttached
        this.onStickerRemoved = onEffectRemoved
        this.onDismiss = onDismiss
    }

    override fun provideStore(): StickerActionQueue<StickerCallbacks4> = getStateStore()

    override fun onGestureStart() {}
    override fun onGestureEnd() {}
    override fun onTouchEvent(event: MotionEvent) {}
    override fun onStickerDeleted(i: Int) {}
    override fun onStickerCopied(i: Int) {}
    override fun onScale(f: Float, i: Int, rectF: RectF) {}
    override fun onStickerDragStart(i: Int) {}
    override fun onStickerDragEnd(i: Int) {}
    override fun onCanvasClick() {}
    override fun onStickerVisibilityChanged(i: Int, z: Boolean) {}
    override fun onAllStickersCleared() {}
    override fun onStickerMoved(i: Int, f: Float, f2: Float, rectF: RectF) {}
    override fun onPanelHidden() {}
    override fun onGestureCancel() {}
    override fun onStickerLongPress(i: Int, aux: StickerType) {}
    override fun onStickerTransform(i: Int, aux: StickerType, f: Float, f2: Float, rectF: RectF, f3: Float) {}
    override fun onDoubleTap() {}
    override fun onStickerHidden(i: Int) {}

    override fun cancelEdit() {
        if (::durationEditView.isInitialized) {
            durationEditView.cancelButton.performClick()
        }
    }

    fun exitEdit() {
        onDismiss()

        getStickerResources().onVisibilityChange.invoke(true)
        setEditingSticker(getStateStore().state.selectedStickerId, false)

        getStateStore().update(AFwS213S0000000_36_I1.`get$arr$`(591), true)
        getStateStore().update(AFwS213S0000000_36_I1.`get$arr$`(592), true)
        coroutineScope?.let { TaskScopes.cancel(it, null) }

        durationsByStickerId.clear()
        for (item in stickerItems) {
            item.applyHighlight(HighlightState2.NORMAL, item.defaultAlpha())
        }
    }

    fun syncVideoEditView() {
        val editor = editorHost.currentSession()
        val ceilingMs = editor?.veEditor()?.totalDurationMs() ?: 0

        with(durationEditView) {
            videoEditView.apply {
                setMinVideoLength(100)
                setMaxVideoLength(ceilingMs)
                updateMaxLength(ceilingMs)
                refreshFrames()
            }
            multiVideoVideoModel.LLJJJJLIIL = ceilingMs
            setStartPosition(getStateStore().state.startTime.toInt())
            if (videoEditView.isLaidOut && !videoEditView.isLayoutRequested) {
                videoEditView.setSelection(
                    getStateStore().state.startTime.toInt(),
                    getStateStore().state.endTime.toInt(),
                    false,
                )
                multiVideoVideoModel.LLJJ.setValue(getStateStore().state.startTime.toLong())
            } else {
                videoEditView.addOnLayoutChangeListener(
                    ACListenerS421S0100000_36_I1(this@StickerDurationPanel, 15),
                )
            }
        }
    }

    fun resetDuration(item: StickerItem<out StickerModel>) {
        if (StickerChecks.hasFixedDuration(item.currentModel())) return
        updateTimeRange(
            item.stickerId,
            0f,
            editorHost.currentSession()?.duration?.toFloat() ?: 0f,
            true,
        )
        for (track in getTracks()) {
            val type = track.supportedTypes()
            if (ArrayUtils2.contains(item.stickerType, type)) {
                track.onStickerSelected(getStateStore().state.selectedStickerId)
            }
        }
    }

    fun enterEdit(item: StickerItem<out StickerModel>) {
        resetDuration(item)
        getStateStore().update(AwS570S0100000_36_I1(item, 1208), true)
        setEditingSticker(item.stickerId, true)
        getStickerResources().onVisibilityChange.invoke(false)

        if (!::durationEditView.isInitialized) {
            durationEditView = EditToolbarView2(context)
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            )
            params.gravity = 80
            val group: ViewGroup = container
            group.addView(durationEditView, params)

            val store = getStateStore()
            val owner = lifecycleOwner
            val service = editorHost
            val listener = dispatcher
            with(durationEditView) {
                stateHolder = store
                hostOwner = owner
                editorHolder = service
                trimView = listener
                ViewUtils.inflate(R.layout.fh8, ViewUtils.inflater(context), this)
                titleView = findViewById(R.id.yxj)
                playButton = findViewById(R.id.d01)
                saveButton = findViewById(R.id.v2g)
                cancelButton = findViewById(R.id.diq)

                val ownerScene = hostOwner
                if (ownerScene is Scene && SceneUtils.findActivity(ownerScene) != null && boundEditor == null) {
                    videoEditView = findViewById(R.id.video_edit_view)
                    multiVideoVideoModel = SceneViewModelProviders.of(hostOwner as Scene)
                        .get(CutMultiVideoViewModel::class.java)
                    videoEditView.setCanEdit(false)
                    videoEditView.setMinVideoLength(100)
                    videoEditView.setUseCustomMaxVideoLengthDirectly(true)
                    val maxLength = editorHolder.currentSession()?.veEditor()?.totalDurationMs() ?: 0
                    videoEditView.setMaxVideoLength(maxLength)
                    multiVideoVideoModel.LLJJJJJIL = editorHolder.editConfig()?.useMultiSegment() ?: false
                    multiVideoVideoModel.LLJJJJLIIL = maxLength
                    videoEditView.setVeEditor(editorHolder.currentSession()?.veEditor())

                    // Thumbnail source for the trim bar
                    val frameView = videoEditView
                    val veEditor = editorHolder.currentSession()?.veEditor()
                    styleHolder = if (veEditor != null) {
                        val frameWidth = frameView.frameWidth
                        val frameHeight = frameView.frameHeight
                        val frameCount = ceil(
                            (ScreenUtils.getScreenWidth(context) - frameView.leftRightMargin * 2) /
                                (frameWidth * 1.0f),
                        ).toInt()
                        val flags = VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NORMAL
                        if (editorHolder.isMultiEditMode()) {
                            val duration = editorHolder.currentSession()?.duration ?: 0
                            val trackCount = editorHolder.multiEditTrackCount()
                            VideoFrameProvider(
                                VEMultiEditVideoCoverGeneratorImpl(
                                    veEditor, hostOwner, frameCount, duration, trackCount, flags,
                                ),
                                frameWidth,
                                frameHeight,
                                frameCount,
                            )
                        } else {
                            VideoFrameProvider(
                                VEVideoCoverGeneratorImpl(
                                    veEditor, hostOwner, frameCount, flags, "sticker_select_time",
                                ),
                                frameWidth,
                                frameHeight,
                                frameCount,
                            )
                        }
                    } else {
                        null
                    }

                    val editView = videoEditView
                    val scene = hostOwner
                    val provider = SceneViewModelProviders.of(scene as Scene)
                    val cutModel = multiVideoVideoModel
                    val frames = styleHolder
                    val videoList = editorHolder.videoList
                    editView.frameProvider = frames
                    editView.autoLoadFrames = false
                    editView.bind(scene, provider, cutModel, videoList)
                    videoEditView.setEnableBoundaryText(true)
                    videoEditView.setPointerType(2)
                }
            }

            val layoutView = durationEditView.videoEditView
            if (layoutView.isLaidOut && !layoutView.isLayoutRequested) {
                durationEditView.refreshLayout()
            } else {
                layoutView.addOnLayoutChangeListener(ACListenerS421S0100000_36_I1(durationEditView, 16))
            }
            ViewUtils.setOnClick(durationEditView.saveButton, ACListenerS163S0100000_36_I1(this, 277))
            ViewUtils.setOnClick(durationEditView.cancelButton, StickerCallbacks3Listener(this))
            ViewUtils.setOnClickThrottled(durationEditView.playButton, ACListenerS163S0100000_36_I1(this, 278))
            lifecycleOwner.lifecycle.addObserver(`StickerDurationEdit$initObserver$1`(this))
            getStateStore().liveState(DurationStateKey3.KEY)
                .LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 1210))
            getStateStore().liveState(DurationStateKey4.KEY)
                .LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 1211))
        }

        with(durationEditView) {
            val videos = editorHolder.editedVideos()
            styleHolder?.reset()

            val groups = VideoSegmentUtils.toSegments(videos, true)
            videoEditView.setEditState(if (groups.size > 1) 1 else 2)
            videoEditView.loadVideos(null, groups)
        }

        editorHost.enablePreview(false)
        if (item.stickerId >= 0) {
            onStickerAdded()
        } else {
            onStickerRemoved()
        }

        syncVideoEditView()
        item.updateModel(item.currentModel(), true)
    }

    override fun onPreviewAt(f: Float, f2: Float) {
        durationEditView.videoEditView.stopPlayback()
        val hitInfo = createSticker(f, f2)
        setEditingSticker(hitInfo.stickerId, true)
        getStateStore().update(
            AwS119S0101000_36_I1(hitInfo, hitInfo.stickerId, 31),
            true,
        )
        syncVideoEditView()
    }

    override fun onEditAt(f: Float, f2: Float) {
        val hitInfo = createSticker(f, f2)
        enterEdit(hitInfo)
    }

    fun setEditingSticker(selectedId: Int, isActive: Boolean) {
        if (isActive) {
            if (savedStates.isEmpty()) {
                savedStates.putAll(
                    stickerItems.associate { it.stickerId to it.interactionState() },
                )
            }
            for (item in stickerItems) {
                item.enableMove(false)
                item.enableScale(false)
                item.enableRotate(false)
                item.enableDelete(false)
                item.lockInteraction(true)

                if (item.stickerId == selectedId) {
                    item.applyHighlight(HighlightState2.EMPHASIZED, item.defaultAlpha())
                    val model = item.trackIndex()
                    if (model != null) {
                        getStateStore().update(AFwS213S0000000_36_I1.`get$arr$`(593), true)
                        getStateStore().update(
                            AwS570S0100000_36_I1(model, 1209),
                            true,
                        )
                        getStateStore().update(AFwS213S0000000_36_I1.`get$arr$`(594), true)
                    } else {
                        getStateStore().update(AFwS213S0000000_36_I1.`get$arr$`(595), true)
                    }
                } else {
                    item.applyHighlight(HighlightState2.IGNORED, 0.3137255f)
                }
            }
        } else {
            for ((id, state) in savedStates) {
                val item = StickerLookup.find(id, stickerItems)
                if (item != null) {
                    item.enableMove(state.moveEnabled)
                    item.enableScale(state.scaleEnabled)
                    item.enableRotate(state.rotateEnabled)
                    item.enableDelete(state.deleteEnabled)
                    item.lockInteraction(state.interactionLocked)
                }
            }
            savedStates.clear()
            for (item in stickerItems) {
                item.defaultAlpha()
            }
            getStateStore().update(AFwS213S0000000_36_I1.`get$arr$`(596), true)
        }
    }

    // Builds a new, not yet saved sticker at the touched point
    fun createSticker(x: Float, y: Float): StickerHitInfo =
        StickerHitInfo(
            this,
            context,
            BaseStickerModel(
                id = -1,
                x = x,
                y = y,
            ),
            StickerCallbacks3(touchArea = TouchArea(43)),
            lifecycleOwner,
            dataSource,
        )

    override fun onStickerClick(
        stickerId: Int,
        stickerType: StickerType,
        x: Float,
        y: Float,
    ) {
        if (getStateStore().state.isEditing) {
            if (stickerId != getStateStore().state.selectedStickerId) {
                // Switch editing to the clicked sticker
                val clicked = StickerLookup.find(stickerId, stickerItems) ?: return
                setEditingSticker(stickerId, true)
                onStickerAdded()

                clicked.updateModel(clicked.currentModel(), true)
                resetDuration(clicked)
                getStateStore().update(
                    AwS119S0101000_36_I1(clicked, stickerId, 32),
                    true,
                )
                syncVideoEditView()

                for (item in getTracks()) {
                    if (ArrayUtils2.contains(stickerType, item.supportedTypes())) {
                        item.onStickerSwitched(stickerId)
                    }
                }
            } else if (getStateStore().state.isPlaying == true) {
                getStateStore().update(AFwS213S0000000_36_I1.`get$arr$`(597), true)
                syncVideoEditView()
            }
        }
    }

    fun updateTimeRange(
        stickerId: Int,
        anchorFraction: Float,
        normalizedDuration: Float,
        committed: Boolean,
    ) {
        val settings = SettingsManager2.getInstance()
        val enabled = settings.getBooleanValue(31744, "sticker_flicker_fix_switch", true, false)
        if (enabled) {
            if (committed) {
                val item = StickerLookup.find(stickerId, stickerItems)
                item?.applyTimeRange(anchorFraction, normalizedDuration, RangeChangeType.NORMAL)
            } else {
                val item = StickerLookup.find(stickerId, stickerItems)
                item?.applyTimeRange(
                    0f,
                    durationEditView.multiVideoVideoModel.LLJJJJLIIL.toFloat(),
                    RangeChangeType.ON_GOING,
                )
            }
        } else {
            val item = StickerLookup.find(stickerId, stickerItems)
            item?.applyTimeRange(
                anchorFraction,
                normalizedDuration,
                if (committed) RangeChangeType.NORMAL else RangeChangeType.ON_GOING,
            )
        }
    }

    fun getTracks(): List<StickerItem8> =
        if (modeFlag < 0) lazyTracks!!.value as List<StickerItem8> else (
            cachedTracks ?: StickerListUtils.getTracks(dataSource).also { cachedTracks = it }
        )

    // Panel state queue
    fun getStateStore(): StickerActionQueue<StickerCallbacks4> =
        if (modeFlag < 0) lazyCallbacks!!.value as StickerActionQueue<StickerCallbacks4> else (
            cachedStore ?: StickerActionQueue(StickerCallbacks4(0)).also { cachedStore = it }
        )

    // Sticker resources, from the lazy delegate or cached on first use
    private fun getStickerResources(): StickerResources =
        if (modeFlag < 0) lazyResources!!.value as StickerResources else (
            cachedResources ?: StickerListUtils.getResources(dataSource).also { cachedResources = it }
        )
}
