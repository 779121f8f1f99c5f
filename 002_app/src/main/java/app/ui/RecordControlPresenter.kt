/*
 * Drives the video record tab: on start it gets a RecordStateHolder and binds the tab state to it.
 * It then sets up stickers, the progress bar, split-shoot mode and audio before handing off to the
 * base presenter. The hasStart flag ties the lifecycle together. onStartRecord sets it, and the
 * tap listener registered in onCameraStateChanged only acts while it is true. onStopRecord
 * unregisters that listener and clears the flag. Collaborators come from the DI container, either
 * through injectParam or through lazyInject, whose results are typed as nullable.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import camera.CameraApiComponent
import com.ss.android.ugc.aweme.creative.model.template.VideoTemplateSlot
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.BackHandler2
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi
import recorder.CameraMode

class RecordControlPresenter(
        initConfig: RecordComponentInit,
        reporter: LifecycleOwner,
        diContainer: DiContainer
) : RecordBasePresenter(initConfig, reporter, diContainer) {
    /**
     * Used only when stateHolderMode is non-negative; built on the first onStartRecord and reused
     * on later starts.
     */
    private var stateHolder: RecordStateHolder? = null

    // Below zero the state holder is created through a shared lazy instead of per start
    private val stateHolderMode: Int = RecordStateHolderSettings.mode

    private val shortVideoContext: ShortVideoContext by injectParam(diContainer, ShortVideoContext::class.java, null)
    private val recordAdapterApi: RecordAdapterApi by injectParam(diContainer, RecordAdapterApi::class.java, null)
    private val cameraApiComponent: CameraApiComponent by injectParam(diContainer, CameraApiComponent::class.java, null)

    private val splitShootApiComponent: SplitShootApi by injectParam(diContainer, SplitShootApi::class.java, null)
    private val planCUIApiComponent: ShortVideoComponentApi by injectParam(diContainer, ShortVideoComponentApi::class.java, null)

    private val controlProgressApiComponent: RetakeTimeSpeedController? by lazyInject(
            diContainer, RetakeTimeSpeedController::class.java, null
    )
    private val lazyControlProgressConfig: ControlProgressConfig? by lazyInject(
            diContainer, ControlProgressConfig::class.java, "lazyControlProgressConfig"
    )

    private val cameraGestureComponent: GesturePresenterHost by injectParam(diContainer, GesturePresenterHost::class.java, null)
    private val lazyBeautyFilterLogic: CaptureConfig2? by lazyInject(
            diContainer, CaptureConfig2::class.java, "lazyBeautyFilter"
    )

    /**
     * Volatile so the tap callback sees the latest value written by onStartRecord or onStopRecord,
     * whichever thread runs them.
     */
    @Volatile
    private var hasStart: Boolean = false
    private val gestureListener = object : RecordGestureListener {
        override fun onClick() {
            super.onClick()
            // Taps before recording starts, or after it stops, do not consume progress.
            if (!hasStart) return
            controlProgressApiComponent?.autoConsumeProgress()
        }
    }

    /**
     * Null unless stateHolderMode is negative. The holder it builds gets only a timeline
     * component, with no adapter or beauty-filter delegate, and is created on first access.
     */
    private val lazyStateHolder: Lazy<RecordStateHolder>? = if (stateHolderMode < 0) {
        lazy {
            RecordStateHolder(
                    this.diContainer.resolve(TimelineComponent::class.java, null),
                    recordAdapterApi = null,
                    beautyFilterDelegateAPI = null
            )
        }
    } else {
        null
    }

    override fun onStartRecord(tabEventModel: TabStateModel) {
        hasStart = true
        val holder = if (stateHolderMode < 0) {
            // The !! holds because lazyStateHolder is non-null exactly when stateHolderMode is
            // negative, the same test made here.
            lazyStateHolder!!.value
        } else {
            // If lazyBeautyFilterLogic.check() passes, the holder gets optional adapter and
            // beauty-filter delegates and no timeline; otherwise it gets only the timeline. The
            // result is cached, so this choice is made once per presenter.
            stateHolder ?: (if (lazyBeautyFilterLogic.check()) {
                RecordStateHolder(
                        timelineComponent = null,
                        recordAdapterApi = diContainer.resolveOptional(null, RecordAdapterApi::class.java),
                        beautyFilterDelegateAPI = diContainer.resolveOptional(null, BeautyFilterDelegateApi::class.java)
                )
            } else {
                RecordStateHolder(
                        timelineComponent = diContainer.resolve(TimelineComponent::class.java, null),
                        recordAdapterApi = null,
                        beautyFilterDelegateAPI = null
                )
            }).also { this.stateHolder = it }
        }
        holder.bind(tabEventModel)

        planCUIApiComponent.setStickerState(BackHandler2.PHOTO)
        // Template tabs, and every tab when ExperimentFlags20.check() is false, get the video
        // setup below; other tabs go straight to the base start.
        if (tabEventModel.isTemplate || !ExperimentFlags20.check()) {
            // An image-material template skips the video setup, since it starts through the base
            // presenter directly.
            if (currentContext().hasTemplate()
                    && VideoTemplateSlot.MATERIAL_TYPE_IMG == currentContext().materialType()
            ) {
                return super.onStartRecord(tabEventModel)
            }
            planCUIApiComponent.setProgressVisible(true)

            // Either registers a factory for RetakeTimeSpeedController in the ComponentRegistry or
            // configures the injected controller directly. The direct calls do nothing when that
            // controller is null.
            if (lazyControlProgressConfig.check()) {
                diContainer.resolve(ComponentRegistry::class.java, null)
                        .bindTo(RetakeTimeSpeedController::class.java) { ControlProgressLogicComponent() }
            } else {
                controlProgressApiComponent?.setTrimState(true, false)
                controlProgressApiComponent?.setTimelineVisible(true)
            }

            splitShootApiComponent.setSplitShootMode(0)

            (recordAdapterApi.sessionProvider().currentSession() as AudioSession2?)
                    ?.applyAudioState(true, null, null)
        }
        super.onStartRecord(tabEventModel)
    }

    /**
     * Combines video mode, the saved default ratio and the MP4-encoding default into a record
     * mode; a null encoding default counts as false.
     */
    override fun resolveRecordMode(): Int {
        return RatioMapper.mapRatio(
                RecordMode.VIDEO_MODE,
                CameraRatioPrefs.getDefaultRatio(),
                currentContext().creativeModel.defaultEnableMP4Encoding ?: false
        )
    }

    private fun currentContext(): ShortVideoContext =
            shortVideoContext

    override fun onCameraStateChanged(restore: Boolean, cameraRatio: CameraRatio) {
        super.onCameraStateChanged(restore, cameraRatio)
        // Every camera state change resets the speed to normal and registers the tap listener
        // again.
        cameraApiComponent.setRecordSpeed(CameraMode.NORMAL)
        cameraApiComponent.getCaptureController().getCameraController()
                .setClientState(6)
        cameraGestureComponent.registerTouchListener(gestureListener)
    }

    override fun onStopRecord(tabEventModel: TabStateModel) {
        // A stop with no matching start is ignored, so the listener is unregistered and the base
        // stop runs only once per start.
        if (!hasStart) return
        cameraGestureComponent.unregisterTouchListener(gestureListener)
        super.onStopRecord(tabEventModel)
        hasStart = false
    }
}
