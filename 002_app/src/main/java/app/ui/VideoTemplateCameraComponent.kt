/*
 * Wires a template camera screen to the recorder, pulling its dependencies from a DiContainer
 * through property delegates. A CameraRecordingViewModel is created on first access, and at that
 * point its observables are subscribed on the IO scheduler. onRecordingActiveChanged(true)
 * registers this component as a count-down listener and hands the view model to its lifecycle
 * host; false undoes both and resets the host. startRecording shows the timeline, then either runs
 * a count-down flow that a plan interceptor may defer, or sets a COUNT_DOWN config and starts the
 * recorder directly. Bottom bar visibility follows count-down start and finish.
 */
package app.ui

import Y.AObjectS241S0100000_36_I1
import Y.AObserverS224S0100000_36_I1
import Y.ActionConsumer9
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS11S0101100_36_I1
import rxutil.DisposableUtils
import panel.core.StickerApiComponent

class VideoTemplateCameraComponent(
    diContainer: DiContainer
) : BaseEditPresenter(), ViewModelLike, RecordListener, DiContainerOwner {

    companion object {
        const val MAX_CAPACITY = 8

        /**
         * Each entry describes one delegated property, and the getters below pass delegates[i] by
         * position. Inserting or reordering entries shifts which reference every getter hands to
         * its delegate.
         */
        private val delegates = arrayOf(
            PropertyReference(VideoTemplateCameraComponent::class.java, "recordControlApi", "getRecordControlApi()Lcom/bytedance/creativex/recorder/camera/api/RecordControlApi;", 0),
            PropertyReference(VideoTemplateCameraComponent::class.java, "planCUIApiComponent", "getPlanCUIApiComponent()Lcom/ss/android/ugc/aweme/shortvideo/component/PlanCUIApiComponent;", 0),
            PropertyReference(VideoTemplateCameraComponent::class.java, "lighteningControlProgressComponent", "getLighteningControlProgressComponent()Lcom/ss/android/ugc/gamora/recorder/progress/LighteningControlProgressApiComponent;", 0),
            PropertyReference(VideoTemplateCameraComponent::class.java, "countDownApi", "getCountDownApi()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/ugctemplate/v2t/IVideoTemplateCountDownApi;", 0),
            PropertyReference(VideoTemplateCameraComponent::class.java, "lazyControlProgressConfig", "getLazyControlProgressConfig()Lcom/ss/android/ugc/aweme/property/LazyLoadControlProgressComponentConfig;", 0),
            PropertyReference(VideoTemplateCameraComponent::class.java, "controlProgressApiComponent", "getControlProgressApiComponent()Lcom/ss/android/ugc/gamora/recorder/progress/ControlProgressApiComponent;", 0),
            PropertyReference(VideoTemplateCameraComponent::class.java, "shortVideoContext", "getShortVideoContext()Lcom/ss/android/ugc/aweme/shortvideo/ShortVideoContext;", 0),
            PropertyReference(VideoTemplateCameraComponent::class.java, "bottomBarApi", "getBottomBarApi()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/ugctemplate/v2t/IVideoTemplateSlotBottomApi;", 0),
            PropertyReference(VideoTemplateCameraComponent::class.java, "exitApiComponent", "getExitApiComponent()Lcom/ss/android/ugc/gamora/recorder/exit/ExitApiComponent;", 0),
            PropertyReference(VideoTemplateCameraComponent::class.java, "stickerApiComponent", "getStickerApiComponent()Lcom/ss/android/ugc/gamora/recorder/sticker/sticker_core/StickerApiComponent;", 0),
            PropertyReference(VideoTemplateCameraComponent::class.java, "filterPanelApiComponent", "getFilterPanelApiComponent()Lcom/bytedance/creativex/recorder/filter/api/FilterPanelApi;", 0),
        )

        /**
         * With isOverCapacity false, it closes the analytics section once per active period,
         * because the flag is cleared before the section ends, and it clears the count-down config
         * on the record control. With true it does nothing.
         */
        @JvmStatic
        fun onRecordStopped(component: VideoTemplateCameraComponent, isOverCapacity: Boolean) {
            if (!isOverCapacity) {
                if (AnalyticsReporter2.active) {
                    AnalyticsReporter2.active = false
                    AnalyticsReporter2.endSection("record_start")
                }
                component.getRecordControlApi().setCountDownConfig(null)
            }
        }

    }

    override val diContainer: DiContainer = diContainer
        get() = field

    override val apiComponent: ViewModelLike
        get() = this

    /**
     * Both callbacks only return Unit, so the start and stop hooks have no effect here.
     */
    override val startCallback: Function0<Unit> =  { Unit }

    override val stopCallback: Function0<Unit> =  { Unit }

    /**
     * Each dependency is resolved from the container by type with no name qualifier and is read
     * through getValue with its matching delegate reference.
     */
    private val recordControlApi =
            DiProvider.inject(diContainer, RecordControlApi::class.java, null)

    private val planCUIApiComponent =
            DiProvider.inject(diContainer, ShortVideoComponentApi::class.java, null)

    private val lighteningControlProgressComponent =
            DiProvider.inject(diContainer, LifecycleHost::class.java, null)

    private val countDownApi =
            DiProvider.inject(diContainer, RecordPresenter4::class.java, null)

    /**
     * This is the only lookup by name; its value decides whether the progress component is lazily
     * loaded.
     */
    private val lazyControlProgressConfig =
            DiProvider.injectNamed(diContainer, ControlProgressConfig::class.java, "lazyControlProgressConfig")

    private val controlProgressApiComponent =
            DiProvider.inject(diContainer, RetakeTimeSpeedController::class.java, null)

    private val shortVideoContext =
            DiProvider.inject(diContainer, ShortVideoContext::class.java, null)

    private val bottomBarApi =
            DiProvider.inject(diContainer, VtSlotBottomApi::class.java, null)

    private val exitApiComponent =
            DiProvider.inject(diContainer, FilterPanel::class.java, null)

    private val stickerApiComponent =
            DiProvider.inject(diContainer, StickerApiComponent::class.java, null)

    private val filterPanelApiComponent =
            DiProvider.inject(diContainer, FilterPanelHost::class.java, null)

    /**
     * Holds the record-result subscription added in bindRecordingViewModel.
     */
    private val disposables = DisposableBag()

    /**
     * Built on the first getRecordingViewModel call. Passing ::getRecordControlApi lets the view
     * model resolve the record control only when it needs it, and bindRecordingViewModel
     * subscribes before the instance is returned.
     */
    private val recordingViewModel = LazyFactory.lazy {
        CameraRecordingViewModel(getPlanCUIApiComponent(), getLighteningControlProgressComponent(), ::getRecordControlApi, getCountDownApi()).also {
            bindRecordingViewModel(it)
        }
    }

    fun getViewModelComponent(): ViewModelLike = apiComponent

    fun getRecordControlApi(): RecordControlApi = this.recordControlApi.getValue(this, delegates[0])

    fun getPlanCUIApiComponent(): ShortVideoComponentApi = this.planCUIApiComponent.getValue(this, delegates[1])

    fun getLighteningControlProgressComponent(): LifecycleHost = this.lighteningControlProgressComponent.getValue(this, delegates[2])

    fun getCountDownApi(): RecordPresenter4 = this.countDownApi.getValue(this, delegates[3])

    private fun getLazyControlProgressConfig(): ControlProgressConfig = this.lazyControlProgressConfig.getValue(this, delegates[4])

    private fun getControlProgressApiComponent(): RetakeTimeSpeedController = this.controlProgressApiComponent.getValue(this, delegates[5])

    fun getShortVideoContext(): ShortVideoContext = this.shortVideoContext.getValue(this, delegates[6])

    fun getBottomBarApi(): VtSlotBottomApi = this.bottomBarApi.getValue(this, delegates[7])

    private fun getExitApiComponent(): FilterPanel = this.exitApiComponent.getValue(this, delegates[8])

    private fun getStickerApiComponent(): StickerApiComponent = this.stickerApiComponent.getValue(this, delegates[9])

    private fun getFilterPanelApiComponent(): FilterPanelHost = this.filterPanelApiComponent.getValue(this, delegates[10])

    private fun getRecordingViewModel(): CameraRecordingViewModel = this.recordingViewModel.getValue()

    /**
     * True only when the context's shoot mode equals 16; startRecording uses it to choose the
     * count-down flow over direct count-down recording.
     */
    private fun isTemplateShootMode(): Boolean = getShortVideoContext().shootMode == 16

    fun sendRecordEndEvent() {
        // The params carry the label "record end" and have isEnd set to true before endRecord
        // receives them.
        getRecordControlApi().endRecord(StickerSaveParams("record end").also {
            it.isEnd = true
        })
    }

    override fun setBottomBarVisible(visible: Boolean) {
        getBottomBarApi().setVisible(visible)
    }

    override fun onCreate() {
        super.onCreate()
        // Both observers are registered with this component as the lifecycle owner.
        getStickerApiComponent().getStickerEvent().observe(this, AObjectS241S0100000_36_I1(this, 119))
        getFilterPanelApiComponent().getPanelState().observe(this, AObserverS224S0100000_36_I1(this, 79))
    }

    override fun onCountDownStart() {
        Logger11.log(LogTag2.DEFAULT, "VideoTemplateCame_FlowComponent onCountDownStart")
        setBottomBarVisible(false)
    }

    override fun startRecording() {
        // When the progress config is lazily loaded, the controller may not exist yet. The
        // visibility change is queued only if the container has a registration and is skipped
        // otherwise, while the eager path calls the injected component directly.
        if (ControlProgressChecker.isLazyLoad(getLazyControlProgressConfig())) {
            if (diContainer.contains(RetakeTimeSpeedController::class.java)) {
                whenReadyOrThrowInternal(diContainer, RetakeTimeSpeedController::class.java) {
                    it.setTimelineVisible(true)
                }
            }
        } else {
            getControlProgressApiComponent().setTimelineVisible(true)
        }
        // Example: in shoot mode 16 this starts a flow with count-down time 3 and delay 0.
        // Otherwise the count-down time is 3, and both the delay and the max duration come from
        // the camera model's mMaxDuration.
        if (isTemplateShootMode()) {
            startCountDownFlow(3, 0L)
        } else {
            startCountDownRecording(3, getShortVideoContext().cameraComponentModel.mMaxDuration,
                    getShortVideoContext().cameraComponentModel.mMaxDuration)
        }
    }

    override fun onCountDownFinish() {
        setBottomBarVisible(true)
    }

    /**
     * Activation and deactivation mirror each other: the listener added on true is removed on
     * false, and the state provider set to the view model is cleared to null before the host is
     * reset and deactivated.
     */
    override fun onRecordingActiveChanged(isActive: Boolean) {
        if (isActive) {
            getCountDownApi().addListener(this, false)
            // The first activation creates the view model, which also subscribes to its
            // observables.
            val viewModel = getRecordingViewModel()
            viewModel.lifecycleHost.setRecordingStateProvider(viewModel)
            viewModel.lifecycleHost.setActive(true)
        } else {
            getCountDownApi().removeListener(this)
            val viewModel = getRecordingViewModel()
            viewModel.lifecycleHost.setRecordingStateProvider(null)
            viewModel.lifecycleHost.reset(true, true)
            viewModel.lifecycleHost.setActive(false)
        }
    }

    fun bindRecordingViewModel(viewModel: CameraRecordingViewModel) {
        // All four streams are delivered on the IO scheduler, so the consumers run off the thread
        // that emitted the event.
        viewModel.countDownEndObservable.observeOn(IoScheduler.get()).subscribe(ActionConsumer9(this, 9))
        viewModel.recordStopObservable.observeOn(IoScheduler.get()).subscribe(ActionConsumer9(this, 10))
        viewModel.recordStartObservable.observeOn(IoScheduler.get()).subscribe(ActionConsumer9(this, 11))
        val disposable = viewModel.recordResultObservable.observeOn(IoScheduler.get()).subscribe(ActionConsumer9(this, 12))
        DisposableUtils.add(disposables, disposable)
    }

    private fun startCountDownFlow(countDownTime: Int, delayTimeMs: Long) {
        // Recording is disabled before the timeline is shown and before the start action runs or
        // is handed over.
        getRecordControlApi().setRecordEnabled(false)
        if (ControlProgressChecker.isLazyLoad(getLazyControlProgressConfig())) {
            if (diContainer.contains(RetakeTimeSpeedController::class.java)) {
                whenReadyOrThrowInternal(diContainer, RetakeTimeSpeedController::class.java) {
                    it.setTimelineVisible(true)
                }
            }
        } else {
            getControlProgressApiComponent().setTimelineVisible(true)
        }
        // Builds the deferred start from the count-down time and delay; it runs at once unless the
        // interceptor takes it.
        val startAction = AwS11S0101100_36_I1(this, countDownTime, delayTimeMs, 1)
        // An interceptor from the plan component decides when the recording flow starts
        if (getPlanCUIApiComponent().isPlanEnabled() && getPlanCUIApiComponent().getRecordInterceptor() != null) {
            // Both the plan flag and a non-null interceptor are required; the return keeps the
            // action from also being invoked directly below.
            getPlanCUIApiComponent().getRecordInterceptor()?.invoke(startAction)
            return
        }
        startAction.invoke()
    }

    override fun setPlanEnabled(shouldEnabled: Boolean, shouldJustLogReasons: Boolean?) {
        getPlanCUIApiComponent().setPlanEnabled(shouldEnabled)
        // A null second argument leaves the exit state untouched; any Boolean goes to setExitState
        // as it is.
        if (shouldJustLogReasons != null) {
            getExitApiComponent().setExitState(shouldJustLogReasons)
        }
    }

    override fun setControlProgressEnabled(shouldEnabled: Boolean) {
        getControlProgressApiComponent().setTimelineEnabled(shouldEnabled)
    }

    private fun startCountDownRecording(countDownTime: Int, delayTimeMs: Long, maxDuration: Long) {
        // Recording is disabled, then a COUNT_DOWN config with the given time and max duration is
        // stored, and then the recorder starts with the delay; onRecordStopped later clears this
        // config.
        getRecordControlApi().setRecordEnabled(false)
        val countDownConfig = CountDownConfig(CountDownType.COUNT_DOWN, countDownTime, maxDuration)
        getRecordControlApi().setCountDownConfig(countDownConfig)
        // Optional lookup: without a controller the timeline steps are skipped, but recording
        // still starts.
        val retakeTimeSpeedController = diContainer.getOrNull(null, RetakeTimeSpeedController::class.java)
        if (retakeTimeSpeedController != null) {
            retakeTimeSpeedController.setTimelineVisible(true)
            // Selects segment 1, enters preview mode and resets the timeline, in that order,
            // before startRecord runs.
            retakeTimeSpeedController.setSelectedSegment(1)
            retakeTimeSpeedController.setPreviewMode(true)
            retakeTimeSpeedController.resetTimeline()
        }
        getRecordControlApi().startRecord(delayTimeMs)
    }
}
