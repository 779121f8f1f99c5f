/*
 * Drives the recorder's AIGC sticker mode: it reacts to sticker, record, layout and gesture events
 * from injected API components, adds or removes SceneComposeFragment scenes on the host navigation
 * stack and sets the camera state to match. setStickerMode is the hub, where enabling adds the
 * compose scene and disabling removes all of them, each direction bracketed by start and done
 * events on sharedEvents, which subscribers read through eventFlow. reset and refreshStickerState
 * send state to the AigcEventDispatcher, the latter off the main thread. It registers itself with
 * an optional MediaRecorder in onCreate and unregisters in onDestroy.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.nows.experiment.AIGCPhotoGenerationOptimization
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.aigc.abtest.AIGCEffectPathRedesignExperiment
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import panel.core.StickerApiComponent

class SkipAIGCLoadComponent(
    override val diContainer: DiContainer,
    private val hostScene: SceneHost
) : BaseComponent(), AigcOptimizationApi, DiContainerOwner {

    val stickerApiComponent: StickerApiComponent by DiDelegates.required(
        diContainer,
        StickerApiComponent::class.java,
        null
    )

    val cameraApiComponent: CameraApiComponent by DiDelegates.required(
        diContainer,
        CameraApiComponent::class.java,
        null
    )

    val recordControlApi: RecordControlApi by DiDelegates.required(
        diContainer,
        RecordControlApi::class.java,
        null
    )

    val shortVideoContext: ShortVideoContext by lazy {
        diContainer.get(ShortVideoContext::class.java, null)
    }

    val lightingRecordControlApi: LighteningControlProgressApiComponent? by DiDelegates.optional(
        diContainer,
        LighteningControlProgressApiComponent::class.java,
        null
    )

    private val gestureApiComponent: GestureApiComponent? by DiDelegates.optional(
        diContainer,
        GestureApiComponent::class.java,
        null
    )

    val lazyControlProgressConfig: LazyLoadControlProgressComponentConfig? by DiDelegates.optional(
        diContainer,
        LazyLoadControlProgressComponentConfig::class.java,
        "lazyControlProgressConfig"
    )

    private var stickerModeEnabled = false
    /**
     * Built in onCreate, so it is still null before then; onStart registers the load callback on
     * it only while the photo-generation experiment is on.
     */
    private var appStateObserver: MaterialSelectHost? = null

    override val apiComponent: AigcOptimizationApi = this

    private val resetController: AigcEventDispatcher by lazy { AigcEventDispatcher() }

    private val aigcLoadCallback = object : AigcLoadCallback {
        override fun onStartLoading() {
            refreshStickerState()
        }
    }

    /**
     * No replay and two buffered slots that drop the oldest, so tryEmit never fails or suspends;
     * with a slow collector only the two newest events survive, e.g. the Start and Done of one
     * mode switch.
     */
    val sharedEvents: MutableSharedFlow<Any> by lazy {
        MutableSharedFlow<Any>(0, 2, BufferOverflow.DROP_OLDEST)
    }

    override val eventFlow: SharedFlow<Any> by lazy { sharedEvents.asSharedFlow() }

    override fun onCreate() {
        super.onCreate()
        val mediaRecorder = diContainer.getOrNull(null, MediaRecorder::class.java)
        mediaRecorder?.setAigcComponent(this)
        appStateObserver = AppStateObserverBuilder.build(hostScene)
        // true enables sticker mode, while false or null runs the full reset.
        stickerApiComponent.aigcModeEvent().observe(this, Lifecycle.State.CREATED) {
            if (it == true) {
                setStickerMode(true)
            } else {
                reset()
            }
        }
        // Camera state follows recording only when the redesign experiment is off: Pending sets
        // the first request flag, Ready the second, and other states leave the camera alone.
        recordControlApi.recordStateEvent().observe(this, Lifecycle.State.CREATED) {
            if (!AIGCEffectPathRedesignExperiment.isEnabled()) {
                when (it) {
                    RecordUiState.Pending -> cameraApiComponent.updateCameraState(
                        CameraRequest(true, false, false)
                    )

                    is RecordUiState.Ready -> cameraApiComponent.updateCameraState(
                        CameraRequest(false, true, false)
                    )

                    else -> {}
                }
            }
        }
        recordControlApi.layoutEvent().observe(this, Lifecycle.State.CREATED) {
            // Each layout value is forwarded to subscribers wrapped as StickerPanelResize.
            sharedEvents.tryEmit(StickerPanelResize(it))
        }
        stickerApiComponent.panelStateEvent().observe(this, Lifecycle.State.CREATED) {
            // A shown sticker panel ends sticker mode and removes the compose scenes.
            if (it is StickerPanelState.Shown) {
                setStickerMode(false)
            }
        }
        // Observed only while RESUMED, and the lighting button is shown only when not recording;
        // the cast assumes currentValue holds a Boolean.
        stickerApiComponent.effectAppliedEvent().observe(this, Lifecycle.State.RESUMED) {
            lifecycleScope.launch {
                if (!(recordControlApi.isRecording().currentValue() as Boolean)) {
                    // With lazy loading the lighting control is only touched once it is available
                    if (ControlProgressChecker.isLazyLoad(lazyControlProgressConfig)) {
                        // The registration check comes first, so the wait-or-throw lookup is only
                        // reached for a component that is in the container.
                        if (diContainer.contains(LighteningControlProgressApiComponent::class.java)) {
                            whenReadyOrThrowInternal(
                                diContainer,
                                LighteningControlProgressApiComponent::class.java
                            ) { component ->
                                component.updateState { LightingButtonState.Shown }
                            }
                        }
                    } else {
                        lightingRecordControlApi?.updateState { LightingButtonState.Shown }
                    }
                }
            }
        }
        if (AIGCEffectPathRedesignExperiment.isEnabled()) {
            // Both swipe directions emit the same BackToNextTab event.
            gestureApiComponent?.addSwipeListener(object : GestureCallback {
                override fun onSwipeLeft() {
                    sharedEvents.tryEmit(BackToNextTab)
                }

                override fun onSwipeRight() {
                    sharedEvents.tryEmit(BackToNextTab)
                }
            }, 25, 50)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val mediaRecorder = diContainer.getOrNull(null, MediaRecorder::class.java)
        mediaRecorder?.setAigcComponent(null)
    }

    override fun onStart() {
        super.onStart()
        if (AIGCPhotoGenerationOptimization.isEnabled()) {
            appStateObserver?.addLoadCallback(aigcLoadCallback)
        }
    }

    private fun addStickerScene(scene: NavigationScene) {
        // Skipped while a CountDownSceneHost is on the stack; otherwise all three camera flags are
        // cleared before the compose scene, whose callback turns sticker mode off again, is
        // pushed.
        if (SceneNavigationUtils.contains(scene, CountDownSceneHost::class.java)) {
            return
        }
        cameraApiComponent.updateCameraState(CameraRequest(false, false, false))
        val sceneCompose = SceneComposeFragment {
            setStickerMode(false)
        }
        scene.LLLLLZIL(
            sceneCompose,
            SafSceneConfigBuilder().apply {
                transparent = true
            }.build()
        )
        scene.LLLILZLLLI(this, StickerSceneCallback(this, scene))
    }

    /**
     * Only runs with the photo-generation experiment on and when a compose scene is present;
     * afterwards the camera gets the same request that reset sends.
     */
    fun removeStickerScenes() {
        if (!AIGCPhotoGenerationOptimization.isEnabled()) {
            return
        }
        val scene = NavigationSceneFinder.find(hostScene) ?: return
        if (!SceneNavigationUtils.contains(scene, SceneComposeFragment::class.java)) {
            return
        }
        val fragments = scene.sceneList
        // Matches are collected into a separate list first, so the stack's list is not changed
        // while it is being iterated.
        val sceneFragments = ArrayList<Scene>()
        for (sceneFragment in fragments) {
            if (sceneFragment is SceneComposeFragment) {
                sceneFragments.add(sceneFragment)
            }
        }
        for (sceneFragment in sceneFragments) {
            scene.remove(sceneFragment)
        }
        cameraApiComponent.updateCameraState(
            CameraRequest(true, false, false)
        )
    }

    /**
     * The camera is restored first, then the sticker is cleared, then setStickerMode(false)
     * removes the compose scenes, and PreviewState3 is dispatched last.
     */
    fun reset() {
        cameraApiComponent.updateCameraState(CameraRequest(true, false, false))
        stickerApiComponent.clearSticker()
        setStickerMode(false)
        resetController.dispatch(PreviewState3())
    }

    fun refreshStickerState() {
        // Reads the sticker state on Dispatchers.Default, so the dispatch also happens on that
        // pool rather than on the main thread.
        lifecycleScope.launch(Dispatchers.Default) {
            val currentState = stickerApiComponent.currentStickerState()
            resetController.dispatch(CurrentState(currentState))
        }
    }

    // Shows the position while no load progress is known, else the progress until it is done
    fun getProgressText(item: StickerItem): String {
        val progress = item.loadInfo()?.progressData()?.value
        if (progress == null) {
            val effect: Effect? = stickerApiComponent?.let { it.stickerState().currentEffect() }
            if (StickerUtils.isCurrentEffect(item, effect)) {
                // Positions are zero-based here, so the current effect at position 2 is labelled
                // "3"; any other item without progress gets an empty label.
                return (item.position() + 1).toString()
            }
            item.position()
            return ""
        }
        if (progress.done) {
            return ""
        }
        // Unfinished progress is shown as its raw number, e.g. 40 gives "40".
        return progress.progress.toString()
    }

    fun getStickerLabel(item: StickerItem): String {
        return StickerTextUtils.format(item, StickerTextUtils.getDefaultText(item))
    }

    private fun cleanupStickerScenes() {
        val scene = NavigationSceneFinder.find(hostScene) ?: return
        if (SceneNavigationUtils.contains(scene, SceneComposeFragment::class.java)) {
            // Removal is dispatched to Main rather than run inline, so it happens after
            // setStickerMode has already emitted ModeDisableDone; filterIsInstance works on a new
            // list, so removing inside forEach is fine.
            lifecycleScope.launch(Dispatchers.Main) {
                scene.sceneList.filterIsInstance<SceneComposeFragment>().forEach {
                    scene.remove(it)
                }
            }
            if (!AIGCEffectPathRedesignExperiment.isEnabled()) {
                // With the redesign experiment off, the host back press is also triggered, but
                // only if a SceneNavigator is registered.
                lifecycleScope.launch {
                    val sceneNavigator =
                        diContainer.getOrNull(null, SceneNavigator::class.java)
                    if (sceneNavigator != null) {
                        sceneNavigator.onHostBackPressed()
                    }
                }
            }
        }
    }

    fun setStickerMode(enabled: Boolean) {
        // With no navigation scene, no mode events are emitted either.
        val scene = NavigationSceneFinder.find(hostScene) ?: return
        if (enabled) {
            // Each switch is bracketed by start and done events so subscribers can tell when
            // scenes are being added or removed.
            sharedEvents.tryEmit(ModeEnableStart)
            addStickerScene(scene)
            sharedEvents.tryEmit(ModeEnableDone)
            return
        }
        sharedEvents.tryEmit(ModeDisableStart)
        cleanupStickerScenes()
        sharedEvents.tryEmit(ModeDisableDone)
    }

    companion object
}
