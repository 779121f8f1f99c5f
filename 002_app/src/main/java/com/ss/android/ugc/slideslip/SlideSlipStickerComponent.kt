package com.ss.android.ugc.slideslip

import X.ApiComponent
import X.BaseScene
import X.BottomTabApiComponent
import X.CameraApiComponent
import X.CameraEvent
import X.CameraEventApi
import X.CarouselCommand
import X.CarouselCommandTask
import X.CarouselComponentApi
import X.CarouselDataSource
import X.CarouselEffectEvent
import X.CarouselEntity
import X.CarouselHelper
import X.CarouselLayoutEvent
import X.CarouselLayoutSetting
import X.CarouselListItem
import X.CarouselListState
import X.CarouselListUpdate
import X.CarouselParentComponent
import X.CarouselPreloadSetting
import X.CarouselPreloadTask
import X.CarouselScrollRequest
import X.CarouselSelectEvent
import X.CarouselSettings
import X.CarouselTab
import X.CarouselTouchState
import X.CarouselUiEvent
import X.ChangeCameraSpecApiComponent
import X.ComponentAvailability
import X.ComponentCallbackSetting
import X.ControlProgressApiComponent
import X.CoroutineLauncher
import X.DiContainer
import X.DiLookupSetting
import X.DiProvider
import X.DispatcherHolder
import X.DisposableBag
import X.EffectSwitchApi
import X.EmptyList
import X.EventCollector
import X.EventObservable
import X.EventPublisher
import X.EventStream
import X.EventStreamFactory
import X.FavoriteStickerProcessor
import X.FilteredObservable
import X.FrontFlashApiComponent
import X.GestureApiComponent
import X.HorizontalRequestFactory
import X.HostActivity
import X.IStickerMob
import X.LayoutState
import X.LayoutStateFilter
import X.LayoutVisibilityMapper
import X.LazyFactory
import X.LazyInitConfig
import X.LazyValue
import X.ListUtils
import X.LoadMode
import X.MessageChannel
import X.MessageChannelFactory
import X.MobileEffectGuideSubmitApiComponent
import X.MutableEventStream
import X.MutableValueStream
import X.NoneSlot
import X.PanelInfoRequest
import X.PlaceholderSlot
import X.ReadOnlyObservable
import X.ReadableState
import X.RecordAdapterApi
import X.RecordInfiniStickerApi
import X.RecordIntentHelper
import X.RecordScene
import X.SVCBottomAndPanelApiComponent
import X.SceneHost
import X.ScopeUtils
import X.SelectClickEvent
import X.SelectPositionEvent
import X.SessionHolder
import X.SlideApi
import X.SplitShootApiComponent
import X.StateSubject
import X.StickerCoreApiComponent
import X.StickerPanelApiComponent
import X.StreamAdapters
import X.UnifiedStickerSetting
import X.ValueStream
import X.ValueStreamFactory
import X.VisibilityCombiner
import Y.ComponentConsumer
import Y.ComponentObserver
import Y.ComponentPairObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.ObservableValue
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.TikTokRecordControlApi
import com.ss.android.ugc.aweme.sticker.repository.params.HorizontalEffectsFetcherRequest
import com.ss.android.ugc.aweme.verify.EffectFullWidthHorizontalCarouselAB
import com.ss.android.ugc.aweme.verify.EffectsFeaturesKillSwitchConfig
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.layout.CameraLayoutApiComponent
import com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent
import com.ss.android.ugc.gamora.recorder.sticker.abtest.EnableHCInDuetExperiment
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS385S0200000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import online.lihon.tiktok.R
import panel.core.StickerApiComponent
import java.util.Collections

open class SlideSlipStickerComponent(host: SceneHost, parentContainer: DiContainer) :
    BaseScene<SlideApi>(host, parentContainer),
    SlideApi,
    CarouselParentComponent,
    CarouselDataSource,
    CarouselComponentApi {

    private var mutableEffectEventsCache: MutableEventStream<CarouselEffectEvent>? = null
    private var fullWidthCarouselCache: Boolean? = null
    private var duetInFullWidthCache: Boolean? = null
    private var effectEventsCache: EventStream<CarouselEffectEvent>? = null
    private var unifiedStickerCache: Boolean? = null
    private var activeStickerCoreCache: StickerCoreApiComponent? = null
    private var activeStickerComponentCache: StickerApiComponent? = null
    private var session: SessionHolder? = null

    // A negative mode reads the values below from lazy delegates; otherwise each getter caches its value on first use.
    private val lazyMode: Int = LazyInitConfig.mode
    private val layoutId: Int = if (CarouselLayoutSetting.useNewLayout.value) R.layout.we else R.layout.wd

    override val shortVideoContext: ShortVideoContext by DiProvider.inject(diContainer, ShortVideoContext::class.java, null)
    override val cameraApiComponent: CameraApiComponent by DiProvider.inject(diContainer, CameraApiComponent::class.java, null)
    override val recordControlApi: TikTokRecordControlApi by DiProvider.inject(diContainer, TikTokRecordControlApi::class.java, null)
    override val stickerComponent: StickerApiComponent by DiProvider.inject(diContainer, StickerApiComponent::class.java, null)
    override val stickerPanelComponent: StickerPanelApiComponent by DiProvider.inject(diContainer, StickerPanelApiComponent::class.java, null)
    override val planCUIApiComponent: PlanCUIApiComponent by DiProvider.inject(diContainer, PlanCUIApiComponent::class.java, null)
    override val bottomTabApiComponent: BottomTabApiComponent by DiProvider.inject(diContainer, BottomTabApiComponent::class.java, null)
    override val splitShootApiComponent: SplitShootApiComponent by DiProvider.inject(diContainer, SplitShootApiComponent::class.java, null)
    override val gestureApiComponent: GestureApiComponent? by DiProvider.injectOptional(diContainer, GestureApiComponent::class.java, null)
    override val iStickerMob: IStickerMob? by DiProvider.injectOptional(diContainer, IStickerMob::class.java, null)
    override val favoriteProcessor: FavoriteStickerProcessor by DiProvider.inject(diContainer, FavoriteStickerProcessor::class.java, null)
    override val controlProgressApiComponent: ControlProgressApiComponent by DiProvider.inject(diContainer, ControlProgressApiComponent::class.java, null)
    override val frontflashApiComponent: FrontFlashApiComponent? by DiProvider.injectOptional(diContainer, FrontFlashApiComponent::class.java, null)
    override val recordInfiniStickerApiComponent: RecordInfiniStickerApi? by DiProvider.injectOptional(diContainer, RecordInfiniStickerApi::class.java, null)
    override val mobileEffectGuideSubmitApiComponent: MobileEffectGuideSubmitApiComponent? by DiProvider.injectOptional(diContainer, MobileEffectGuideSubmitApiComponent::class.java, null)
    override val changeCameraSpecApiComponent: ChangeCameraSpecApiComponent? by DiProvider.injectOptional(diContainer, ChangeCameraSpecApiComponent::class.java, null)
    override val stickerLogicComponent: RecordStickerLogicComponent by DiProvider.inject(diContainer, RecordStickerLogicComponent::class.java, null)
    override val svcBottomAndPanelApiComponent: SVCBottomAndPanelApiComponent? by DiProvider.injectOptional(diContainer, SVCBottomAndPanelApiComponent::class.java, null)
    override val stickerApiComponent: StickerCoreApiComponent by DiProvider.inject(diContainer, StickerCoreApiComponent::class.java, null)
    override val effectSwitchApi: EffectSwitchApi by DiProvider.inject(diContainer, EffectSwitchApi::class.java, null)
    private val activity: HostActivity? by DiProvider.injectOptional(diContainer, HostActivity::class.java, null)
    private val recordAdapterApi: RecordAdapterApi by DiProvider.inject(diContainer, RecordAdapterApi::class.java, null)
    private val cameraLayoutApiComponent: CameraLayoutApiComponent? by DiProvider.injectOptional(diContainer, CameraLayoutApiComponent::class.java, null)

    private val selectEventSource = StateSubject<CarouselSelectEvent>()
    private val selectEventStream: EventObservable<CarouselSelectEvent> = ReadOnlyObservable(selectEventSubject())
    private val listStateSource = StateSubject<CarouselListState>()
    private val listStateStream: EventObservable<CarouselListState> = ReadOnlyObservable(listStateSubject())
    private val scrollRequestSource = StateSubject<CarouselScrollRequest>()
    private val scrollRequestStream: EventObservable<CarouselScrollRequest> = ReadOnlyObservable(scrollRequestSubject())
    private val layoutEventSource = StateSubject<CarouselLayoutEvent>()
    private val layoutEventStream: EventObservable<CarouselLayoutEvent> = ReadOnlyObservable(layoutEventSubject())
    private val panelVisibleSource = StateSubject<Boolean>()
    private val panelVisibleStream: EventObservable<Boolean> = ReadOnlyObservable(panelVisibleSource)
    private val visibleSource: StateSubject<Boolean> = StateSubject.withDefault(true)
    private val visibleStream: EventObservable<Boolean> = ReadOnlyObservable(visibleSubject())
    private val touchStateSource = StateSubject<CarouselTouchState>()
    private val tabFlow: MutableEventStream<List<CarouselTab>> = EventStreamFactory.create()
    private val commandEvents: MutableEventStream<CarouselCommand> = EventStreamFactory.create()
    private val itemChannel: MessageChannel<List<CarouselListItem>> = MessageChannelFactory.create(4)
    private val entitySource: MutableValueStream<Collection<CarouselEntity>> = ValueStreamFactory.create(EmptyList)
    private val entityStream: ValueStream<Collection<CarouselEntity>> = StreamAdapters.asValueStream(mutableEntities())
    private val insertedEffectSource = EventPublisher<Effect>()
    private val insertedEffectStream: EventObservable<Effect> = ReadOnlyObservable(insertedEffectSubject())
    private val disposables = DisposableBag()
    private val recordTags: List<String> = Collections.singletonList(RecordScene.RECORD_COMBINE_180.tag)
    private val mutableEffectEventsLazy: LazyValue<MutableEventStream<CarouselEffectEvent>>? =
        if (lazyMode < 0) LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(375)) else null
    private val effectEventsLazy: LazyValue<EventStream<CarouselEffectEvent>>? =
        if (lazyMode < 0) LazyFactory.create(AwS523S0100000_20_I1(this, 545)) else null
    private val uiEventSource: MutableEventStream<CarouselUiEvent> = EventStreamFactory.create()
    private val uiEventStream: EventStream<CarouselUiEvent> = StreamAdapters.asEventStream(mutableCarouselEvents())
    private val enabledState = ObservableValue(true)
    private val expandedState = ObservableValue(false)
    private val focusState = ObservableValue(false)
    private val currentEffectSource = StateSubject<Effect>()
    private val currentEffectStream: EventObservable<Effect> = ReadOnlyObservable(currentEffectSubject())
    private val toggleSource = StateSubject<Boolean>()
    private val toggleStream: EventObservable<Boolean> = ReadOnlyObservable(toggleSource)
    private val fullWidthCarouselLazy: LazyValue<Boolean>? =
        if (lazyMode < 0) LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(376)) else null
    private val duetInFullWidthLazy: LazyValue<Boolean>? =
        if (lazyMode < 0) LazyFactory.create(AwS523S0100000_20_I1(this, 546)) else null
    private val commandScope = ScopeUtils.plus(lifecycleScope, DispatcherHolder.background)
    private val unifiedStickerLazy: LazyValue<Boolean>? =
        if (lazyMode < 0) LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(377)) else null
    private val activeStickerComponentLazy: LazyValue<StickerApiComponent>? =
        if (lazyMode < 0) LazyFactory.create(AwS523S0100000_20_I1(this, 547)) else null
    private val activeStickerCoreLazy: LazyValue<StickerCoreApiComponent>? =
        if (lazyMode < 0) LazyFactory.create(AwS523S0100000_20_I1(this, 548)) else null

    override fun carouselEnabledState(): ObservableValue<Boolean> {
        return enabledState
    }

    override fun carouselFocusState(): ObservableValue<Boolean> {
        return focusState
    }

    private fun observeVisibility() {
        val layoutVisible = StateSubject.withDefault(true)
        val controlsVisible = StateSubject.withDefault(true)
        val disposable = EventObservable.combineLatest(layoutVisible, controlsVisible, VisibilityCombiner())
            .distinctUntilChanged()
            .subscribe(ComponentConsumer(this, 91))
        disposables.add(disposable)
        if (DiLookupSetting.isEnabled()) {
            val container = diContainer
            if (ComponentCallbackSetting.isEnabled()) {
                container.get(ComponentAvailability::class.java, null)
                    .whenAvailable(CameraLayoutApiComponent::class.java, AwS385S0200000_20_I1(this, layoutVisible, 202))
            } else {
                val component = container.find(null, CameraLayoutApiComponent::class.java) as ApiComponent?
                if (component != null) {
                    observeLayoutVisibility((component as CameraLayoutApiComponent).layoutStateLiveData(), layoutVisible)
                }
            }
        } else {
            val layoutComponent = cameraLayoutApiComponent
            observeLayoutVisibility(layoutComponent?.layoutStateLiveData(), layoutVisible)
        }
        planCUIApiComponent.visibilityState().observe(this, ComponentPairObserver(this, controlsVisible, 28))
        recordControlApi.recordingState().observe(this, ComponentPairObserver(this, controlsVisible, 29))
        carouselEnabledState().observe(this, ComponentObserver(this, 503))
        if (EffectsFeaturesKillSwitchConfig.disableConfig.value.effectWarningFeature) {
            observeEffectWarning()
        }
    }

    private fun isDuetInFullWidth(): Boolean {
        if (lazyMode < 0) {
            return duetInFullWidthLazy!!.value
        }
        var b = duetInFullWidthCache
        if (b == null) {
            b = EnableHCInDuetExperiment.isDuetInFWHC(shortVideoContext)
            duetInFullWidthCache = b
        }
        return b
    }

    private fun observeEffectWarning() {
        val disposable = CarouselHelper.toObservable(stickerComponent.effectWarningLiveData(), this)
            .distinctUntilChanged()
            .subscribe(ComponentConsumer(this, 93))
        disposables.add(disposable)
    }

    override fun mutableCarouselEvents(): MutableEventStream<CarouselUiEvent> {
        return uiEventSource
    }

    override fun updateToggle(z: Boolean) {
        toggleSource.onNext(z)
    }

    fun markCarouselOpen() {
        shortVideoContext.isCarouselOpen = true
        shortVideoContext.carouselType = if (isFullWidthCarousel()) "full_width_scroll_carousel" else "half_width_scroll_carousel"
    }

    override fun listStateChanges(): EventObservable<CarouselListState> {
        return listStateStream
    }

    override fun registerChildren(host: SceneHost) {
        registerChildComponent("SlideSlipStickerComponent", AFwS185S0000000_20_I1.`get$arr$`(248))
        registerChildScene("SlideSlipStickerComponent", AwS385S0200000_20_I1(this, host, 201))
    }

    override fun visibleChanges(): EventObservable<Boolean> {
        return visibleStream
    }

    override fun scrollRequestChanges(): EventObservable<CarouselScrollRequest> {
        return scrollRequestStream
    }

    override fun toggleChanges(): EventObservable<Boolean> {
        return toggleStream
    }

    override fun touchStateSubject(): StateSubject<CarouselTouchState> {
        return touchStateSource
    }

    override fun effectEvents(): EventStream<CarouselEffectEvent> {
        if (lazyMode < 0) {
            return effectEventsLazy!!.value
        }
        var stream = effectEventsCache
        if (stream == null) {
            stream = StreamAdapters.asEventStream(mutableEffectEvents())
            effectEventsCache = stream
        }
        return stream
    }

    override suspend fun emitTabs(list: List<CarouselTab>) {
        tabFlow.emit(list)
    }

    override fun commandCollector(): EventCollector<CarouselCommand> {
        return commandEvents
    }

    override fun carouselEvents(): EventStream<CarouselUiEvent> {
        return uiEventStream
    }

    override fun selectEventSubject(): StateSubject<CarouselSelectEvent> {
        return selectEventSource
    }

    override fun scrollRequestSubject(): StateSubject<CarouselScrollRequest> {
        return scrollRequestSource
    }

    override fun mutableEffectEvents(): MutableEventStream<CarouselEffectEvent> {
        if (lazyMode < 0) {
            return mutableEffectEventsLazy!!.value
        }
        var stream = mutableEffectEventsCache
        if (stream == null) {
            stream = if (CarouselPreloadSetting.mode.value != 0) {
                EventStreamFactory.create(1)
            } else {
                EventStreamFactory.create()
            }
            mutableEffectEventsCache = stream
        }
        return stream
    }

    override fun insertedEffectChanges(): EventObservable<Effect> {
        return insertedEffectStream
    }

    override fun layoutEventChanges(): EventObservable<CarouselLayoutEvent> {
        return layoutEventStream
    }

    override fun tabsCollector(): EventCollector<List<CarouselTab>> {
        return tabFlow
    }

    override fun loadCarouselData() {
        val fullWidth = isFullWidthCarousel()
        if (fullWidth) {
            val request: HorizontalEffectsFetcherRequest =
                HorizontalRequestFactory.create(if (isDuetInFullWidth()) 2 else null, EmptyList)
            stickerComponent.stickerManager().stickerRepository.fetchHorizontalEffects(request)
        } else {
            listStateSubject().onNext(
                CarouselListUpdate(ListUtils.listOf(NoneSlot, PlaceholderSlot(), PlaceholderSlot()), 0, false)
            )
        }
        val panelRequest = PanelInfoRequest()
        stickerComponent.stickerManager().stickerRepository.fetchPanelInfo(panelRequest)
        if (!isFullWidthCarousel()) {
            selectEventSubject().onNext(
                SelectPositionEvent(
                    CarouselSettings.get().count,
                    stickerComponent.stickerManager().currentSelection()?.position ?: 0
                )
            )
        }
    }

    override fun insertedEffectSubject(): EventPublisher<Effect> {
        return insertedEffectSource
    }

    fun resolveLoadMode(): Pair<LoadMode, ReadableState<Boolean>?> {
        val preloadMode = CarouselPreloadSetting.mode
        if (preloadMode.value != 0) {
            val mode = preloadMode.value
            if (mode != 1) {
                if (mode != 2) {
                    return Pair(LoadMode.IMMEDIATE, null)
                }
                val ready = ObservableValue(false)
                val job = CoroutineLauncher.launch(lifecycleScope, block = CarouselPreloadTask(this, ready, null))
                // Nothing left to wait for when the value is already set.
                if (ready.currentValue() == true) {
                    job.cancel(null)
                }
                return Pair(LoadMode.LAZY, ready)
            }
            val frameAvailable = diContainer.get(CameraEventApi::class.java, null)
                .stateOf(CameraEvent.CAMERA_FRAME_AVAILABLE)
            return Pair(LoadMode.LAZY, frameAvailable)
        }
        return Pair(LoadMode.IMMEDIATE, null)
    }

    override fun onClickEffect() {
        selectEventSubject().onNext(
            SelectClickEvent(
                "click_effect",
                CarouselSettings.get().panelAutoSelectFirst || recordControlApi.recordingState().currentValue() == true
            )
        )
        panelVisibleSource.onNext(false)
    }

    override fun currentEffectSubject(): StateSubject<Effect> {
        return currentEffectSource
    }

    override fun sessionHolder(): SessionHolder? {
        return session
    }

    override fun itemsChannel(): MessageChannel<List<CarouselListItem>> {
        return itemChannel
    }

    override fun layoutResId(): Int {
        return layoutId
    }

    override fun insertEffectAtCarouselHead(effect: Effect) {
        CarouselHelper.log("SlideSlipStickerComponent", "insertEffectAtCarouselHead: ${effect.name}")
        insertedEffectSubject().onNext(effect)
    }

    override suspend fun sendItems(list: List<CarouselListItem>) {
        itemsChannel().send(list)
    }

    override fun mutableEntities(): MutableValueStream<Collection<CarouselEntity>> {
        return entitySource
    }

    open fun commandFlow(): MutableEventStream<CarouselCommand> {
        return commandEvents
    }

    override fun entities(): ValueStream<Collection<CarouselEntity>> {
        return entityStream
    }

    open fun tabsFlow(): MutableEventStream<List<CarouselTab>> {
        return tabFlow
    }

    override fun activeStickerCore(): StickerCoreApiComponent {
        if (lazyMode < 0) {
            return activeStickerCoreLazy!!.value
        }
        var component = activeStickerCoreCache
        if (component == null) {
            component = if (isUnifiedStickerEnabled()) stickerComponent else stickerApiComponent
            activeStickerCoreCache = component
        }
        return component
    }

    override fun layoutEventSubject(): StateSubject<CarouselLayoutEvent> {
        return layoutEventSource
    }

    fun panelVisibleSubject(): StateSubject<Boolean> {
        return panelVisibleSource
    }

    fun isUnifiedStickerEnabled(): Boolean {
        if (lazyMode < 0) {
            return unifiedStickerLazy!!.value
        }
        var b = unifiedStickerCache
        if (b == null) {
            b = UnifiedStickerSetting.enabled.value
            unifiedStickerCache = b
        }
        return b
    }

    override fun activeStickerComponent(): StickerApiComponent {
        if (lazyMode < 0) {
            return activeStickerComponentLazy!!.value
        }
        var component = activeStickerComponentCache
        if (component == null) {
            component = if (isUnifiedStickerEnabled()) stickerComponent else stickerLogicComponent
            activeStickerComponentCache = component
        }
        return component
    }

    override fun selectEventChanges(): EventObservable<CarouselSelectEvent> {
        return selectEventStream
    }

    override fun onCreate() {
        super.onCreate()
        recordAdapterApi.bindSlideSlipComponent(this)
        observeVisibility()
        stickerComponent.stickerManager().prepare()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    open fun isFullWidthCarousel(): Boolean {
        if (lazyMode < 0) {
            return fullWidthCarouselLazy!!.value
        }
        var b = fullWidthCarouselCache
        if (b == null) {
            b = EffectFullWidthHorizontalCarouselAB.isEnabled()
            fullWidthCarouselCache = b
        }
        return b
    }

    override fun visibleSubject(): StateSubject<Boolean> {
        return visibleSource
    }

    fun observeLayoutVisibility(data: LiveData<LayoutState>?, visible: StateSubject<Boolean>) {
        if (data != null) {
            val source = CarouselHelper.toObservable(data, this).distinctUntilChanged()
            val filter = LayoutStateFilter
            val disposable = FilteredObservable(source, filter)
                .map(LayoutVisibilityMapper)
                .distinctUntilChanged()
                .subscribe(ComponentConsumer(visible, 92))
            disposables.add(disposable)
        }
    }

    override fun panelVisibleChanges(): EventObservable<Boolean> {
        return panelVisibleStream
    }

    override fun startRecordTime(): Long {
        val hostActivity = activity
        if (hostActivity == null) {
            return 0L
        }
        val bundle = RecordIntentHelper.getExtras(diContainer, hostActivity)
        return bundle?.getLong("extra_start_record_time", 0L) ?: 0L
    }

    override fun currentEffectChanges(): EventObservable<Effect> {
        return currentEffectStream
    }

    override fun listStateSubject(): StateSubject<CarouselListState> {
        return listStateSource
    }

    override fun sendCommand(command: CarouselCommand) {
        CoroutineLauncher.launch(commandScope, block = CarouselCommandTask(this, command, null))
    }

    fun markCarouselClosed() {
        shortVideoContext.isCarouselOpen = false
    }

    override fun carouselExpandedState(): ObservableValue<Boolean> {
        return expandedState
    }

    companion object
}
