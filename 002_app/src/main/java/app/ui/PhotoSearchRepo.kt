/*
 * Builds and runs photo search requests against the photo BFF endpoint, as a BaseMixRefreshRepo
 * subclass whose overrides supply headers, body params, the page task, the blocking fetch and skin
 * dispatch. loadPageData is the core: it derives a hash key from the request built out of the
 * photo info, and checks a path-keyed cache entry that expires. It then either consumes a chunk
 * preload looked up by that hash or falls back to a freshly built task. The preload branch also
 * reports whether the cache was hit, and logs which source was used.
 */
package app.ui

import X._03Fx
import android.content.Context
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopSearchBizVM
import com.ss.android.ugc.aweme.ecommerce.search.result.api.EcSearchMixApi
import com.ss.android.ugc.aweme.ecommerce.search.vision.request.MixPhotoSearchPreload
import java.util.Collections
import kotlin.jvm.internal.AwS600S0100000_35_I1
import kotlin.jvm.internal.AwS630S0100000_35_I1
import kotlin.jvm.internal.AwS76S1300000_35_I1
import kotlin.jvm.internal.Ref.ObjectRef

class PhotoSearchRepo(
    vm: MixShopSearchBizVM,
    hcv: TabLoaderConfig,
    function3: AwS630S0100000_35_I1,
    function: AwS600S0100000_35_I1,
) : BaseMixRefreshRepo(vm, hcv, emptyList(), function, function3) {

    override val searchType: SearchType = SearchType.PHOTO_SEARCH

    override fun buildHeaders(request: MixSearchRequest): Map<String, String> {
        // With no photo info, an all-null PhotoSearchInfo is used, so apiVersion is null and the
        // returned header map is empty.
        val l = request.photoInfo ?: PhotoSearchInfo(
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null
        )
        return LinkedHashMap<String, String>().apply {
            l.apiVersion?.let { put("x-api-version", it) }
        }
    }

    override fun buildParams(request: MixSearchRequest): Map<String, Any> {
        // Without photo info the body is an empty map rather than null.
        return request.photoInfo?.let { photoInfo ->
            SearchParamsBuilder.toPhotoParams(photoInfo, request)
        } ?: LinkedHashMap()
    }

    override fun loadPageData(list: List<HttpHeader2>, request: MixSearchRequest): TaskExecutor<ApiResult2<JsonObject>> {
        val l = request.photoInfo ?: PhotoSearchInfo(
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null
        )
        val s = request.requestKey
        val w = MixPhotoSearchPreload.buildRequest(l, request.enterType)
        // This hash of the built request is the key recorded with the path and handed to the
        // timeout task.
        val s1 = w.hashCode().toString()
        val currentTimeMillis = System.currentTimeMillis()
        val timerRef = ObjectRef<Any?>()
        val rootEnterFromType = l.rootEnterFromType
        // This flag picks the branch. When it is off, the path and key are recorded and the
        // fallback task is returned. When it is on, a preloaded task is looked up first.
        val z = PreloadGate.shouldPreload(rootEnterFromType)
        if (!z) {
            recordPath("/aweme/v1/search/photo/bff/ecom/", s1)
        }
        System.currentTimeMillis()
        val thread = ViewUtils.currentThread()
        thread.name
        thread.id
        val map = ChunkRequestCache.preloadCache
        val d = map["/aweme/v1/search/photo/bff/ecom/"]
        // A cached entry only counts while it has not expired
        val i = if (d != null) {
            val integer1 = d.request.enterType
            val l1 = SearchPreloadTracker.expireMillis(integer1)
            if (System.currentTimeMillis() - d.createdAt <= l1) {
                true
            } else {
                map.remove("/aweme/v1/search/photo/bff/ecom/")
                false
            }
        } else false
        if (i) {
            // The timer handle goes into timerRef, which the scheduled task also receives, so the
            // task can reach its own handle.
            timerRef.element = PreloadTimer.schedule(
                "/aweme/v1/search/photo/bff/ecom/",
                PhotoTimeoutTask(s1, w, currentTimeMillis, timerRef)
            )
        }
        val i1 = AwS76S1300000_35_I1(l, request, w, s, 5)
        if (z) {
            // The hash is computed the same way as s1 and is used as the single preload key.
            val s2 = MixPhotoSearchPreload.buildRequest(l, request.enterType).hashCode().toString()
            val go = ChunkPreloadManager.preloadChunk(
                PhotoPreloadKey,
                MapUtils.singleMap(Pair("key_preload_hash", s2)),
                Collections.singletonList("key_preload_hash")
            )
            logPreload(go.monitor, go.task != null)

            val hg = go.monitor
            val rootEnterFromType1 = l.rootEnterFromType
            val enterFrom = l.enterFrom
            val searchSource = l.searchSource
            val cachedTask = go.task
            try {
                // On a cache hit with a task present, a callback is attached to that task.
                // Otherwise a preload report is dispatched with a null trace timestamp and an
                // empty tracking map. Exceptions from either step are caught, so the method still
                // returns below.
                if (hg.hitCache && cachedTask != null) {
                    cachedTask.attach(PhotoPreloadCallback(hg, rootEnterFromType1, enterFrom, searchSource))
                } else {
                    ChunkRequestCache.dispatchPreload(
                        hg,
                        "/aweme/v1/search/photo/bff/ecom/",
                        rootEnterFromType1,
                        enterFrom,
                        searchSource,
                        "photo_search",
                        hg.requestStartTimestamp,
                        false,
                        null,
                        MapUtils2.newMap()
                    )
                }
            } catch (e: Exception) {
            }
            StringBuilderUtils.log(
                StringBuilderUtils.newBuilder()
                    .append("[photo][consume] AB=ON framework=chunk_deferred hit=")
                    .append(go.monitor.hitCache)
                    .append(" use=")
                    .append(if (go.task != null) "preloadCache" else "fallback")
            )
            // The preloaded task is preferred; the fallback task is invoked only when no preloaded
            // task exists.
            return go.task ?: i1() as TaskExecutor<ApiResult2<JsonObject>>
        }
        // Only on the non-preload path, a trace that is still running gets its power mode set.
        requestTrace?.let {
            if (!it.finished) {
                it.powerMode = "power_preload"
            }
        }
        return i1() as TaskExecutor<ApiResult2<JsonObject>>
    }

    /**
     * The call blocks on get() until the response arrives.
     */
    override fun fetchResponse(map: Map<String, String>, map1: Map<String, Any>): JsonObject =
        EcSearchMixApi.realApi.value.refreshPhotoContentListPost(map, map1).get()

    override fun dispatchSkin(response: JsonObject, result: SearchResult, request: MixSearchRequest, z: Boolean) {
        // Nothing is dispatched if the loader config, skin holder or its data is null.
        loaderConfig?.skinHolder?.data?.dispatch(result, request, z)
    }

    override suspend fun runWork(
        context: Context,
        page: PageInfo3,
        parser: ChunkParser,
        model: MixPageViewModel,
        collector: _03Fx<in MixResult<SearchResult>>,
    ): SearchResult? {
        // The page is handled here, and null is returned, so this repo yields no SearchResult from
        // runWork.
        handlePage(parser, model, page)
        return null
    }

    override fun apiPath(): String = "/aweme/v1/search/photo/bff/ecom/"
}
