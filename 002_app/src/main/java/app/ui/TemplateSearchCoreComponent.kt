/*
 * Runs a keyword search over templates as a core component. canSwitchTo stores the keyword, and on
 * a fresh search it first clears paging state. It then calls fetchTemplateList, which requests a
 * page on the IO dispatcher, appends the valid assets under the selected category, advances the
 * cursor and reports first-page searches. The repository and search view are looked up from
 * locator, either through lazy delegates or by a cached lookup, depending on injectMode. Selection
 * and asset map changes are posted on the Main dispatcher to observable sources. Several interface
 * methods return fixed defaults, while playback, asset loading and cutsame use go to the
 * repository when one is found.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.ui.BooleanSource
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData
import com.ss.android.ugc.aweme.tools.mvtemplate.search.datasource.TemplateSearchNetApi
import com.ss.android.ugc.aweme.tools.mvtemplate.search.datasource.TemplateSearchResultResponse
import com.ss.android.ugc.effectmanager.effect.model.FilteredAsset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TemplateSearchCoreComponent(
    override val diContainer: DiContainer,
    private val locator: DiContainer,
    override val searchParams: RequestFields,
) : BaseLogicComponent(), TemplateCoreApi, DiContainerViewModelStoreOwnerProvider {

    // A negative mode resolves dependencies through lazy delegates instead of cached lookups.
    private val injectMode: Int = DiConfig.injectMode
    /**
     * Cache used only when injectMode is zero or positive; it stays null until getSearchHost first
     * finds a repository.
     */
    private var searchHost: TemplateRepository? = null
    private var searchView: TemplateSearchViewApi? = null
    private var keyword: String? = null
    /**
     * Paging position taken from the last successful response, sent to the API as an Int; reset()
     * returns it to 0.
     */
    private var cursor: Long = 0L
    /**
     * Taken from the first successful response after a reset and then reused on every later page
     * of the same keyword.
     */
    private var searchId: String? = null
    override val apiComponent: TemplateCoreApi = this
    private val monitorApi: TemplateMonitorApi by diInject(diContainer, TemplateMonitorApi::class.java, null)
    /**
     * Non-null only when injectMode is negative, which is the only case where getCoreComponent
     * dereferences it with !!.
     */
    private val lazyCoreComponent: Lazy<TemplateSearchViewApi?>? =
        if (injectMode < 0) lazy { locator.get(null, TemplateSearchViewApi::class.java) } else null
    private val lazySearchHost: Lazy<TemplateRepository?>? =
        if (injectMode < 0) lazy { locator.get(null, TemplateRepository::class.java) } else null
    val autoCutFilter = AssetConverter()
    /**
     * Starts with searchParams.categoryName in both name fields; canSwitchTo always fetches into
     * this category, so it is the only key search results are stored under.
     */
    private val selectedCategory: BooleanSource<TemplateCategoryData> = BooleanSource(
        TemplateCategoryData(searchParams.categoryName, searchParams.categoryName, null, false, null)
    )
    private val selectedItem: BooleanSource<MixAsset> = BooleanSource(null)
    /**
     * Maps each category to its last page info and the assets accumulated across pages.
     */
    private val templateAssetMap: BooleanSource<Map<TemplateCategoryData, Pair<CategoryPageInfo, List<MixAsset>>>> =
        BooleanSource(emptyMap())
    private val stateEvent = MutableLiveEvent<SearchToastEvent>()
    private val countEvent = MutableLiveEvent<Int>()
    private val presenterListener = SearchPresenterListener(this)

    /**
     * With a non-negative mode a null lookup result is not cached, so the lookup is retried on
     * every call until a repository is returned.
     */
    private fun getSearchHost(): TemplateRepository? {
        if (injectMode < 0) {
            return lazySearchHost!!.value
        }
        var host = searchHost
        if (host == null) {
            host = locator.get(null, TemplateRepository::class.java)
            searchHost = host
        }
        return host
    }

    fun getCoreComponent(): TemplateSearchViewApi? {
        if (injectMode < 0) {
            return lazyCoreComponent!!.value
        }
        var view = searchView
        if (view == null) {
            view = locator.get(null, TemplateSearchViewApi::class.java)
            searchView = view
        }
        return view
    }

    override suspend fun isTemplateAvailable(templateId: String): Boolean {
        return false
    }

    override fun getSelectedTemplate(): LiveSource<TemplateCategoryData> {
        return selectedCategory
    }

    override fun getSearchState(): Pair<String?, String?> {
        return Pair(keyword, searchId)
    }

    /**
     * The null is posted from a launched coroutine, so getCurrentAsset can still return the old
     * asset right after this call.
     */
    override fun clearSelection() {
        lifecycleScope.launch(Dispatchers.Main) {
            selectedItem.postValue(null)
        }
    }

    override fun selectTemplate(category: TemplateCategoryData) {
    }

    override fun addAsset(asset: MixAsset) {
        lifecycleScope.launch(Dispatchers.Main) {
            selectedItem.postValue(asset)
        }
    }

    override fun getTemplateList(): LiveSource<List<TemplateCategoryData>> {
        return LiveSource()
    }

    override fun getCurrentAsset(): MixAsset? {
        return selectedItem.value
    }

    override fun loadAssets(
        asset: MixAsset,
        index: Int,
        monitor: TemplateMonitorApi,
        category: TemplateCategoryData,
        callback: (Boolean) -> Unit,
    ) {
        // Passes the component's injected monitorApi on to the repository. On success the asset is
        // selected before the callback runs; if no repository is found, the callback is never
        // called.
        getSearchHost()?.loadAssets(asset, index, monitorApi, category) { success ->
            if (success) {
                addAsset(asset)
            }
            callback(success)
        }
    }

    override fun getTemplateAssetMap(): LiveSource<Map<TemplateCategoryData, Pair<CategoryPageInfo, List<MixAsset>>>> {
        return templateAssetMap
    }

    override fun getProgressEvent(): LiveEvent<Int> {
        return countEvent
    }

    override fun useCutsameItem(item: CutsameDataItem) {
        getSearchHost()?.useCutsameItem(item)
    }

    override fun getToastEvent(): LiveEvent<SearchToastEvent> {
        return stateEvent
    }

    override fun searchTemplates(provider: NetApiProvider<TemplateSearchNetApi>): LiveSource<TrendingSearchResult> {
        return LiveSource()
    }

    override fun isLoading(): Boolean {
        return false
    }

    override fun getAssetLiveData(): LiveSource<MixAsset> {
        return selectedItem
    }

    override fun getCurrentTemplate(): TemplateCategoryData {
        return selectedCategory.value
    }

    override fun isPlaying(): Boolean {
        // Reports false when no repository is available.
        return getSearchHost()?.isPlaying() == true
    }

    override fun refreshTemplates(
        refresh: Boolean,
        categoryKey: String,
        count: Int,
        loadMore: Boolean,
        callback: TemplateFetchCallback,
    ) {
    }

    override fun getTemplates(): List<TemplateCategoryData> {
        return emptyList()
    }

    override fun playAsset(asset: MixAsset) {
        getSearchHost()?.playAsset(asset)
    }

    override fun hasPlayed(slot: TemplateAssetSlot): Boolean {
        return false
    }

    /**
     * Returns null when the category has no entry yet, for example before the first successful
     * page.
     */
    override fun getAssetsFor(category: TemplateCategoryData): List<MixAsset>? {
        return templateAssetMap.value[category]?.second
    }

    override fun fetchTemplateList(
        category: TemplateCategoryData,
        isSilent: Boolean,
        loadMore: Boolean,
        preload: Boolean,
        from: Int,
        count: Int,
    ): Boolean {
        // Each early exit returns false without starting a request; a keyword must already be set,
        // which canSwitchTo does.
        val netApiProvider = getCoreComponent()?.getSearchNetApi() ?: return false
        val api = netApiProvider.api ?: return false
        val currentKeyword = keyword ?: return false
        LogModule.TEMPLATE.infoWithTag(
            "TemplateSearchCoreComponent",
            "[start] fetch search result, cursor=$cursor, count=$count, loadMore=$loadMore, preload=$preload, from=$from"
        )
        val startTime = System.currentTimeMillis()
        // The request runs asynchronously, so the true returned below only means it was started,
        // not that it succeeded.
        lifecycleScope.launch(Dispatchers.IO) {
            val result = runCatching {
                val response = api.searchTemplates(
                    currentKeyword,
                    cursor.toInt(),
                    count,
                    "normal_search",
                    netApiProvider.appId,
                    netApiProvider.accessKey,
                    netApiProvider.clientInfo.first,
                    netApiProvider.clientInfo.second,
                    netApiProvider.channel,
                    searchId,
                )
                // A response counts only if statusCode is 0 and both imprId and cursor are
                // present; otherwise it travels inside SearchResponseException so the failure path
                // can still report it.
                if (response.statusCode == 0 && response.logPb?.imprId != null && response.cursor != null) {
                    response
                } else {
                    throw SearchResponseException(
                        "statusCode = ${response.statusCode}, cursor = ${response.cursor}",
                        response
                    )
                }
            }
            val error = result.exceptionOrNull()
            val outcome: Pair<TemplateSearchResultResponse?, Boolean> = if (error != null) {
                LogModule.TEMPLATE.error(
                    "[error] fetch search result, cursor=$cursor, count=$count, loadMore=$loadMore, preload=$preload, from=$from",
                    error
                )
                withContext(Dispatchers.Main) {
                    stateEvent.postValue(SearchToastEvent(category, error, loadMore, preload))
                }
                // Holds the server response when one arrived but was rejected, and null for thrown
                // network or parsing errors.
                Pair((error as? SearchResponseException)?.response, false)
            } else {
                val response = result.getOrThrow()
                val oldCursor = cursor
                // Only the first successful page sets searchId; later pages keep it.
                searchId = searchId ?: response.logPb?.imprId
                // The next request continues from here, for example a request at cursor 0 answered
                // with cursor 20 makes the next loadMore call send 20.
                cursor = response.cursor ?: 0L
                val pageInfo = CategoryPageInfo(
                    hasMore = response._hasMore == 1,
                    imprId = response.logPb?.imprId,
                    isLoadMore = loadMore,
                )
                // New items are appended to what is already stored for the category, so load-more
                // pages accumulate rather than replace.
                val currentList = getAssetsFor(category) ?: emptyList()
                // Assets rejected by AutoCutHelper.isValidAsset are dropped, for example 10
                // returned with 2 invalid appends 8; a null list appends nothing.
                val dataList = response.assetList?.mapNotNull { asset ->
                    if (AutoCutHelper.isValidAsset(asset)) MixAsset(asset, false, 0, 0) else null
                } ?: emptyList()
                val newList = currentList + dataList
                LogModule.TEMPLATE.info(
                    "[success] fetch search result, cursor=$oldCursor, count=$count, nextCursor=${response.cursor}" +
                        ", hasMore=${response._hasMore == 1}, curList=${currentList.size}, dataList=${dataList.size}" +
                        ", loadMore=$loadMore, preload=$preload, from=$from"
                )
                withContext(Dispatchers.Main) {
                    // Replaces only this category's entry and keeps any other categories already
                    // in the map.
                    templateAssetMap.postValue(templateAssetMap.value + (category to (pageInfo to newList)))
                }
                Pair(response, true)
            }
            val (resultResponse, isSuccess) = outcome
            // Only first-page, non-silent searches are reported.
            if (!loadMore && !isSilent) {
                // Falls back to the response's imprId when no searchId has been stored, as on a
                // failed first page.
                val reportSearchId = if (!searchId.isNullOrEmpty()) searchId else resultResponse?.logPb?.imprId
                val enterFrom = searchParams.enterFrom
                val enterMethod = searchParams.enterMethod
                // Measured from just before the coroutine was launched to after the map post or
                // error toast, so it includes the network time.
                val duration = (System.currentTimeMillis() - startTime).toInt()
                // Counts the raw assetList before validity filtering; it is 0 when no response is
                // available.
                val resultCount = resultResponse?.assetList?.size ?: 0
                val isQuickSearch = if (searchParams.isQuickSearch) 1 else 0
                val creationId = getCoreComponent()?.getCreationContext()?.shortVideoContext?.creationId
                val eventParams = EventParamsBuilder()
                eventParams.appendParam("search_id", reportSearchId)
                eventParams.appendParam("enter_from", enterFrom)
                eventParams.appendParam("search_type", "create_tab_search_general")
                eventParams.appendParam("enter_method", enterMethod)
                eventParams.appendIntParam(isQuickSearch, "is_quick_search")
                eventParams.appendParam("search_keyword", currentKeyword)
                eventParams.appendIntParam(duration, "duration")
                eventParams.appendIntParam(if (isSuccess) 1 else 0, "is_success")
                eventParams.appendIntParam(resultCount, "search_result_count")
                eventParams.appendParam("creation_id", creationId)
                EventLogger.onEvent("create_tab_search", eventParams.params)
            }
        }
        return true
    }

    override fun getFailedSegments(): Set<TemplateAssetSlot> {
        return emptySet()
    }

    override fun hasMore(): Boolean {
        return false
    }

    override fun getFilteredAsset(asset: MixAsset): FilteredAsset? {
        return null
    }

    override fun getSizePair(): Pair<SizeOption, SizeOption> {
        val option = SizeOption.NONE
        return Pair(option, option)
    }

    /**
     * Blank keywords are rejected before any state changes. The fetch is always non-silent, so the
     * first page of each new keyword is reported.
     */
    override fun canSwitchTo(keyword: String, count: Int, loadMore: Boolean): Boolean {
        if (keyword.isBlank()) {
            return false
        }
        if (!loadMore) {
            // Clears the cursor, search id and keyword at once so the new keyword starts from the
            // first page.
            reset()
        }
        this.keyword = keyword
        return fetchTemplateList(selectedCategory.value, false, loadMore, false, 0, count)
    }

    override fun setCategoryIndex(index: Int) {
        // The index is delivered through the same event that getProgressEvent exposes.
        countEvent.postValue(index)
    }

    override fun onCreate() {
        super.onCreate()
        // Paired with the unbind in onDestroy so the view holds the listener only while this
        // component is alive.
        getCoreComponent()?.bindPresenter(presenterListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        getCoreComponent()?.unbindPresenter(presenterListener)
    }

    /**
     * Fields are cleared synchronously, but the empty map is posted from a coroutine and applies
     * later.
     */
    override fun reset() {
        cursor = 0L
        searchId = null
        keyword = null
        lifecycleScope.launch(Dispatchers.Main) {
            templateAssetMap.postValue(emptyMap())
        }
    }

    override fun setEnabled(enabled: Boolean) {
    }

    override fun getDownloadHelper(): AssetDownloadHelper {
        // Without a repository a new helper tied to this component's lifecycleScope is returned on
        // each call.
        return getSearchHost()?.getDownloadHelper() ?: AssetDownloadHelper(lifecycleScope)
    }

    companion object
}
