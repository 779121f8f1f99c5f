package app.ui

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.bytebench.PrefetchStrategy
import com.ss.android.ugc.aweme.sticker.repository.TiktokStickerDataManager
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.slideslip.model.SlideSlipLoadingController
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AwS4S1202000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.text.b0
import lambdas.ComponentLiveDataObserver
import lambdas.ObjectDispatcher
import Y.ObserverDispatcher
import Y.TaggedEffectFunction

class EffectSourceComponent(
    private val scene: Scene,
    private val parentComponent: CarouselParentComponent,
    private val dataComponent: CarouselDataSource,
) : BaseComponent(), EffectSourceApi, CarouselParentComponent by parentComponent, CarouselDataSource by dataComponent {
    companion object {
        val bundleHolder = lazy(AFwS141S0000000_20_I1.`get$arr$`(420))
    }

    /** Reference to self as [EffectSourceApi] interface */
    override val apiComponent: EffectSourceApi = this

    private val disposables = DisposableBag()

    // Reactive streams
    val selectSubject = SubjectEvents<CarouselElement>()
    val insertSubject = SubjectEvents<CarouselElement>()
    val enableSubject = SubjectEvents<Boolean>()
    val sourceTypeSubject = SubjectEvents.of<String>("hot")
    val carouselItems: CopyOnWriteArrayList<CarouselElement> = CopyOnWriteArrayList()
    val scrollState = AtomicFlag(false)

    // Progress tracking for loading states
    val progressMap: MutableMap<String, Int> = LinkedHashMap()

    var selectedPosition = 0
    var hasUserSelected = false

    // Configuration
    private val currentUserId: String by lazy {
        ServiceLocator.get().getAccountService().getCurrentUserID()
    }

    // Present only when the shoot was started from a prop
    private val propModel: PropModel? by lazy {
        if (getShortVideoContext().creativeModel.propFromGroupModel.fromPropId.length > 0) {
            PropModel()
        } else {
            null
        }
    }

    val loadingController: SlideSlipLoadingController by lazy {
        val stickerDataManager = getStickerApiComponent().getStickerDataManager()
        val effectController = parentComponent.getCameraApiComponent().getEffectController()
        val effectStates = parentComponent.getStickerApiComponent().observeEffectState()
        val slideEvents = observeClicks().map(SlideEventMapper.INSTANCE).filter(SlideEventFilter.INSTANCE)
        val scrollEvents = observeClicks().map(ScrollEventMapper.INSTANCE).filter(ScrollEventFilter.INSTANCE)
            .filter(ScrollPositionFilter.INSTANCE)
        val listStates = getEffectList().map(ListStateMapper.INSTANCE).filter(ListStateFilter.INSTANCE)
            .filter(ListItemsFilter.INSTANCE)
        val selectionStates = observeSelection().map(SelectionStateMapper.INSTANCE)
            .filter(SelectionStateFilter.INSTANCE).filter(SelectedEffectFilter.INSTANCE)
        val enableStates = HiddenObservable(enableSubject)
        SlideSlipLoadingController(
            this,
            stickerDataManager,
            effectController,
            effectStates,
            slideEvents,
            listStates,
            scrollEvents,
            selectionStates,
            enableStates,
        )
    }

    val effectCatalog: EffectCatalog by lazy {
        getStickerApiComponent().getStickerDataManager().getStickerRepository().getEffectCatalog()
    }

    val debounceIntervalMs: Long by lazy {
        CarouselConfig.get().applyDebounceIntervalMs.toLong()
    }

    private val clickListenerHolder = lazy(AwS523S0100000_20_I1(this, 602))

    private val clickListener: CarouselClickListener
        get() = clickListenerHolder.value as CarouselClickListener

    // Ask for confirmation before applying on these devices
    private val confirmBeforeApply = DeviceCapability4.isLowEndDevice() || DeviceCapability4.isLegacyDevice()

    private fun applyDebounce(observable: Observable2<ApplyEvent>): Observable2<ApplyEvent> =
        if (debounceIntervalMs > 0L) {
            DebounceObservable(observable, TaggedEffectFunction(this, 9))
        } else {
            observable
        }

    private fun executeWithAction(
        action: () -> Unit,
        request: EffectApplyRequest,
    ) {
        getEffectConfirmer().confirmApply(request, action, AFwS141S0000000_20_I1.`get$arr$`(765))
    }

    private fun applyEffectRequest(request: PanelRequest<*>) {
        if (request is EffectApplyRequest) {
            request.bundle?.putString("carousel_open", "1")
            val appliedEffect = getStickerApiComponent().getStickerDataManager().getCurrentEffect()
            val isSameEffect =
                appliedEffect?.effect_id == request.effect.effect_id
            if (isSameEffect) {
                return
            }
        }
        EffectApplier2.applyRequest(
            getStickerApiComponent(),
            request,
        )
    }

    private fun subscribeEffectStreams() {
        disposables.add(
            applyDebounce(
                observeClicks().map(ApplyEventMapper.INSTANCE).filter(ApplyEventFilter.INSTANCE)
                    .onErrorReturn(ApplyEventFallback.INSTANCE),
            ).observeOn(Scheduler2.io()).subscribe(ObserverDispatcher(this, 122)),
        )
        val effectStates = getEffectList()
            .map(TabMapper.INSTANCE)
            .filter(TabFilter.INSTANCE)
            .observeOn(ComputationScheduler.create())
            .filter(SelectFilter.INSTANCE)
            .doOnNext(TaggedEffectFunction(this, 7))
        val scheduler = ComputationScheduler.shared
        disposables.add(effectStates.observeOn(scheduler).subscribe(ObserverDispatcher(this, 116)))
        if (ShortVideoConfig.get().getFlag(31744, "creative_tools_insert_head_enable_horizontal_carousel", true, false)) {
            disposables.add(
                observeClicks().map(ProducerFilter.INSTANCE).filter(ProducerTypeFilter.INSTANCE).observeOn(scheduler)
                    .subscribe(ObserverDispatcher(this, 120)),
            )
        }
        disposables.add(
            observeClicks().map(VisibilityMapper.INSTANCE).filter(VisibilityFilter.INSTANCE)
                .subscribe(ObserverDispatcher(this, 121)),
        )
    }

    private fun initSubscriptions() {
        bindObservers()
        subscribeEffectStreams()
    }

    fun observeCurrentProp() {
        val propPanel = getPropPanel() ?: return
        val liveData = propPanel.getCurrentPropState() ?: return
        liveData.observe(this, ComponentLiveDataObserver(this, 86))
    }

    fun refreshCarousel() {
        CoroutineLauncher.launch(lifecycleScope, DispatcherProvider.defaultDispatcher, null, CarouselRefresh(this, null), 2)
    }

    fun handlePanelSelection(
        effectElement: CarouselElement,
        targetIndex: Int,
    ) {
        val currentIndex =
            carouselItems.indexOfFirst {
                effectOf(it).getEffectId() == effectOf(effectElement).getEffectId()
            }.takeIf { it >= 0 }

        if (currentIndex != null) {
            // Effect is in the list, check if selection changed
            if (selectedPosition != currentIndex) {
                EffectLogger.log(
                    "EffectSourceComponent",
                    "handlePanelCurrentSelection effect already in list: ${effectOf(effectElement).getName()} position: $currentIndex currentPosition: $selectedPosition",
                )
                getActionSubject().onNext(SelectionUpdate(effectElement, currentIndex))
            }
        } else {
            // Effect is not in the list, insert it
            val insertIndex = targetIndex + 1
            EffectLogger.log(
                "EffectSourceComponent",
                "handlePanelCurrentSelection effect not in list: ${effectOf(effectElement).getName()} insert at: $insertIndex",
            )

            val parent = effectOf(effectElement).getParent()
            if (parent != null && !b0.LJJJJIZL(parent)) {
                EffectLogger.log("EffectSourceComponent", "handlePanelCurrentSelection skip child effect")
                return
            }
            if (insertIndex <= carouselItems.size) {
                carouselItems.add(insertIndex, effectElement)

                carouselItems.getOrNull(1)?.let { effectOf(it) }?.let { effect ->
                    getEffectSubject().onNext(effect)
                }
                getStateSubject().onNext(
                    EffectList(
                        carouselItems.toList(),
                        insertIndex,
                        scrollState.get(),
                    ),
                )
            }
        }
    }

    fun insertEffectAtHead(effect: Effect) {
        val currentHeadPosition = 1
        val existingIndex =
            carouselItems.indexOfFirst {
                effectOf(it).getEffectId() == effect.getEffectId()
            }

        // If effect already at head position, just notify
        if (existingIndex == currentHeadPosition) {
            EffectLogger.log(
                "EffectSourceComponent",
                "insertEffectAtHead: already at head, effect: ${effect.getName()}",
            )
            if (selectedPosition != existingIndex) {
                getActionSubject().onNext(SelectionUpdate(carouselItems[existingIndex], existingIndex))
            }
            return
        }

        // Get the element to insert
        val elementToInsert: CarouselElement =
            if (existingIndex >= 0) {
                // Effect exists in list, remove it from current position
                EffectLogger.log(
                    "EffectSourceComponent",
                    "insertEffectAtHead: move ${effect.getName()} from $existingIndex to 1",
                )
                carouselItems.removeAt(existingIndex)
            } else {
                // Effect not in list, create a new element for it
                EffectLogger.log(
                    "EffectSourceComponent",
                    "insertEffectAtHead: insert ${effect.getName()} at 1",
                )
                val currentSourceType = sourceTypeSubject.value ?: "hot"
                SourcedEffectItem(effect, "Trending", currentSourceType)
            }

        // Insert at head position, or at the end of a shorter list
        val insertIndex = minOf(currentHeadPosition, carouselItems.size)
        carouselItems.add(insertIndex, elementToInsert)

        // Notify effect subject
        getEffectSubject().onNext(effect)

        getStateSubject().onNext(
            EffectList(
                carouselItems.toList(),
                insertIndex,
                scrollState.get(),
            ),
        )
    }

    /**
     * Looks up the given effect in the carousel and passes its position and element to [action].
     */
    fun withEffectInList(
        effect: Effect,
        action: (Int, CarouselElement) -> Unit,
    ) {
        val index =
            carouselItems.indexOfFirst {
                effectOf(it).getEffectId() == effect.getEffectId()
            }
        if (index >= 0) {
            action(index, carouselItems[index])
            return
        }
        EffectLogger.log("EffectSourceComponent", "Effect not found in the list: ${effect.getName()}")
        getActionSubject().onNext(CarouselActions.EFFECT_NOT_FOUND)
    }

    /**
     * Requests prefetch of the items around the given position.
     */
    fun prefetchNearby(currentIndex: Int) {
        if (PrefetchStrategy.isEnabled && PrefetchStrategy.shootHCConfig.enablePrefetch) {
            // Calculate range to prefetch
            val start = currentIndex - PrefetchStrategy.prefetchBackwardCount
            val end = PrefetchStrategy.prefetchForwardCount + currentIndex + 1

            for (i in start until end) {
                if (i != currentIndex) {
                    val targetElement = carouselItems.getOrNull(i)
                    if (targetElement != null) {
                        getClickSubject().onNext(PrefetchEvent(targetElement))
                    }
                }
            }
        }
    }

    private fun bindObservers() {
        getStickerApiComponent().getStickerDataManager().getLiveState().getSelectedSticker()
            .observe(this, ComponentLiveDataObserver(this, 85))
        getStickerApiComponent().getStickerChangeEvents()
            .observe(this, Lifecycle.State.CREATED, ObjectDispatcher(this, 524))
        disposables.add(selectSubject.asObservable().subscribe(ObserverDispatcher(this, 118)))
        CoroutineLauncher.launch(
            lifecycleScope,
            MainDispatcherHolder.dispatcher.getImmediate(),
            null,
            CarouselStateCollector(this, null),
            2,
        )
        getStickerApiComponent().getStickerDataManager().getLiveState().getPanelConfigs()
            .observe(this, ComponentLiveDataObserver(this, 87))
        disposables.add(observeEffectUpdates().subscribe(ObserverDispatcher(this, 119)))
        getStickerApiComponent().getPanelEvents().observe(this, ComponentLiveDataObserver(this, 88))

        // Inserted items start with the empty element and the prop model, when there is one
        val insertedItems =
            insertSubject.filter(TaggedEffectFunction(this, 11))
                .startWithItem(
                    buildList<Any?> {
                        add(EmptyElement)
                        add(propModel)
                    }.filterNotNull(),
                )

        val selectionFlow =
            ObservableToFlowable(selectSubject.map(SelectionMapper.INSTANCE))
                .map(SelectionItemMapper.INSTANCE)
                .compose(SelectionPositionTransformer(this))
                .map(TaggedEffectFunction(this, 10))
        val selections =
            (if (selectionFlow is FusedObservableSource<*>) selectionFlow.fuseToObservable() else PublisherObservable(selectionFlow))
                .startWithItem(Pair(0, listOf(EmptyElement)))

        effectCatalog.fetchEffects(null, true, true, false).observe(this, ComponentLiveDataObserver(this, 89))

        val combinedSource = combineSources(
            observeClicks().map(ReadyMapper.INSTANCE).filter(ReadyFilter.INSTANCE),
            sourceTypeSubject.asObservable(),
            selections,
            insertedItems,
        )
        disposables.add(
            combinedSource.observeOn(Scheduler2.io())
                .doOnNext(TaggedEffectFunction(this, 8))
                .onErrorReturn(CombinedErrorHandler.INSTANCE)
                .subscribe(ObserverDispatcher(this, 117)),
        )

        if (FeatureFlags.observeRecordMode) {
            getCameraApiComponent().getRecordModeState().observe(this, ComponentLiveDataObserver(this, 84))
            return
        }
        observeCurrentProp()
    }

    override fun onCreate() {
        super.onCreate()
        initSubscriptions()
        observeFlagEnabled().observe(this, ObjectDispatcher(this, 525))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    fun onItemClicked(
        item: CarouselElement,
        position: Int,
        clickType: ApplyMethod,
    ) {
        when (item) {
            is CarouselItem -> {
                // Click on an effect item
                hasUserSelected = true
                (getStickerApiComponent().getStickerDataManager() as? TiktokStickerDataManager)?.detailTabId = null
                selectedPosition = position

                getSelectionSubject().onNext(SelectedItem(position, item, 0))

                val previousEffectIndex = getIndex(getStickerApiComponent().getStickerDataManager()) ?: -1
                val effectId = item.effect?.getEffectId()
                val currentEffectId = getStickerApiComponent().getStickerDataManager().getCurrentEffect()?.effect_id

                // Skip if already selected
                if (currentEffectId == effectId) return

                val applyAction = AwS4S1202000_20_I1(this, effectId, item, previousEffectIndex, position, 0)

                val effect = item.effect
                val listener = clickListener
                val bundle =
                    Bundle().apply {
                        val methodName =
                            when (clickType) {
                                ApplyMethod.SLIDE -> "slide"
                                else -> "click"
                            }
                        putString("click_method", methodName)
                        putString("tab_type", "slide_bar")
                        putString("bundle_tab_name", "Trending")
                        putString("prop_tab_name", "Trending")
                        putString("prop_selected_from", "prop_carousel_trending")
                        putString("prop_launch_ui_point", "half_width_scroll_carousel")
                        putBoolean("need_report_prop_click", false)
                    }

                val request =
                    EffectApplyRequest(
                        effect,
                        position,
                        ClickTrigger.UI_CLICK,
                        null,
                        bundle,
                        listener,
                        null,
                        previousEffectIndex,
                        true,
                        EffectClickData(false, false),
                        "shoot_horizontal_carousel",
                    )

                if (confirmBeforeApply) {
                    executeWithAction(applyAction, request)
                } else {
                    applyAction.invoke()
                    applyEffectRequest(request)
                }
            }

            is MoreElement -> {
                // Click on the "more" element opens the panel
                openPanel("click_more")
            }

            else -> {
                // Click on the empty element removes the effect
                if (selectedPosition == 0) return

                selectedPosition = 0

                (getStickerApiComponent().getStickerDataManager() as? TiktokStickerDataManager)?.detailTabId = null
                getSelectionSubject().onNext(NoSelection)

                val bundle =
                    Bundle().apply {
                        val actionType =
                            when (clickType) {
                                ApplyMethod.CLICK -> "carousel_click_cancel"
                                else -> "carousel_empty_prop"
                            }
                        putString("action_type", actionType)
                        putString("carousel_open", "1")

                        if (item is EmptyElement) {
                            putString("tab_key", "carousel")
                            putString("tab_name", "carousel")
                        }
                    }

                applyEffectRequest(EmptyRequest.create(null, bundle, 5))
            }
        }
    }

    fun openPanel(source: String) {
        getStickerApiComponent().setCarouselActive(false)
        getStickerApiComponent().showStickerPanel(true, source)
    }

    /**
     * Applies an effect through the sticker component.
     */
    fun applyEffect(effect: Effect) {
        EffectApplier2.applyEffects(
            getStickerApiComponent(),
            listOf(effect),
            true,
        )
    }

    fun shouldUpdateProgress(
        effectId: String,
        progress: Int,
    ): Boolean {
        if (!ProgressThrottleFlag.enabled()) return true

        val currentProgress = progressMap[effectId]
        return when {
            currentProgress == null -> {
                progressMap[effectId] = progress
                true
            }

            progress > currentProgress -> {
                progressMap[effectId] = progress
                true
            }

            progress == 100 -> {
                progressMap.remove(effectId)
                true
            }

            else -> false
        }
    }

    private fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any> combineSources(
        stateFlow: Observable2<T1>,
        currentItem: Observable2<T2>,
        inserterFlow: Observable2<T3>,
        onItemClickedFlow: Observable2<T4>,
    ): Observable2<CombineResult<T1, T2, T3, T4>> =
        Observable2.combineLatest(
            stateFlow,
            currentItem,
            inserterFlow,
            onItemClickedFlow,
        ) { s, e, shift, reset ->
            CombineResult(s, e, shift, reset)
        }
}
