/*
 * Changes the camera preview spec, a spec index that combines an aspect ratio, a resolution and an
 * MP4 flag, and reports the progress of each change as FeatureState events. switchRatio,
 * requestSpec and changeCameraSpec pick the target index and emit STARTED. They then launch one
 * switchJob, which runs applySpecChange to show a blurred cover frame and switchCameraSpec to
 * reconfigure the camera. It then runs checkViewAvailable to wait for relayout, hides the cover
 * and emits FINISHED, or emits CANCEL if frame capture fails. showEvent carries the cover state,
 * encodeSettingsMap caches encoder settings per spec index, and tabPair keeps the last tab pair.
 * The open methods are hooks that change tab handling.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import cameraapi.CameraApiComponent
import com.bytedance.als.LiveEvent
import app.ui.ValueHolder3
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.asve.context.PreviewSize
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.record.ExifWriter
import com.ss.android.ugc.aweme.shortvideo.record.RecorderConfig
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.vesdk.VESize
import com.ss.android.vesdk.VEVideoEncodeSettings
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import panel.core.StickerApiComponent

/**
 * @comment the component to change camera preview spec
 */
internal open class ChangeCameraSpecComponent(
    scene: ParentScene,
    override val diContainer: DiContainer,
) : BaseComponent<CameraSpecApi, SlotViewToken, CameraSpecPresenter, CameraSpecScene>(scene),
    CameraSpecApi, DiContainerOwner {

    companion object {
        @JvmStatic
        @ObsoleteMarker
        fun warmUp() {
        }
    }

    /**
     * Falls back to 960x720 when Gate supplies no preview size.
     */
    val previewSize = Gate.getPreviewSize()
        ?: PreviewSize(960, 720)

    override val presenterFactory: () -> CameraSpecPresenter = {
        CameraSpecPresenter()
    }

    override val sceneFactory: () -> CameraSpecScene = {
        CameraSpecScene(this)
    }

    /**
     * Dependencies are resolved from diContainer through delegates; only surfaceSizeAdapter is
     * optional, and it is null when no adapter is registered.
     */
    val activity: FragmentActivity by DiDelegates.inject(diContainer, FragmentActivity::class.java, null)
    val cameraApiComponent: CameraApiComponent by DiDelegates.inject(diContainer, CameraApiComponent::class.java, null)
    val shortVideoContext: ShortVideoContext by DiDelegates.inject(diContainer, ShortVideoContext::class.java, null)
    private val surfaceSizeAdapter: SurfaceSizeAdapter? by DiDelegates.injectOrNull(diContainer, SurfaceSizeAdapter::class.java, null)
    val recordUIConductorApi: RecordUIConductorApi by DiDelegates.inject(diContainer, RecordUIConductorApi::class.java, null)
    private val stickerApiComponent: StickerApiComponent by DiDelegates.inject(diContainer, StickerApiComponent::class.java, null)

    /**
     * Overwritten from shortVideoContext at the start of every changeCameraSpec call.
     */
    var shootMode = 10
    /**
     * Starts hidden; applySpecChange sets a ShowEvent carrying the cover bitmap, and hide resets
     * it.
     */
    val showEvent = ValueHolder3<ShowEventBase>(ShowEventHidden)
    /**
     * The switch currently running; switchRatio refuses to start while it is active, and
     * changeCameraSpec cancels it so a newer request replaces an unfinished one.
     */
    var switchJob: Job? = null
    override val coverState: LiveState<ShowEventBase>
        get() = showEvent

    /**
     * Read from the camera API on every access, so these values change once a switch completes.
     */
    val currentSpec: CameraRatio
        get() = cameraApiComponent.currentRatio()

    val currentSpecIndex: Int
        get() = cameraApiComponent.cameraSpec()

    override val ratioLiveState: LiveState<CameraRatio>
        get() = cameraApiComponent.ratioState()

    val stateHolder: DisplayConfig = DisplayConfigImpl()
    val stateEvent = EventLiveData2<FeatureState>()
    override val specChangeEvent: LiveEvent<FeatureState>
        get() = stateEvent
    /**
     * Encoder settings keyed by spec index; switchCameraSpec fills this map so that switching back
     * to an index reuses its settings.
     */
    val encodeSettingsMap: MutableMap<Int, VEVideoEncodeSettings> = mutableMapOf()
    var lastSpecIndex = -1
    var encodeSize = VESize(960, 720)
    /**
     * Set to (normalized from-tab, raw target tab) after a switch finishes; requestSpec reuses its
     * second element.
     */
    var tabPair: Pair<String?, String?>? = null

    private fun observeComponents() {
        // Mirrors the full-screen-only sticker state into forceSpec, and recomputes encodeSize
        // only when that state turns true.
        stickerApiComponent.stickerCore().effectState().fullScreenOnly()
            .observe(this) { state ->
                if (state) {
                    encodeSize = EncodeSizeProvider.provideEncodeSize(
                        null,
                        Position(240, 4)
                    )
                }
                stateHolder.update { copy(forceSpec = state) }
            }
        cameraApiComponent.cameraSession().cameraController.addCameraListener(CameraControllerCallback(this))
    }

    /**
     * Adapts the preview surface to [spec]; when the adapter changed it, waits until the
     * preview view has been laid out again.
     */
    open suspend fun checkViewAvailable(
        fromTab: String?,
        spec: CameraRatio,
        animate: Boolean,
    ): Boolean {
        // Returns true only after the adapter reports that it resized the surface and a runnable
        // posted to the texture view has run; with no adapter, or when nothing changed, it returns
        // false at once.
        val textureView = cameraApiComponent.previewView()
        val surfaceSizeAdapter = surfaceSizeAdapter
        if (surfaceSizeAdapter != null && surfaceSizeAdapter.adapt(
                spec,
                textureView,
                cameraApiComponent.cameraSession().viewFunction.getView(),
                animate
            )
        ) {
            return suspendCoroutine { coroutine ->
                HandlerHook.viewPost(textureView, Runnable {
                    coroutine.resume(true)
                })
            }
        }
        return false
    }

    private fun hasStickerEffect(): Boolean {
        // With no current effect there is nothing to block, so the result is false.
        val effect: Effect = stickerApiComponent.currentEffect() ?: return false
        return effect.isFullScreenOnly()
    }

    /**
     * Toggles the ratio: 9:16 goes to 3:4, and any other ratio goes to 9:16. It returns (false,
     * current ratio) when a switch is already running or a sticker blocks the change.
     */
    override fun switchRatio(): Pair<Boolean, CameraRatio> {
        val currentSpec = currentSpec
        val job = switchJob
        if (job != null && job.isActive) {
            return false to currentSpec
        }
        var targetSpec = if (currentSpec == CameraRatio.RATIO_9_16) {
            CameraRatio.RATIO_3_4
        } else CameraRatio.RATIO_9_16
        // A full-screen-only sticker cannot use 3:4, so a toast is shown and the ratio stays as it
        // is.
        if (targetSpec == CameraRatio.RATIO_3_4 && hasStickerEffect()) {
            val builder = CreativeToastBuilder()
            builder.messageRes(2131850669)
            builder.isTuxToast(true)
            ToastUtils.show(activity, 2054, builder)
            return false to currentSpec
        }
        val specIndex = currentSpecIndex
        // Keeps the current resolution and MP4 flag and changes only the ratio part of the index.
        val targetSpecIndex = RatioMapper.composeSpec(
            RatioMapper.resolutionOf(specIndex),
            targetSpec,
            RatioMapper.isMp4Spec(specIndex)
        )
        requestSpec(targetSpecIndex, TabEvent2.RATIO_SWITCH)
        return true to targetSpec
    }

    override fun onCreate() {
        super.onCreate()
        observeComponents()
    }

    override fun hide() {
        super.hide()
        showEvent.setValue(ShowEventHidden)
    }

    open fun normalizeTab(tabName: String?): String? {
        return tabName
    }

    open fun shouldForceChange(tabName: String?, targetTab: String?): Boolean {
        return false
    }

    open fun isSpecUnchanged(
        previousRatio: CameraRatio,
        targetRatio: CameraRatio,
        fromTab: String?,
        toTab: String?,
    ): Boolean {
        // Staying on 9:16 counts as unchanged whatever the tabs are. Other ratios count only when
        // the ratio is equal and the tab is the same or unknown: 3:4 to 3:4 from tab "a" to tab
        // "b" returns false, so a cover is still shown.
        if (previousRatio == CameraRatio.RATIO_9_16 && previousRatio == targetRatio) {
            return true
        }
        return previousRatio == targetRatio && (fromTab == null || fromTab == toTab)
    }

    open fun shouldSkipCover(targetTab: String?): Boolean {
        return false
    }

    open fun shouldSwitchFor(tabName: String?): Boolean {
        return false
    }

    override fun changeCameraSpec(
        targetSpec: Int,
        fromTab: String?,
        targetTab: String?,
        eventTrigger: TabEvent2,
    ): Boolean {
        val normalizedFromTab = normalizeTab(fromTab)
        var targetSpec = targetSpec
        val normalizedToTab = normalizeTab(targetTab)
        shootMode = shortVideoContext.shootMode
        // Turns a 3:4 target into 9:16 with the same resolution and MP4 flag while a
        // full-screen-only sticker is applied.
        if (hasStickerEffect() && RatioMapper.ratioOf(targetSpec) == CameraRatio.RATIO_3_4) {
            targetSpec = RatioMapper.composeSpec(
                RatioMapper.resolutionOf(targetSpec),
                CameraRatio.RATIO_9_16,
                RatioMapper.isMp4Spec(targetSpec)
            )
        }
        val previousRatio = RatioMapper.ratioOf(currentSpecIndex)
        val targetRatio = RatioMapper.ratioOf(targetSpec)
        RecordLogger.info(
            "ChangeCameraSpecComponent",
            "changeCameraSpec,currentSpec:$currentSpecIndex,targetSpec:$targetSpec,fromTab:$normalizedFromTab,toTab:$normalizedToTab,fromRatio:$previousRatio,toRatio:$targetRatio"
        )
        val forceChange = shouldForceChange(normalizedFromTab, normalizedToTab)
        // An unchanged index returns false without emitting any event, unless a subclass forces
        // the change.
        if (targetSpec == currentSpecIndex && !forceChange) {
            RecordLogger.info("ChangeCameraSpecComponent", "directly return,no camera spec changed")
            return false
        }
        switchJob?.cancel(null)
        val currentSpec = FeatureState(
            state = CameraSpecState.STARTED,
            currentSpec = currentSpecIndex,
            targetSpec = targetSpec,
            fromTab = normalizedFromTab,
            toTab = normalizedToTab,
            eventTrigger = eventTrigger
        )
        stateEvent.emit(currentSpec)
        // Runs on the UI dispatcher inside lifecycleScope, so the switch is tied to the
        // component's lifecycle.
        switchJob = lifecycleScope.launch(UiDispatcher) {
            val coverReady = applySpecChange(previousRatio, targetRatio, normalizedFromTab, normalizedToTab)
            // False means frame capture reported failure; CANCEL is emitted and the camera is left
            // untouched.
            if (!coverReady) {
                stateEvent.emit(
                    currentSpec.copy(
                        state = CameraSpecState.CANCEL,
                        success = false
                    )
                )
                return@launch
            }
            // currentSpecIndex is read again here, just before the switch, and serves as the
            // previous index.
            val switched = switchCameraSpec(targetTab, currentSpecIndex, targetSpec)
            // forceChange is passed on as the animate flag of the surface adapter.
            checkViewAvailable(normalizedToTab, targetRatio, forceChange)
            hide()
            stateEvent.emit(
                currentSpec.copy(
                    state = CameraSpecState.FINISHED,
                    success = switched
                )
            )
            this@ChangeCameraSpecComponent.tabPair = normalizedFromTab to targetTab
        }
        return true
    }

    /**
     * Changes the spec while staying on the current tab, so both tabs are the last target tab.
     */
    override fun requestSpec(targetSpec: Int, eventTrigger: TabEvent2): Boolean {
        // The current tab is both the source and the target, so tab-based cover logic in
        // isSpecUnchanged compares equal tabs.
        val currentTab = tabPair?.second
        return changeCameraSpec(targetSpec, currentTab, tabPair?.second, eventTrigger)
    }

    open fun isTabSwitchAllowed(
        fromTab: String?,
        targetTab: String?,
    ): Boolean {
        return false
    }

    suspend fun switchCameraSpec(
        tabName: String?,
        previousSpecIndex: Int,
        targetSpecIndex: Int,
    ): Boolean {
        // Saves the settings in use under the current index before switching, so a later switch
        // back restores them.
        if (!encodeSettingsMap.containsKey(currentSpecIndex)) {
            encodeSettingsMap[currentSpecIndex] =
                cameraApiComponent.mediaComponent().mediaController.currentEncodeSettings()
        }

        return suspendCoroutine { coroutine ->
            val model = cameraApiComponent.cameraComponentModel()
            // MP4 recording is enabled only when the target index is an MP4 spec and the
            // short-video context does not disable it.
            val enableRecordingMp4 = RatioMapper.isMp4Spec(targetSpecIndex) &&
                !ShortVideoUtils.isMp4RecordingDisabled(shortVideoContext)
            model.enableRecordingMp4 = enableRecordingMp4
            // Uses the live exposure state when it has a value, otherwise asks the controller; the
            // callback always returns this captured value.
            val progress = (cameraApiComponent.exposureState().value as Float?)
                ?: cameraApiComponent.cameraSession().cameraController.getExposure()
            val exposureCompensationCallback: (Any?) -> Float = { progress }
            // A recorder-based encoder config is built only the first time a target index is used.
            val encodeSettings = encodeSettingsMap.getOrPut(targetSpecIndex) {
                EncodeSettingsFactory.create(createCameraRecorder(targetSpecIndex, activity, model))
            }

            RecordLogger.info("ChangeCameraSpecComponent", "switchCamera")
            // The last callback resumes the suspended call once the camera reports that the change
            // is done.
            cameraApiComponent.changeSpec(
                previousSpecIndex,
                targetSpecIndex,
                exposureCompensationCallback,
                encodeSettings,
                Event3.create(CameraOpenScene.OPEN_CAMERA_SWITCH_FROM_NOW, null),
                {},
                { resumeSafely(true, coroutine) }
            )
            // For tabs selected by shouldSwitchFor, the call resumes at once instead of waiting
            // for the camera callback.
            if (shouldSwitchFor(tabName)) {
                resumeSafely(true, coroutine)
            }
        }
    }

    open fun invokeCallback(tab: TabButtonState) {
        tab.onClick.invoke()
    }

    /**
     * Animates for 300 ms with cubic easing and runs the tab's click action when the animation
     * ends.
     */
    open fun createSwitchAnimator(tab: TabButtonState): AnimatorSet {
        return AnimatorSet().apply {
            setDuration(300)
            interpolator = CubicInterpolator(0.25, 0.1, 0.1, 1.0)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    tab.onClick.invoke()
                }
            })
        }
    }

    open fun startTranslation(view: View, tab: TabButtonState): Float {
        return 0f
    }

    open fun endTranslation(view: View, tab: TabButtonState): Float {
        return 0f
    }

    private fun createCameraRecorder(
        currentSpec: Int,
        context: Context,
        model: CameraComponentModel,
    ): ParentContainer2 {
        // The recorder config reads enableRecordingMp4 through a lambda, so it sees the model's
        // flag at the time of use, not at construction.
        return ExifWriter(
            currentSpec, model,
            RecorderConfig(context, model) { model.enableRecordingMp4 }
        )
    }

    suspend fun applySpecChange(
        previousRatio: CameraRatio,
        targetRatio: CameraRatio,
        fromTab: String?,
        toTab: String?,
    ): Boolean {
        // No cover is needed when the spec counts as unchanged or a subclass skips the cover; both
        // cases report ready.
        if (isSpecUnchanged(previousRatio, targetRatio, fromTab, toTab)) {
            return true
        }
        if (shouldSkipCover(toTab)) {
            return true
        }
        // Captures a frame 540 px wide on the IO dispatcher, with the height derived from the
        // previous ratio; for example, a ratio value of 0.75 gives 540 / 0.75 = 720.
        val result = withContext(Dispatchers.IO) {
            val currentPreviewWidth = 540
            val currentHeight = (540 / previousRatio.ratio).toInt()
            val frame = suspendCancellableCoroutine<Pair<Boolean, Bitmap?>> { continuationCoroutine ->
                cameraApiComponent.cameraSession().captureFrame(
                    currentPreviewWidth, currentHeight,
                    ShowCoverCallback(continuationCoroutine)
                )
            }
            val source = frame.second
            val cover = if (source != null) {
                // If blurring returns null, the cover falls back to an unblurred RGB_565 copy of
                // the captured frame.
                BlurUtils.blur(source, 0.5f, 20.0f, false)
                    ?: source.copy(Bitmap.Config.RGB_565, false)
            } else {
                null
            }
            frame.first to cover
        }
        // A true first value from the capture callback is treated as failure, so the switch is
        // cancelled without a cover.
        if (result.first) {
            return false
        }
        // After the cover is published, a null bitmap returns at once; otherwise the method waits
        // for one posted runnable so the cover can be drawn before the camera switches.
        show()
        showEvent.setValue(ShowEvent(result.second))
        val bitmap = result.second ?: return true
        suspendCoroutine<Unit> { continuationCoroutine ->
            postOnView {
                continuationCoroutine.resume(Unit)
            }
        }
        return true
    }

}
