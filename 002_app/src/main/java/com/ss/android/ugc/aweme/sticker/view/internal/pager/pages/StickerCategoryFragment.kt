/*
 * Shows one category tab of the sticker panel as a RecyclerView of effects, choosing its
 * EffectCategoryModel by tabIndex from the repository's effect list. onActivityCreated resolves
 * the category, builds or reuses the CategoryStickerAdapter and sizes the recycled-view pool. It
 * then either shows a loading state or binds LiveData observers through observeState, possibly
 * waiting until the panel visibility LiveData reports SHOWN. Those observers feed effect lists
 * into setEffects, mirror the load state into stateView, and trigger visible-range prefetching and
 * busy-state refreshes. The category model, panel LiveData and center layout manager are either
 * Lazy values or nullable fields filled on first use, depending on initMode.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.pages

import app.ui.AbTestFlags2
import app.ui.CancellationHelper
import app.ui.CategoryDecor
import app.ui.CategoryEffectRepository
import app.ui.CategoryStickerAdapter
import app.ui.CenterOffsetLayoutManager
import app.ui.DraweeControllerFactory
import app.ui.EffectPrefetcher
import ui.EncodedText
import ui.EventMonitor
import app.ui.FeatureFlags52
import app.ui.HookCallBuilder
import app.ui.HookConfig
import ui.ListUtils
import ui.LiveDataUtils
import app.ui.LoadState16
import app.ui.Logger5
import app.ui.PanelVisibility
import app.ui.PropPanelFixFlag
import ui.SettingsManager2
import app.ui.StatesStoreFactory
import app.ui.StickerCategoryAttachListener
import app.ui.StickerCategoryScrollListener
import app.ui.StickerDataSource
import ui.TransformMode
import app.ui.ViewModelProviderHelper2
import ui.ViewUtils

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.services.EffectPrefetchPreloadConfig
import com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter.LoadingSkeletonEffect
import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.SharedPoolStickerListViewModel
import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.StickerStatesStoreViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel

import java.util.ArrayList

open class StickerCategoryFragment : AbstractStickerFragment<CategoryStickerAdapter>() {

    @JvmField
    var centerLayoutManager: CenterOffsetLayoutManager? = null

    @JvmField
    var categoryModel: EffectCategoryModel? = null

    @JvmField
    var categoryLiveData: LiveData<PanelVisibility>? = null

    @JvmField
    var isInitialized = false

    @JvmField
    var categoryName: String? = null

    @JvmField
    var categoryKey: String? = null

    /**
     * Set by observeState once its observers are attached, so later calls return instead of
     * registering duplicate observers.
     */
    @JvmField
    var observersBound = false

    /**
     * Set when a delayed scroll from scrollToCenterIfNeeded fires while the list is detached from
     * the window, so the scroll did not happen.
     */
    @JvmField
    var hasPendingScroll = false

    @JvmField
    var hasScrolled = false

    // A negative mode means the cached values below are created lazily
    @JvmField
    val initMode: Int = FeatureFlags52.lazyInitMode

    /**
     * Non-null only when initMode is negative, which is the only case where getCategoryLiveData
     * dereferences it with !!.
     */
    @JvmField
    val panelVisibilityLazy: Lazy<LiveData<PanelVisibility>?>? =
        if (initMode < 0) lazy { stickerSource.panelVisibilityLiveData } else null

    /**
     * Computed at most once on first access; a null result makes onActivityCreated and onDataReady
     * return early.
     */
    @JvmField
    val categoryModelLazy: Lazy<EffectCategoryModel?>? = if (initMode < 0) lazy {
        val categoryModels = CategoryEffectRepository.getCategoryModels(
            config.stickerRepository.effectList
        )
        ListUtils.getOrNull(tabIndex, categoryModels) as EffectCategoryModel?
    } else null

    @JvmField
    val centerLayoutManagerLazy: Lazy<CenterOffsetLayoutManager>? =
        if (initMode < 0) lazy { CenterOffsetLayoutManager(requireContext()) } else null

    /**
     * Lazy regardless of initMode, so the view model is built on first use of dataSource;
     * setUserVisibleHint checks isInitialized to avoid forcing that creation.
     */
    @JvmField
    val dataSourceLazy: Lazy<StickerDataSource<Effect>> = lazy { getDataSourceValue() }

    val dataSource: StickerDataSource<Effect>
        get() = dataSourceLazy.value

    /**
     * Position last handed to smoothScrollToPosition by scrollToCenterIfNeeded; stays -1 until a
     * delayed scroll actually runs.
     */
    @JvmField
    var scrollPosition = -1

    /**
     * Position most recently requested by scrollToCenterIfNeeded, recorded before its delayed post
     * runs; -1 until any request.
     */
    @JvmField
    var pendingPosition = -1

    override fun getPageTag(): String = "sticker_category"

    /**
     * Points the data source at this tab's category; does nothing while categoryKey is still null.
     */
    override fun onEffectsLoaded() {
        val key = categoryKey ?: return
        dataSource.setCategory(key)
    }

    /**
     * Runs only with an attached activity and a config. A visible page with a blank key shows the
     * loading state instead of loading effects; eager-load configs also bind observers here.
     */
    final override fun onDataReady() {
        if (activity == null || !hasConfig()) {
            return
        }

        if (userVisible) {
            val categoryModel = getCategoryModel() ?: return
            val key = categoryModel.key
            categoryKey = key
            if (key.isNullOrBlank()) {
                showLoadingState()
            } else {
                onEffectsLoaded()
            }
        }

        if (pageParams.config.eagerLoad) {
            observeState()
        }
    }

    /**
     * Hidden pages return at once. With the panel fix flag the list gets 60 LoadingSkeletonEffect
     * placeholders instead of the state view's LOADING state.
     */
    fun showLoadingState() {
        if (!userVisible) return

        if (PropPanelFixFlag.isFixEnabled()) {
            // Fill the list with skeleton placeholders while loading
            val list = ArrayList<Effect>(60)
            for (i in 0 until 60) {
                list.add(LoadingSkeletonEffect())
            }
            setEffects(list)
            return
        }
        stateView!!.setState(LoadState16.LOADING)
        // A null scope also passes this check, because null is not equal to 0, so the list is
        // hidden in that case too.
        if (config.scope?.effectCount != 0) {
            ViewUtils.setVisibility(recyclerView, 4)
        }
    }

    /**
     * Skipped when there is no adapter or the fragment is detached; the tab index is set before
     * the data so the adapter knows its tab when binding, and the new list is passed to
     * EffectPrefetcher.
     */
    open fun setEffects(effects: List<Effect>) {
        val adapter = adapter ?: return
        if (activity == null) return
        ViewUtils.setVisibility(recyclerView, View.VISIBLE)
        adapter.tabIndex = tabIndex
        adapter.setData(effects)
        EffectPrefetcher.prefetch(effects, config)
    }

    /**
     * Order matters: the category name and key must be set before the adapter's CategoryDecor is
     * built, and the adapter must exist before the pool is sized and observers call setEffects.
     */
    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (activity == null || !hasConfig()) {
            return
        }

        val categoryModel = getCategoryModel() ?: return
        categoryName = categoryModel.name
        categoryKey = categoryModel.key

        val adapter = recyclerView.adapter
        if (adapter == null) {
            // A fresh adapter is created only when the RecyclerView has none; otherwise the
            // existing one is reused if it is a CategoryStickerAdapter, else this.adapter becomes
            // null and pool tuning is skipped.
            recyclerView.itemAnimator = null
            this.adapter = createAdapter()
            recyclerView.adapter = this.adapter
            this.adapter?.let {
                it.categoryDecor = CategoryDecor(
                    layoutManager3,
                    pageParams.effectListener,
                    config,
                    categoryKey,
                    categoryName,
                    getCategoryModel()?.id
                )
            }
        } else {
            this.adapter = adapter as? CategoryStickerAdapter
        }

        this.adapter?.let {
            // Exact class comparison, so subclasses of CategoryStickerAdapter get no pool tuning.
            if (it.javaClass == CategoryStickerAdapter::class.java) {
                if (pageParams.config.sharedGridPool) {
                    // Grid layout
                    val maxCachedViews = pageParams.config.poolSize * 3

                    recycledViewPool?.setMaxRecycledViews(it.diContainer.viewTypeCount - 1, maxCachedViews)

                    recyclerView.setItemViewCacheSize(8)

                    (recyclerView.layoutManager as? GridLayoutManager)?.let { lm ->
                        lm.initialPrefetchItemCount = 4
                    }
                } else if (pageParams.config.sharedRecycledPool) {
                    // Same sizing with factor 4, e.g. poolSize 10 gives 40, and this pool is then
                    // set on the RecyclerView.
                    val maxCachedViews = pageParams.config.poolSize * 4

                    // Update pool cache size
                    recycledViewPool?.setMaxRecycledViews(it.diContainer.viewTypeCount - 1, maxCachedViews)
                    recyclerView.setRecycledViewPool(recycledViewPool)
                }
            }
        }

        // Without a key nothing can load, so only the loading state is shown and no observers are
        // bound here.
        if (categoryKey.isNullOrBlank()) {
            showLoadingState()
        } else {
            // When panel visibility is observable, state observers wait for a SHOWN emission;
            // observeState's flag keeps repeated SHOWN values from binding twice.
            if (getCategoryLiveData() != null) {
                getCategoryLiveData()?.observe(
                    this,
                    Observer {
                        if (it == PanelVisibility.SHOWN) {
                            observeState()
                        }
                    }
                )
            } else {
                observeState()
            }
            // Every visibility emission re-runs onTabSelected, which filters out non-SHOWN values
            // itself.
            getCategoryLiveData()?.observe(this, Observer { onTabSelected(tabIndex) })
        }

        bindRecyclerListeners()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (activity == null || !hasConfig()) {
            return
        }
        super.onViewCreated(view, savedInstanceState)

        if (pageParams.config.eagerLoad) {
            showLoadingState()
        }
    }

    /**
     * With a non-negative initMode the model is looked up once and cached in categoryModel; a null
     * lookup is retried on the next call.
     */
    fun getCategoryModel(): EffectCategoryModel? {
        if (initMode < 0) {
            return categoryModelLazy!!.value
        }
        if (categoryModel == null) {
            val categoryModels = CategoryEffectRepository.getCategoryModels(
                config.stickerRepository.effectList
            )
            categoryModel = ListUtils.getOrNull(tabIndex, categoryModels) as EffectCategoryModel?
        }
        return categoryModel
    }

    /**
     * Open so subclasses can supply another data source; it builds its states store through
     * createStatesStore, so it needs the view and config ready.
     */
    open fun getDataSourceValue(): StickerDataSource<Effect> {
        val stickerConfig = config
        val stickerParams = pageParams.stickerParams
        val info = pageInfo
        val diContainer = pageParams.diContainer
        val statesStore = createStatesStore()
        return SharedPoolStickerListViewModel(this, diContainer, stickerParams, stickerConfig, statesStore, info)
    }

    fun getCategoryLiveData(): LiveData<PanelVisibility>? {
        return if (initMode < 0) {
            panelVisibilityLazy!!.value
        } else {
            // Caches the first value read from stickerSource; a null value is not cached and is
            // read again next time.
            categoryLiveData ?: stickerSource.panelVisibilityLiveData.apply {
                categoryLiveData = this
            }
        }
    }

    /**
     * Creates the manager on first call and keeps it in centerLayoutManager; needs an attached
     * context because of requireContext.
     */
    fun getCenterLayoutManager(): CenterOffsetLayoutManager {
        return if (initMode < 0) {
            centerLayoutManagerLazy!!.value
        } else {
            centerLayoutManager ?: CenterOffsetLayoutManager(
                requireContext()
            ).apply {
                centerLayoutManager = this
            }
        }
    }

    /**
     * Loads page newIndex only if the panel is SHOWN, the fragment's visibility hint is true and,
     * when the remote setting is on, the source's current tab is this tab (a null current tab
     * counts as -1).
     */
    fun onTabSelected(newIndex: Int) {
        val fixSelectedTabReselectFrequently =
            SettingsManager2.getInstance().getBooleanValue(
                31744,
                "effect_panel_selected_tab_elapsed_fix",
                true,
                false
            )
        val currentTab = stickerSource.currentTab ?: -1
        val otherTabIsCurrent = fixSelectedTabReselectFrequently && currentTab != tabIndex
        if (getCategoryLiveData()?.value != PanelVisibility.SHOWN || !userVisibleHint || otherTabIsCurrent) {
            return
        }

        // Reports an event when the previous tab differs from this one, the selected effect id
        // differs from the category key and cacheTimeout is not -1; the page still loads
        // afterwards.
        val previousIndex = stickerSource.previousTab ?: -1
        if (previousIndex != tabIndex && config.selectedEffectId != categoryKey) {
            if (config.cacheTimeout != -1L) {
                EventMonitor.report("effect_panel_open_tab_steal")
            }
        }

        stickerSource.effectLoader?.loadPage(newIndex)
    }

    /**
     * Eager-load pages that are not visible return without setting observersBound, so a later call
     * can still bind everything once.
     */
    fun observeState() {
        if (pageParams.config.eagerLoad && !userVisible) {
            return
        }
        if (observersBound) {
            return
        }
        observersBound = true
        config.dataStore.effectEventLiveData.observe(this, Observer { onEffectsLoaded() })
        // Checked before the state observer is attached, so a page already loading shows the
        // loading state immediately.
        if (dataSource.stateLiveData.value == LoadState16.LOADING) {
            showLoadingState()
        }
        val stateLiveData = dataSource.stateLiveData
        // Identity mappers in both directions, so stateView receives each state value as emitted.
        LiveDataUtils.transform(stateLiveData, TransformMode.DEFAULT, { it }, { it })
            .observe(this, Observer { state -> stateView?.setState(state) })
        observeDataList()
        config.dataStore.selectedEffectLiveData.observe(this, Observer { effect ->
            val adapter = adapter ?: return@Observer
            // Null selections are ignored and nothing happens before the adapter exists.
            onEffectChanged(adapter, effect ?: return@Observer)
        })
        dataSource.refreshLiveData.observe(this, Observer { adapter?.notifyDataSetChanged() })
        val prefetchConfig = EffectPrefetchPreloadConfig
        // When neither prefetch nor preload is enabled the plain effect update stream triggers
        // prefetching; otherwise the preload-specific stream does.
        if (!prefetchConfig.propPanelPrefetchEnabled() && !prefetchConfig.propPanelPreloadEnabled()) {
            dataSource.effectUpdateLiveData.observe(this, Observer { prefetchVisibleEffects() })
        } else {
            dataSource.preloadEffectUpdateLiveData.observe(this, Observer { prefetchVisibleEffects() })
        }
        config.dataStore.stickerUpdateLiveData.observe(this, Observer { refreshBusyState() })
    }

    open fun isEffectPrefetchable(effect: Effect) = true

    /**
     * Suppresses the error toast while the optional recording check returns true; a null check or
     * false result shows it.
     */
    fun showNetworkErrorIfNeeded(context: Context) {
        if (stickerSource.recordingCheck?.invoke() == true) {
            Logger5.info("StickerCategoryFragment", "Skipping network error toast - recording is in progress")
            return
        }

        CancellationHelper.showErrorToast(context, true)
    }

    /**
     * Two sources feed the same list: the data source's list and the shared data store's list,
     * which also refreshes the busy state after each update.
     */
    open fun observeDataList() {
        dataSource.dataList.observe(this, Observer { effects ->
            setEffects(effects)
        })

        config.dataStore.effectsLiveData.observe(this, Observer {
            setEffects(it)
            refreshBusyState()
        })
    }

    /**
     * Adapter item positions are one ahead of indexOf results, so index 2 notifies item 3 with the
     * effect as payload; effects not in the list are ignored.
     */
    fun onEffectChanged(adapter: CategoryStickerAdapter, payload: Effect) {
        val position = adapter.indexOf(payload)
        if (position >= 0) {
            val p = position + 1
            adapter.notifyItemChanged(p, payload)

            // The scroll-to-center is requested only when the panel is HIDDEN, using the unshifted
            // index.
            if (stickerSource.panelVisibilityLiveData?.value == PanelVisibility.HIDDEN) {
                Logger5.info(
                    "StickerCategoryFragment",
                    "onChangeStickerDealScroller position = $position"
                )
                scrollToCenterIfNeeded(position)
            }
        }
    }

    /**
     * Acts only while the resource loader is loading: it marks the data source busy and, when a
     * selected effect exists, notifies its shifted adapter position with a true payload.
     */
    fun refreshBusyState() {
        if (config.resourceLoader.isLoading) {
            dataSource.busyLiveData.value = true
            val effect = config.dataStore.selectedEffectLiveData.value ?: return
            val adapter = adapter ?: return
            val position = adapter.indexOf(effect)
            if (position >= -1) {
                this.adapter?.notifyItemChanged(position + 1, true)
            }
        }
    }

    /**
     * Records the request, then waits 500 ms so the post runs after layout; a detached list only
     * sets hasPendingScroll instead of scrolling.
     */
    fun scrollToCenterIfNeeded(position: Int) {
        if (position == -1) return
        Logger5.info(
            "StickerCategoryFragment",
            "scroll2ScreenCenterIfNeed post position = $position"
        )
        pendingPosition = position
        HandlerHook.viewPostDelay(recyclerView, {
            if (recyclerView.isAttachedToWindow) {
                scrollPosition = position
                recyclerView.smoothScrollToPosition(position)
            } else {
                hasPendingScroll = true
            }
        }, 500L)
    }

    /**
     * Bind common listeners
     */
    open fun bindRecyclerListeners() {
        recyclerView.addOnScrollListener(StickerCategoryScrollListener(this))

        recyclerView.addOnAttachStateChangeListener(StickerCategoryAttachListener(this))
    }

    /**
     * The call is first routed through HookCallBuilder: an intercepted result ends the method, and
     * returned args can replace the visibility flag before the superclass sees it.
     */
    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        var isVisible = isVisibleToUser
        val hookResult = HookCallBuilder()
            .call(
                10502, "com/ss/android/ugc/aweme/sticker/view/internal/pager/pages/StickerCategoryFragment",
                "setUserVisibleHint", this,
                arrayOf<Any?>(isVisibleToUser), "void",
                HookConfig(
                    false, "(Z)V",
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm8apzF2SAT8Yr+kSnfiy0XURUWbVwvh/Rt/+/rzMAe78HsQV6xCRXo6sDUToPdiQldn0pwOKJTa+R010HEh6wfNSNSJQcpBCQnDHJNoPwBfQ==", null)
                )
            )
        if (hookResult.intercepted) {
            return
        }
        val args = hookResult.args
        if (args != null) {
            val arg = args[0]
            if (arg != null) {
                isVisible = arg as Boolean
            }
        }
        super.setUserVisibleHint(isVisible)

        if (isVisible) {
            prefetchVisibleEffects()

            // Shows loading when the data source exists and is LOADING, or, with the refresh flag
            // enabled, when it has no state yet; && binds tighter than ||, so the flag only guards
            // the null-state case.
            if (dataSourceLazy.isInitialized() &&
                (dataSource.stateLiveData.value == LoadState16.LOADING ||
                    AbTestFlags2.instance.fetchEffectFailedRefreshEffectPanelFlag().enabled() &&
                    dataSource.stateLiveData.value == null)
            ) {
                showLoadingState()
            }
        }
    }

    /**
     * Needs category name, key and adapter with a non-empty effect list; each request carries the
     * category model in a Bundle and refreshes the whole adapter when done.
     */
    fun prefetchVisibleEffects() {
        val categoryName = categoryName ?: return
        val categoryKey = categoryKey ?: return
        val adapter = adapter ?: return
        val extra = Bundle().apply {
            ViewUtils.putBundleValue(this, "category_model", getCategoryModel())
        }

        // Prefetch visible range
        val effects = adapter.effects
        if (effects.isNullOrEmpty()) return
        // Position 0 is never requested. Visible items 0 through 5 give firstPosition 1 and
        // lastPosition 6, so positions 1 to 5 are loaded.
        val firstPosition = layoutManager3.findFirstVisibleItemPosition().coerceAtLeast(1)
        val lastPosition = layoutManager3.findLastVisibleItemPosition() + 1

        for (i in firstPosition until lastPosition) {
            val effect = adapter.getItemAt(i)
            // A null item at a position is still requested; subclasses can exclude effects by
            // overriding isEffectPrefetchable.
            if (effect == null || isEffectPrefetchable(effect)) {
                stickerSource.effectLoader
                    ?.loadEffects(i, categoryName, categoryKey, extra) {
                        adapter.notifyDataSetChanged()
                    }
            }
        }
    }

    /**
     * Three scopes: shared states come from an activity-scoped provider keyed by category; the
     * default-category option uses one fixed key so tabs share state; otherwise a view-scoped
     * store keyed by this category.
     */
    fun createStatesStore(): StatesStoreFactory {
        if (pageParams.config.useSharedStates) {
            val statesStore = ViewModelProviderHelper2.of(view, requireActivity())
                .get(StickerStatesStoreViewModel::class.java)
            val snapshot = config.stickerRepository.snapshot
            val categoryKey = getCategoryModel()?.key ?: ""
            return statesStore.getOrCreateState(snapshot, categoryKey, null)
        }
        if (pageParams.config.useDefaultCategoryState) {
            return ViewModelProviderHelper2.of(view).get(StickerStatesStoreViewModel::class.java)
                .getOrCreateState(config.stickerRepository.snapshot, "defaultCategory", null)
        }
        val statesStore = ViewModelProviderHelper2.of(view).get(StickerStatesStoreViewModel::class.java)
        val snapshot = config.stickerRepository.snapshot
        val categoryKey = getCategoryModel()?.key ?: ""
        return statesStore.getOrCreateState(snapshot, categoryKey, null)
    }

    /**
     * Passes the lazily created dataSource, so building the adapter also builds the data source
     * and its states store.
     */
    open fun createAdapter(): CategoryStickerAdapter {
        return CategoryStickerAdapter(
            config,
            pageInfo,
            dataSource,
            pageParams.config,
            stickerSource.effectPreloader,
            stickerSource.effectPrefetcher,
            stickerSource,
            getCategoryModel(),
            tabIndex
        )
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY4ICw4LTdiPyY2P2slJzs2HELIOSOistJWEjKSIpO2EjKSIpOmEAPCwvIiohCyQ4LCg8OjwKOy40JSAiPQ=="

        /**
         * Clears the image prefetch queue only when the factory reports pending prefetches.
         */
        @JvmStatic
        fun clearPrefetchCache() {
            if (DraweeControllerFactory.getInstance().hasPendingPrefetch()) {
                DraweeControllerFactory.getInstance().clearPrefetch()
            }
        }
    }
}
