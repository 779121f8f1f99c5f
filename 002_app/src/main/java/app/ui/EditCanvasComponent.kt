/*
 * Hosts the editing canvas: it adds a canvas scene to its parent scene and wires observers that
 * push background changes, animation overlays and cleanup into the editor model. It also turns
 * live transform gestures into filter or offset updates. Transform callbacks go through
 * applyTransform; when pinch optimization is on, only the newest parameter is kept in
 * pendingTransformParam and a Choreographer frame callback applies it once. onTransformChanged and
 * onDestroy cancel or flush that pending value. The preview api, pinch flag and choreographer are
 * each either built lazily or cached on first call, chosen by the sign of flags.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.PointF
import android.graphics.RectF
import android.os.SystemClock
import android.view.Choreographer
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bytedance.ies.nle.editor_jni.NLECanvasType
import com.bytedance.ies.nle.editor_jni.NLEKeyframeType
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLESegmentVideoAnimation
import com.bytedance.ies.nle.editor_jni.NLEStyCanvas
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLEVideoAnimation
import com.ss.android.ugc.aweme.canvas.CanvasBackground
import com.ss.android.ugc.aweme.canvas.CanvasFilterParam
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.CanvasVideoEditorTrackViewModel
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.vesdk.VESize
import com.ss.android.vesdk.filterparam.VEVideoTransformFilterParam
import tasks.TaskSource

/**
 * Acts as both the component and its own CanvasFilterApi; dependencies come from diContainer, and
 * the scene is placed into parentScene at sceneSlot during onCreate.
 */
class EditCanvasComponent(
    override val diContainer: DiContainer,
    val parentScene: SceneHost,
    private val sceneSlot: Int,
    private val sceneFactory: () -> EditorHost
) : BaseComponent(), CanvasFilterApi, DiContainerOwner {

    // A negative value selects lazy initialization for the preview api, pinch flag and choreographer.
    private var flags = LazyInitConfig.mode

    /**
     * getApiComponent returns this, so callers of the api reach the component instance itself.
     */
    val api: CanvasFilterApi = this
    private val disposables = DisposableBag()
    private val videoSizeData = MutableLiveData<VESize>()
    /**
     * Required dependencies are resolved from diContainer on first access; the two optional ones
     * below may be null, and every use of them goes through a safe call.
     */
    val editModel: VideoPublishEditModel by DiProperties.inject(diContainer, VideoPublishEditModel::class.java, null)
    val editPreviewApi: EditPreviewApi by DiProperties.inject(diContainer, EditPreviewApi::class.java, null)
    val editToolbarApi: BaseEditToolbarApi by DiProperties.inject(diContainer, BaseEditToolbarApi::class.java, null)
    private val autoPlayAPI: VEAutoPlayInterceptorApi? by DiProperties.injectOptional(diContainer, VEAutoPlayInterceptorApi::class.java, null)
    private val editPrePublishApi: EditPrePublishApi? by DiProperties.injectOptional(diContainer, EditPrePublishApi::class.java, null)
    /**
     * Used only when flags is not negative; getPreviewApi builds it on the first call and reuses
     * it afterwards.
     */
    private var previewApiCache: CanvasPreviewImpl? = null
    /**
     * Created only when flags is negative; getPreviewApi then reads this lazy value instead of
     * previewApiCache.
     */
    private val previewApiLazy: Lazy<CanvasPreviewApi>? =
        if (flags < 0) lazy { CanvasPreviewImpl(ActivityResolver.resolve(this), editModel) } else null
    val canvasViewModel: CanvasViewModel by lazy {
        CanvasViewModel(diContainer)
    }
    val canvasFeature: CanvasController by lazy {
        CanvasController(this)
    }
    /**
     * Int.MIN_VALUE marks that no index has been fetched yet; applyFilterIndex refetches whenever
     * the value is negative before using it.
     */
    private var filterIndex: Int = Int.MIN_VALUE
    /**
     * Becomes non-null once applyFilterIndex finds or creates the first transform of the canvas
     * video data; from then on the cached filterIndex path is taken.
     */
    private var canvasFilterParam: CanvasFilterParam? = null
    /**
     * Memo for isPinchOptEnabled when flags is not negative; null means the flag has not been
     * computed yet.
     */
    private var cachedPinchEnabled: Boolean? = null
    private val pinchEnabledLazy: Lazy<Boolean>? =
        if (flags < 0) lazy { EditFlowUtils.isCanvasMode(editModel) && FeatureFlagHolder.pinchOptEnabled.value } else null
    /**
     * Memo for getChoreographer when flags is not negative; filled on the first call.
     */
    private var choreographer: Choreographer? = null
    private val choreographerLazy: Lazy<Choreographer>? =
        if (flags < 0) lazy { ChoreographerProvider.obtain() } else null
    private var animationFlag = false
    /**
     * Assigned in onCreate, so showPauseDialog must not run before onCreate.
     */
    private lateinit var sceneHost: CanvasScene

    // Transform coalescing and pinch statistics state
    private var pendingTransformParam: VEVideoTransformFilterParam? = null
    /**
     * Counts transform steps; the first step only sets firstFrameTime, so the number of measured
     * gaps is frameCount - 1.
     */
    private var frameCount = 0
    private var firstFrameTime = 0L
    private var lastFrameTime = 0L
    /**
     * Largest and summed gaps in milliseconds between consecutive steps, which feed max_gap and
     * avg_gap.
     */
    private var maxFrameGap = 0L
    private var totalFrameGap = 0L

    /** Whether to coalesce rapid transform callbacks on a Choreographer frame boundary. */
    fun isPinchOptEnabled(): Boolean {
        // In lazy mode the flag comes from pinchEnabledLazy, which exists whenever flags is
        // negative, so the non-null assertion holds.
        pinchEnabledLazy.let {
            if (flags < 0) return it!!.value
        }
        cachedPinchEnabled.let {
            if (it != null) return it
        }
        // Otherwise the flag is computed from canvas mode and the feature flag, then kept in
        // cachedPinchEnabled for later calls.
        return (EditFlowUtils.isCanvasMode(editModel) && FeatureFlagHolder.pinchOptEnabled.value)
            .also { cachedPinchEnabled = it }
    }

    /** Record one transform step with gap stats. */
    private fun recordFrameTime(timeMs: Long) {
        // Example: calls at 100, 116 and 140 ms leave frameCount 3, totalFrameGap 40 and
        // maxFrameGap 24.
        when {
            frameCount == 0 -> {
                firstFrameTime = timeMs
                frameCount++
            }
            else -> {
                val gap = timeMs - lastFrameTime
                totalFrameGap += gap
                if (gap > maxFrameGap) maxFrameGap = gap
                frameCount++
            }
        }
        // Updated on every call, so the next call measures its gap from this one.
        lastFrameTime = timeMs
    }

    /** Emit one pinch statistics line and reset the collected stats. */
    fun logPinchStats() {
        // Without DEBUG_TRACE no steps are recorded, so there is nothing to log or reset.
        if (!DEBUG_TRACE) return
        // One gap needs at least two steps; with fewer steps, or outside canvas mode, the stats
        // are simply dropped.
        if (frameCount >= 2 && EditFlowUtils.isCanvasMode(editModel)) {
            val durationMs = lastFrameTime - firstFrameTime
            // Example: 3 steps with a 40 ms total gap give avgGap 20 and fps 50. Integer division
            // truncates, and an avgGap of 0 reports fps 0 instead of dividing by zero.
            val avgGap = totalFrameGap / (frameCount - 1)
            val fps = if (avgGap > 0L) 1000 / avgGap else 0L
            LogHelper.log(
                LogHelper.newBuilder().append("pinch opt=").append(if (isPinchOptEnabled()) 1 else 0)
                    .append(" fps=").append(fps)
                    .append(" avg_gap=").append(avgGap).append("ms")
                    .append(" max_gap=").append(maxFrameGap).append("ms")
                    .append(" transform_n=").append(frameCount)
                    .append(" sticker_n=").append(stickerCount)
                    .append(" dur=").append(durationMs).append("ms")
                    .append(" way=").append(editModel.mShootWay)
            )
            // Reset after logging so the next pinch starts fresh, and this also clears the shared
            // sticker count.
            resetFrameStats()
            return
        }
        resetFrameStats()
    }

    // Applies the latest pending transform once per frame.
    private val frameCallback = Choreographer.FrameCallback { _ ->
        val param = pendingTransformParam
        // Clearing before applying lets a transform that arrives during the apply post a new
        // callback, since applyTransform posts only when nothing is pending.
        if (param != null) {
            pendingTransformParam = null
            applyTransformFilter(param)
        }
    }

    /**
     * Installed as the auto-play interceptor in registerObservers.
     */
    private val editorListener = CanvasAutoPlayInterceptor(this)

    override fun onCreate() {
        super.onCreate()

        // The scene is created and added to the parent under a fixed tag before the canvas checks
        // and observer registration run.
        sceneHost = CanvasScene(diContainer, canvasViewModel)
        parentScene.add(sceneSlot, sceneHost, "EditCanvasScene")

        // The canvas is turned off for a forwarded link-share entry, an active AI live photo,
        // creative models that disable it, or present live-share stickers. Because && binds
        // tighter than ||, only the first two conditions are required together.
        if (editModel.isEnterFromLinkShare && EditModelUtils.isForwardMode(editModel) || editModel.aiLivePhotoModel.isActive() || CreativeUtils.disablesCanvas(
                editModel.creativeModel
            ) || editModel.creativeModel.stickerModel.liveShareStickerModels.isNotEmpty()
        ) {
            canvasFeature.setEnabled(false)
        }
        registerObservers()
    }

    override fun onDestroy() {
        super.onDestroy()

        // A transform still waiting for its frame is applied now rather than lost, after its
        // callback is removed so it cannot run later.
        val param = pendingTransformParam
        if (param != null) {
            getChoreographer().removeFrameCallback(frameCallback)
            pendingTransformParam = null
            applyTransformFilter(param)
        }
        // The preview api is released only in pinch-optimized mode.
        if (isPinchOptEnabled()) {
            getPreviewApi().release()
        }

        autoPlayAPI?.setInterceptor(editorListener)

        // Stops any running canvas animation and drops the reference.
        canvasAnimator?.cancel()
        canvasAnimator = null

        // Disposing ends the sticker load subscriptions added in getStickerLoadTask.
        disposables.dispose()
        getChoreographer().removeFrameCallback(frameCallback)
    }

    override fun getApiComponent(): ApiComponent {
        return api
    }

    /**
     * Returns null when the preview api offers no sticker stream. Otherwise the task gets its
     * result on success; errors go to ErrorIgnorer.IGNORE and set no result.
     */
    override fun getStickerLoadTask(request: BackPressable): TaskExecutor<Unit>? {
        val stickers = getPreviewApi().loadStickers() ?: return null
        val source = TaskSource<Unit>()
        disposables.add(
            stickers.subscribeOn(SchedulerProvider.get())
                .observeOn(IoScheduler.get())
                .subscribe({ source.setResult(Unit) }, ErrorIgnorer.IGNORE)
        )
        return source.task
    }

    /**
     * Clears the stored transform of the canvas video data when it is present, and always reports
     * false.
     */
    override fun clearCanvasData() = false.also {
        editModel.canvasVideoData?.let { CanvasUtils.clearTransform(it) }
    }

    override fun setCanvasEnabled(enable: Boolean) {
        canvasFeature.setEnabled(enable)
    }

    override fun applyCanvasEffect(param: FilterRequest) {
        applyFilterIndex {
            canvasViewModel.applyCanvasEffect(param)
        }

    }

    /**
     * Resolves the filter index and makes sure a first transform parameter exists before running
     * callback. Once canvasFilterParam is set, the cached index is reused; it is refetched from
     * the track view model only while negative, and defaults to 1 if that model is missing. Before
     * that, callback runs only when the track view model reports a valid index; otherwise the
     * request is dropped.
     */
    private fun applyFilterIndex(callback: (filterIndex: Int) -> Unit) {
        // Pre-publish state is invalidated first, even when the callback ends up being skipped.
        editPrePublishApi?.invalidate()
        if (canvasFilterParam != null) {
            if (filterIndex < 0) {
                val canvasModel = CanvasVideoEditorTrackViewModel.get(parentScene.mView)
                filterIndex = canvasModel?.filterIndex ?: 1
            }
            callback(filterIndex)
        } else {
            val canvasModel = CanvasVideoEditorTrackViewModel.get(parentScene.mView)
            if (canvasModel != null && canvasModel.isFilterIndexValid) {
                filterIndex = canvasModel.filterIndex
                // Takes the first stored transform. If there is none and canvas data exists, a new
                // transform for clip 0 is created and stored, so later calls take the cached
                // branch. With no canvas data the field stays null, and this branch repeats on the
                // next call.
                canvasFilterParam =
                    editModel.canvasVideoData?.transformList?.firstOrNull()

                if (canvasFilterParam == null) {
                    editModel.canvasVideoData?.let { canvasVideoData ->
                        CanvasFilterParam().apply {
                            clipIndex = 0
                            canvasFilterParam = this
                            canvasVideoData.putTransform(this)
                        }
                    }
                }
                callback(canvasModel.filterIndex)
            }
        }
    }

    override fun setDefaultFilterParam(param: CanvasFilterParam) {
        canvasViewModel.filterState.putParam("default", param)
    }

    private fun registerObservers() {
        autoPlayAPI?.setInterceptor(editorListener)

        // Background changes are written into each video slot's canvas style, but only when an
        // editor state already exists.
        canvasViewModel.filterState.background.observe(this, Observer { background ->
            editPreviewApi.editorState().value?.let { applyBackgroundToVideos(it, background) }
        })

        // Each sticker change bumps the shared counter, which only counts while DEBUG_TRACE is
        // set.
        getPreviewApi().stickerChanges().observe(this, Observer {
            incrementStickerCount()
        })

        // Every playback event rebuilds the animation overlay from the cached resourcePath and
        // animJsonParam.
        editPreviewApi.playbackEvent().observe(this, Observer {
            editPreviewApi.editorState().value?.let { applyAnimationOverlay(it) }
        })

        // Only a realtime-capable preview exposes this flag; when realtime preview turns off,
        // video animations are removed and canvases are reset to a plain color.
        val realtimePreviewApi = editPreviewApi as? RealtimePreviewApi
        val isRealTimeVideoPreviewEnable = realtimePreviewApi?.realtimePreviewEnabled()
        isRealTimeVideoPreviewEnable?.observe(this, Observer {
            if (it == false) {
                editPreviewApi.editorState().value?.let { state -> clearVideoAnimations(state) }
            }
        })

        // The model observer is registered only if an editor state and its session exist at this
        // moment.
        editPreviewApi.editorState().value?.let {
            NleModelExtractor.session(it)?.editor?.let { editor ->
                NleEditorBridge.register(editor, "EditCanvasComponent#registerObserver", this, CanvasModelObserver(this))
            }
        }
    }

    private var canvasAnimator: ValueAnimator? = null

    private fun resetFrameStats() {
        frameCount = 0
        firstFrameTime = 0L
        lastFrameTime = 0L
        maxFrameGap = 0L
        totalFrameGap = 0L
        stickerCount = 0
    }

    /**
     * Builds the non-cancelable confirm dialog once and keeps it on the scene; confirming clears
     * keyframes. Playback is paused and the dialog shown only when it is not already showing.
     */
    fun showPauseDialog() {
        val scene = sceneHost
        val onConfirm = { clearKeyframes() }
        if (scene.pauseDialog == null) {
            val activity: Activity = scene.requireActivity()
            val builder = DialogBuilder(activity)
            builder.cancelable = false
            builder.setMessage(2131837321)
            DialogButtons.addConfirmButton(builder) { onConfirm() }
            scene.pauseDialog = AppDialog(builder)
        }
        val dialog = scene.pauseDialog
        if (dialog == null || !dialog.isShowing()) {
            scene.editPreviewApi?.editorState()?.value?.pause()
            scene.pauseDialog?.show()
        }
    }

    /**
     * Removes every video animation from each main-track slot and resets each video segment's
     * canvas to an antialiased solid color, then commits once. A missing session, model, track or
     * slot list ends the call without changes, and thrown errors are swallowed.
     */
    private fun clearVideoAnimations(g: EditorState) {
        try {
            val editor = NleModelExtractor.session(g)?.editor ?: return
            val model = NleModelExtractor.model(g) ?: return
            val track = model.mainTrack ?: return
            val slots = track.sortedSlots ?: return
            for (slot in slots) {
                val anims = slot.videoAnims
                if (anims != null) {
                    // Iterates over a copy, because removeVideoAnim changes the slot's list during
                    // the loop.
                    for (anim in anims.toList()) {
                        slot.removeVideoAnim(anim)
                    }
                }
                // Slots whose main segment is not a video, or that have no canvas style, still
                // lose their animations but skip the canvas reset.
                val seg = NLESegmentVideo.dynamicCast(slot.mainSegment) ?: continue
                val canvas = seg.canvasStyle ?: continue
                canvas.setType(NLECanvasType.COLOR)
                canvas.setColor(-16777216L)
                canvas.setAntialiasing(true)
            }
            // Every batch of slot edits in this class ends with commit followed by done.
            editor.commit()
            editor.done()
        } catch (e: Throwable) {}
    }

    /**
     * 缓存动画相关信息
     */
    private var resourcePath: String? = null
    private var animJsonParam: String? = null

    private var text: String? = null
    private var textX = 0f
    private var textY = 0f
    private var textRotation = 0f
    /**
     * Replaces the video animations of every main-track slot. Existing animations are always
     * removed, and a new one spanning the slot's start, end and duration is added only when
     * resourcePath or animJsonParam is non-empty. With both empty, the call only clears
     * animations.
     */
    fun applyAnimationOverlay(g: EditorState) {
        try {
            val editor = NleModelExtractor.session(g)?.editor ?: return
            val model = NleModelExtractor.model(g) ?: return
            val track = model.mainTrack ?: return
            val slots = track.sortedSlots ?: return

            // True when at least one value is non-empty. Example: a set path with a null json
            // still adds an overlay, and the null json is passed through as is.
            val hasOverlay = !(resourcePath.isNullOrEmpty() && animJsonParam.isNullOrEmpty())

            for (slot in slots) {
                val anims = slot.videoAnims
                if (anims != null) {
                    for (anim in anims.toList()) {
                        slot.removeVideoAnim(anim)
                    }
                }
                if (hasOverlay) {
                    val seg = NLESegmentVideoAnimation()
                    seg.setAnimJsonParam(animJsonParam)
                    val res = NLEResourceNode()
                    res.setResourceFile(resourcePath)
                    seg.setEffectSDKVideoAnimation(res)
                    val tva = NLEVideoAnimation()
                    tva.setSegment(seg)
                    tva.setStartTime(slot.startTime)
                    tva.setEndTime(slot.endTime)
                    tva.setDuration(slot.duration)
                    slot.addVideoAnim(tva)
                }
            }
            editor.commit()
            editor.done()
        } catch (e: Throwable) {}
    }

    /**
     * Applies the same background to the canvas style of each video slot, skipping non-video
     * segments and slots without a canvas style; it commits once at the end.
     */
    private fun applyBackgroundToVideos(g: EditorState, background: CanvasBackground) {
        try {
            val editor = NleModelExtractor.session(g)?.editor ?: return
            val model = NleModelExtractor.model(g) ?: return
            val track = model.mainTrack ?: return
            val slots = track.sortedSlots ?: return

            for (slot in slots) {
                val seg = NLESegmentVideo.dynamicCast(slot.mainSegment) ?: continue
                val canvas = seg.canvasStyle ?: continue
                applyCanvasBackground(canvas, background)
            }
            editor.commit()
            editor.done()
        } catch (e: Throwable) {}
    }

    /**
     * Type 2 maps to a gradient from startColor to endColor, type 3 to an image from filePath, and
     * any other value to a solid startColor.
     */
    private fun applyCanvasBackground(canvas: NLEStyCanvas, background: CanvasBackground) {
        when (background.type) {
            2 -> {
                // 渐变色背景
                canvas.setType(NLECanvasType.GRADIENT_COLOR)
                canvas.setStartColor(background.startColor)
                canvas.setEndColor(background.endColor)
            }
            3 -> {
                // 图片背景
                canvas.setType(NLECanvasType.IMAGE)
                val imageNode = NLEResourceNode()
                imageNode.setResourceFile(background.filePath)
                canvas.setImage(imageNode)
            }
            else -> {
                // 纯色背景
                canvas.setType(NLECanvasType.COLOR)
                canvas.setColor(background.startColor)
            }
        }
        // Antialiasing is turned on for every background type.
        canvas.setAntialiasing(true)
    }

    /**
     * Returns the same instance on every call in either mode: the lazy value when flags is
     * negative, otherwise the cached instance built on the first call.
     */
    fun getPreviewApi(): CanvasPreviewApi {
        previewApiLazy.let {
            if (flags < 0) return it!!.value
        }
        previewApiCache.let {
            if (it != null) return it
        }
        return CanvasPreviewImpl(ActivityResolver.resolve(this), editModel).also { previewApiCache = it }
    }

    /**
     * Like getPreviewApi, this yields one shared Choreographer, either through the lazy value or
     * through the cached field.
     */
    fun getChoreographer(): Choreographer {
        choreographerLazy.let {
            if (flags < 0) return it!!.value
        }
        choreographer.let {
            if (it != null) return it
        }
        return ChoreographerProvider.obtain().also { choreographer = it }
    }

    /**
     * True only when some main-track slot has plain keyframes or video swing keyframes and
     * AudioUtils reports support. A missing editor state or track gives false.
     */
    fun hasKeyframes(): Boolean {
        val state = editPreviewApi.editorState().value ?: return false
        val model = NleModelExtractor.model(state)
        val mainTrack = model?.mainTrack ?: return false
        val hasAnim = mainTrack.sortedSlots?.any {
            it.keyframes.size > 0 || (it.hasSwingKeyframes() && it.hasSwingKeyframe(NLEKeyframeType.Video))
        } == true
        if (hasAnim && AudioUtils.isSupported()) {
            return true
        }
        return false
    }

    fun clearCanvasTransform() {
        editModel.canvasVideoData?.also { data ->
            CanvasUtils.clearTransform(data)
        }
    }

    /** Bakes slot keyframes at the current play position, then syncs the first slot's transform. */
    fun clearKeyframes() {
        val state = editPreviewApi.editorState().value ?: return
        val model = NleModelExtractor.model(state)
        val mainTrack = NleModelExtractor.model(state)?.mainTrack
        // The position is converted once, so every slot is baked at the same time.
        val time = state.currentPosition().toKeyframeTime()
        val editor = NleModelExtractor.session(state)?.editor
        // Only slots with keyframes are touched. Slots with normal keyframes are refreshed by the
        // player at time and then cleared; other slots copy their properties at time into the slot
        // and lose only their video swing keyframes.
        NleModelExtractor.model(state)?.mainTrack?.sortedSlots
            ?.filter { it.keyframes.size > 0 || (it.hasSwingKeyframes() && it.hasSwingKeyframe(NLEKeyframeType.Video)) }
            ?.map { slot ->
                if (slot.hasNormalKeyframes()) {
                    NleModelExtractor.session(state)?.mediaSession?.playerApi?.refreshAllKeyframeInfo(time, mainTrack, slot)
                    slot.clearKeyframe()
                } else {
                    slot.refreshAllSwingKeyframePropertyToSlotAtTime(time)
                    if (slot.hasSwingKeyframe(NLEKeyframeType.Video)) {
                        slot.swingKeyframes
                            .filter { it.keyframeType == NLEKeyframeType.Video }
                            .forEach { slot.removeSwingKeyframe(it) }
                    }
                }
                // With a linked canvas, the slot's baked transform is synced back into the model.
                model?.let {
                    if (it.isCanvasLinked()) {
                        it.syncSlotTransform(slot)
                    }
                }
            }
        // Commits only when a session editor exists.
        if (editor != null) {
            editor.commit()
            editor.done()
        }
        // The first slot's rotation, offsets and scale become the view model's transform, so the
        // canvas state matches the baked values.
        val node: NLETimeSpaceNode? = NleModelExtractor.model(state)?.mainTrack?.slots?.firstOrNull()
        if (node != null) {
            val param = CanvasFilterParam()
            param.degree = node.rotation
            param.transX = node.transformX
            param.transY = node.transformY
            param.scaleFactor = node.scale
            syncTransformParam(param)
        }
    }

    /**
     * Returns null unless the canvas data enables interaction. Otherwise the canvas bounds are
     * normalized to the video size as a center and a size, and one canvas sticker is made per
     * transform.
     */
    override fun getInteractStickerStruct(): List<InteractStickerStruct>? {
        val canvasVideoData = editModel.canvasVideoData
        val enableVVInteract = canvasVideoData?.extra?.enableVVInteract ?: false
        if (!enableVVInteract) {
            return null
        }
        val viewModel = canvasViewModel
        val videoSize = viewModel.videoSize
        val bounds = viewModel.getCanvasBounds()
        // bounds holds two corner pairs, read here as left, top, right and bottom.
        val rect = RectF(bounds.first.first, bounds.first.second, bounds.second.first, bounds.second.second)
        val center = CanvasViewModel.normalizePoint(videoSize, PointF(rect.centerX(), rect.centerY()))
        val dimensions = CanvasViewModel.normalizePoint(videoSize, PointF(rect.width(), rect.height()))
        val position = Pair(center, dimensions)
        val videoLength = editModel.videoLength
        // The returns inside map exit the whole method, so mention-only data and the post or story
        // backwards mention scenarios build their stickers from the first transform alone.
        return canvasVideoData?.transformList?.map { param ->
            if (CanvasUtils.isMentionOnly(canvasVideoData)) {
                return listOf(CanvasStickerFactory.createMentionSticker(param, canvasVideoData, position, videoLength))
            }
            val scenario = canvasVideoData.extra?.forwardCanvasExtra?.videoShareBackwardsMention?.scenario
            if (scenario != null) {
                if (scenario == MentionScenario.POST_BACKWARDS_MENTION.value) {
                    return listOf(
                        CanvasStickerFactory.createMentionSticker(param, canvasVideoData, position, videoLength),
                        CanvasStickerFactory.createCanvasSticker(param, canvasVideoData, position, videoLength)
                    )
                }
                if (scenario == MentionScenario.STORY_BACKWARDS_MENTION.value) {
                    return listOf(
                        CanvasStickerFactory.createMentionSticker(param, canvasVideoData, position, videoLength),
                        CanvasStickerFactory.createCanvasSticker(param, canvasVideoData, position, videoLength)
                    )
                }
            }
            CanvasStickerFactory.createCanvasSticker(param, canvasVideoData, position, videoLength)
        }
    }

    /**
     * Cancels any running animation, then animates from 0 to 1 over 160 ms. CanvasUpdateListener
     * receives both the start and target values, and onEnd runs when the animation ends.
     */
    private fun animateCanvasTransform(
        state: EditorState,
        view: View,
        fromScale: Float,
        fromTransX: Float,
        fromTransY: Float,
        fromDegree: Float,
        toScale: Float,
        toTransX: Float,
        toTransY: Float,
        toDegree: Float,
        onEnd: () -> Unit,
    ) {
        canvasAnimator?.cancel()
        canvasAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 160L
            interpolator = InterpolatorFactory.standard()
            addUpdateListener(CanvasUpdateListener(view, toTransY, toDegree, fromScale, fromTransX, fromTransY, fromDegree, toScale, toTransX, state))
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
            start()
        }
    }

    /**
     * Goes through applyFilterIndex, so the filter is applied only once a valid index is known;
     * with DEBUG_TRACE on, every call is also timed.
     */
    fun applyTransformFilter(param: VEVideoTransformFilterParam) {
        applyFilterIndex {
            canvasViewModel.applyTransformFilter(param)
        }
        if (DEBUG_TRACE) recordFrameTime(SystemClock.elapsedRealtime())
    }

    /** Apply live transform; with pinch optimization the latest param is applied on the next frame. */
    fun applyTransform(param: VEVideoTransformFilterParam) {
        if (!isPinchOptEnabled()) { applyTransformFilter(param); return }
        // Only the first param within a frame posts the callback; later ones just replace the
        // pending value. For example, three calls within one frame lead to a single apply of the
        // last one.
        val needPost = pendingTransformParam == null
        pendingTransformParam = param
        if (needPost) getChoreographer().postFrameCallback(frameCallback)
    }

    /** Mirror live transform params into the view model's transform param. */
    override fun syncTransformParam(param: CanvasFilterParam) {
        canvasViewModel.getTransformParam().also {
            it.transX = param.transX
            it.transY = param.transY
            it.scaleFactor = param.scaleFactor
            it.degree = param.degree
        }
    }

    override fun onTransformChanged(param: CanvasFilterParam) {
        // Drop a still pending coalesced transform so it cannot override this one.
        if (isPinchOptEnabled() && pendingTransformParam != null) {
            getChoreographer().removeFrameCallback(frameCallback)
            pendingTransformParam = null
        }
        // Without an editor state the change is dropped entirely, including the view model sync.
        val state = editPreviewApi.editorState().value ?: return
        val offset = OffsetState().apply {
            scaleFactor = param.scaleFactor
            transX = param.transX
            transY = param.transY
            degree = param.degree
        }
        // requireNotNull throws IllegalArgumentException when the state has no session.
        requireNotNull(NleModelExtractor.session(state)).transformController().applyOffset(offset)
        // The view model copy is updated after the offset is applied, so later reads match it.
        syncTransformParam(param)
    }

    companion object {
        /**
         * Shared by all instances; it is incremented only with DEBUG_TRACE on and is reset by
         * resetFrameStats.
         */
        @JvmField
        var stickerCount = 0

        /** Gates collection and logging of pinch transform frame statistics. */
        @JvmField
        val DEBUG_TRACE = false

        @JvmStatic
        fun incrementStickerCount() {
            if (DEBUG_TRACE) stickerCount++
        }
    }
}
