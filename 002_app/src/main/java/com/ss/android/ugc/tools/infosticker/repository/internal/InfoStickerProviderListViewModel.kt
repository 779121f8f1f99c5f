/*
 * Presents one list of provider stickers that is fed either by a trend list or by a per-query
 * search list. Each source model's LiveData is forwarded into this model's own MutableLiveData
 * through fixed Observer fields, so switching source means moving those observers from the old
 * model to the new one. init must run first to choose the starting mode and hook the default state
 * model's events. After that, refresh, loadMore and requestItemState are routed by isTrendMode.
 */
package com.ss.android.ugc.tools.infosticker.repository.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffectModel
import com.ss.android.ugc.effectmanager.effect.model.StickerSetCategory
import com.ss.android.ugc.tools.infosticker.view.internal.base.BaseInfoStickerListViewModel
import com.ss.android.ugc.tools.infosticker.view.internal.base.BaseInfoStickerStateViewModel
import com.ss.android.ugc.tools.view.base.HumbleViewModel
import app.ui.ApiCall
import app.ui.ComboStream
import common.DefaultSearchConfig
import app.ui.DownloadState3
import app.ui.EffectListProviderLive
import app.ui.FeatureFlags52
import common.LazyFactory
import common.LazyValue
import common.ListEvent
import app.ui.LoadState16
import app.ui.PagedEffects
import app.ui.ProviderList
import app.ui.ProviderSource
import app.ui.SearchConfig
import common.SearchMoreErrorHandler
import common.StateMapper
import common.StickerSelection
import common.SubtitleText
import common.TrendErrorHandler
import common.TrendMoreErrorHandler
import common.ViewModelHost

open class InfoStickerProviderListViewModel(
    owner: ViewModelHost,
    val providerSource: ProviderSource,
    searchConfig: DefaultSearchConfig? = null,
    val initialQueryText: String = ""
) : HumbleViewModel(owner), ProviderList<ProviderEffect>, EffectListProviderLive {

    /**
     * Trend source used when trendMode is zero or above; it is built on the first getTrendModel
     * call and reused afterwards.
     */
    var cachedTrendModel: TrendListViewModel? = null
    /**
     * Current search source; switchQuery destroys it and starts a new one whenever the query
     * changes.
     */
    var searchModel: SearchListViewModel? = null
    /**
     * State model paired with searchModel, used for item states and events while not in trend
     * mode.
     */
    var searchStateModel: ProviderStateViewModel? = null
    /**
     * Set true by enableTrendMode and false by switchQuery; decides which source refresh, loadMore
     * and requestItemState reach.
     */
    var isTrendMode: Boolean = false
    /**
     * Read once at construction; a negative value selects lazyTrendModel instead of
     * cachedTrendModel.
     */
    val trendMode: Int = FeatureFlags52.mode
    val owner: LifecycleOwner = owner
    val searchConfig: SearchConfig? = searchConfig
    var pageIndex: Int = 0
    val subtitleData = MutableLiveData<String>()
    /**
     * Non-null only when trendMode is negative, the same condition getTrendModel checks before
     * dereferencing it with !!.
     */
    val lazyTrendModel: LazyValue<TrendListViewModel>? =
        if (trendMode < 0) LazyFactory.create { TrendListViewModel(this.owner, providerSource, this.searchConfig) } else null
    val defaultStateModel = ProviderStateViewModel(owner, providerSource)
    /**
     * Starts empty, so the first switchQuery with a non-empty query always takes the new-search
     * path.
     */
    var currentQuery: String = ""
    /**
     * Consumers observe the forwarded LiveData below; they keep their identity while the source
     * behind them changes.
     */
    val itemsData = MutableLiveData<List<ProviderEffect>>()
    val refreshStateData = MutableLiveData<LoadState16>()
    val loadMoreStateData = MutableLiveData<LoadState16>()
    val extraDataLive = MutableLiveData<Any?>()
    val itemStatesData = MutableLiveData<Map<ProviderEffect, Pair<DownloadState3, Int>>>()
    val downloadedEventData = MutableLiveData<ListEvent<List<ProviderEffect>>>()
    val failedEventData = MutableLiveData<ListEvent<List<ProviderEffect>>>()
    val searchTextData = MutableLiveData<String>()

    /**
     * Observers are held as fields because removeObservers must pass the same instances that
     * addObservers registered.
     */
    val itemsObserver = Observer<List<ProviderEffect>> { itemsData.value = it }
    val refreshStateObserver = Observer<LoadState16> { refreshStateData.value = it }
    val loadMoreStateObserver = Observer<LoadState16> { loadMoreStateData.value = it }
    val extraDataObserver = Observer<Any?> { extraDataLive.value = it }
    val itemStatesObserver = Observer<Map<ProviderEffect, Pair<DownloadState3, Int>>> { itemStatesData.value = it }
    /**
     * Download and failure lists are appended to the previous event's items instead of replacing
     * them.
     */
    val downloadedObserver = Observer<List<ProviderEffect>> { appendEvent(downloadedEventData, it) }
    val failedObserver = Observer<List<ProviderEffect>> { appendEvent(failedEventData, it) }

    override fun getItemStates(): MutableLiveData<Map<ProviderEffect, Pair<DownloadState3, Int>>> {
        return itemStatesData
    }

    override fun getRefreshState(): LiveData<LoadState16> {
        return refreshStateData
    }

    override fun clearSelection() {
    }

    override fun setSelection(selection: StickerSelection) {
    }

    override fun getSearchText(): MutableLiveData<String> {
        return searchTextData
    }

    /**
     * A null or empty query returns to trend mode, and anything else switches to a search. The raw
     * query, even null, is then echoed into searchTextData.
     */
    override fun updateQuery(query: String?) {
        if (query != null && query.length != 0) {
            switchQuery(query)
        } else {
            enableTrendMode()
        }
        searchTextData.value = query
    }

    override fun getExtraData(): LiveData<Any?> {
        return extraDataLive
    }

    override fun getLoadMoreState(): LiveData<LoadState16> {
        return loadMoreStateData
    }

    override fun getSubtitle(): MutableLiveData<String> {
        return subtitleData
    }

    override fun getFailedEvent(): MutableLiveData<ListEvent<List<ProviderEffect>>> {
        return failedEventData
    }

    /**
     * Example: initialQueryText "" starts in trend mode, while "cat" goes through updateQuery to a
     * search for "cat". The default state model's events are observed in both cases, so
     * getStateModel must return non-null here.
     */
    override fun init() {
        if (initialQueryText.length == 0) {
            enableTrendMode()
        } else {
            updateQuery(initialQueryText)
        }
        getStateModel()!!.downloadedEffects.observe(owner, downloadedObserver)
        getStateModel()!!.failedEffects.observe(owner, failedObserver)
    }

    /**
     * A negative trendMode takes the lazily created model; otherwise the model is built once and
     * cached in cachedTrendModel.
     */
    open fun getTrendModel(): TrendListViewModel {
        if (trendMode < 0) {
            return lazyTrendModel!!.value
        }
        var model = cachedTrendModel
        if (model == null) {
            model = TrendListViewModel(owner, providerSource, searchConfig)
            cachedTrendModel = model
        }
        return model
    }

    override fun getItems(): LiveData<List<ProviderEffect>> {
        return itemsData
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    open fun getStateModel(): ProviderStateViewModel? {
        return defaultStateModel
    }

    open fun startSearch(query: String) {
        val model = SearchListViewModel(owner, providerSource, query, searchConfig, {})
        model.refresh()
        searchModel = model
    }

    /**
     * Null models are skipped. Each forwarding observer is tied to owner, so LiveData delivers to
     * it only while owner is at least started and drops it when owner is destroyed.
     */
    fun addObservers(model: BaseInfoStickerListViewModel<ProviderEffect>?, model1: ProviderStateViewModel?) {
        if (model != null) {
            model.items?.observe(owner, itemsObserver)
            model.refreshState?.observe(owner, refreshStateObserver)
            model.loadMoreState?.observe(owner, loadMoreStateObserver)
            model.getExtraData()?.observe(owner, extraDataObserver)
        }
        if (model1 != null) {
            model1.itemStates?.observe(owner, itemStatesObserver)
        }
    }

    override fun selectCategory(category: StickerSetCategory) {
    }

    /**
     * Mirrors addObservers, detaching the same observer instances; null models are skipped.
     */
    fun removeObservers(model: BaseInfoStickerListViewModel<ProviderEffect>?, model1: ProviderStateViewModel?) {
        if (model != null) {
            model.items?.removeObserver(itemsObserver)
            model.refreshState?.removeObserver(refreshStateObserver)
            model.loadMoreState?.removeObserver(loadMoreStateObserver)
            model.getExtraData()?.removeObserver(extraDataObserver)
        }
        if (model1 != null) {
            model1.itemStates?.removeObserver(itemStatesObserver)
        }
    }

    override fun getDownloadedEvent(): MutableLiveData<ListEvent<List<ProviderEffect>>> {
        return downloadedEventData
    }

    // Moves the forwarded LiveData from the current source to the search for the query.
    open fun switchQuery(query: String) {
        // When this query's search is already showing there is nothing to do. Example:
        // currentQuery "cat", isTrendMode false and query "cat" return here.
        if (!isTrendMode && currentQuery == query) {
            return
        }
        if (isTrendMode) {
            // Leaving trend mode detaches the trend list and the default state model's item
            // states.
            removeObservers(getTrendModel(), getStateModel())
        }
        if (currentQuery != query) {
            if (!isTrendMode) {
                // In search mode the previous query's model is detached here; in trend mode
                // enableTrendMode has already detached it.
                removeObservers(searchModel, searchStateModel)
            }
            // The old state model's events are detached before that model is destroyed and
            // replaced.
            searchStateModel?.downloadedEffects?.removeObserver(downloadedObserver)
            searchStateModel?.failedEffects?.removeObserver(failedObserver)
            searchModel?.onDestroy()
            searchStateModel?.onDestroy()
            startSearch(query)
            // Each search gets its own state model, whose events feed the same downloaded and
            // failed streams.
            val stateModel = ProviderStateViewModel(owner, providerSource)
            searchStateModel = stateModel
            stateModel.downloadedEffects?.observe(owner, downloadedObserver)
            searchStateModel?.failedEffects?.observe(owner, failedObserver)
        } else {
            // Reached only in trend mode with an unchanged query, for example search "cat", then
            // back to trend, then "cat" again. The existing search model is reattached without a
            // new fetch, and the subtitle is rebuilt from its last extra data.
            subtitleData.value = SubtitleText.from(searchModel?.extraDataLive?.value)
        }
        // Forwarding is attached only once the search model is in place; the mode and query are
        // recorded last.
        addObservers(searchModel, searchStateModel)
        isTrendMode = false
        currentQuery = query
    }

    override fun loadMore() {
        if (isTrendMode) {
            getTrendModel().loadMore()
        } else {
            searchModel?.loadMore()
        }
    }

    override fun refresh() {
        if (isTrendMode) {
            getTrendModel().refresh()
        } else {
            searchModel?.refresh()
        }
    }

    open fun enableTrendMode() {
        // Repeated calls do nothing, so the trend observers are not added a second time.
        if (isTrendMode) {
            return
        }
        removeObservers(searchModel, searchStateModel)
        addObservers(getTrendModel(), getStateModel())
        // The subtitle reflects the trend model's latest extra data, which is null until a page
        // has been posted.
        subtitleData.value = SubtitleText.from(getTrendModel().extraDataLive.value)
        isTrendMode = true
    }

    override fun requestItemState(item: ProviderEffect) {
        if (isTrendMode) {
            // Trend mode uses the default state model. Search mode uses the search's own state
            // model and does nothing if no search has started.
            getStateModel()!!.requestItemState(item)
        } else {
            searchStateModel?.requestItemState(item)
        }
    }

    companion object {
        // Publishes a new event holding the previous event's items followed by the given ones.
        @JvmStatic
        fun appendEvent(data: MutableLiveData<ListEvent<List<ProviderEffect>>>, list: List<ProviderEffect>) {
            // Example: a previous event holding [a, b] and list [c] publish [a, b, c]; with no
            // previous value the event holds just [c]. The merge goes into a new ArrayList, so the
            // earlier event's list is left unchanged.
            val collection = data.value?.peekContent()
            val merged = if (collection != null) ArrayList<ProviderEffect>(collection) else ArrayList()
            merged.addAll(list)
            data.value = ListEvent(merged)
        }
    }

    /**
     * Trend source: fetchFirstPage takes a fresh PagedEffects from the provider source and stores
     * it, and fetchNextPage loads further from that stored object. Each page posts the whole
     * ProviderEffectModel as extra data and yields its sticker list.
     */
    open class TrendListViewModel(
        owner: LifecycleOwner,
        providerSource: ProviderSource,
        searchConfig: SearchConfig?
    ) : BaseInfoStickerListViewModel<ProviderEffect>(owner) {

        var pagedEffects: PagedEffects<ProviderEffect, ProviderEffectModel>? = null
        val providerSource: ProviderSource = providerSource
        val extraDataLive: MutableLiveData<Any?> = MutableLiveData()

        final override fun getExtraData(): LiveData<Any?> {
            return extraDataLive
        }

        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            super.onStateChanged(owner, event)
        }

        final override fun fetchFirstPage(): ApiCall<List<ProviderEffect>> {
            val pagedEffects = providerSource.getTrendPagedEffects()
            this.pagedEffects = pagedEffects
            System.currentTimeMillis()
            return pagedEffects.load()
                .map { model ->
                    extraDataLive.postValue(model)
                    model.stickerList
                }
                .doOnError(TrendErrorHandler.INSTANCE)
        }

        final override fun fetchNextPage(): ApiCall<List<ProviderEffect>> {
            // Calling this before fetchFirstPage finds no PagedEffects and returns an error call
            // instead.
            val load = pagedEffects?.load()
            if (load != null) {
                return load
                    .map { model ->
                        extraDataLive.postValue(model)
                        model.stickerList
                    }
                    .doOnError(TrendMoreErrorHandler.INSTANCE)
            }
            return ApiCall.error(IllegalStateException("Illegal method invoke order, should request data before request more."))
        }
    }

    /**
     * Search source for one fixed query; switchQuery makes a new instance for each new query.
     */
    open class SearchListViewModel(
        owner: LifecycleOwner,
        providerSource: ProviderSource,
        val query: String,
        val searchConfig: SearchConfig?,
        val onSearchStarted: () -> Unit
    ) : BaseInfoStickerListViewModel<ProviderEffect>(owner) {

        var pagedEffects: PagedEffects<ProviderEffect, ProviderEffectModel>? = null
        val providerSource: ProviderSource = providerSource
        val extraDataLive: MutableLiveData<Any?> = MutableLiveData()

        final override fun getExtraData(): LiveData<Any?> {
            return extraDataLive
        }

        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            super.onStateChanged(owner, event)
        }

        override fun fetchFirstPage(): ApiCall<List<ProviderEffect>> {
            val pagedEffects = providerSource.getSearchPagedEffects(query)
            this.pagedEffects = pagedEffects
            // onSearchStarted runs each time a first page is fetched.
            onSearchStarted.invoke()
            System.currentTimeMillis()
            // Unlike the trend source, a failed first page posts null extra data, so the subtitle
            // built from it in switchQuery does not show an earlier result.
            return pagedEffects.load()
                .map { model ->
                    extraDataLive.postValue(model)
                    model.stickerList
                }
                .doOnError { extraDataLive.postValue(null) }
        }

        final override fun fetchNextPage(): ApiCall<List<ProviderEffect>> {
            val load = pagedEffects?.load()
            if (load != null) {
                return load
                    .map { model ->
                        extraDataLive.postValue(model)
                        model.stickerList
                    }
                    .doOnError(SearchMoreErrorHandler.INSTANCE)
            }
            return ApiCall.error(IllegalStateException("Illegal method invoke order, should request data before request more."))
        }
    }

    open class ProviderStateViewModel(
        owner: LifecycleOwner,
        providerSource: ProviderSource
    ) : BaseInfoStickerStateViewModel<ProviderEffect>(owner) {

        val providerSource: ProviderSource = providerSource

        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            super.onStateChanged(owner, event)
        }

        /**
         * Item state comes from the provider source and is mapped by StateMapper into the
         * ComboStream that callers receive.
         */
        override fun fetchItemState(effect: ProviderEffect): ComboStream {
            return providerSource.getItemState(effect).map3(StateMapper.INSTANCE)
        }
    }
}
