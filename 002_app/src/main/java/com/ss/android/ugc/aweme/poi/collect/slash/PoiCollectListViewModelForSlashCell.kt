/*
 * Pages through collected POIs for the slash cell list. onRefresh starts at cursor 0 and
 * onLoadMore passes its cursor on; both go through fetchPage. fetchPage checks connectivity,
 * requests 20 items per page with an A/B parameter serialized to JSON, and maps the response into
 * list items. It returns either a page with a next cursor or a final page. newState copies each
 * list state into PoiCollectListState, which fetchPage reads to learn how many items are already
 * loaded.
 */
package com.ss.android.ugc.aweme.poi.collect.slash

import app.ui.AbTest
import app.ui.AppContextProvider
import app.ui.CoroutineAwaiter
import app.ui.ErrorType
import app.ui.Failure
import app.ui.FeatureFlags52
import app.ui.JsonParser
import app.ui.ListState3
import app.ui.NetworkUtils2
import app.ui.PageCursor
import app.ui.PoiCardMapper
import app.ui.PoiCollectListState
import app.ui.PoiListMapper
import app.ui.ResultFactory2
import app.ui.ServiceFactory
import app.ui.SuccessResult2
import app.ui.ViewState
import com.bytedance.ext_power_list.AssemListViewModel
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.poi.collect.PoiCollectApi
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard

class PoiCollectListViewModelForSlashCell : AssemListViewModel() {

    /**
     * As in the assem, a negative lazyMode selects a Kotlin lazy; otherwise getOptimizeAbValue
     * fills cachedOptimizeValue on its first call. Either way the JSON is built once per view
     * model, and a null result becomes an empty string.
     */
    private val optimizeFlag = FeatureFlags52.lazyMode

    private val optimizeValueLazy = if (optimizeFlag < 0) {
        lazy(LazyThreadSafetyMode.NONE) {
            JsonParser.toJson(
                PoiCollectApi.TTLSAbParam(mapOf("ttls_poi_collect_optimize" to AbTest.getCollectOptimizeValue()))
            ) ?: ""
        }
    } else null

    private var cachedOptimizeValue: String? = null

    private var lastUpdateTime: Long? = null


    /**
     * Set by fetchPage after a response or an exception. A missing network returns before either
     * field changes.
     */
    private var lastLoadSucceeded = false

    fun getOptimizeAbValue(): String {
        if (optimizeFlag < 0) {
            return optimizeValueLazy!!.value
        }
        if (cachedOptimizeValue == null) {
            val abParams = mapOf("ttls_poi_collect_optimize" to AbTest.getCollectOptimizeValue())
            cachedOptimizeValue = JsonParser.toJson(PoiCollectApi.TTLSAbParam(abParams)) ?: ""
        }
        return cachedOptimizeValue!!
    }

    internal var sourceParam: String? = null

    override fun defaultState(): ViewState = PoiCollectListState()

    override fun newState(newListState: ListState3) {
        setState { copy(listState = newListState) }
    }

    override suspend fun onLoadMore(cursor: Any?): ResultFactory2<PageCursor> {
        return fetchPage(cursor as PageCursor)
    }

    override suspend fun onRefresh(): ResultFactory2<PageCursor> {
        return fetchPage(PageCursor(0))
    }

    suspend fun fetchPage(cursor: PageCursor): ResultFactory2<PageCursor> {
        if (!NetworkUtils2.isNetworkAvailable(AppContextProvider.getContext())) {
            return Failure(Exception(ErrorType.NETWORK_ERROR.toString()))
        }
        // If the service or the API comes back null, the cast throws and lands in the catch, so it
        // is reported as API_ERROR like any other exception.
        try {
            val api = ServiceFactory.getInstance().create(Api.BASE_URL)
                ?.create(PoiCollectApi::class.java) as PoiCollectApi
            val response = CoroutineAwaiter.await(
                api.getPoiCollectList(cursor.cursor, 20, getOptimizeAbValue(), 1)
            )
            // Only status_code 0 counts as success. A non-empty poiListV2 is preferred, then
            // poiList, then an empty page. Both mappers get the number of items already loaded: 0
            // on a fresh list and 20 after one full page.
            if (response.status_code == 0) {
                val poiListV2 = response.poiListV2
                val resultList = if (!poiListV2.isNullOrEmpty()) {
                    val poiDetailTagStyleMap = response.poiDetailTagStyleMap
                    // Tag styles are looked up by poi id. Each card is paired with sourceParam and
                    // its index within this response's poiListV2, not within the whole list.
                    PoiCardMapper.mapCards(
                        poiListV2,
                        { poiId: String -> poiDetailTagStyleMap?.get(poiId) },
                        (state as PoiCollectListState).listState.data?.size ?: 0,
                        { card: PoiGeneralCard -> card.poiId },
                        { card: PoiGeneralCard -> Pair(sourceParam, poiListV2.indexOf(card)) }
                    )
                } else {
                    val poiList = response.poiList
                    if (poiList != null) {
                        PoiListMapper.mapPoiList(
                            (state as PoiCollectListState).listState.data?.size ?: 0,
                            sourceParam,
                            poiList
                        )
                    } else {
                        emptyList()
                    }
                }
                lastLoadSucceeded = true
                lastUpdateTime = System.currentTimeMillis()
                // A hasMore of 1 returns the response's cursor for the next page; any other value
                // ends paging with a plain success.
                return if (response.hasMore == 1) {
                    ResultFactory2.withMore(
                        cursor = PageCursor(response.cursor),
                        data = resultList
                    )
                } else {
                    SuccessResult2(resultList)
                }
            }
            lastLoadSucceeded = false
            lastUpdateTime = System.currentTimeMillis()
            return Failure(Exception(ErrorType.API_ERROR.toString()))
        } catch (e: Exception) {
            lastLoadSucceeded = false
            lastUpdateTime = System.currentTimeMillis()
            return Failure(Exception(ErrorType.API_ERROR.toString()))
        }
    }
}
