/*
 * Backs the editor's filter panel. It keeps the panel, preview and filter flags in an
 * EditFilterState and emits one-shot JediEvents for reset, remove, hide, apply and favorite
 * actions, while the visibility and busy flags travel through separate LiveData. A filter
 * application flows from applyFilterWithContext into applyFilterBundle. For a downloaded filter,
 * that path submits it to the preview API, resolves an intensity level from config and params, and
 * forwards the result to the delegate. Config, params and the coroutine scope are either read
 * through lazy values or cached on first read, depending on lazyMode. onStart subscribes to the
 * repository's category map and download stream, and onCleared disposes that subscription and
 * cancels the scope.
 */
package com.ss.android.ugc.gamora.editor.filter.core

import Y.FilterListObserver
import Y.ObserverDispatcher
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.CollectionUtils
import app.ui.CoroutineScope
import app.ui.CoroutineScopeFactory
import app.ui.DiContainer
import app.ui.DiContainerOwner
import app.ui.DiProvider
import app.ui.DisposableBag
import app.ui.DownloadStateSource
import app.ui.EditPreviewApi2
import app.ui.EditorHost
import app.ui.EffectMapFactory
import app.ui.EmptyList
import app.ui.ErrorHandlers
import app.ui.ExcludedFilterCategories
import app.ui.FeatureFlags52
import app.ui.FilterController
import app.ui.FilterListResult
import app.ui.FilterListState
import app.ui.FilterOptions
import app.ui.FilterProgressProvider
import app.ui.FilterSelection2
import app.ui.FilterLevelUtils
import app.ui.JediEvent
import app.ui.Job
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LifecycleHook
import app.ui.ListUtils3
import app.ui.MapUtils2
import app.ui.PanelState7
import app.ui.SceneFactory4
import app.ui.SettingsManager2
import app.ui.ArrayUtils
import app.ui.Dispatchers
import app.ui.Dispatchers2
import app.ui.UiStateEmpty
import app.ui.isFilterDownloaded
import com.bytedance.ui_component.LifecycleAwareViewModel
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse

class EditFilterViewModel(
    private val diContainer: DiContainer,
    private val filterManager: DownloadStateSource,
    private val delegate: SceneFactory4,
    private val eventListener: FilterOptions?,
    private val reloadOnRefresh: Boolean
) : LifecycleAwareViewModel<EditFilterState>(),
    FilterController,
    SceneFactory4,
    DiContainerOwner {

    // A negative mode resolves dependencies through lazy delegates; otherwise they are cached on first use.
    private val lazyMode = FeatureFlags52.mode

    override fun getDiContainer(): DiContainer = diContainer

    /**
     * The preview API comes from the DI container through a property delegate, and every access to
     * editPreviewApi goes through that delegate.
     */
    private val editPreviewApiDelegate = DiProvider.provide(
        getDiContainer(),
        EditPreviewApi2::class.java,
        null
    )
    val editPreviewApi: EditPreviewApi2 by editPreviewApiDelegate

    /**
     * Both lazy values exist only when lazyMode is negative. Each unwraps its LiveData with !!, so
     * the preview API must have published config and params before the first read, or a
     * NullPointerException is thrown.
     */
    private val lazyFilterConfig: LazyValue<FilterProgressProvider>? =
        if (lazyMode < 0) LazyFactory.create { editPreviewApi.getConfigLiveData().value!! } else null
    private val lazyFilterParams: LazyValue<FilterListState>? =
        if (lazyMode < 0) LazyFactory.create { editPreviewApi.getParamsLiveData().value!! } else null

    /**
     * loadingState backs getFilterEnabled and visibilityState backs getFilterVisible; callers only
     * ever receive the read-only LiveData views.
     */
    private val loadingState = MutableLiveData<Boolean>()
    private val visibilityState = MutableLiveData<Boolean>()

    private val loading: LiveData<Boolean> = loadingState
    private val visibility: LiveData<Boolean> = visibilityState

    private val disposables = DisposableBag()

    private val lazyCoroutineScope: LazyValue<CoroutineScope>? =
        if (lazyMode < 0) LazyFactory.create {
            CoroutineScopeFactory.create(Dispatchers2.dispatcher.plus(Dispatchers.supervisor()))
        } else null

    /**
     * -1 means no stored selection; setPreviewState compares against it to decide whether the
     * manager's selection must be reset.
     */
    private var selectedIndex = -1
    private val stateEvents = MutableLiveData<PanelState7>()

    private var filterAdapter: LifecycleHook? = null
    private var targetClassValue: Class<*>? = null
    private var filterInterceptor: ((Boolean) -> Boolean)? = null
    private var onDismiss: (() -> Unit)? = null

    private var cachedFilterConfig: FilterProgressProvider? = null
    private var cachedFilterParams: FilterListState? = null

    /**
     * A negative lazyMode reads through the lazy value. Otherwise the first successful read is
     * stored in cachedFilterConfig and reused, so later values posted to that LiveData are not
     * picked up; getFilterParams follows the same rule.
     */
    private fun getFilterConfig(): FilterProgressProvider {
        return if (lazyMode < 0) {
            lazyFilterConfig!!.getValue()
        } else {
            cachedFilterConfig ?: editPreviewApi.getConfigLiveData().value!!.also {
                cachedFilterConfig = it
            }
        }
    }

    private fun getFilterParams(): FilterListState {
        return if (lazyMode < 0) {
            lazyFilterParams!!.getValue()
        } else {
            cachedFilterParams ?: editPreviewApi.getParamsLiveData().value!!.also {
                cachedFilterParams = it
            }
        }
    }

    /**
     * Initially no listener, lists or flags are set, the category map is empty, the UI state is
     * empty, and the selection event carries a null payload.
     */
    override fun createInitialState(): EditFilterState = EditFilterState(
        null,
        null,
        JediEvent<FilterSelection2>(null),
        null,
        null,
        MapUtils2.emptyMap(),
        null,
        null,
        UiStateEmpty()
    )

    /**
     * A user-driven change notifies the delegate through onEmptyAction before the visibility is
     * forwarded to the preview API.
     */
    fun setPanelVisible(fromUser: Boolean) {
        if (fromUser) {
            delegate.onEmptyAction()
        }
        editPreviewApi.setPanelVisible(fromUser)
    }

    /**
     * When reloadOnRefresh is set, refreshIfNeeded emits a hide event before the panel is enabled.
     * Afterwards the delegate is handed a null selection to apply.
     */
    override fun setPanelEnabled(enabled: Boolean) {
        refreshIfNeeded()
        editPreviewApi.setPanelEnabled(enabled)
        setState { copy(panelEnabled = enabled) }
        delegate.applyFilter(null, false, null)
    }

    /**
     * Disabling only clears the manager's selection. Enabling resets the manager with
     * selectIndex(-1, true) when selectedIndex is not -1, then refreshes the adapter;
     * selectedIndex itself keeps its value.
     */
    override fun setPreviewState(enable: Boolean, fromUser: Boolean) {
        if (!enable) {
            filterManager.clearSelection()
        } else {
            if (selectedIndex != -1) {
                filterManager.selectIndex(-1, true)
            }
            refreshIfNeeded()
            refreshAdapter()
        }
        setState { copy(previewEnabled = enable, previewFromUser = fromUser) }
    }

    override fun setIntensity(intensity: Float, fromUser: Boolean) {
        delegate.setIntensity(intensity, fromUser)
    }

    /**
     * The intensity is written into the config first, then a selection keyed by the value is
     * submitted, so intensity 40 gives the key "intensity_40". The delegate receives the level
     * computed from bean, intensity and params, with updateFilter as its flag.
     */
    override fun applyFilterIntensity(
        filterBean: FilterBean?,
        intensity: Int,
        fromUser: Boolean,
        updateFilter: Boolean
    ) {
        getFilterConfig().applyIntensity(filterBean, intensity)
        editPreviewApi.submitFilter(
            FilterSelection2(
                hasChanged = false,
                filterBean = filterBean,
                fromUser = fromUser,
                operationKey = "intensity_$intensity"
            )
        )
        val level = FilterLevelUtils.computeLevel(filterBean, intensity, getFilterParams())
        delegate.setIntensity(level, updateFilter)
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    /**
     * resetFilter, clearFilter and hideFilterPanel each set a new JediEvent(Unit), so a repeated
     * call still produces a new state value.
     */
    override fun resetFilter() {
        setState { copy(clearFilterEvent = JediEvent(Unit)) }
    }

    override fun clearFilter() {
        setState { copy(removeFilterEvent = JediEvent(Unit)) }
    }

    /**
     * Only the adapter is invalidated; with no adapter set, the call does nothing.
     */
    override fun commitFilter() {
        filterAdapter?.invalidate()
    }

    override fun hideFilterPanel() {
        setState { copy(hideFilterPanelEvent = JediEvent(Unit)) }
    }

    override fun setFilterVisible(visible: Boolean) {
        visibilityState.value = visible
    }

    override fun setFilterEnabled(enabled: Boolean) {
        setState { copy(filterEnabled = enabled) }
    }

    override fun setFilterListener(listener: EditorHost) {
        setState { copy(filterListener = listener) }
    }

    override fun setFilterBusy(busy: Boolean) {
        loadingState.value = busy
    }

    override fun reloadFilters() {
        editPreviewApi.reloadFilters()
    }

    // 状态事件出口
    override fun getFilterLiveData(): LiveData<PanelState7> = stateEvents

    override fun applyFilterPreview(
        filterBean: FilterBean?,
        intensity: Boolean,
        updateFilter: Boolean,
        context: Context?
    ) {
        setState {
            copy(filterApplyEvent = JediEvent(EditStateModel.FilterApplyEvent(filterBean, updateFilter)))
        }
    }

    /**
     * The intensity flag both triggers the listener's notifyEvent and becomes stopGesture
     * downstream, while fromUser becomes restoreFilter. A null bean has its operation key resolved
     * from an empty id.
     */
    override fun applyFilterWithContext(
        filterBean: FilterBean?,
        intensity: Boolean,
        updateFilter: Boolean,
        context: Context?,
        fromUser: Boolean,
        trackEvent: Boolean,
        persist: Boolean,
        updateLogId: Boolean
    ) {
        if (intensity) {
            eventListener?.notifyEvent()
        }
        val operationKey = filterManager.getNameResolver().resolve(filterBean?.id ?: "")
        applyFilterBundle(
            FilterSelection2(
                filterBean,
                operationKey,
                updateLogId,
                updateFilter,
                persist,
                trackEvent
            ),
            stopGesture = intensity,
            context = context,
            restoreFilter = fromUser
        )
    }

    /**
     * The filter is applied only when isFilterDownloaded reports true. The favorite event is
     * emitted whenever restoreFilter is set, whether or not the filter was applied.
     */
    override fun applyFilterBundle(
        data: FilterSelection2,
        stopGesture: Boolean,
        context: Context?,
        restoreFilter: Boolean
    ) {
        refreshIfNeeded()
        if (isFilterDownloaded(data.filterBean, filterManager)) {
            handleFilterSelection(data, stopGesture, context)
        }
        if (restoreFilter) {
            setState {
                copy(
                    filterFavoriteEvent = JediEvent(
                        EditStateModel.FilterFavoriteEvent(
                            data.filterBean,
                            data.operationKey,
                            data.trackEvent,
                            data.hasChanged
                        )
                    )
                )
            }
        }
    }

    override fun cancelFilter() {
        onDismiss?.invoke()
    }

    override fun applyFilter(
        data: FilterSelection2?,
        stopGesture: Boolean,
        context: Context?
    ) {
        delegate.applyFilter(data, stopGesture, context)
    }

    override fun onEmptyAction() {
    }

    override fun onFilterSelected(advanceNext: Boolean, filterBean: FilterBean?) {
        delegate.onFilterSelected(advanceNext, filterBean)
    }

    override fun reportFilterEvent(eventName: String, filterId: String) {
        delegate.reportFilterEvent(eventName, filterId)
    }

    override fun setFilterType(filterType: Class<*>?) {
        targetClassValue = filterType
    }

    override fun getFilterType(): Class<*>? = targetClassValue

    override fun setFilterPredicate(predicate: ((Boolean) -> Boolean)?) {
        filterInterceptor = predicate
    }

    override fun release() {
        editPreviewApi.release()
    }

    private fun refreshIfNeeded() {
        if (reloadOnRefresh) {
            hideFilterPanel()
        }
    }

    /**
     * When the list is empty, this returns without touching the adapter, whereas refreshAdapter
     * always notifies first and skips only the submit.
     */
    private fun refreshAdapterIfNotEmpty(change: String) {
        val adapter = filterAdapter ?: return
        val filterList = getFilterList()
        if (filterList.isEmpty()) return

        adapter.notifyDataSetChanged()
        adapter.submitList(filterList)
    }

    private fun refreshAdapter() {
        val adapter = filterAdapter ?: return
        val filterList = getFilterList()
        adapter.notifyDataSetChanged()
        if (filterList.isNotEmpty()) {
            adapter.submitList(filterList)
        }
    }

    /**
     * A null bean skips submission and intensity, but the delegate's applyFilter still runs. For a
     * bean, the level from config.resolveLevel is converted by computeLevel and sent to the
     * delegate with true.
     */
    private fun handleFilterSelection(
        data: FilterSelection2,
        stopGesture: Boolean,
        context: Context?
    ) {
        data.filterBean?.let { bean ->
            editPreviewApi.submitFilter(data)
            val config = getFilterConfig()
            val params = getFilterParams()
            val level = config.resolveLevel(bean, params)
            val computedLevel = FilterLevelUtils.computeLevel(bean, level, params)
            delegate.setIntensity(computedLevel, true)
        }
        delegate.applyFilter(data, stopGesture, context)
    }

    fun setOnDismiss(listener: () -> Unit) {
        this.onDismiss = listener
    }

    fun getOnDismiss(): (() -> Unit)? = onDismiss

    fun setFilterAdapter(adapter: LifecycleHook) {
        this.filterAdapter = adapter
    }

    fun getFilterAdapter(): LifecycleHook? = filterAdapter

    fun setTargetClassValue(cls: Class<*>?) {
        this.targetClassValue = cls
    }

    fun getTargetClassValue(): Class<*>? = targetClassValue

    fun getDelegate(): SceneFactory4 = delegate

    fun getEventListener(): FilterOptions? = eventListener

    fun notifyAdapterChanged() {
        filterAdapter?.notifyDataSetChanged()
    }

    fun getFilterManager(): DownloadStateSource = filterManager

    fun getFilterInterceptor(): ((Boolean) -> Boolean)? = filterInterceptor

    /**
     * A category is dropped when binarySearch finds its key in the excluded list, and linkedMapOf
     * keeps the input order. With no exclusions, the input map itself is returned.
     */
    fun filterCategories(categoryMap: Map<EffectCategoryResponse, List<FilterBean>>): Map<EffectCategoryResponse, List<FilterBean>> {
        if (ExcludedFilterCategories.get().isEmpty()) return categoryMap
        val filtered = linkedMapOf<EffectCategoryResponse, List<FilterBean>>()
        categoryMap.forEach {
            if (ArrayUtils.binarySearch(it.key.key, ExcludedFilterCategories.get()) < 0) {
                filtered[it.key] = it.value
            }
        }
        return filtered
    }

    /**
     * The state's currentFilterList takes precedence. Only when it is empty is the list rebuilt
     * from the repository's category map, falling back to an empty map when that LiveData holds no
     * value. The result is passed through ListUtils3.take with 8.
     */
    fun getFilterList(): List<FilterBean> {
        var beans: List<FilterBean> = EmptyList
        withState {
            beans = it.currentFilterList
        }
        if (beans.isEmpty()) {
            val currentMap = filterManager.getRepository().getCategoryMap().value
                ?.let { EffectMapFactory.toCategoryMap(it) }
                ?: MapUtils2.emptyMap()
            beans = CollectionUtils.toList(filterCategories(currentMap).values)
        }
        return ListUtils3.take(beans, 8)
    }

    /**
     * The selection is forwarded only when filterEnabled and previewEnabled are both true.
     * Otherwise setPanelEnabled re-applies the current panel flag, which also emits a hide event
     * under reloadOnRefresh and sends the delegate a null selection.
     */
    fun applyState(result: FilterListResult) {
        withState {
            if (it.filterEnabled && it.previewEnabled) {
                onFilterSelected(result.fromUser, result.filterBean)
            } else {
                setPanelEnabled(it.panelEnabled)
            }
        }
    }

    /**
     * In eager mode the scope is created on the first call and stored in coroutineScope. onCleared
     * calls this method to cancel the scope, so a scope that was never used is created there and
     * then cancelled.
     */
    fun getCoroutineScope(): CoroutineScope {
        return if (lazyMode < 0) {
            lazyCoroutineScope!!.getValue()
        } else {
            coroutineScope ?: CoroutineScopeFactory.create(Dispatchers2.dispatcher.plus(Dispatchers.supervisor())).also {
                coroutineScope = it
            }
        }
    }

    override fun getFilterEnabled(): LiveData<Boolean> = loading
    override fun getFilterVisible(): LiveData<Boolean> = visibility

    /**
     * Compare keys on the repository's filters are reset only when the setting returns true, and
     * true is also the passed default. After that, the subscriptions are disposed and the scope is
     * cancelled.
     */
    override fun onCleared() {
        super.onCleared()
        if (SettingsManager2.get().getBoolean(31744, "studio_editor_filter_reset_compare_key", true, true)) {
            filterManager.getRepository().getFilterList().value?.forEach {
                it.resetCompareKey()
            }
        }
        disposables.dispose()
        CoroutineScopeFactory.cancel(getCoroutineScope(), null)
    }

    /**
     * Passing this as the owner ties the category-map observer to this view model's lifecycle. The
     * download subscription goes into disposables so that onCleared can dispose it.
     */
    override fun onStart() {
        super.onStart()
        filterManager.getRepository().getCategoryMap().observe(this, FilterListObserver(this, 49))
        disposables.add(
            filterManager.observeDownloads(false).subscribe(
                ObserverDispatcher(this, 57),
                ErrorHandlers.DEFAULT
            )
        )
    }

    /**
     * Holds the eager-mode scope that getCoroutineScope creates and reuses.
     */
    private var coroutineScope: CoroutineScope? = null
    private var promptText: Job? = null
}
