package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.repository.params.HorizontalEffectsFetcherRequest
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1

class StickerPanelPresenter2(
    context: ShortVideoContext,
    eventListener: EffectEventListener,
    presenter: StickerPanelPresenter,
    sessionProvider: Function0<StickerSession>,
    params: StickerPanelParams,
    stateHolder10: StateHolder10,
    extras: PanelExtras
) : BaseStickerPanelPresenter() {

    @JvmField
    var repository: ChooseMediaRouteTargetC? = null

    @JvmField
    var cachedAutoSelect: Boolean? = null

    // A negative mode reads values from lazy suppliers; otherwise they are cached on first use.
    @JvmField
    var mode: Int = FeatureFlags52.initMode

    @JvmField
    val autoSelectSubject: ValueSubject<Boolean> = ValueSubject()

    @JvmField
    var autoSelectLazy: LazyValue<*>? = if (mode < 0) {
        LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(117))
    } else {
        null
    }

    @JvmField
    val shortVideoContext: ShortVideoContext = context

    @JvmField
    val stateHolder: StickerPanelStateHolder = StickerPanelStateHolder()

    @JvmField
    val sessionLazy: LazyValue<*> = LazyFactory.create(AwS523S0100000_20_I1(eventListener, 89))

    @JvmField
    var repositoryLazy: LazyValue<*>? = if (mode < 0) {
        LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(116))
    } else {
        null
    }

    @JvmField
    val dependencies: StickerPanelDependencies =
        StickerPanelDependencies(presenter, sessionProvider, params, stateHolder10, extras)

    @JvmField
    val effectSubject: ValueSubject<Effect> = ValueSubject()

    @JvmField
    val effectFlow: Observable2<Effect> = SubjectObservable(getEffectSubject())

    @JvmField
    val eventSubject: ValueSubject<StickerPanelEvent> = ValueSubject()

    @JvmField
    val eventFlow: Observable2<StickerPanelEvent> = SubjectObservable(getEventSubject())

    @JvmField
    val clickSubject: ValueSubject<EffectItemsState> = ValueSubject()

    @JvmField
    val clickFlow: Observable2<EffectItemsState> = SubjectObservable(getClickSubject())

    @JvmField
    val objectSubject: ValueSubject<Any> = ValueSubject()

    @JvmField
    val objectFlow: Observable2<Any> = SubjectObservable(getObjectSubject())

    @JvmField
    val panelSubject: ValueSubject<PanelItem> = ValueSubject()

    @JvmField
    val panelFlow: Observable2<PanelItem> = SubjectObservable(getPanelSubject())

    @JvmField
    val enabledFlow: Observable2<Boolean> = SubjectObservable(featureEnabledCache)

    @JvmField
    val enabledSubject: ValueSubject<Boolean> = ValueSubject.withInitial(true)

    @JvmField
    val enabledStateFlow: Observable2<Boolean> = SubjectObservable(getEnabledSubject())

    @JvmField
    val panelStateSubject: ValueSubject<PanelIndicatorColor> = ValueSubject()

    @JvmField
    val effectListChannel: MutableSharedStream<List<PanelSection>> = SharedStreamFactory.create(0, 0, null, 7)

    @JvmField
    val selectionChannel: MutableSharedStream<SelectionRequest> = SharedStreamFactory.create(0, 0, null, 7)

    @JvmField
    val effectListState: MessageChannel<List<PanelSectionUpdate>> = ChannelFactory.create(4, null, 6)

    @JvmField
    val flagFlow: Observable2<Boolean> = SubjectObservable(autoSelectSubject)

    @JvmField
    val collectionState: MutableStateStream<Collection<Any>> = StateStreamFactory.create(EmptyItems.INSTANCE)

    @JvmField
    val collectionFlow: StateStream<Collection<Any>> = StreamViews.readOnlyState(getCollectionState())

    @JvmField
    val uiChannel: MutableSharedStream<PanelUiEvent> = SharedStreamFactory.create(0, 0, null, 7)

    @JvmField
    val uiFlow: SharedStream<PanelUiEvent> = StreamViews.readOnlyShared(getUiChannel())

    @JvmField
    val eventChannel: MutableSharedStream<PanelUiAction> = SharedStreamFactory.create(0, 0, null, 7)

    @JvmField
    val eventChannelFlow: SharedStream<PanelUiAction> = StreamViews.readOnlyShared(getEventChannel())

    private fun isAutoSelectEnabled(): Boolean {
        if (mode < 0) {
            val v = autoSelectLazy!!.value
            return v as Boolean
        }
        var cached = cachedAutoSelect
        if (cached == null) {
            cached = true
            cachedAutoSelect = cached
        }
        return cached
    }

    override fun onAutoSelectChanged(value: Boolean) {
        autoSelectSubject.onNext(value)
    }

    override fun getStateHolder(): PanelStateStore = stateHolder

    override fun getPanelStateSubject(): ValueSubject<PanelIndicatorColor> {
        return panelStateSubject
    }

    override fun getUiFlow(): SharedStream<PanelUiEvent> {
        return uiFlow
    }

    override fun getUiChannel(): MutableSharedStream<PanelUiEvent> {
        return uiChannel
    }

    override fun getObjectFlow(): Observable2<Any> {
        return objectFlow
    }

    override fun getObjectSubject(): ValueSubject<Any> {
        return objectSubject
    }

    override fun getFlagFlow(): Observable2<Boolean> {
        return flagFlow
    }

    override fun getSelectedChannel(): DataStream<SelectionRequest> {
        return selectionChannel
    }

    override fun getPanelFlow(): Observable2<PanelItem> {
        return panelFlow
    }

    override fun getPanelSubject(): ValueSubject<PanelItem> {
        return panelSubject
    }

    override fun getEffectListState(): MessageChannel<List<PanelSectionUpdate>> {
        return effectListState
    }

    override fun getEventFlow(): Observable2<StickerPanelEvent> {
        return eventFlow
    }

    override fun getEventSubject(): ValueSubject<StickerPanelEvent> {
        return eventSubject
    }

    override fun getClickFlow(): Observable2<EffectItemsState> {
        return clickFlow
    }

    override fun getClickSubject(): ValueSubject<EffectItemsState> {
        return clickSubject
    }

    override fun getEffectListChannel(): DataStream<List<PanelSection>> {
        return effectListChannel
    }

    override fun getEnabledFlow(): Observable2<Boolean> {
        return enabledFlow
    }

    override fun getRepository(): ChooseMediaRouteTargetC {
        if (mode < 0) {
            return repositoryLazy!!.value as ChooseMediaRouteTargetC
        }
        var current = repository
        if (current == null) {
            current = DefaultRouteTarget(RouteTargetOptions())
            repository = current
        }
        return current
    }

    override fun getEffectSubject(): ValueSubject<Effect> {
        return effectSubject
    }

    override fun getEventListener(): EffectEventListener {
        return sessionLazy.value as EffectEventListener
    }

    override fun getEnabledStateFlow(): Observable2<Boolean> {
        return enabledStateFlow
    }

    override fun getEnabledSubject(): ValueSubject<Boolean> {
        return enabledSubject
    }

    override fun getCollectionFlow(): StateStream<Collection<Any>> {
        return collectionFlow
    }

    override fun getCollectionState(): MutableStateStream<Collection<Any>> {
        return collectionState
    }

    override fun getShortVideoContext(): ShortVideoContext {
        return shortVideoContext
    }

    override fun getDependencies(): PanelDependencies {
        return dependencies
    }

    override fun getEventChannelFlow(): SharedStream<PanelUiAction> {
        return eventChannelFlow
    }

    override fun getEventChannel(): MutableSharedStream<PanelUiAction> {
        return eventChannel
    }

    override fun launchSelection(nr: SelectionRequest, w: TaskScope) {
        CoroutineLauncher.start(
            CoroutineScopeFactory.combine(w, Dispatchers2.dispatcher),
            null,
            null,
            SelectionLaunchBlock(this, nr, null),
            3
        )
    }

    override fun emitEffectList(list: List<PanelSection>, continuation: ResumeCallback<in Unit>): Any? {
        val result = effectListChannel.emit(list, continuation)
        if (result === CoroutineMarkers.suspended()) {
            return result
        }
        return Unit
    }

    override fun emitEffectState(list: List<PanelSectionUpdate>, continuation: ResumeCallback<in Unit>): Any? {
        val result = getEffectListState().post(list, continuation)
        if (result === CoroutineMarkers.suspended()) {
            return result
        }
        return Unit
    }

    fun getStateHolderInternal(): StickerPanelStateHolder = stateHolder

    fun getSelectionChannel(): MutableSharedStream<SelectionRequest> {
        return selectionChannel
    }

    fun getEffectListChannelRef(): MutableSharedStream<List<PanelSection>> {
        return effectListChannel
    }

    fun getDependenciesRef(): StickerPanelDependencies {
        return dependencies
    }

    override fun refreshStickers() {
        val enabled = this.isAutoSelectEnabled()
        if (enabled) {
            val request: HorizontalEffectsFetcherRequest = FetcherRequestFactory.create(null, EmptyItems.INSTANCE)
            dependencies.stickerComponent().stickerRepository.fetchHorizontalEffects(request)
        } else {
            getClickSubject().onNext(
                EffectItemList(ListUtils.listOf(clipOps.DEFAULT, PlaceholderSlot(), PlaceholderSlot()))
            )
        }

        val panelReq = PanelInfoRequest(null, false, false, 1023)
        dependencies.stickerComponent().stickerRepository.fetchPanelInfo(panelReq)

        if (!isAutoSelectEnabled()) {
            val p = dependencies.stickerComponent().panelStats()
            val snr = PanelCountEvent(BottomStickerConfigs.getConfig().count, p?.itemCount ?: 0)
            getEventSubject().onNext(snr)
        }
    }

    override fun onEffectClicked() {
        val e = PanelClickEvent(
            "click_effect",
            BottomStickerConfigs.getConfig().panelAutoSelectFirst ||
                getPanelHost().panelConfig().shouldAutoSelect() == true
        )
        getEventSubject().onNext(e)
        featureEnabledCache.onNext(false)
    }

    override fun onPanelShown() {
        featureEnabledCache.onNext(true)
    }

    override fun onPanelHidden() {
        featureEnabledCache.onNext(false)
    }

    override fun onPanelStateChanged(highlighted: Boolean) {
        val status = if (highlighted) PanelIndicatorColor.RED else PanelIndicatorColor.WHITE
        getPanelStateSubject().onNext(status)
    }
}
