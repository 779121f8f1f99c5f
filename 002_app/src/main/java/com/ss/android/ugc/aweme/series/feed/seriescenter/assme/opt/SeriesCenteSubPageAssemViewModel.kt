/*
 * Backs a paged list of series collections for one sub page: onRefresh and onLoadMore both end in
 * requestPage, which fetches a page, numbers its collections into SeriesCenterItem rows, updates
 * the scene in state and saves the page to SceneCache under its category. A refresh first serves
 * the SceneCache entry for the current category, unless the hierarchy data marks the page as
 * isFromInnerfeedDiscover. The first page of a refresh goes through fetchDramaPage, which runs a
 * cold-start hook on the ALL scene with category "0". For category "0", insertDramaData starts a
 * drama discover session once, and onCleared ends it. Services come from lazies or from fields
 * cached on first use, depending on lazyMode.
 */
package com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt

import X.ArgProvider
import X.AssemLazyValue
import X.AwemeLocalCache
import X.ColdStartOptimizationHolder
import X.CoroutineAwaiter
import X.DramaDiscoverServiceHolder
import X.ErrorResponse
import X.FeatureFlags
import X.Initializer
import X.ListItem
import X.ListState
import X.LoadResult
import X.SceneCache
import X.SeriesCenterAppDiffHolder
import X.SeriesCenterItem
import X.SeriesCenterSubPageHierarchyData
import X.SeriesListApiProvider
import X.StringBuilderUtils
import X.SubPageViewState
import X.SuccessResponse
import com.bytedance.ext_power_list.AssemListViewModel
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.minidrama.common.component.service.ISeriesLimitedFreeService
import com.ss.android.ugc.aweme.series.feed.api.SeriesCenterListResponse
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterCenterScene
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterSceneEnum
import com.ss.android.ugc.aweme.service.IDramaDiscoverService

/**
 * List view model keyed by a String cursor, holding SubPageViewState and ListItem rows.
 */
public final class SeriesCenteSubPageAssemViewModel : AssemListViewModel<SubPageViewState, ListItem, String>() {
    /**
     * Cached on first use by requestPage when lazyMode is not negative.
     */
    var limitedFreeService: ISeriesLimitedFreeService? = null
    /**
     * Cached on first use by fetchDramaPage when lazyMode is not negative.
     */
    var coldStartOptimization: ColdStartOptimization? = null
    /**
     * Set once insertDramaData has called startSession, so the session starts at most once, and
     * onCleared ends it only if it began.
     */
    var dramaSessionStarted = false
    /**
     * Incremented at the start of every onRefresh call.
     */
    var refreshCount = 0

    // A negative mode resolves the services through the lazies below, otherwise they are cached on first use.
    val lazyMode: Int = FeatureFlags.lazyMode
    /**
     * Hierarchy data read from the arguments under "series_center_sub_page_key". It may be null,
     * and every check of isFromInnerfeedDiscover then treats the flag as false.
     */
    val subPageStateHolder: AssemLazyValue<SeriesCenterSubPageHierarchyData?> = AssemLazyValue(
        true,
        ArgProvider(this, SeriesCenterSubPageHierarchyData::class.java, "series_center_sub_page_key")
    )

    init {
        Initializer()
    }

    val seenCollectionIds: MutableSet<Long> = LinkedHashSet<Long>()
    val limitedFreeServiceLazy: Lazy<ISeriesLimitedFreeService>? =
        if (lazyMode < 0) lazy { ServiceManager.get().getService(ISeriesLimitedFreeService::class.java) } else null
    val sceneCache: SceneCache = SceneCache.instance
    val coldStartOptimizationLazy: Lazy<ColdStartOptimization>? =
        if (lazyMode < 0) lazy { ColdStartOptimizationHolder.instance.value } else null

    /**
     * Starts on category "0" with the ALL scene, so the first refresh meets the conditions for
     * drama insertion and the cold-start path.
     */
    override fun defaultState(): SubPageViewState {
        return SubPageViewState(
            category = "0",
            scene = SeriesCenterCenterScene(SeriesCenterSceneEnum.ALL, "0", "", null)
        )
    }

    fun getCurrentSceneEnum(): SeriesCenterSceneEnum {
        // Falls back to ALL when the state has no scene or the scene has no enum.
        return getState_2().scene?.scene ?: SeriesCenterSceneEnum.ALL
    }

    override fun onCleared() {
        super.onCleared()
        // Resets the flag after endSession, so clearing a second time does not end the session
        // again.
        if (this.dramaSessionStarted) {
            DramaDiscoverServiceHolder.getService().endSession()
            this.dramaSessionStarted = false
        }

        this.seenCollectionIds.clear()
    }

    fun getSeriesItems(): List<SeriesCenterItem> {
        // Keeps only SeriesCenterItem rows and drops every other ListItem type. Gives an empty
        // list when the state has no items.
        return getState_2().listState.items?.filterIsInstance<SeriesCenterItem>() ?: emptyList()
    }

    override fun newState(newListState: ListState) {
        // Replaces only listState, so category, scene and selectScene stay as they were.
        setState { copy(listState = newListState) }
    }

    override suspend fun onRefresh(): LoadResult<String> {
        refreshCount++
        val hierarchyData = subPageStateHolder.value
        // Discover pages skip the cache entirely and always request a first page with an empty
        // cursor.
        if (hierarchyData != null && hierarchyData.isFromInnerfeedDiscover) {
            return requestPage("", true)
        }

        // Serve the cached page of this category when there is one.
        val cache = sceneCache
        val category = getState_2().category
        val entry = cache.cache[category]
        if (entry != null) {
            val titles = cache.cache[category]?.items?.map { it.overview.title }
            titles.toString()
            // Copies the cached rows into a new list, so that insertDramaData works on this list
            // and never on the cache entry itself.
            val items = ArrayList<ListItem>()
            items.addAll(entry.items)
            insertDramaData(items)
            // If the cached entry has more pages, its saved cursor becomes the next load-more key.
            if (entry.hasMore) {
                return LoadResult.loadMore(nextKey = entry.cursor, data = items)
            }
            return SuccessResponse(items)
        }
        return requestPage("", true)
    }

    fun insertDramaData(currentItems: MutableList<ListItem>) {
        val category = getState_2().category
        // Only category "0" gets drama handling; every other category returns here before the
        // session starts.
        if (category != "0") {
            return
        }
        val service: IDramaDiscoverService = DramaDiscoverServiceHolder.getService()
        service.checkUndertake()
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("DramaNUJUndertake insertNUJUnderTakeData enter category(").append(category)
                .append("): collectionId=").append(null as Any?).append(", currentItemsSize=")
                .append(currentItems.size).append(", wrapper=").append(null as Any?)
        )
        if (!this.dramaSessionStarted) {
            service.startSession()
            this.dramaSessionStarted = true
        }

        service.checkUndertake()
    }

    override suspend fun onLoadMore(loadMore: String): LoadResult<String> {
        return requestPage(loadMore, false)
    }

    suspend fun requestPage(requestCursor: String, isRefresh: Boolean): LoadResult<String> {
        try {
            val category = getState_2().category
            val requestType: String
            // The request type is load_more for a load-more call, init_fetch for a refresh with an
            // empty cursor and no series rows yet, and refresh otherwise.
            if (!isRefresh) {
                requestType = "load_more"
            } else if (requestCursor.isEmpty() && getSeriesItems().isEmpty()) {
                requestType = "init_fetch"
            } else {
                requestType = "refresh"
            }

            val collectionIds = getSeriesItems().mapNotNull { it.overview.collectionId }
            // Sends only the last 20 collection ids, comma-joined; with ids 1 to 25 this yields
            // "6,7,…,25".
            val dramaCurrentCollections = collectionIds.takeLast(20).joinToString(",")
            // Counts every ListItem in state, not only the series rows.
            val collectionsSize = getState_2().listState.items?.size ?: 0
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("subPage.request.start: isRefresh=").append(isRefresh)
                    .append(", category=").append(category).append(", scene=").append(getCurrentSceneEnum().name)
                    .append(", requestCursor=").append(requestCursor).append(", requestType=").append(requestType)
                    .append(", dramaCurrentCollections=").append(dramaCurrentCollections)
                    .append(", collectionCountInSession=").append(collectionsSize)
            )

            val res: SeriesCenterListResponse
            // Only a refresh from an empty cursor uses fetchDramaPage; load-more calls and
            // refreshes with a cursor call fetchSeriesList directly.
            if (isRefresh && requestCursor.isEmpty()) {
                res = fetchDramaPage(collectionsSize, requestCursor, requestType, dramaCurrentCollections)
            } else {
                val request = SeriesListApiProvider.fetchSeriesList(
                    getCurrentSceneEnum(), requestCursor, category, 0, false,
                    subPageStateHolder.value?.isFromInnerfeedDiscover, requestType, dramaCurrentCollections,
                    collectionsSize, 20
                )
                res = CoroutineAwaiter.await(request)
            }

            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("subPage.request.response: isRefresh=").append(isRefresh)
                    .append(", requestCursor=").append(requestCursor).append(", responseCursor=").append(res.cursor)
                    .append(", hasMore=").append(res.hasMore).append(", reload=").append(res.reload)
                    .append(", collections=").append(res.collections?.size)
            )

            // A response with reload=true is numbered and decorated like a refresh, even when it
            // came from a load-more call.
            val isFullRefresh = isRefresh || res.reload == true
            // Gives each row its position. With 10 items already listed, a load-more starts at 11.
            // With no item list at all it starts at 2, and a full refresh starts at 1.
            val startIndex = if (isFullRefresh) {
                1
            } else {
                (getState_2().listState.items?.size ?: 1) + 1
            }

            val collections = res.collections
            val seriesItems: ArrayList<SeriesCenterItem> = if (collections != null) {
                ArrayList(collections.mapIndexed { index, overview ->
                    if (overview.isLimitedFree == true) {
                        // Resolves the service only for limited-free collections, using the lazy
                        // when lazyMode is negative or else the cached field.
                        val service: ISeriesLimitedFreeService = if (lazyMode < 0) {
                            limitedFreeServiceLazy!!.value
                        } else {
                            limitedFreeService
                                ?: ServiceManager.get().getService(ISeriesLimitedFreeService::class.java)
                                    .also { limitedFreeService = it }
                        }
                        // Records an empty string when the collection has no id.
                        service.recordLimitedFree(overview.collectionId?.toString() ?: "")
                    }
                    SeriesCenterItem(overview, index + startIndex, subPageStateHolder.value?.sessionId ?: "")
                })
            } else {
                ArrayList()
            }

            val scenes = res.scenes
            // With a category set and scenes present, picks the scene whose categoryId matches;
            // this is null if none matches. Without scenes, or without a category, uses
            // currentScene.
            val targetScene: SeriesCenterCenterScene? = if (category.isNotEmpty()) {
                if (scenes != null && scenes.isNotEmpty()) {
                    scenes.firstOrNull { it.categoryId == category }
                } else {
                    res.currentScene
                }
            } else {
                res.currentScene
            }

            val pageItems = ArrayList<ListItem>()
            pageItems.addAll(seriesItems)
            // Drama data is added only on a full refresh, never onto a later page.
            if (isFullRefresh) {
                insertDramaData(pageItems)
            }

            val newCollectionIds = seriesItems.mapNotNull { it.overview.collectionId }
            // Prefetches local cache entries only for the ids of this page, and only when at least
            // one exists.
            if (newCollectionIds.isNotEmpty()) {
                AwemeLocalCache.prefetch(
                    SeriesCenterAppDiffHolder.instance.value.getCacheKey(),
                    newCollectionIds,
                    CastIntegerProtector.parseInt("1")
                )
            }

            // Writes targetScene even when it is null, which clears the scene; getCurrentSceneEnum
            // then falls back to ALL.
            setState { copy(scene = targetScene, selectScene = res.selectScene) }

            // Saves only the series rows, without the drama-decorated list, under the resolved
            // categoryId. When no scene was found, that key is an empty string.
            if (subPageStateHolder.value?.isFromInnerfeedDiscover != true) {
                sceneCache.save(
                    targetScene?.categoryId ?: "",
                    res.cursor ?: "",
                    seriesItems,
                    res.hasMore == true,
                    res.reload == true
                )
            }

            // When hasMore is true, the response cursor becomes the next load-more key; a missing
            // or false hasMore ends paging.
            if (res.hasMore == true) {
                return LoadResult.loadMore(nextKey = res.cursor, data = pageItems)
            }
            return SuccessResponse(pageItems)
        } catch (e: Exception) {
            // Any Exception raised above, including one from the awaited request, is returned as
            // an ErrorResponse rather than thrown.
            return ErrorResponse(e)
        }
    }

    suspend fun fetchDramaPage(
        collectionCountInSession: Int,
        requestCursor: String,
        requestType: String,
        dramaCurrentCollections: String
    ): SeriesCenterListResponse {
        // The cold-start hook runs only for the ALL scene, category "0" and an empty cursor, which
        // is the default first refresh.
        if (getCurrentSceneEnum() == SeriesCenterSceneEnum.ALL && getState_2().category == "0" && requestCursor.isEmpty()) {
            // Uses the lazy when lazyMode is negative; otherwise it caches the holder value in
            // coldStartOptimization on first use.
            val coldStart: ColdStartOptimization = if (lazyMode < 0) {
                coldStartOptimizationLazy!!.value
            } else {
                coldStartOptimization ?: ColdStartOptimizationHolder.instance.value.also { coldStartOptimization = it }
            }
            coldStart.onColdStartRequest()
            // No preloaded response is handed over here, so the request below always runs.
            val preloaded: SeriesCenterListResponse? = null
            if (preloaded != null && preloaded.status_code == 0 && !preloaded.collections.isNullOrEmpty()) {
                return preloaded
            }
        }

        // Unlike the load-more path in requestPage, this call passes null for the two middle
        // arguments and a different final argument, and it uses the count and collection ids
        // computed by the caller.
        val request = SeriesListApiProvider.fetchSeriesList(
            getCurrentSceneEnum(), requestCursor, getState_2().category, null, null,
            subPageStateHolder.value?.isFromInnerfeedDiscover, requestType, dramaCurrentCollections,
            collectionCountInSession, 116
        )
        return CoroutineAwaiter.await(request)
    }
}
