package app.ui

import base.BaseDelegate
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import Y.ObserverDispatcher
import lambdas.ObserverLambda
import Y.TaggedEffectFunction

/**
 * 道具轮播面板展示 Presenter
 */
class CarouselPresenter(
    val parentScene: ParentScene,
    val hostApi: CarouselParentComponent,
    val dataApi: CarouselDataSource,
    private val diContainer: DiContainer,
    val actionHandler: CarouselActionHandler
) : BaseDelegate<CarouselPresenterApi, CircleHost, OnShowAction, CarouselCallbacks>(parentScene),
    CarouselPresenterApi,
    DiContainerOwner,
    CarouselParentComponent by hostApi,
    CarouselDataSource by dataApi {

    companion object

    var selectedItem: CarouselItem? = null
    var isFirstShow = false
    var pendingCount = 0

    val disposables = DisposableBag()
    var items: List<CarouselItem> = ArrayList()
    val displayConfigLazy = LazyFactory.create(AwS523S0100000_20_I1(this, 568))

    val controlProgressConfig: ControlProgressConfig = getDiContainer().getByName(
        "lazyControlProgressConfig",
        ControlProgressConfig::class.java
    )

    val idleReportingApiComponent: SlideSlipIdleReportingApiComponent by
        DiProvider.required(getDiContainer(), SlideSlipIdleReportingApiComponent::class.java, null)
    val carouselMetricComponent: CarouselInitialShowMetricsApiComponent? by
        DiProvider.optional(getDiContainer(), CarouselInitialShowMetricsApiComponent::class.java, null)

    // 内部事件监听器
    val internalEvents: EventChannel = InternalEventListener(this)

    override fun getShowAction(): () -> OnShowAction = AFwS141S0000000_20_I1.`get$arr$`(392)
    override fun getObservers(): () -> CarouselCallbacks = AwS523S0100000_20_I1(this, 569)
    override fun getDiContainer(): DiContainer = diContainer

    private fun getDisplayConfig(): DisplayConfig = displayConfigLazy.value as DisplayConfig

    override fun onCreate() {
        carouselMetricComponent?.onPresenterCreate()
        super.onCreate()
        observeRecorderEvents()
        observePlanCui()
        bindPanelState()
        observeZoomLevel()
        bindFlagStream()
        bindFeedStream()
        bindGestureStream()
        bindFeedPanel()
        val stickerPropPinModel = hostApi.getShortVideoContext().creativeModel.feedPropPinModel
        if (stickerPropPinModel.effectId.isNotEmpty()) {
            setState(AwS554S0100000_20_I1(stickerPropPinModel, 454))
        }
    }

    override fun show() {
        super.show()
        val barColor = if (AddYoursUtils.isAddYours(getShortVideoContext())) {
            BarColor.WHITE
        } else if (getShortVideoContext().shootMode == 24) {
            getBarColor().currentValue() ?: BarColor.WHITE
        } else {
            BarColor.RED
        }
        setState(AwS554S0100000_20_I1(barColor, 455))

        if (ControlProgressChecker.isEnabled(controlProgressConfig)) {
            getDiContainer().resolve(
                EventBus::class.java,
                null
            ).withComponent(RetakeTimeSpeedController::class.java) { retakeTimeSpeed ->
                retakeTimeSpeed.setSegmentEditable(true, false)
            }
        } else {
            getPlayerController()?.setSegmentEditable(true, false)
        }

        getSwipeEnabled().update(true)
        getPlanCUIApiComponent().attachDisplayConfig(getDisplayConfig())
    }

    override fun hide() {
        super.hide()

        if (ControlProgressChecker.isEnabled(controlProgressConfig)) {
            getDiContainer().resolve(
                EventBus::class.java,
                null
            ).withComponent(RetakeTimeSpeedController::class.java) { retakeTimeSpeed ->
                retakeTimeSpeed.setSegmentEditable(false, false)
            }
        } else {
            getPlayerController()?.setSegmentEditable(false, false)
        }

        getSwipeEnabled().update(false)
        getPlanCUIApiComponent().detachDisplayConfig(getDisplayConfig())
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()

        // 清理 Recorder 状态
        getRecorder()?.activeState?.postValue(false)
    }

    /**
     * 订阅条颜色流
     */
    private fun bindPanelState() {
        disposables.add(
            getBarColor()
                .subscribe(ObserverDispatcher(this, 101))
        )
    }

    /**
     * 合并两个标志流并订阅
     */
    private fun bindFlagStream() {
        val combined = Observable2.combineLatest(getVisibilityFlag(), getReadyFlag(), FlagCombiner()).distinctUntilChanged()
        val onCombined = AwS554S0100000_20_I1(this, 453)
        disposables.add(combined.subscribe(ObserverDispatcher(onCombined, 2)))
    }

    /**
     * 绑定面板状态流，非网格配置时先推送默认列表
     */
    private fun bindFeedStream() {
        disposables.add(
            getPanelState()
                .filter(PanelStateFilter)
                .map(PanelStateMapper)
                .applyIf(
                    !ZoomGate.isGridConfig(),
                    CarouselListState(
                        listOf<CarouselItem>(CarouselHeaderItem, CarouselPlaceholderItem(), CarouselPlaceholderItem()),
                        0,
                        false
                    )
                )
                .distinctUntilChangedBy(CarouselListComparer)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(ObserverDispatcher(this, 99))
        )
    }

    // 条件成立时以 item 作为首个元素
    fun <T> Observable2<T>.applyIf(
        condition: Boolean,
        item: T
    ): Observable2<T> {
        return if (condition) startWith(item) else this
    }

    private fun bindIdleReporting() {
        disposables.add(
            getCarouselState()
                .filter(EffectIdFilter(this))
                .map(TaggedEffectFunction(this, 5))
                .distinctUntilChanged()
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(ObserverDispatcher(this, 100))
        )
    }

    private fun bindFeedPanel() {

        if (CarouselFilterFlag.isEnabled()) {
            bindIdleReporting()
        } else {
            disposables.add(
                getCarouselState()
                    .filter(IdleMapper(this))
                    .map(TaggedEffectFunction(this, 6))
                    .distinctUntilChanged()
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(ObserverDispatcher(this, 103))
            )
        }

        disposables.add(
            getAutoPlayFlag()
                .distinctUntilChanged()
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(ObserverDispatcher(this, 104))
        )

        getRecorder()?.activeState?.postValue(true)
    }

    fun isStickerAttachedFor(item: CarouselItem?): Boolean {
        if (item == null) {
            return false
        }
        return hostApi.getSharedContext().getStickerModule().getStickerRepository().getEffectStore()
            .contains(CarouselItems.toEffectKey(item))
    }

    private fun bindGestureStream() {
        disposables.add(
            getLoadingFlagStream()
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(ObserverDispatcher(this, 102))
        )
    }

    /**
     * 开关开启时监听录制器的贴纸事件
     */
    private fun observeRecorderEvents() {
        if (RecorderFlag.enabled.value as Boolean) {
            getRecorder()?.stickerEvents?.observe(this, ObserverLambda(this, 513))
        }
    }

    private fun observePlanCui() {
        getDiContainer()
        if (FeatureFlags91.isEnabled() && ControlProgressChecker.isEnabled(controlProgressConfig)) {
            getPlanCUIApiComponent().getTrackIndexState().observe(
                this,
                ObserverLambda(this, 511)
            )
        } else {
            getPlanCUIApiComponent().getCuiReadyState().observe(
                this,
                ObserverLambda(this, 512)
            )
        }
    }

    /**
     * 监听缩放级别状态
     */
    private fun observeZoomLevel() {
        getZoomState().getZoomLevel().observe(this, ObserverLambda(this, 510))
    }
}
