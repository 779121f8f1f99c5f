/*
 * Runs a cutout and chroma-key editing panel: it keeps the panel's UI state through addTask blocks
 * that each return a copy of the state with some fields replaced, and it connects preview, player
 * and matting listeners to the editor context. Preview and container sizes and the frame path come
 * either from cached fields or from lazy values, depending on sizeCacheMode as read at
 * construction. Chroma color picking works out a time position, places the picker ring, and then
 * captureBitmap starts an IO coroutine that renders a frame scaled by computeFitSize. onCreate
 * registers listeners that onDestroy removes, and onExit clears the frame cache and rolls back
 * unsaved matting edits.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.PointF
import android.util.Size
import android.view.SurfaceView
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLEAIMattingType
import com.bytedance.ies.nle.editor_jni.NLESegmentAIMatting
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.vesdk.VEConfigCenter
import java.util.concurrent.TimeUnit
import kotlin.math.min
import online.lihon.tiktok.R

/**
 * Acts as its own CutoutView, so the holder and action-holder factories receive this panel, and
 * panel state is read with currentState().
 */
class CutoutPanel(
    private val parentScene: ParentScene,
    private val diContainer: DiContainer
) : BasePanelPresenter2<CutoutView, CutoutHolderHost, CutoutPanelContext2, CutoutActionHolder>(
    parentScene, diContainer
), CutoutView {

    /**
     * A null cached field means the value has not been read yet; the getters fill it on first
     * call. A container size read before the preview view exists is stored as 0 and returned from
     * then on.
     */
    var cachedPreviewWidth: Int? = null
    var cachedFramePath: String? = null
    var cachedPreviewHeight: Int? = null
    var cachedContainerWidth: Int? = null
    var cachedContainerHeight: Int? = null

    /**
     * Set by markDirty; no method shown here resets it.
     */
    var pendingRefresh: Boolean = false

    /**
     * Assigned only when viewHolderFactory runs, so every view access below goes through safe
     * calls and does nothing while it is null.
     */
    var viewHolder: CutoutHolderHost? = null

    // Negative: sizes and the frame path come from the lazy values instead of the cached fields.
    var sizeCacheMode: Int = CutoutCacheSetting.mode

    /**
     * True while the stroke width scale is anything other than 1.0; onExit checks it to decide
     * whether to reset the scale.
     */
    override val loadingState: MutableStateFlow<Boolean> = StateFlowFactory.create(false)

    /**
     * Optional lookups yield null when the container holds no such binding, which is why every use
     * is a safe call; model is required instead.
     */
    val panelContext: CutoutPanelContext? by DiDelegates.optional(
        getDiContainer(), CutoutPanelContext::class.java, null
    )
    val consoleApi: CutoutPanelConsoleBarApi? by DiDelegates.optional(
        getDiContainer(), CutoutPanelConsoleBarApi::class.java, null
    )
    val cutoutBrushApi: CutoutBrushApi? by DiDelegates.optional(
        getDiContainer(), CutoutBrushApi::class.java, null
    )
    val cutoutStrokeApi: CutoutStrokeApi? by DiDelegates.optional(
        getDiContainer(), CutoutStrokeApi::class.java, null
    )
    private val chromaKeyApi: ChromaKeyApi? by DiDelegates.optional(
        getDiContainer(), ChromaKeyApi::class.java, null
    )
    val model: VideoPublishEditModel by DiDelegates.required(
        getDiContainer(), VideoPublishEditModel::class.java, null
    )

    /**
     * Read once per panel instance from the config center, with false as the default.
     */
    val customMattingOptimized = VEConfigCenter.getInstance()
        .getValue("ve_optimize_custom_matting", false)

    /**
     * The lazy values exist only when sizeCacheMode is negative, and the getters dereference them
     * with !! in exactly that case. That holds only while the mode is not switched from
     * non-negative to negative after construction.
     */
    var lazyContainerWidth: LazyValue<Int>? = if (sizeCacheMode < 0) {
        LazyFactory.create { panelContext?.getPreviewController()?.getPreviewView()?.width ?: 0 }
    } else null
    var lazyContainerHeight: LazyValue<Int>? = if (sizeCacheMode < 0) {
        LazyFactory.create { panelContext?.getPreviewController()?.getPreviewView()?.height ?: 0 }
    } else null
    var lazyPreviewHeight: LazyValue<Int?>? = if (sizeCacheMode < 0) {
        LazyFactory.create { panelContext?.previewHost?.getPreviewLayout()?.height }
    } else null
    var lazyPreviewWidth: LazyValue<Int?>? = if (sizeCacheMode < 0) {
        LazyFactory.create { panelContext?.previewHost?.getPreviewLayout()?.width }
    } else null
    /**
     * The file name part is the current time in milliseconds, taken on first access, so every
     * later capture reuses that one path.
     */
    var lazyFramePath: LazyValue<String>? = if (sizeCacheMode < 0) {
        LazyFactory.create {
            ServiceLocator.get().getEditService().getPathService()
                .getFilePath(model.getCreativeInfo(), PathType.EP_FRAME, System.currentTimeMillis().toString(), true)
        }
    } else null
    /**
     * The themed context is created on the first getColorMap call and reused after that.
     */
    val lazyColorMap: LazyValue<ThemedContext> = LazyFactory.create { ThemedContext(parentScene) }

    val mattingListener = MattingListener(this)
    val playerListener = PlayerListener(this)
    /**
     * Mirrors the fitSize field of the panel state, which updateResourceSize keeps current.
     */
    private val resourceSize: CaptionUtterancesLiveData<Size?> = observeState(CutoutPanelContext2::fitSize)

    override fun getResourceSize(): CaptionUtterancesLiveData<Size?> = resourceSize

    val previewListener = PreviewListener(this)

    override val panelContextFactory: () -> CutoutPanelContext2
        get() = ::CutoutPanelContext2

    /**
     * Besides building the holder, the factory stores it in viewHolder so the rest of the panel
     * can reach its views.
     */
    override val viewHolderFactory: () -> CutoutHolderHost
        get() = { CutoutHolderHost(this).also { viewHolder = it } }

    override val strokeContextFactory: () -> CutoutActionHolder
        get() = { CutoutActionHolder(this) }

    /**
     * The preview listener is always added, but the player listener is added only when chroma
     * keying applies; onDestroy removes both either way.
     */
    override fun onCreate() {
        super.onCreate()
        panelContext?.getPreviewController()?.addPreviewListener(previewListener)
        if (shouldUseChromaKey()) {
            getEditorContext()?.addPlayerListener(playerListener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        panelContext?.getPreviewController()?.removePreviewListener(previewListener)
        getEditorContext()?.removePlayerListener(playerListener)
    }

    /**
     * If loadingState is still true, the stroke width is reset to 1.0 after 100 ms, which sets
     * loadingState to false and the state scale to 1.0.
     */
    override fun onExit() {
        CutoutFrameCache.clear()
        CutoutFrameCache.lastFrame = null
        abortMatting()
        if (loadingState.value) {
            MainThreadUtil.postDelayed(100L) {
                onStrokeWidthChanged(1.0f)
            }
        }
    }

    override fun registerListeners() {
        AiMattingRegistry.register(mattingListener)
    }

    /**
     * Reports a failure when the matting scene has reached at least START, or, at any lifecycle
     * state, for the internet, cutout-fail and no-object errors. Nothing is reported when the
     * panel context gives no cutout type.
     */
    fun handleMattingError(error: MattingError?) {
        val state = AiMattingRegistry.sceneLifecycle.currentState
        val shouldNotify = state >= SceneLifecycleState.START ||
            error == MattingError.INTERNET_ERROR ||
            error == MattingError.CUTOUT_FAIL ||
            error == MattingError.NO_OBJECT
        if (shouldNotify) {
            val isChroma = panelContext?.isChromaMode ?: false
            val model = panelContext?.getEditModel()
            val action = panelContext?.getCutoutType()
            if (action != null) {
                CutoutCommands.reportCutoutFailed(model, false, isChroma, action, error)
            }
        }
    }

    /**
     * Hiding also detaches the player listener, while showing does not attach it again.
     */
    override fun setPanelVisible(visible: Boolean) {
        if (visible) {
            show()
        } else {
            getEditorContext()?.removePlayerListener(playerListener)
            hide()
        }
    }

    override fun onLoadingChanged(loading: Boolean) {
        addTask {
            copy(isLoading = loading)
        }
    }

    /**
     * For example, 1.5 sets loadingState to true and scale to 1.5, while null or 1.0 sets
     * loadingState to false and stores that value as the scale.
     */
    override fun onStrokeWidthChanged(value: Float?) {
        if (value != null && value != 1.0f) {
            loadingState.value = true
        } else {
            loadingState.value = false
        }
        addTask {
            copy(scale = value)
        }
    }

    /**
     * Picture slots use time 0. Video slots add the player position, converted from milliseconds
     * to microseconds, to the clip start; a start of 2000000 with the player at 500 ms gives
     * 2500000. The ring returns to the saved pick point only when the saved info has exactly this
     * time; otherwise it is reset. The frame is then captured asynchronously and handed to the
     * ring together with the slot's chroma color.
     */
    override fun onChromaPickChanged(picking: Boolean) {
        if (picking) {
            val editorContext = getEditorContext() ?: return
            val commands = panelContext ?: return
            val slot = commands.getCurrentSlot() ?: return
            val startTime = TrackUtils.getChromaColor(slot)
            val chromaChannelSlot = slot.getChromaChannels()
            val selectedChromaChannel = chromaChannelSlot?.let { ListUtils.firstOrNull(it) }
            val colorPickerInfo = selectedChromaChannel?.getSegment()
                ?.let { TrackUtils.getColorPickerInfo(it) }
            val isCutoutPicture = TrackUtils.isPictureSlot(slot)
            val currentTime: Long
            if (isCutoutPicture) {
                currentTime = 0L
            } else {
                val videoSegment = NLESegmentVideo.dynamicCast(slot.getMainSegment())
                val videoStart = videoSegment?.getTimeClipStart() ?: 0L
                // Throws when the editor context has no player.
                val playerTime = editorContext.getPlayer()!!.getCurrentPosition()
                currentTime = videoStart + TimeUnit.MILLISECONDS.toMicros(playerTime)
            }

            addTask {
                copy(chromaColor = startTime)
            }
            if (colorPickerInfo != null && colorPickerInfo.time == currentTime) {
                viewHolder?.colorPickerRing?.let { host ->
                    val offsetX = colorPickerInfo.positionX ?: 0f
                    val offsetY = colorPickerInfo.positionY ?: 0f
                    // Moves the ring only after the target, ring and handle views have been laid
                    // out. Offsets are measured from the target's center: with the target at x
                    // 100, width 400 and offsetX 20, the ring goes to 320.
                    if (host.targetView.width != 0 && host.targetView.height != 0 &&
                        host.ringView.width != 0 && host.handleView.width != 0
                    ) {
                        val width = host.targetView.width.toFloat()
                        val height = host.targetView.height.toFloat()
                        host.moveTo(
                            host.targetView.x + width / 2.0f + offsetX,
                            host.targetView.y + height / 2.0f + offsetY
                        )
                    }
                }
            } else {
                viewHolder?.colorPickerRing?.reset()
            }
            addTask {
                copy(isPickingColor = true)
            }
            captureBitmap { bitmap ->
                viewHolder?.colorPickerRing?.setFrame(bitmap, startTime)
            }
        } else {
            addTask {
                copy(isPickingColor = false)
            }
        }
    }

    @MainThreadApi
    override fun onCutoutStateChanged(state: CutoutState, applyColor: Boolean) {
        if (shouldUseChromaKey()) return
        setCutoutState(state, applyColor)
    }

    /**
     * Compares the screen x of the preview surface with the screen x of the preview container,
     * with a missing location counting as 0. Surface at 120 and container at 40 gives 80, so the
     * magnifier is aligned LEFT. A negative difference gives RIGHT, and 0 leaves the constraints
     * as they are.
     */
    override fun updateSideAlignment() {
        val globalPreviewSurface = IntArray(2)
        this.getPreviewSurface()?.getLocationOnScreen(globalPreviewSurface)
        val location = IntArray(2)
        viewHolder?.previewContainer?.getLocationOnScreen(location)
        val previewField =
            (ArrayUtils.getOrNull(0, globalPreviewSurface) ?: 0) - (ArrayUtils.getOrNull(
                0,
                location
            ) ?: 0)
        if (previewField >= 0) {
            if (previewField > 0) {
                this.applyHorizontalConstraints(Side.LEFT)
            }
        } else {
            this.applyHorizontalConstraints(Side.RIGHT)
        }
    }

    /**
     * Container size and fit size are set in one copy, so observers of fitSize never see a fit
     * size that does not match its container.
     */
    override fun updateResourceSize(size: Size?) {
        addTask {
            copy(containerSize = size, fitSize = computeFitSize(size))
        }
    }

    /**
     * Returns early when the state is unchanged. The UI state is updated before the applyColor
     * check, so a call without applyColor only changes the panel. The editor selection is
     * committed with a theme color that falls back to -1 when the attribute does not resolve.
     */
    fun setCutoutState(state: CutoutState, applyColor: Boolean) {
        if (currentState().cutoutState == state) return
        addTask {
            copy(cutoutState = state)
        }
        if (!applyColor) return
        val isSelected = state == CutoutState.SELECTED
        val slot = panelContext?.getCurrentSlot() ?: return
        getEditorContext()?.getMattingEditor()?.updateSelection(
            isSelected,
            slot,
            getColorFromAttr(R.attr.a0t),
            CommitMode.COMMIT
        )
    }

    /**
     * The panel state is updated first, then the chroma key API, if bound, receives the same color
     * and position.
     */
    fun pickColor(color: Long, position: PointF) {
        addTask {
            copy(chromaColor = color, pickPosition = position)
        }
        chromaKeyApi?.onColorPicked(color, position, null)
    }

    override fun markDirty() {
        pendingRefresh = true
    }

    override fun getSegmentStartTime(): Long {
        return currentState().segmentStartTime
    }

    /**
     * Sends a freshly rendered frame of the current time to the chroma key API once the background
     * capture finishes.
     */
    override fun refreshBitmap() {
        captureBitmap { bitmap ->
            chromaKeyApi?.updateFrame(bitmap)
        }
    }

    /**
     * Sets both the picked color and the ring color to 0 before resetting the ring's position.
     */
    override fun clearBrushRing() {
        viewHolder?.colorPickerRing?.let { ring ->
            ring.pickedColor = 0L
            ring.setRingColor(0L)
            ring.reset()
        }
    }

    override fun getPreviewSurface(): SurfaceView? {
        return viewHolder?.surfaceView
    }

    /**
     * Shows a toast and deactivates the console bar, and returns without further changes when
     * there is no panel context or slot. For a slot with AI matting, unsaved changes are rolled
     * back to the snapshot and the undo button is updated from isModified after that rollback. The
     * player frame is refreshed 10 ms later. A slot without matting only has its stroke disabled.
     */
    private fun abortMatting() {
        showToast(2131830957)
        getConsoleBarApi()?.setActive(false)
        val commands = panelContext ?: return
        val slot = commands.getCurrentSlot() ?: return
        if (slot.getAIMatting() != null) {
            if (commands.isModified()) {
                commands.restoreSnapshot()
                getConsoleBarApi()?.refresh()
                cutoutStrokeApi?.refresh()
            }
            consoleApi?.updateHistoryButton(
                HistoryAction.UNDO,
                commands.isModified()
            )
            val editorContext = commands.editorContext
            if (editorContext != null) {
                MainThreadUtil.postDelayed(10L) {
                    editorContext.getPlayer()?.refreshCurrentFrame()
                }
            }
        } else {
            cutoutStrokeApi?.setStrokeEnabled(false)
        }
    }

    /**
     * Leaves the slot alone only when it already has matting and it is modified, has no editor, or
     * has matting disabled. A slot without matting always gets custom matting applied, through
     * safe calls, with an empty string argument.
     */
    fun ensureCustomMatting() {
        val commands = panelContext ?: return
        val slot = commands.getCurrentSlot() ?: return
        val editorContext = commands.editorContext
        if ((commands.isModified() || editorContext == null || !editorContext.getMattingConfig().isEnabled()) &&
            slot.getAIMatting() != null
        ) {
            return
        }
        val mattingType = NLEAIMattingType.TYPE_CUSTOM.swigValue()
        panelContext?.editorContext?.getMattingEditor()?.applyMatting(slot, mattingType, "")
    }

    /**
     * An auto-cutout slot is reported as AUTO_CUTOUT. Any other slot is reported with the panel's
     * cutout type, and nothing is reported when that type is null.
     */
    fun applyAutoCutout() {
        val commands = panelContext
        val slot = commands?.getCurrentSlot()
        val isChroma = if (commands != null && slot != null) {
            TrackUtils.isAutoCutout(slot)
        } else null
        val chromaMode = panelContext?.isChromaMode ?: false
        val model = panelContext?.getEditModel()
        if (isChroma == true) {
            val type = CutoutType.AUTO_CUTOUT
            CutoutCommands.reportCutoutApplied(model, type, chromaMode)
        } else {
            val action = panelContext?.getCutoutType()
            if (action != null) {
                CutoutCommands.reportCutoutApplied(model, action, chromaMode)
            }
        }
    }

    /**
     * Uses the same branching as applyAutoCutout. Non-auto cutouts also pass the first element of
     * the last matting result, or an empty string when there is none.
     */
    fun applyCutoutAtTime(timeline: Long) {
        val commands = panelContext
        val slot = commands?.getCurrentSlot()
        val isChroma = if (commands != null && slot != null) {
            TrackUtils.isAutoCutout(slot)
        } else null
        val chromaMode = panelContext?.isChromaMode ?: false
        val model = panelContext?.getEditModel()
        if (isChroma == true) {
            val action = CutoutType.AUTO_CUTOUT
            CutoutCommands.reportCutoutTime(
                model,
                false,
                chromaMode,
                timeline,
                action,
                ""
            )
        } else {
            val action = panelContext?.getCutoutType()
            if (action != null) {
                val icon = panelContext?.editorContext?.getMattingEditor()?.getLastMattingResult()?.first ?: ""
                CutoutCommands.reportCutoutTime(
                    model,
                    false,
                    chromaMode,
                    timeline,
                    action,
                    icon
                )
            }
        }
    }

    /**
     * The result is always reported, but committed only when enabled. Custom slots report
     * TYPE_CUSTOM; other slots report the segment's own type, or TYPE_AI when the segment is not
     * an AI matting segment.
     */
    fun applyMattingParams(enabled: Boolean, id: String, content: String) {
        val commands = panelContext ?: return
        val slot = commands.getCurrentSlot() ?: return
        val chromaMode = panelContext?.isChromaMode ?: false
        val model = panelContext?.getEditModel()
        val matting = slot.getAIMatting() ?: return
        val mattingType = if (TrackUtils.isCustomMatting(slot)) {
            NLEAIMattingType.TYPE_CUSTOM.swigValue()
        } else {
            val aiMatting = NLESegmentAIMatting.dynamicCast(matting.getSegment())
            aiMatting?.getMattingType() ?: NLEAIMattingType.TYPE_AI.swigValue()
        }
        CutoutCommands.reportMattingResult(
            model,
            mattingType,
            enabled,
            id,
            content,
            chromaMode
        )
        if (enabled) {
            val editorContext = getEditorContext()
            val action = {
                if (editorContext != null) {
                    TrackUtils.commitMatting(editorContext, slot, model, chromaMode)
                }
            }
            // With the multithreaded flag off, the commit runs through ThreadHelper and the method
            // returns at once; with it on, the commit runs on the calling thread.
            if (!(EditorSettings.get(EditorFeatureFlag.ENABLE_MULTITHREADED_OPT, false) as Boolean)) {
                ThreadHelper.execute {
                    action.invoke()
                }
                return
            }
            action.invoke()
        }
    }

    /**
     * Does nothing when the parent scene has no activity.
     */
    fun showToast(code: Int) {
        val activity = parentScene.mActivity
        if (activity != null) {
            ToastUtils.show(activity, activity.getString(code))
        }
    }

    /**
     * In the cached mode a missing preview view gives 0, and that 0 is cached.
     */
    fun getContainerWidth(): Int {
        if (sizeCacheMode < 0) {
            return lazyContainerWidth!!.value
        }
        var width = cachedContainerWidth
        if (width == null) {
            width = panelContext
                ?.getPreviewController()
                ?.getPreviewView()
                ?.width ?: 0
            cachedContainerWidth = width
        }
        return width
    }

    fun getContainerHeight(): Int {
        if (sizeCacheMode < 0) {
            return lazyContainerHeight!!.value
        }
        var height = cachedContainerHeight
        if (height == null) {
            height = panelContext
                ?.getPreviewController()
                ?.getPreviewView()
                ?.height ?: 0
            cachedContainerHeight = height
        }
        return height
    }

    /**
     * Unlike the container getters, the preview layout size stays null when the layout is missing,
     * and a null result is not cached, so the next call reads the layout again.
     */
    fun getPreviewHeight(): Int? {
        if (sizeCacheMode < 0) {
            return lazyPreviewHeight!!.value
        }
        var height = cachedPreviewHeight
        if (height == null) {
            height = panelContext
                ?.previewHost
                ?.getPreviewLayout()
                ?.height
            cachedPreviewHeight = height
        }
        return height
    }

    fun getPreviewWidth(): Int? {
        if (sizeCacheMode < 0) {
            return lazyPreviewWidth!!.value
        }
        var width = cachedPreviewWidth
        if (width == null) {
            width = panelContext
                ?.previewHost
                ?.getPreviewLayout()
                ?.width
            cachedPreviewWidth = width
        }
        return width
    }

    /**
     * The path is built once and then reused, so every capture in this panel shares one frame file
     * path.
     */
    fun getFramePath(): String {
        if (sizeCacheMode < 0) {
            return lazyFramePath!!.value
        }
        var path = cachedFramePath
        if (path == null) {
            val pathService = ServiceLocator.get().getEditService().getPathService()
            val creativeInfo = model.getCreativeInfo()
            val timestamp = System.currentTimeMillis().toString()
            path = pathService.getFilePath(creativeInfo, PathType.EP_FRAME, timestamp, true)
            cachedFramePath = path
        }
        return path
    }

    /**
     * When the setting is on, chroma keying applies to every slot; otherwise it applies only to a
     * slot that already has a chroma key.
     */
    private fun shouldUseChromaKey(): Boolean {
        if (!SettingsManager2.getInstance().getBoolean(
                31744,
                "studio_editor_pro_enable_cutout_chromakey",
                true,
                false
            )
        ) {
            val slot = panelContext?.getCurrentSlot()
            return slot != null && TrackUtils.hasChromaKey(slot)
        }
        return true
    }

    /**
     * Scales the source's original size to fit inside the given size while keeping its aspect
     * ratio. A 1920x1080 source in 1080x1920 gives scales 0.5625 and about 1.78; the smaller one
     * wins, so the result is 1080x607 after truncation. Returns null when the context, slot or
     * size is missing, or when the source has no positive dimensions.
     */
    fun computeFitSize(sourceSize: Size?): Size? {
        val commands = panelContext ?: return null
        val slot = commands.getCurrentSlot() ?: return null
        val constrainedSize = sourceSize ?: return null
        val videoSegment = NLESegmentVideo.dynamicCast(slot.getMainSegment())
        val resourceNode = videoSegment?.getAVFile()
        val originalSize = resourceNode?.let {
            Size(it.getWidth().toInt(), it.getHeight().toInt())
        }
        return if (originalSize != null && originalSize.width > 0 && originalSize.height > 0) {
            val scaleX = constrainedSize.width.toFloat() / originalSize.width
            val scaleY = constrainedSize.height.toFloat() / originalSize.height
            val scaleFactor = min(scaleX, scaleY)
            Size(
                (originalSize.width * scaleFactor).toInt(),
                (originalSize.height * scaleFactor).toInt()
            )
        } else null
    }

    /**
     * Picture slots capture at time 0. For video slots the player position and the clip start are
     * combined in milliseconds, and a missing player counts as position 0.
     */
    private fun captureBitmap(consumeBitmap: (Bitmap) -> Unit) {
        val commands = panelContext ?: return
        val slot = commands.getCurrentSlot() ?: return
        val isCutoutPicture = TrackUtils.isPictureSlot(slot)
        var timeline = 0L
        if (!isCutoutPicture) {
            val videoSegment = NLESegmentVideo.dynamicCast(slot.getMainSegment())
            val videoStart = videoSegment?.getTimeClipStart() ?: 0L
            val playerTime = getEditorContext()?.getPlayer()?.getCurrentPosition()
            if (playerTime != null) {
                timeline = playerTime
            }
            // player position is in milliseconds, the clip start in microseconds
            timeline += videoStart / 1000
        }

        // Falls back to computing a fit size from the stored container size, and captures nothing
        // when neither size is known.
        val resizeSize = currentState().fitSize
            ?: computeFitSize(currentState().containerSize)
            ?: return

        // The capture runs on the IO dispatcher inside lifecycleScope, so it is cancelled when the
        // panel's lifecycle ends; the consumer is handed to the capture scope object.
        CoroutineLauncher.launch(
            lifecycleScope,
            AppDispatchers.IO,
            null,
            CaptureBitmapScope(
                slot,
                timeline,
                resizeSize,
                this,
                consumeBitmap,
                null
            ),
            2
        )
    }

    /**
     * The horizontal offset is half of root width plus or minus container width, less magnifier
     * width, using integer division. With root 1080, container 300 and magnifier 200, LEFT gives
     * 290 and RIGHT gives 590. The root's current constraints are cloned, changed and then applied
     * back.
     */
    private fun applyHorizontalConstraints(constraints: Side) {
        val constraintSetBuilder = ConstraintSetBuilder()
        val previewWidth = viewHolder?.rootLayout
            ?.width ?: 0
        val controlsWidth = viewHolder?.previewContainer
            ?.width ?: 0
        val bitmapWidth = viewHolder?.magnifierView
            ?.width ?: 0
        val translationX = if (constraints == Side.LEFT) {
            previewWidth - controlsWidth
        } else {
            previewWidth + controlsWidth
        }
        val x = (translationX - bitmapWidth) / 2
        constraintSetBuilder.clone(viewHolder?.rootLayout)
        constraintSetBuilder.connect(
            R.id.oll,
            3,
            R.id.uul,
            3
        )
        constraintSetBuilder.connect(
            R.id.oll,
            6,
            R.id.uul,
            6,
            x
        )
        constraintSetBuilder.applyTo(viewHolder?.rootLayout)
    }

    /**
     * Resolves against the lazily created themed context and returns -1 when the attribute gives
     * no color.
     */
    fun getColorFromAttr(colorAttr: Int): Int {
        return AttrResolver.resolveColor(colorAttr, getColorMap()) ?: -1
    }

    fun getParentScene(): ParentScene {
        return parentScene
    }

    /**
     * Looks up the console bar in the container on every call instead of storing it.
     */
    private fun getConsoleBarApi(): CutoutPanel2? {
        val diContainer = getDiContainer()
        return ConsoleBarUtils.find(diContainer)
    }

    private fun getColorMap(): ThemedContext {
        return lazyColorMap.value
    }

    override fun getCutoutState(): CutoutState? {
        return currentState().cutoutState
    }

    /**
     * The DI delegates above call this while fields are initialized, so it returns the constructor
     * argument directly.
     */
    override fun getDiContainer(): DiContainer {
        return diContainer
    }
}
