/*
 * Drives the camera screen's record button and progress bar, which live in a ControlProgressScene
 * that this controller builds on first access and adds to the parent scene in onCreate. The scene
 * is built from the MutableState fields declared here, so most setters only emit a value and the
 * scene reacts to it. Other setters reach straight into the scene's record button, progress bar
 * and action views. onCreate registers this controller with the record adapter, subscribes to
 * camera, recording, sticker, plan and tab events and sets the starting max duration. onDestroy
 * unregisters it, disposes subscriptions and cancels any running animator.
 */
package com.ss.android.ugc.gamora.recorder.progress

import android.animation.Animator
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.bytedance.als.LiveEvent
import com.bytedance.als.MutableState
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.nows.experiment.AIGCPhotoGenerationOptimization
import com.ss.android.ugc.aweme.shortvideo.RetakeVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoModes
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.RecordPageOptionalConfig
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.TikTokRecordControlApi
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import com.ss.android.ugc.aweme.story.setting.ui.color.ColorConfig
import lambdas.ControllerLiveDataObserver
import lambdas.ControllerObserver
import lambdas.ControllerPairObserver
import online.lihon.tiktok.R
import shared.AigcGenerationStates
import shared.BaseUIComponent
import shared.BottomTab
import shared.BottomTabApiComponent
import shared.CameraApiComponent
import shared.CameraGestureApi
import shared.ColorConfigResolver
import shared.ControlProgressApiComponent
import shared.ControlProgressConfigUtils
import shared.DiContainer
import shared.DiContainerOwner
import shared.DiInjection
import app.ui.DimenUtils
import shared.DisposableBag
import shared.GameStickerApiComponent
import shared.GestureState
import shared.HostActivity
import shared.LazyLoadControlProgressComponentConfig
import shared.LightningProgressApi
import shared.LightningRecordExperiment
import shared.MathUtils
import shared.MaxDurationEvent
import shared.MutableEvent
import shared.ObservableState
import shared.ParentScene
import shared.PhotoIdleStyle
import shared.PhotoModeUtils
import shared.PhotoRecordState
import shared.ProgressBarExperiment
import shared.ProgressVisibilityInterceptor
import shared.ProgressWidthExperiment
import app.ui.RecordAdapterApi
import shared.RecordConflictsManagementApi
import app.ui.RecordControlApi
import shared.RecordDurationSettings
import shared.RecordListenerProvider
import shared.RecordModeApiComponent
import shared.RecordPageConfigUtils
import shared.RecordPermissionUIApiComponent
import shared.SegmentsChangedEvent
import shared.SpecialModeUtils
import shared.SplitShootApiComponent
import shared.StateRef
import shared.StoryColorSetting
import shared.StoryThemeProvider
import shared.TemplateRecordUtils
import shared.ThemeUtils
import shared.Triplet
import shared.UnitConverter
import shared.ValueHolder
import shared.VideoRecordState
import shared.ViewExtensions
import shared.ViewVisibilityUtils
import panel.core.StickerApiComponent
import stitch.StitchLayoutConfig

/**
 * containerId is the parent scene container that the progress scene is added to in onCreate, under
 * a fixed tag.
 */
class RecordProgressController(
    override val diContainer: DiContainer,
    val parentScene: ParentScene,
    private val containerId: Int
) : BaseUIComponent(), ControlProgressApiComponent, DiContainerOwner {

    /**
     * Holds the last value passed to setProgressBarShown; the scene gets the same value in that
     * call.
     */
    var progressBarShown = false
    var progressAnimator: Animator? = null
    /**
     * Set from the provider's isExclusive() in setRecordListenerProvider; false when no provider
     * is given, even though the scene's default provider is then used.
     */
    var recordListenerExclusive = false
    /**
     * When true, requests to show the left or right action view (visibility 0, View.VISIBLE) are
     * dropped; requests to hide them still apply.
     */
    var actionViewsLocked = false
    var progressCompleted = false
    /**
     * Changed only by setRightActionSelected, which also sets isSelected on the right action view.
     */
    var rightActionSelected = false

    /**
     * The controller serves as its own API component.
     */
    override val apiComponent: ControlProgressApiComponent = this
    override val recordButtonClickEvent: MutableEvent<Unit> = MutableEvent()
    /**
     * Emitted by resetProgress and observed from onCreate.
     */
    val progressShownState = MutableState(true)
    /**
     * Receives the result of updateProgressVisible after tab filtering and interceptors; also
     * observed from onCreate.
     */
    override val progressVisible: MutableState<Boolean> = MutableState(true)
    val progressDuration = MutableState(0L)
    val recordedDuration = MutableState(0L)
    val progressEnabled = MutableState(true)
    val segmentHighlight = MutableState(true)
    /**
     * This and the following segment states are handed to the scene at construction. Plain pairs
     * carry the segment list and total duration; the triplets add the last segment.
     */
    val segmentsState = MutableState<Pair<List<TimeSpeedModelExtension>, Long>>(null)
    val segmentsWithLastState = MutableState<Triplet<List<TimeSpeedModelExtension>, Long, TimeSpeedModelExtension>>(null)
    val pendingSegmentsState = MutableState<Triplet<List<TimeSpeedModelExtension>, Long, TimeSpeedModelExtension>>(null)
    val stitchDurationState = MutableState(0L)
    override val takePhotoState: MutableState<Boolean> = MutableState(false)
    val recordLockedState = MutableState(false)
    /**
     * Handed to the scene as a plain holder rather than an observable state.
     */
    val progressStyleHolder = ValueHolder(0)
    /**
     * Starts at -1 until setSegmentIndex emits a real index.
     */
    val segmentIndexState = MutableState(-1)
    /**
     * Retake context and retake segment states are used in place of the normal ones when the
     * camera model is in retake mode (see dispatchSegments).
     */
    val retakeContextState = MutableState<RetakeVideoContext>(null)
    val retakeSegmentsState = MutableState<Pair<List<TimeSpeedModelExtension>, Long>>(null)
    val retakeSegmentsWithLastState = MutableState<Triplet<List<TimeSpeedModelExtension>, Long, TimeSpeedModelExtension>>(null)

    /**
     * inject resolves a required dependency; the injectOptional properties below may be null, so
     * every use of them here is null-safe.
     */
    val recordAdapterApi: RecordAdapterApi by DiInjection.inject(diContainer, RecordAdapterApi::class.java, null)
    val planCUIApiComponent: PlanCUIApiComponent? by DiInjection.injectOptional(diContainer, PlanCUIApiComponent::class.java, null)
    /**
     * Unlike the delegated properties, this one is looked up eagerly when the controller is
     * constructed.
     */
    val cameraGestureApi: CameraGestureApi? = diContainer.get(null, CameraGestureApi::class.java)
    val bottomTabApiComponent: BottomTabApiComponent? by DiInjection.injectOptional(diContainer, BottomTabApiComponent::class.java, null)
    val cameraApiComponent: CameraApiComponent by DiInjection.inject(diContainer, CameraApiComponent::class.java, null)
    val recordControlApi: TikTokRecordControlApi by DiInjection.inject(diContainer, TikTokRecordControlApi::class.java, null)
    private val recordModeApi: RecordModeApiComponent? by DiInjection.injectOptional(diContainer, RecordModeApiComponent::class.java, null)
    val shortVideoContext: ShortVideoContext by DiInjection.inject(diContainer, ShortVideoContext::class.java, null)
    val gameApiComponent: GameStickerApiComponent? by DiInjection.injectOptional(diContainer, GameStickerApiComponent::class.java, null)
    val fragmentActivity: HostActivity by DiInjection.inject(diContainer, HostActivity::class.java, null)
    private val splitShootApiComponent: SplitShootApiComponent? by DiInjection.injectOptional(diContainer, SplitShootApiComponent::class.java, null)
    val stickerApiComponent: StickerApiComponent? by DiInjection.injectOptional(diContainer, StickerApiComponent::class.java, null)
    private val recordPermissionApiComponent: RecordPermissionUIApiComponent? by DiInjection.injectOptional(diContainer, RecordPermissionUIApiComponent::class.java, null)
    val recordConflictsManagementApi: RecordConflictsManagementApi? by DiInjection.injectOptional(diContainer, RecordConflictsManagementApi::class.java, null)
    val disposables = DisposableBag()
    /**
     * Resolved under a named qualifier; ControlProgressConfigUtils decides from it which tabs hide
     * the progress.
     */
    private val lazyControlProgressConfig: LazyLoadControlProgressComponentConfig? by DiInjection.injectOptional(diContainer, LazyLoadControlProgressComponentConfig::class.java, "lazyControlProgressConfig")
    /**
     * Named LiveData that, when present, is observed at the end of onCreate.
     */
    private val resetRecordSegmentsAction: MutableLiveData<Boolean>? by DiInjection.injectOptional(diContainer, MutableLiveData::class.java, "reset_record_segments_action")
    /**
     * Checked in insertion order by updateProgressVisible; add and remove keep it free of
     * duplicates.
     */
    val visibilityInterceptors: MutableList<ProgressVisibilityInterceptor<Boolean, Boolean>> = ArrayList()

    /**
     * Built on first access with Kotlin's default synchronized lazy. Because the scene receives
     * the same state objects as this controller, later emit calls on them reach the scene. Any
     * setter that touches progressScene creates the scene if onCreate has not done so yet.
     */
    val progressScene: ControlProgressScene by lazy {
        createProgressScene(
            cameraApiComponent,
            recordControlApi,
            recordAdapterApi,
            shortVideoContext,
            progressDuration,
            recordedDuration,
            progressEnabled,
            segmentsState,
            segmentsWithLastState,
            pendingSegmentsState,
            segmentIndexState,
            retakeContextState,
            retakeSegmentsState,
            retakeSegmentsWithLastState,
            segmentHighlight,
            planCUIApiComponent?.planDurationEvent(),
            planCUIApiComponent?.planEnabledEvent(),
            cameraGestureApi?.scaleGestureEvent(),
            cameraGestureApi?.gestureStateEvent(),
            stitchDurationState,
            takePhotoState,
            progressStyleHolder,
            stickerApiComponent,
            recordConflictsManagementApi
        )
    }

    /**
     * Read from settings once, on first use, and reused by getMaxRecordDuration.
     */
    private val defaultMaxDuration: Long by lazy { RecordDurationSettings.getMaxDuration() }

    /**
     * LazyThreadSafetyMode.NONE does no locking, so two threads reaching it first at the same time
     * could each resolve it. It is a separate lookup from splitShootApiComponent above.
     */
    val lazySplitShootApiComponent: SplitShootApiComponent? by lazy(LazyThreadSafetyMode.NONE) {
        diContainer.get(null, SplitShootApiComponent::class.java)
    }

    companion object

    /**
     * Called last in onCreate. The sticker observers are added only when the AIGC photo experiment
     * is on and a sticker component exists.
     */
    private fun observeExtraEvents() {
        planCUIApiComponent?.planStateEvent()?.observe(this, ControllerObserver(this, 342))
        bottomTabApiComponent?.bottomTabIndexChangeEvent?.observe(this, ControllerObserver(this, 344))
        splitShootApiComponent?.splitShootModeEvent()?.observe(this, ControllerObserver(this, 346))
        recordControlApi.progressResetEvent().observe(this, ControllerObserver(this, 347))
        if (AIGCPhotoGenerationOptimization.isEnabled()) {
            // Local copy so the nullable delegated property can be smart-cast to non-null.
            val stickerApiComponent = stickerApiComponent
            if (stickerApiComponent != null) {
                stickerApiComponent.currentStickerEvent().observe(this, ControllerPairObserver(this, stickerApiComponent, 20))
                stickerApiComponent.aigcGenerateStartEvent().observe(this, ControllerObserver(this, 350))
                stickerApiComponent.aigcGenerateEndEvent().observe(this, ControllerObserver(this, 352))
            }
        }
        // Observed only when the named reset action was provided by the container.
        resetRecordSegmentsAction?.observe(this, ControllerLiveDataObserver(this, 64))
    }

    /**
     * Sends the same flag to both the button and the bar so they stay in step.
     */
    private fun setCombineTakePhoto(combine: Boolean) {
        val scene = progressScene
        scene.recordButton.setCombineTakePhoto(combine)
        scene.progressBar.setCombineTakePhoto(combine)
    }

    /**
     * Dims the left action view to 20% opacity when the context reports dimmed progress, otherwise
     * restores full opacity.
     */
    private fun updateLeftActionAlpha() {
        val dimmed = shortVideoContext.isProgressDimmed()
        if (dimmed) {
            ViewExtensions.setViewAlpha(progressScene.leftActionView, 0.2f)
            return
        }
        ViewExtensions.setViewAlpha(progressScene.leftActionView, 1.0f)
    }

    override fun setDisableExpandAnimation(disable: Boolean) {
        progressScene.recordButton.setDisableExpandAnimation(disable)
    }

    /**
     * Runs the action at once on the scene's record button, building the scene if needed.
     */
    override fun withRecordButton(action: (RecordButtonView) -> Unit) {
        action(progressScene.recordButton)
    }

    fun setEnablePressRecording(enable: Boolean) {
        progressScene.recordButton.setEnablePressRecording(enable)
    }

    /**
     * Segments are cleared every time, but the button status is reset only on request. The
     * lightning progress API is looked up on each call and skipped if absent.
     */
    override fun clearProgress(resetStatus: Boolean) {
        progressScene.recordButton.clearSegments()
        if (resetStatus) {
            progressScene.recordButton.resetStatus()
        }
        if (LightningRecordExperiment.isEnabled()) {
            val lightningProgressApi = diContainer.get(null, LightningProgressApi::class.java)
            lightningProgressApi?.onProgressCleared()
        }
    }

    /**
     * Goes through segmentIndexState, which the scene observes.
     */
    override fun setSegmentIndex(index: Int) {
        segmentIndexState.emit(index)
    }

    fun setProgressDuration(duration: Long) {
        progressDuration.emit(duration)
    }

    /**
     * Goes through retakeContextState, which the scene observes.
     */
    override fun setRetakeContext(context: RetakeVideoContext) {
        retakeContextState.emit(context)
    }

    fun setRightActionVisibility(visibility: Int) {
        // A locked controller ignores show requests but still applies hide requests.
        if (actionViewsLocked && visibility == 0) {
            return
        }
        val scene = progressScene
        // While an AIGC generation is running, the action view keeps its current visibility
        if (scene.aigcStateHolder.stateMachine().currentState() != null) {
            if (scene.aigcStateHolder.stateMachine().currentState() != AigcGenerationStates.IDLE) {
                return
            }
        }
        ViewExtensions.setViewVisibility(visibility, scene.rightActionView)
    }

    fun setSegmentHighlight(highlight: Boolean) {
        segmentHighlight.emit(highlight)
    }

    override fun setExternalTouchEventHandler(handler: (MotionEvent) -> Boolean) {
        progressScene.recordButton.setExternalTouchEventHandler(handler)
    }

    override fun isRightActionSelected(): Boolean {
        return rightActionSelected
    }

    /**
     * Works out whether the progress may show from the requested flag and the current bottom tab,
     * then lets interceptors veto. With the lazy config enabled, LIVE, AI_SELF, TEMPLATES and
     * EDITOR_TAB hide it; otherwise only LIVE does. For example, visible = true on the TEMPLATES
     * tab emits false with the config on but true with it off. With no current tab item, tag stays
     * null and is compared as is.
     */
    override fun updateProgressVisible(visible: Boolean) {
        var tag: String? = null
        var show = true
        if (ControlProgressConfigUtils.isEnabled(lazyControlProgressConfig)) {
            val hiddenTags = arrayOf(BottomTab.LIVE.tag, BottomTab.AI_SELF.tag, BottomTab.TEMPLATES.tag, BottomTab.EDITOR_TAB.tag)
            val currentItem = bottomTabApiComponent?.currentBottomTabItemBeforeOnTabChanged
            if (currentItem != null) {
                tag = currentItem.tag
            }
            val hiddenTab = hiddenTags.indexOf(tag) >= 0
            if (!visible || hiddenTab) {
                show = false
            }
        } else {
            val currentItem = bottomTabApiComponent?.currentBottomTabItemBeforeOnTabChanged
            if (currentItem != null) {
                tag = currentItem.tag
            }
            val liveTab = tag == BottomTab.LIVE.tag
            if (!visible || liveTab) {
                show = false
            }
        }
        // The first interceptor that returns true stops the update, so progressVisible keeps its
        // previous value.
        for (interceptor in visibilityInterceptors) {
            if (interceptor.intercept(show)) {
                return
            }
        }
        progressVisible.emit(show)
    }

    /**
     * The custom style applies only when the progress bar experiment is on and the page is a
     * custom record page; otherwise the default style is used.
     */
    fun isDefaultProgressStyle(): Boolean {
        return !ProgressBarExperiment.isEnabled() || !RecordPageConfigUtils.isCustomRecordPage(shortVideoContext)
    }

    /**
     * Music counts as limiting when a track is attached but not trimmed; the button also learns
     * whether this is a template recording.
     */
    override fun updateRecordMode(mode: Int, animate: Boolean) {
        val scene = progressScene
        val musicLimited = scene.shortVideoContext.hasMusic() && !scene.shortVideoContext.isMusicTrimmed()
        val templateRecord = TemplateRecordUtils.isTemplateRecord(scene.shortVideoContext)
        scene.recordButton.updateMode(animate, mode, musicLimited, templateRecord)
    }

    /**
     * The scene picks the pair up through segmentsState.
     */
    override fun updateSegments(segments: Pair<List<TimeSpeedModelExtension>, Long>) {
        segmentsState.emit(segments)
    }

    /**
     * Checks the cases in order and returns the first match: stitch mode gives 3000, retake mode
     * gives the retake duration, PiP use gives 0, and template recording gives the current slot's
     * duration. The slot duration is multiplied by 1000 and truncated, so 2.5 becomes 2500. A
     * missing slot list or an out-of-range index falls back to the settings default, as does every
     * other case.
     */
    fun getMaxRecordDuration(): Long {
        if (shortVideoContext.isStitchMode()) {
            return 3000L
        }
        if (shortVideoContext.cameraComponentModel.isRetakeMode) {
            return shortVideoContext.cameraComponentModel.mRetakeDuration
        }
        if (shortVideoContext.cameraComponentModel.editorProRecordUsedForPip) {
            return 0L
        }
        if (TemplateRecordUtils.isTemplateRecord(shortVideoContext)) {
            val context = shortVideoContext
            val templateSlots = context.creativeModel.templateData.cameraSlotModel.templateSlots
            val slotIndex = context.creativeModel.templateData.cameraSlotModel.slotIndex
            if (templateSlots != null && templateSlots.size > 0 && slotIndex < templateSlots.size && slotIndex >= 0) {
                return (ListProtector.get(templateSlots, slotIndex).duration * 1000).toInt().toLong()
            }
            return defaultMaxDuration
        }
        return defaultMaxDuration
    }

    /**
     * Chooses the idle style first: photo-only pages, photo-only mode and photo-canvas mode get
     * PHOTO. Story mode or entrance, when not in text mode and with no optional page config, gets
     * STORY. Anything else gets PHOTO or DEFAULT by PhotoModeUtils. Press recording is then turned
     * off for the listed special modes and is not turned back on here. The record state switches
     * to photo last.
     */
    fun enterPhotoMode() {
        setCombineTakePhoto(true)
        val style: PhotoIdleStyle
        if (isPhotoOnlyPage() || ShortVideoModes.isPhotoOnlyMode(shortVideoContext) || ShortVideoModes.isPhotoCanvasMode(shortVideoContext)) {
            style = PhotoIdleStyle.PHOTO
        } else if (!ShortVideoModes.isTextMode(shortVideoContext)
            && (ShortVideoModes.isStoryMode(shortVideoContext) || ShortVideoModes.isStoryEntrance(shortVideoContext))
            && shortVideoContext.creativeModel.initialModel.recordPageOptionalConfig == null
        ) {
            style = PhotoIdleStyle.STORY
        } else {
            style = if (PhotoModeUtils.isPhotoMode(shortVideoContext)) PhotoIdleStyle.PHOTO else PhotoIdleStyle.DEFAULT
        }
        setPhotoIdleStyle(style)
        val templateRecord = TemplateRecordUtils.isTemplateRecord(shortVideoContext)
        if (shortVideoContext.isDuetMode() || shortVideoContext.isReactMode() || templateRecord
            || ShortVideoModes.isPhotoOnlyMode(shortVideoContext) || ShortVideoModes.isPhotoCanvasMode(shortVideoContext)
            || shortVideoContext.isGreenScreenMode() || shortVideoContext.isMvMode()
            || SpecialModeUtils.isSpecialMode(shortVideoContext)
        ) {
            setEnablePressRecording(false)
        }
        recordControlApi.switchRecordState(PhotoRecordState::class.java)
    }

    /**
     * Passes the event through the button's dispatchTouchEvent, unlike dispatchScaledTouch, which
     * calls onTouchEvent directly.
     */
    override fun dispatchRecordButtonTouch(event: MotionEvent) {
        progressScene.recordButton.dispatchTouchEvent(event)
    }

    /**
     * Immersive mode drops the inner circle, lowers the container parent's elevation to -2 and,
     * when resizable, narrows the button to 40 dp. Leaving it restores elevation 0 and sets the
     * width to the expanded width under the width experiment, or to the scene's default width
     * otherwise. The ring changes only when updateRing is true.
     */
    override fun setImmersiveStyle(immersive: Boolean, updateRing: Boolean) {
        progressScene.recordButton.setShouldDrawInnerCircleInIdle(!immersive)
        val scene = progressScene
        if (immersive) {
            val parent = scene.progressContainer.parent
            if (parent is ViewGroup) {
                parent.elevation = -2.0f
            }
            if (scene.isRecordButtonResizable()) {
                val layoutParams = scene.recordButton.layoutParams
                layoutParams.width = MathUtils.roundToInt(DimenUtils.dpToPx(40))
                ViewExtensions.setViewLayoutParams(scene.recordButton, layoutParams)
            }
        } else {
            val parent = scene.progressContainer.parent
            if (parent is ViewGroup) {
                parent.elevation = 0.0f
            }
            if (scene.isRecordButtonResizable()) {
                val layoutParams = scene.recordButton.layoutParams
                layoutParams.width = if (ProgressWidthExperiment.isEnabled()) scene.getExpandedButtonWidth() else scene.defaultButtonWidth
                ViewExtensions.setViewLayoutParams(scene.recordButton, layoutParams)
            }
        }
        if (updateRing) {
            progressScene.recordButton.setShouldDrawRing(!immersive)
        }
    }

    /**
     * Returns to video recording unless the caller keeps photo state or this is a template
     * recording; in both of those cases the state stays photo.
     */
    fun exitPhotoMode(keepPhotoState: Boolean) {
        setCombineTakePhoto(false)
        setPhotoIdleStyle(PhotoIdleStyle.DEFAULT)
        recordControlApi.switchRecordState(
            if (!keepPhotoState && !TemplateRecordUtils.isTemplateRecord(shortVideoContext)) VideoRecordState::class.java
            else PhotoRecordState::class.java
        )
    }

    /**
     * Adds the stitched clip's length to the recorded duration before emitting. The extension's
     * duration wins over the context's stitch clip. For example, 5000 with a 3000 clip emits 8000.
     * Outside stitch mode the duration is emitted unchanged.
     */
    fun updateStitchDuration(duration: Long, extension: TimeSpeedModelExtension?) {
        val stitchMode = shortVideoContext.isStitchMode()
        var stitchDuration = 0
        if (stitchMode) {
            if (extension == null) {
                val stitchClip = shortVideoContext.stitchContext.stitchClip
                if (stitchClip != null) {
                    stitchDuration = stitchClip.duration
                }
            } else {
                stitchDuration = extension.duration
            }
        }
        stitchDurationState.emit(duration + stitchDuration)
    }

    /**
     * STORY with story colors enabled applies the theme's gradient or single color. The gradient
     * shader spans the bar's width and height at the time of the call. STORY without story colors,
     * and every other style, clear the shader and use a theme color attribute, or 0 if it cannot
     * be resolved. Both paints then get round caps, which requires progressPaint to be non-null.
     */
    override fun setPhotoIdleStyle(style: PhotoIdleStyle) {
        val scene = progressScene
        scene.recordButton.setPhotoIdleStyle(style)
        when (style) {
            PhotoIdleStyle.STORY -> {
                if (StoryColorSetting.ENABLED) {
                    val config: ColorConfig = StoryThemeProvider.instance.themeRepository().currentTheme().colorConfig
                    if (config.isShader) {
                        val gradient = ColorConfigResolver.resolveGradient(config, scene.progressBar.context)
                        if (gradient != null) {
                            val progressBar = scene.progressBar
                            val colors = gradient.colors
                            val positions = gradient.positions
                            progressBar.gradientColors = colors
                            progressBar.gradientPositions = positions
                            progressBar.progressPaint?.shader = LinearGradient(
                                0.0f, 0.0f, progressBar.width.toFloat(), progressBar.height.toFloat(),
                                colors, positions, Shader.TileMode.CLAMP
                            )
                        }
                    } else {
                        val singleColor = config.singleColor
                        if (singleColor != null) {
                            val color = ColorConfigResolver.resolveColor(scene.progressBar.context, singleColor)
                            scene.progressBar.setProgressColor(color)
                        }
                    }
                } else {
                    scene.progressBar.progressPaint?.shader = null
                    scene.progressBar.setProgressColor(ThemeUtils.resolveColorAttr(R.attr.a0w, scene.requireSceneContext()) ?: 0)
                }
            }
            else -> {
                scene.progressBar.progressPaint?.shader = null
                scene.progressBar.setProgressColor(ThemeUtils.resolveColorAttr(R.attr.a0r, scene.requireSceneContext()) ?: 0)
            }
        }
        scene.progressBar.backgroundPaint.strokeCap = Paint.Cap.ROUND
        scene.progressBar.progressPaint!!.strokeCap = Paint.Cap.ROUND
    }

    /**
     * Sends the event to one of four states, depending on whether it carries a last segment and
     * whether the camera is in retake mode.
     */
    fun dispatchSegments(event: SegmentsChangedEvent) {
        val lastSegment = event.lastSegment
        if (lastSegment != null) {
            if (shortVideoContext.cameraComponentModel.isRetakeMode) {
                updateRetakeSegmentsWithLast(Triplet(event.segments, event.duration, lastSegment))
                return
            }
            updateSegmentsWithLast(Triplet(event.segments, event.duration, lastSegment))
            return
        }
        if (shortVideoContext.cameraComponentModel.isRetakeMode) {
            updateRetakeSegments(Pair(event.segments, event.duration))
            return
        }
        updateSegments(Pair(event.segments, event.duration))
    }

    override fun setIgnoreExternalTouch(ignore: Boolean) {
        progressScene.recordButton.ignoreExternalTouch = ignore
    }

    /**
     * The scene picks the pair up through retakeSegmentsState.
     */
    override fun updateRetakeSegments(segments: Pair<List<TimeSpeedModelExtension>, Long>) {
        retakeSegmentsState.emit(segments)
    }

    /**
     * Removing an interceptor that was never added does nothing.
     */
    override fun removeVisibilityInterceptor(interceptor: ProgressVisibilityInterceptor<Boolean, Boolean>) {
        if (visibilityInterceptors.contains(interceptor)) {
            visibilityInterceptors.remove(interceptor)
        }
    }

    /**
     * Like the right action view, it honours the lock, but it skips the AIGC state check.
     */
    fun setLeftActionVisibility(visibility: Int) {
        if (actionViewsLocked && visibility == 0) {
            return
        }
        ViewExtensions.setViewVisibility(visibility, progressScene.leftActionView)
    }

    /**
     * Keeps the flag and the view's selected state in step.
     */
    fun setRightActionSelected(selected: Boolean) {
        rightActionSelected = selected
        progressScene.rightActionView.isSelected = selected
    }

    /**
     * Applies the visibility to the whole progress container and to the shadow view when the scene
     * has one.
     */
    override fun setProgressVisibility(visibility: Int) {
        val scene = progressScene
        ViewExtensions.setGroupVisibility(visibility, scene.progressContainer)
        val progressShadow = scene.progressShadow
        if (progressShadow != null) {
            ViewExtensions.setViewVisibility(visibility, progressShadow)
        }
    }

    /**
     * Adding an interceptor twice keeps a single entry, so it is consulted once.
     */
    override fun addVisibilityInterceptor(interceptor: ProgressVisibilityInterceptor<Boolean, Boolean>) {
        if (!visibilityInterceptors.contains(interceptor)) {
            visibilityInterceptors.add(interceptor)
        }
    }

    fun isPhotoOnlyPage(): Boolean {
        return RecordPageConfigUtils.isPhotoOnlyPage(shortVideoContext)
    }

    /**
     * Stores the flag before forwarding it so progressBarShown matches what the scene was told.
     */
    override fun setProgressBarShown(shown: Boolean) {
        progressBarShown = shown
        progressScene.showProgressBar(shown)
    }

    /**
     * Enters photo mode, then updates the record mode without animation.
     */
    fun resetToPhotoMode() {
        enterPhotoMode()
        updateRecordMode(3, false)
    }

    /**
     * Only y is used, as the button's touch offset; x is ignored, and a null event does nothing.
     */
    override fun dispatchScaledTouch(event: MotionEvent?, x: Float, y: Float) {
        val scene = progressScene
        if (event != null) {
            val recordButton = scene.recordButton
            recordButton.touchOffset = y
            recordButton.onTouchEvent(event)
        }
    }

    /**
     * Clears segments without resetting the button status, restores the default idle style and
     * mode, and emits shown progress without clearing segments again. A bottom tab config from the
     * page's optional config is applied when present; otherwise the bar is simply shown. Combined
     * photo capture is turned off last.
     */
    fun resetToDefault() {
        clearProgress(false)
        setPhotoIdleStyle(PhotoIdleStyle.DEFAULT)
        updateRecordMode(3, false)
        resetProgress(true, false)
        val recordPageOptionalConfig: RecordPageOptionalConfig? = shortVideoContext.creativeModel.initialModel.recordPageOptionalConfig
        if (recordPageOptionalConfig != null && recordPageOptionalConfig.recordBottomTabConfig != null) {
            RecordPageConfigUtils.applyBottomTabConfig(shortVideoContext)
        } else {
            setProgressBarShown(true)
        }
        setCombineTakePhoto(false)
    }

    /**
     * Registering with the adapter and adding the scene come first. Adding the scene also builds
     * it. Segment state is observed sticky, so the current value arrives at once.
     * recordCompletedEvent is observed twice with different handlers.
     */
    override fun onCreate() {
        super.onCreate()
        recordAdapterApi.setControlProgressApi(this)
        parentScene.add(containerId, progressScene, "LighteningControlProgressScene")
        progressShownState.observe(this, ControllerObserver(this, 367))
        progressVisible.observe(this, ControllerObserver(this, 348))
        recordAdapterApi.recordFinishEvent().observe(this, ControllerObserver(this, 349))
        stickerApiComponent?.stickerApplyEvent()?.observe(this, ControllerObserver(this, 351))
        recordControlApi.isRecording().observe(this, ControllerObserver(this, 353))
        stickerApiComponent?.progressHiddenLiveData()?.observe(this, ControllerLiveDataObserver(this, 65))
        planCUIApiComponent?.uiVisibleEvent()?.observe(this, ControllerObserver(this, 354))
        planCUIApiComponent?.planChangedEvent()?.observe(this, ControllerObserver(this, 356))
        recordControlApi.segmentsState().observeSticky(this, ControllerObserver(this, 358))
        recordControlApi.recordStartedEvent().observe(this, ControllerObserver(this, 355))
        recordControlApi.recordStoppedEvent().observe(this, ControllerObserver(this, 357))
        recordControlApi.recordCompletedEvent().observe(this, ControllerObserver(this, 359))
        recordControlApi.segmentDeletedEvent().observe(this, ControllerObserver(this, 360))
        recordControlApi.retakeStartEvent().observe(this, ControllerObserver(this, 361))
        recordControlApi.retakeEndEvent().observe(this, ControllerObserver(this, 362))
        recordControlApi.recordCancelEvent().observe(this, ControllerObserver(this, 363))
        recordModeApi?.recordModeChangedEvent()?.observe(this, ControllerObserver(this, 364))
        recordControlApi.maxDurationChanged().observe(this, ControllerObserver(this, 365))
        // In stitch mode the max duration is the camera model's max plus the stitch duration, so
        // 15000 plus 3000 gives 18000; stitchParams must then be non-null. The stitch progress is
        // seeded from the recorded duration and the last segment in the current segments state.
        if (shortVideoContext.isStitchMode()) {
            val mMaxDuration = shortVideoContext.cameraComponentModel.mMaxDuration
            val stitchParams = shortVideoContext.stitchContext.stitchParams
            val maxDuration = mMaxDuration + stitchParams!!.duration
            recordControlApi.updateMaxDuration(MaxDurationEvent(maxDuration))
            val recordedDuration = shortVideoContext.getRecordedDuration()
            val segments = recordControlApi.segmentsState().currentValue() as SegmentsChangedEvent?
            updateStitchDuration(recordedDuration, segments?.lastSegment)
        } else {
            recordControlApi.updateMaxDuration(MaxDurationEvent(shortVideoContext.cameraComponentModel.mMaxDuration))
        }
        cameraApiComponent.cameraOpenedEvent().observe(this, ControllerObserver(this, 366))
        cameraApiComponent.cameraSwitchedEvent().observe(this, ControllerObserver(this, 368))
        cameraApiComponent.previewSizeChangedEvent().observe(this, ControllerObserver(this, 369))
        recordControlApi.countdownEvent().observe(this, ControllerObserver(this, 370))
        recordControlApi.speedChangedEvent().observe(this, ControllerObserver(this, 371))
        takePhotoState.observe(this, ControllerObserver(this, 372))
        splitShootApiComponent?.splitShootStateEvent()?.observe(this, ControllerObserver(this, 340))
        recordControlApi.pauseEvent().observe(this, ControllerObserver(this, 341))
        recordControlApi.resumeEvent().observe(this, ControllerObserver(this, 343))
        recordControlApi.recordCompletedEvent().observe(this, ControllerObserver(this, 345))
        // The permission observer is added only when there are recorded segments with a positive
        // total duration, each time with a fresh StateRef.
        if (shortVideoContext.getSegmentList().size > 0 && shortVideoContext.getRecordedDuration() > 0L) {
            val permissionState = StateRef()
            recordPermissionApiComponent?.permissionGrantedEvent()?.observe(this, ControllerPairObserver(this, permissionState, 19))
        }
        observeExtraEvents()
    }

    /**
     * Clears the adapter's reference to this controller, then disposes subscriptions and cancels
     * any running progress animation.
     */
    override fun onDestroy() {
        super.onDestroy()
        recordAdapterApi.setControlProgressApi(null)
        disposables.dispose()
        progressAnimator?.cancel()
    }

    override fun setDisplayMode(mode: Int) {
        progressScene.recordButton.setDisplayMode(mode)
    }

    override fun updateRetakeSegmentsWithLast(segments: Triplet<List<TimeSpeedModelExtension>, Long, TimeSpeedModelExtension>) {
        retakeSegmentsWithLastState.emit(segments)
    }

    /**
     * Only acts while split shoot is active. Showing shifts the progress up by 42 dp, or by 102 dp
     * when stitching with an expanded stitch layout; hiding resets the offset to 0.
     */
    fun adjustSplitShootOffset(show: Boolean) {
        val stitching = shortVideoContext.isStitchMode() || shortVideoContext.stitchContext.stitchClip != null
        if (show) {
            val splitShootApi = lazySplitShootApiComponent
            if (splitShootApi != null && splitShootApi.isSplitShootActive()) {
                // Offset in dp; larger when the stitch layout is expanded
                val offset: Double
                if (stitching) {
                    val layout = StitchLayoutConfig.currentLayout
                    offset = if (layout != null && layout.isExpanded()) 102.0 else 42.0
                } else {
                    offset = 42.0
                }
                lazySplitShootApiComponent?.setProgressOffset(-UnitConverter.dp2px(offset))
            }
        } else {
            val splitShootApi = lazySplitShootApiComponent
            if (splitShootApi != null && splitShootApi.isSplitShootActive()) {
                lazySplitShootApiComponent?.setProgressOffset(0)
            }
        }
    }

    /**
     * States not listed leave the button unchanged. Only the first two groups call invalidate
     * after changing state.
     */
    override fun toggleRecordButtonState() {
        val recordButton = progressScene.recordButton
        // Maps the button's current state to the state it moves to
        when (recordButton.currentState) {
            1, 4, 12 -> {
                recordButton.changeState(2)
                recordButton.invalidate()
            }
            10, 9 -> {
                recordButton.changeState(11)
                recordButton.invalidate()
            }
            3, 2 -> recordButton.changeState(4)
        }
    }

    /**
     * A null provider falls back to the scene's default provider for the listener. The exclusive
     * flag is still read from the argument, so it becomes false.
     */
    override fun setRecordListenerProvider(provider: RecordListenerProvider?) {
        val scene = progressScene
        val actualProvider = provider ?: scene.defaultRecordListenerProvider
        scene.recordListenerProvider = actualProvider
        scene.recordButton.setRecordListener(actualProvider?.getRecordListener())
        recordListenerExclusive = provider?.isExclusive() ?: false
    }

    override fun setRecordButtonEnabled(enabled: Boolean) {
        progressScene.recordButton.isEnabled = enabled
    }

    /**
     * Most arguments mirror this controller's fields. planCUIApiComponent, recordButtonClickEvent
     * and diContainer are taken straight from the controller rather than from parameters.
     */
    fun createProgressScene(
        cameraApiComponent: CameraApiComponent,
        recordControlApi: RecordControlApi,
        recordAdapterApi: RecordAdapterApi,
        context: ShortVideoContext,
        progressDuration: ObservableState<Long>,
        recordedDuration: ObservableState<Long>,
        progressEnabled: ObservableState<Boolean>,
        segments: ObservableState<Pair<List<TimeSpeedModelExtension>, Long>>,
        segmentsWithLast: ObservableState<Triplet<List<TimeSpeedModelExtension>, Long, TimeSpeedModelExtension>>,
        pendingSegments: ObservableState<Triplet<List<TimeSpeedModelExtension>, Long, TimeSpeedModelExtension>>,
        segmentIndex: ObservableState<Int>,
        retakeContext: ObservableState<RetakeVideoContext>,
        retakeSegments: ObservableState<Pair<List<TimeSpeedModelExtension>, Long>>,
        retakeSegmentsWithLast: ObservableState<Triplet<List<TimeSpeedModelExtension>, Long, TimeSpeedModelExtension>>,
        segmentHighlight: ObservableState<Boolean>,
        planDuration: ObservableState<Boolean>?,
        planEnabled: ObservableState<Boolean>?,
        scaleGesture: ObservableState<ScaleGestureDetector>?,
        gestureState: ObservableState<GestureState>?,
        stitchDuration: ObservableState<Long>,
        takePhoto: MutableState<Boolean>,
        progressStyle: ValueHolder<Int>,
        sticker: StickerApiComponent?,
        conflictsApi: RecordConflictsManagementApi?
    ): ControlProgressScene {
        return ControlProgressScene(
            cameraApiComponent, recordControlApi, recordAdapterApi, context, progressDuration, recordedDuration,
            progressEnabled, segments, segmentsWithLast, pendingSegments, segmentIndex, retakeContext, retakeSegments,
            retakeSegmentsWithLast, segmentHighlight, planDuration, planEnabled, scaleGesture, gestureState,
            stitchDuration, takePhoto, progressStyle, planCUIApiComponent, recordButtonClickEvent, sticker,
            conflictsApi, diContainer
        )
    }

    /**
     * Applies the visibility to both action views; on show (0) it also refreshes the left view's
     * dimming. Lock and AIGC checks still apply to each view.
     */
    fun setActionViewsVisibility(visibility: Int) {
        setLeftActionVisibility(visibility)
        setRightActionVisibility(visibility)
        if (visibility == 0) {
            updateLeftActionAlpha()
        }
    }

    /**
     * Clearing emits an empty list with duration 0 before the shown flag, so the scene sees the
     * cleared segments first.
     */
    override fun resetProgress(show: Boolean, clearSegments: Boolean) {
        if (clearSegments) {
            updateSegments(Pair(emptyList(), 0L))
        }
        progressShownState.emit(show)
    }

    /**
     * The scene picks the triplet up through segmentsWithLastState.
     */
    override fun updateSegmentsWithLast(segments: Triplet<List<TimeSpeedModelExtension>, Long, TimeSpeedModelExtension>) {
        segmentsWithLastState.emit(segments)
    }

    /**
     * Shows or hides the scene's hint view.
     */
    override fun setHintVisible(visible: Boolean) {
        ViewVisibilityUtils.setVisible(progressScene.hintView, visible)
    }
}
