/*
 * Loads pages of mini drama collections for a center page and keeps the list, filter and loading
 * flags in view state. On the first load the filter map comes from the scene the page was opened
 * with; after that it comes from the remembered filterOptions. loadSeriesPage builds the request,
 * awaits the API call and passes the response to handleResponse. handleResponse seeds
 * filterOptions once, numbers and prefetches the collections, merges them into the list, updates
 * state and returns a paged or final result. Filter-show reporting runs at most once per view
 * model, on a refresh, and reads the same filterOptions as filterSummary and
 * filterOptionsNamesJson.
 */
package com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt

import app.ui.CollectionItem
import app.ui.CoroutineAwaiter
import app.ui.AssemLazyValue
import app.ui.ArgProvider
import app.ui.AvatarListParams
import app.ui.LoadResult
import app.ui.EmptyMiniDramaCall
import app.ui.SuccessResponse
import app.ui.ErrorResponse
import app.ui.AwemeLocalCache
import app.ui.AwemeCacheKey
import app.ui.SeriesListApiProvider
import app.ui.HostServiceLocator
import app.ui.InitialViewState2
import app.ui.MiniDramaCenterNewStyleHierarchyData
import app.ui.DefaultSource3
import app.ui.LoadDataStatus
import app.ui.PageType10
import app.ui.ListItem
import app.ui.DramaEventLogger
import app.ui.page
import app.ui.reportFilterShow

import com.bytedance.ext_power_list.AssemListViewModel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.series.feed.model.MiniDramaCenterFilterOption
import com.ss.android.ugc.aweme.series.feed.model.MiniDramaCenterRequest
import com.ss.android.ugc.aweme.series.feed.model.MiniDramaCenterResponse
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterSceneEnum
import com.ss.android.ugc.aweme.util.MiniDramaPagePerformanceMonitor

/**
 * ViewModel for the new-style mini drama center page.
 */
class MiniDramaCenterNewStyleViewModel : AssemListViewModel<InitialViewState2, String?, ListItem>() {

    /**
     * Cleared inside loadSeriesPage once the first filter map is built, so every later load,
     * refresh or not, takes its filters from filterOptions instead of the launch scene.
     */
    var isFirstLoad = true
    /**
     * Maps each filter group key to its chosen option. It stays null until a refresh response
     * brings a non-empty filter list, and a null option is sent as an empty string.
     */
    var filterOptions: HashMap<String, MiniDramaCenterFilterOption?>? = null
    /**
     * Set on the first call to reportFilterSelection, so the filter-show event is logged only once
     * for this view model.
     */
    var filterReported: Boolean = false
    val hierarchyState = AssemLazyValue<MiniDramaCenterNewStyleHierarchyData?>(true, ArgProvider(this, MiniDramaCenterNewStyleHierarchyData::class.java, "mini_drama_center_new_style_hierarchy_key"))

    fun getCenterState(): MiniDramaCenterNewStyleHierarchyData? {
        return this.hierarchyState.value

    }

    override fun newState(state: AvatarListParams<in InitialViewState2, String?, ListItem>) {
        setState { copy(listState = state) }
    }

    /**
     * The params value is the cursor that the previous page returned as nextKey.
     */
    override suspend fun onLoadMore(params: String?): LoadResult<String> {
        return loadSeriesPage(params, false)
    }

    /**
     * A refresh always starts from an empty cursor and replaces the list, rather than appending to
     * it.
     */
    override suspend fun onRefresh(): LoadResult<String> {
        return loadSeriesPage("", true)
    }

    override fun defaultState(): InitialViewState2 {
        return InitialViewState2(0)
    }

    /**
     * requestCategoryId stays null except on a first load whose scene matches one of the branches
     * below. It is then passed to handleResponse to preselect that genre. Any exception thrown
     * here, including one from handleResponse, becomes an ErrorResponse.
     */
    suspend fun loadSeriesPage(cursor: String?, isRefresh: Boolean): LoadResult<String> {
        var requestCategoryId: String? = null
        return try {
            val filterMap: Map<String, String>
            if (this.isFirstLoad) {
                // A startScene that is not numeric parses to null and matches neither branch, so
                // the first request goes out with an empty filter map. For example, the CATEGORY
                // scene with category "12" sends genre=12, sort=1 and sets selectedGenre to "12".
                val startScene = getCenterState()?.startScene?.toIntOrNull()
                val category = getCenterState()?.category
                val map = HashMap<String, String>()
                // Preselect the genre matching the scene the page was opened with
                if (startScene == SeriesCenterSceneEnum.ALL.value || startScene == SeriesCenterSceneEnum.TREND.value) {
                    requestCategoryId = "0"
                    map["genre"] = "0"
                    map["sort"] = "1"
                } else if (startScene == SeriesCenterSceneEnum.CATEGORY.value && !category.isNullOrEmpty()) {
                    requestCategoryId = category
                    map["genre"] = category
                    map["sort"] = "1"
                }
                // This runs even when neither branch matched, which clears selectedGenre to null.
                setState { copy(selectedGenre = requestCategoryId) }
                this.isFirstLoad = false
                filterMap = map
            } else {
                val selectedFilters = this.filterOptions
                if (selectedFilters != null) {
                    // Example: {genre: option with id "5", sort: null} becomes {genre: "5", sort:
                    // ""}.
                    filterMap = selectedFilters.mapValues { (_, option) -> option?.id ?: "" }
                } else {
                    filterMap = emptyMap()
                }
            }

            // Report performance monitor start
            MiniDramaPagePerformanceMonitor.getEvent(PageType10.SERIES_CENTER).markRequestStart(null)
            // The loading flags are set before the network call. The catch block clears isLoading
            // again on failure.
            setState { copy(isRefreshing = isRefresh, isLoading = true) }

            val request = MiniDramaCenterRequest(
                filterMap,
                cursor,
                15,
                getCenterState()?.isFromInnerfeedDiscover
            )
            // If no list API is available, the empty call is awaited instead.
            val call = SeriesListApiProvider.getCenterListApi()?.getMiniDramaCenterV2(request)
                ?: EmptyMiniDramaCall.empty
            val response: MiniDramaCenterResponse = CoroutineAwaiter.await(call)
            handleResponse(response, isRefresh, requestCategoryId)
        } catch (e: Exception) {
            val instance = MiniDramaPagePerformanceMonitor.getEvent(PageType10.SERIES_CENTER)
            instance.markRequestEnd(null)
            instance.reportFailure(LoadDataStatus.LOAD_DATA_FAIL) { throwable = e }
            setState { copy(isRefreshing = isRefresh, isLoading = false) }
            ErrorResponse(e)
        }
    }

    private fun handleResponse(
        response: MiniDramaCenterResponse,
        isRefresh: Boolean,
        selectedGenre: String?
    ): LoadResult<String> {
        // A filter list already in state wins over the one in the response. Once a filter list is
        // stored, later responses cannot replace it.
        val filteredFilterList = getState_2().filterList ?: response.filterList

        // On the first refresh, pick one option per filter group: the preselected genre if present, else the first one
        if (isRefresh && filterOptions == null && !filteredFilterList.isNullOrEmpty()) {
            filterOptions = HashMap()
            for ((key, options) in filteredFilterList) {
                if (!selectedGenre.isNullOrEmpty()) {
                    filterOptions?.put(key, options.firstOrNull { it.id == selectedGenre } ?: options.firstOrNull())
                } else {
                    filterOptions?.put(key, options.firstOrNull())
                }
            }
        }

        val filterSummaryStr = filterSummary

        // On load-more, item order continues after the existing list. With 30 items already shown,
        // the first new item gets order 30.
        val offsetForOrder = if (!isRefresh) {
            listGetAll()?.size ?: 0
        } else 0

        val baseItems = response.collections?.mapIndexed { index, item ->
            CollectionItem(item, filterSummaryStr, index + offsetForOrder)
        } ?: emptyList()

        // Collections without an id are skipped and not prefetched.
        val collectionIdStrings = ArrayList<Long>()
        for (item in baseItems) {
            val key = item.overview.collectionId
            if (key != null) {
                collectionIdStrings.add(key)
            }
        }
        val idsString = collectionIdStrings.toList()
        AwemeLocalCache.prefetch(AwemeCacheKey.SERIES_CENTER, idsString, CastIntegerProtector.parseInt("1"))

        // A refresh replaces the list with this page; load-more appends the page to the current
        // items.
        val finalList = if (isRefresh) {
            ArrayList<ListItem>(baseItems)
        } else {
            val allItems = listGetAll()
            val existingList = if (allItems != null) {
                allItems
            } else {
                val emptyList = emptyList<ListItem>()
                emptyList
            }
            ArrayList<ListItem>(existingList + baseItems)
        }

        // Report performance metrics
        val isSuccess = response.status_code == 0 && response.collections?.isNotEmpty() == true
        if (isSuccess) {
            MiniDramaPagePerformanceMonitor.getEvent(PageType10.SERIES_CENTER).markLoadSuccess(null)
        } else {
            val event = MiniDramaPagePerformanceMonitor.getEvent(PageType10.SERIES_CENTER)
            event.markRequestEnd(null)
            event.reportFailure(LoadDataStatus.LOAD_DATA_FAIL) { response_ = response }
        }

        // Only refreshes try to report. The reported flag then limits it to the first of them.
        if (isRefresh) {
            reportFilterSelection(filteredFilterList)
        }

        val reuseIds = ArrayList<Long>()
        for (item in baseItems) {
            val key = item.overview.collectionId
            if (key != null) {
                reuseIds.add(key)
            }
        }
        val reuseIdsString = reuseIds.toList()
        AwemeLocalCache.prefetch(AwemeCacheKey.SERIES_CENTER, reuseIdsString, CastIntegerProtector.parseInt("1"))

        setState {
            copy(
                filterList = filteredFilterList,
                selectedFilters = filterOptions,
                items = finalList,
                isRefreshing = isRefresh,
                hasMore = response.hasMore == true
            )
        }

        // The hasMore flag picks a page result that carries the next cursor, or a final result. A
        // refresh returns the whole list, while load-more returns only the new items.
        return if (response.hasMore == true) {
            if (isRefresh) {
                LoadResult.page(nextKey = response.cursor, value = finalList)
            } else {
                LoadResult.page(nextKey = response.cursor, value = baseItems)
            }
        } else {
            if (isRefresh) {
                SuccessResponse(finalList)
            } else {
                SuccessResponse(baseItems)
            }
        }
    }

    /**
     * The category field lists the ids of every option in every group. originscreenid lists only
     * the selected ids, and selections that are null are skipped.
     */
    fun reportFilterSelection(filterList: Map<String, List<MiniDramaCenterFilterOption>>?) {
        if (this.filterReported) return
        this.filterReported = true

        val logger = DramaEventLogger.DEFAULT

        val currentCenterState = getCenterState()

        val enterMethod = currentCenterState?.enterMethod ?: ""
        val source = DefaultSource3.currentSource ?: ""

        // Example: {genre: [0,3], sort: [1,2]} gives "0,3,1,2", in the map's iteration order.
        val category = filterList
            ?.let { map ->
                val options = map.values.flatten()
                val ids = options.mapNotNull { it.id }
                ids.joinToString(",")
            } ?: ""

        val originScreenIds = this.filterOptions
            ?.let { map ->
                val values = map.values
                val mapped = values.mapNotNull { it?.id }
                mapped.joinToString(",")
            } ?: ""

        val screenNames = filterOptionsNamesJson

        logger.reportFilterShow(
            enterMethod,
            source,
            category = category,
            originscreenid = originScreenIds,
            originScreenName = screenNames,
            isIframe = currentCenterState?.isFromInnerfeedDiscover ?: false
        )
    }


    /**
     * Options flagged shouldHideWhenCollapsed are dropped, and null options or null names fall out
     * after that. Example: genre "Romance" plus a hidden sort option gives "Romance"; two visible
     * options give "Romance · Latest". With no selections the result is "".
     */
    val filterSummary: String
        get() {
            val map = filterOptions ?: return ""
            val visibleValues = map.filterValues { it == null || it.shouldHideWhenCollapsed != true }
            val names = visibleValues.values.map { it?.name }
            val list = names.filterNotNull()
            return list.joinToString(" \u00b7 ")
        }

    /**
     * Builds JSON that maps each group key to its selected option's metricName, skipping null
     * options and null names. It returns "" when no gson service is available or serialization
     * yields null.
     */
    val filterOptionsNamesJson: String
        get() {
            val nameMap = filterOptions?.mapNotNull { (key, value) ->
                value?.metricName?.let { key to it }
            }?.toMap() ?: HashMap<String, String>()
            val gson = HostServiceLocator.getService()?.gson ?: return ""
            return GsonProtectorUtils.toJson(gson, nameMap) ?: ""
        }
}
