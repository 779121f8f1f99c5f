/*
 * Hosts the effect search sheet inside the prop panel. openSearch adds and shows the list scene,
 * binds the sticker status, tab list and tab index observers once, attaches the scene view to the
 * prop panel and sends an open action to the session controller. The session controller reports
 * state through onStateListener, which marks the panel ready and recomputes sheet alpha and
 * expansion; the panel event, panel state and sheet offset observers feed the same path.
 * Dependencies come from the DI container, through lazy delegates when variant is negative and
 * otherwise through nullable cache fields filled on first access. onResume applies a pending
 * ranking effect and then a pending search, and onDestroy releases the session controller and the
 * shared ranking callback.
 */
package app.ui

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.als.LiveEvent
import com.bytedance.als.MutableLiveData
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import java.util.Collections
import panel.core.StickerApiComponent
import ptl.TabState

class EffectSearchPanel(
    override val diContainer: DiContainer,
    val sceneManager: SceneHost,
    val containerId: Int,
) : BaseComponent<ApiComponent>(), StickerPanelState, DiContainerOwner {

    /**
     * Read at construction to decide whether the four Lazy fields below are created. It must not
     * become negative later, because the getters would then dereference null Lazy fields with !!.
     */
    var variant: Int = MoGatedFlags.injectMode

    /**
     * Cache fields, used only when variant is not negative. Each is filled on the first getter
     * call and reused after that.
     */
    var stickerApiCache: StickerApiComponent? = null
    var shortVideoContextCache: ShortVideoContext? = null
    var presenterCache: SearchPresenter? = null
    var lifecycleOwnerCache: LifecycleOwner? = null
    /**
     * Set by the session controller's state callback. Until then hide skips scene teardown and
     * applySheetState does nothing.
     */
    var isReady = false
    /**
     * These flags make each observer set register once, even when openSearch runs several times.
     */
    var listenersBound = false
    var statusBound = false
    /**
     * Holds the last tab index seen from the tab state, updated by bindTabSelection and
     * onTabIndexChanged.
     */
    var selectedTabId: Int? = null
    /**
     * handleRankingShoot consumes and clears this on resume; null means there is nothing to apply.
     */
    var pendingRankingEffect: Effect? = null

    val panelApi: StickerPanelState = this

    private val _panelShowing = MutableLiveData(false)

    override val panelShowing: ValueHolder<Boolean> get() = _panelShowing

    private val _sheetOffset = MutableLiveData(0)

    override val sheetOffset: ValueHolder<Int> get() = _sheetOffset

    private val _panelEvents = MutableEventLiveData<PanelEvent>()

    override val panelEvents: LiveEvent<PanelEvent> get() = _panelEvents

    /**
     * The panel state starts from the state built for 0 and is recomputed through applySheetState
     * when it changes.
     */
    private val _panelState = MutableLiveData(EffectStateFactory.create(0))

    override val panelState: ValueHolder<EffectState> get() = _panelState

    private val _isExpanded = MutableLiveData(true)

    override val isExpanded: ValueHolder<Boolean> get() = _isExpanded

    private val _sheetAlpha = MutableLiveData(1.0f)

    override val sheetAlpha: ValueHolder<Float> get() = _sheetAlpha

    /**
     * The session controller comes from DI on first use. onCreate wires its listeners and
     * onDestroy releases it.
     */
    val sheetPresenter: TrendingSessionController by lazy {
        diContainer.get(TrendingSessionController::class.java, null)
    }

    val tabsPresenter: TabsPresenter by lazy { diContainer.get(TabsPresenter::class.java, null) }

    // A negative mode resolves these dependencies through lazy delegates instead of the cached fields.
    var shortVideoContextLazy: Lazy<ShortVideoContext>? =
        if (variant < 0) lazy { diContainer.get(ShortVideoContext::class.java, null) } else null

    var lifecycleOwnerLazy: Lazy<LifecycleOwner>? =
        if (variant < 0) lazy { diContainer.get(LifecycleOwner::class.java, null) } else null

    val logHelper: EffectSearchState by lazy { EffectSearchState(diContainer) }
    val effectResolver = EffectResolver()
    val disposables = DisposableBag()
    val listPresenter: EffectListPresenter by lazy { EffectListPresenter(diContainer) }
    /**
     * Supplies listPresenter through a lambda, so the list presenter is not built at construction.
     */
    val sceneProvider = SceneProvider2 { listPresenter }

    var presenterLazy: Lazy<SearchPresenter>? = if (variant < 0) lazy { createPresenter() } else null

    val listAdapter: EffectTracker2 by lazy { EffectTracker2(diContainer) }

    var stickerApiLazy: Lazy<StickerApiComponent>? =
        if (variant < 0) lazy { diContainer.get(StickerApiComponent::class.java, null) } else null

    /**
     * This is nullable, so notifyRankingApply does nothing when no slide API is injected.
     */
    private val slideSlipApi: SlideApi? by DiDelegates.inject(diContainer, SlideApi::class.java, null)

    /**
     * onCreate publishes this to RankingBridgeHolder. onDestroy clears the holder only while it
     * still points to this instance, so a bridge published by a newer panel survives.
     */
    val rankingCallback: RankingBridge = PanelRankingBridge(this)

    private val config: PanelConfig by lazy { PanelConfig(diContainer) }

    override val apiComponent: ApiComponent
        get() = panelApi

    /**
     * Both paths call diContainer.get for the same type and resolve it once. The lazy delegate
     * serves a negative variant and the cache field serves any other.
     */
    val shortVideoContext: ShortVideoContext
        get() {
            if (variant < 0) {
                return shortVideoContextLazy!!.value
            }
            var context = shortVideoContextCache
            if (context == null) {
                context = diContainer.get(ShortVideoContext::class.java, null)
                shortVideoContextCache = context
            }
            return context
        }

    val stickerApi: StickerApiComponent
        get() {
            if (variant < 0) {
                return stickerApiLazy!!.value
            }
            var api = stickerApiCache
            if (api == null) {
                api = diContainer.get(StickerApiComponent::class.java, null)
                stickerApiCache = api
            }
            return api
        }

    val lifecycleOwner: LifecycleOwner
        get() {
            if (variant < 0) {
                return lifecycleOwnerLazy!!.value
            }
            var owner = lifecycleOwnerCache
            if (owner == null) {
                owner = diContainer.get(LifecycleOwner::class.java, null)
                lifecycleOwnerCache = owner
            }
            return owner
        }

    /**
     * Unlike the other getters, this builds its value with createPresenter rather than taking it
     * from DI, and caches it the same way.
     */
    val presenter: SearchPresenter
        get() {
            if (variant < 0) {
                return presenterLazy!!.value
            }
            var searchPresenter = presenterCache
            if (searchPresenter == null) {
                searchPresenter = createPresenter()
                presenterCache = searchPresenter
            }
            return searchPresenter
        }

    override fun onCreate() {
        super.onCreate()
        // Each state callback marks the panel ready, which unlocks applySheetState and the
        // teardown in hide.
        sheetPresenter.onStateListener = { state ->
            isReady = true
            applySheetState(state)
        }
        // Effect lists from the controller are re-emitted as CarouselUpdated events, and
        // onSheetEvent handles those by detaching the sheet view.
        sheetPresenter.onEffectsListener = { effects ->
            _panelEvents.setValue(PanelEvent.CarouselUpdated(effects))
        }
        panelEvents.observe(this, ::onSheetEvent)
        panelState.observe(this, ::onSessionStateChanged)
        sheetOffset.observe(this, ::onSheetOffsetChanged)
        // The holder is a single global slot, so the panel created last replaces any earlier
        // bridge.
        RankingBridgeHolder.rankingCallback = rankingCallback
    }

    override fun onDestroy() {
        disposables.dispose()
        if (RankingBridgeHolder.rankingCallback === rankingCallback) {
            RankingBridgeHolder.rankingCallback = null
        }
        val sessionController = sheetPresenter
        // The released flag keeps this teardown from running twice on the same controller.
        if (!sessionController.released) {
            sessionController.released = true
            sessionController.onStateListener = null
            sessionController.onEffectsListener = null
            sessionController.subscriptions.clear()
            ScopeUtils.cancel(sessionController.coroutineScope, null)
        }
        // This resets the flag so the record model no longer marks the search panel as open.
        shortVideoContext.creativeModel.recordEffectModel.isInEffectSearchPanel = false
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The ranking effect is handled before the pending search, so an active session can be
        // exited before a new search opens.
        handleRankingShoot()
        consumePendingSearch()
    }

    override fun openSearch(alreadyApplied: String?, landingRegion: String?) {
        // Joins every BehaviorItem name with a middle dot for the log line; for example, items A
        // and B give "A · B".
        val entry = BehaviorItem.values().joinToString(" \u00b7 ") { it.name }
        Logger8.info(SearchLogTags.TAG, "ES-SMOKE begin | $entry")
        SmokeLogger.logSmoke(BehaviorItem.ENTRY, "route=effect-search alreadyApplied=${alreadyApplied ?: "none"} landingRegion=${landingRegion ?: "default"}")
        // The list scene is added once and reused on later opens.
        if (!sceneManager.isAdded(listPresenter)) {
            sceneManager.add(containerId, listPresenter, "EffectSearchScene")
        }
        bindStickerListeners()
        bindTabSelection()
        attachToPropPanel()
        sceneManager.show(listPresenter)
        // The landing region is mapped to a route, and alreadyApplied is passed through unchanged,
        // null included.
        sheetPresenter.handleAction(SearchOpenAction(EffectSearchRoute.resolve(landingRegion), alreadyApplied))
        _panelShowing.setValue(true)
        shortVideoContext.creativeModel.recordEffectModel.isInEffectSearchPanel = true
    }

    override fun hide() {
        // Before the controller has reported any state, only the showing flag and the record model
        // flag are reset; the scene and sheet are left in place.
        if (isReady) {
            listPresenter.hide()
            val view = listPresenter.mView
            if (view != null) {
                val panel = config.buildPanel()
                panel?.detachSearchSheet(view)
            }
            if (sceneManager.isAdded(listPresenter)) {
                sceneManager.hide(listPresenter)
            }
        }
        _panelShowing.value = false
        shortVideoContext.creativeModel.recordEffectModel.isInEffectSearchPanel = false
    }

    override fun onCustomizeClicked() {
        // A null or false showing value ignores the click.
        if (_panelShowing.value != true) return
        hide()
        sheetPresenter.handleAction(ExitEvent2(ExitReason.CUSTOMIZE_CTA))
    }

    /**
     * Unlike onCustomizeClicked, this does not call hide. It only sends the dismiss-outside exit
     * action, and the reason is only logged.
     */
    fun exitSearch(reason: String) {
        if (!_panelShowing.value!!) return
        Logger8.info(SearchLogTags.TAG, "[ES][panel] exiting search: $reason")
        sheetPresenter.handleAction(ExitEvent2(ExitReason.DISMISS_OUTSIDE))
    }

    /**
     * Returns 50 only outside stitch, react and duet modes, and only when there is no tab state or
     * the first tab is selected. For example, duet mode or a selected index of 2 gives 100.
     */
    fun initialPanelPercent(): Int {
        val context = shortVideoContext
        if (!context.isStitchMode() && !context.isReactMode() && !context.isDuetMode) {
            val state = stickerApi.dataManager().tabState()
            if (state == null || state.selectedIndex == 0) {
                return 50
            }
        }
        return 100
    }

    fun postCallback(result: Boolean, callback: (Boolean) -> Unit) {
        // Posts to the sticker API's main handler, so the callback runs later rather than inside
        // this call.
        stickerApi.mainHandler().post { callback(result) }
    }

    /**
     * Needs the scene's view, and failures are only logged, so openSearch continues even when the
     * sheet could not be placed.
     */
    private fun attachToPropPanel() {
        val scene = listPresenter
        val view = scene.mView
        if (view == null) {
            Logger8.warn(SearchLogTags.TAG, "[ES][panel] scene view is missing, the search sheet has no place on screen")
            return
        }
        val panel = config.buildPanel()
        if (panel == null || !panel.attachSearchSheet(view)) {
            Logger8.warn(
                SearchLogTags.TAG,
                "[ES][placement] prop panel cannot host the search sheet, panelBuilt=${panel != null}",
            )
        }
    }

    /**
     * The flag and keyword are cleared before the showing check. A pending search is therefore
     * dropped, not deferred, when the panel is already showing.
     */
    private fun consumePendingSearch() {
        if (!RuntimeConfig3.enabled) return
        RuntimeConfig3.enabled = false
        val pendingKeyword = RuntimeConfig3.pendingKeyword
        RuntimeConfig3.pendingKeyword = null
        val args = RankingShootArgs(pendingKeyword)
        if (_panelShowing.value == true) return
        // The effectId from RankingShootArgs is passed to openSearch as its landing region.
        openSearch(null, args.effectId)
    }

    private fun bindStickerListeners() {
        if (listenersBound) return
        listenersBound = true
        stickerApi.statusState().observe(this, ::onStatusStateChanged)
        stickerApi.channelListState().observe(this, ::onTabsStateChanged)
    }

    private fun bindTabSelection() {
        if (statusBound) return
        // statusBound is set before the null check, so a missing tab state is not retried on later
        // opens.
        statusBound = true
        val state: TabState = stickerApi.dataManager().tabState() ?: return
        selectedTabId = state.selectedIndex
        // Index changes are delivered on the main thread with repeated equal values dropped, and
        // onDestroy disposes the subscription along with the bag.
        val disposable = state.selectedIndexChanges()
            .observeOn(SchedulerProvider.mainThread())
            .distinctUntilChanged()
            .subscribe { onTabIndexChanged(it) }
        disposables.add(disposable)
    }

    private fun onSheetEvent(event: PanelEvent?) {
        when (event) {
            is PanelEvent.HidePanel -> hide()
            is PanelEvent.PanelHeightUpdated -> {
                val panel = config.buildPanel()
                // The height ratio from the event is passed to the panel directly as the sheet
                // alpha.
                panel?.updateSearchSheetAlpha(event.heightRatio)
            }
            is PanelEvent.CarouselUpdated -> {
                val list = listPresenter.mView
                if (list != null) {
                    val panel = config.buildPanel()
                    panel?.detachSearchSheet(list)
                }
            }
            null -> {}
        }
    }

    private fun onSessionStateChanged(state: EffectState?) {
        applySheetState(state)
    }

    fun applySheetState(state: EffectState?) {
        // Does nothing until the controller has reported state. A null result from
        // computeSheetAlpha also leaves every value unchanged.
        if (!isReady || state == null) return
        val alpha = computeSheetAlpha(state) ?: return
        // Any alpha above zero counts as expanded.
        val expanded = alpha > 0f
        _sheetAlpha.value = alpha
        _isExpanded.value = expanded
        val panel = config.buildPanel()
        panel?.updateSearchSheetAlpha(alpha)
    }

    private fun onSheetOffsetChanged(offset: Int?) {
        // computeSheetAlpha reads the offset from _sheetOffset itself, so this only recomputes
        // with the current panel state.
        applySheetState(_panelState.value)
    }

    /**
     * An inactive session gives 1 while showing and null otherwise. An active session gives 0 when
     * collapsed with an overlay item or when the view or resources are missing; otherwise the
     * sheet fades as the offset passes maxHeight. For example, with density 2 and maxHeight 600,
     * slideRange is min(200, 600) = 200. An offset of 700 gives progress 0.5 and alpha 0.5, an
     * offset of 500 clamps to alpha 1, and an offset of 900 gives alpha 0.
     */
    private fun computeSheetAlpha(state: EffectState): Float? {
        if (!state.isActive) {
            return if (_panelShowing.value == true) 1.0f else null
        }
        if (_isExpanded.value != true && state.overlayItem != null) return 0f
        val view = listPresenter.mView ?: return 0f
        val res = view.resources ?: return 0f
        val offset: Int = _sheetOffset.value!!
        val maxHeight = RatioUtils.heightFor(res, FilterRatio.ONE_THIRD)
        // The fade distance is 100 dp, capped at maxHeight.
        val slideRange = minOf(100 * res.displayMetrics.density, maxHeight)
        if (slideRange <= 0f) return 0f
        val progress = ((offset.toFloat() - maxHeight) / slideRange).coerceIn(0f, 1f)
        return 1f - progress
    }

    private fun onStatusStateChanged(state: EffectStatusState?) {
        if (state == null) return
        applySheetState(_panelState.value)
    }

    private fun onTabsStateChanged(state: EffectChannelListState?) {
        // Tab reselection is skipped while a search session is active.
        if (state == null || sheetPresenter.sessionState.isActive) return
        applyTabIndex(stickerApi)
    }

    private fun onTabIndexChanged(index: Int) {
        selectedTabId = index
        if (sheetPresenter.sessionState.isActive) return
        applyTabIndex(stickerApi)
    }

    /**
     * Selects the tab at the repository's selected category index. Nothing happens when that index
     * or the tab selector is null.
     */
    fun applyTabIndex(api: StickerApiComponent) {
        val presentIndex = CategoryEffectRepository.selectedCategoryIndex(api.dataManager()) ?: return
        val categoryId = presentIndex
        val selector = api.tabSelector()
        selector?.selectTab(categoryId)
    }

    /**
     * Takes the pending ranking effect once and tags it as coming from the ranking page, then
     * records its id on the record model. It applies the effect with a bundle of tab log fields
     * and posts a click event. Finally it either exits an active session or reselects the current
     * tab.
     */
    fun handleRankingShoot() {
        val effect = pendingRankingEffect ?: return
        pendingRankingEffect = null
        effect.setSearchType("prop_ranking_page")
        shortVideoContext.creativeModel.recordEffectModel.rankingShootPropId = effect.getEffectId()
        val categoryId = CategoryEffectRepository.selectedCategoryIndex(stickerApi.dataManager())
        val category: EffectCategoryModel? = categoryId?.let { CategoryLookup.categoryAt(stickerApi.dataManager(), it) }
        val tabName = category?.name ?: ""
        // An empty or missing category name or key falls back to the ranking page label. For
        // example, with no selected category, tab_name and tab_key both get that label while
        // tab_id and prop_tab_order stay empty.
        val fallback = tabName.ifEmpty { "prop_ranking_page" }
        val tabKey = category?.key ?: ""
        val resolvedKey = tabKey.ifEmpty { "prop_ranking_page" }
        val searchLogger = logHelper
        val tabCacheKey = categoryId?.let { CategoryIds.tabIdAt(stickerApi.dataManager(), it) } ?: ""
        val tabOrder = categoryId?.toString() ?: ""
        val bundle = with(searchLogger) {
            Bundle().apply {
                ViewUtils.putString("tab_name", fallback, this)
                ViewUtils.putString("tab_key", resolvedKey, this)
                ViewUtils.putString("tab_id", tabCacheKey, this)
                ViewUtils.putString("prop_tab_name", fallback, this)
                ViewUtils.putString("prop_tab_order", tabOrder, this)
                ViewUtils.putString("prop_selected_from_trending", "1", this)
                putBoolean("effect_search_skip_helper_search_result_click", true)
            }
        }
        EffectApplier2.applyEffects(
            stickerApi,
            Collections.singletonList(effect),
            true,
            true,
            null,
            false,
            null,
            bundle,
            ClickTrigger.UI_CLICK,
        )
        notifyRankingApply(effect)
        // The click event carries the same tab name and key that were put in the bundle.
        stickerApi.dataManager().clickEvents().post(
            EffectClickInfo(effect, 0, 0, false, false, false, false, null, fallback, resolvedKey),
        )
        if (sheetPresenter.sessionState.isActive) {
            sheetPresenter.handleAction(ExitEvent2(ExitReason.RANKING_SHOOT))
        } else {
            applyTabIndex(stickerApi)
        }
        Logger8.info(SearchLogTags.TAG, "[ES][panel] ranking shoot pin+apply done id=${effect.getEffectId()}")
    }

    fun notifyRankingApply(effect: Effect) {
        slideSlipApi?.onRankingEffectApplied(effect)
    }

    /**
     * Fetches the single effect by id. The outcome reaches onResolved through
     * RankingResolveCallback, which also receives this panel.
     */
    fun resolveRankingShoot(effectId: String, onResolved: (Boolean) -> Unit) {
        Logger8.info(SearchLogTags.TAG, "[ES][panel] ranking shoot resolve id=$effectId")
        stickerApi.dataManager().fetchEffects(
            Collections.singletonList(effectId),
            null,
            RankingResolveCallback(effectId, this, onResolved),
        )
    }

    /**
     * Builds a new presenter from the sticker platform, the effect store and the sticker API, and
     * connects it to this panel through host and listener adapters. listAdapter is passed as a
     * lambda, so it is resolved only when that lambda is called.
     */
    fun createPresenter(): SearchPresenter {
        return DefaultSearchPresenter(
            stickerApi.effectPlatform(),
            stickerApi.dataManager().getStickerRepository().effectStore(),
            stickerApi,
            PanelSearchHost(this),
            PanelSearchListener(this),
            { listAdapter },
            EffectResolverBinding(effectResolver),
        )
    }

    companion object {
        const val TAG = "[ES][panel]"
    }
}
