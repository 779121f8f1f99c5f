/*
 * Runs product search requests against the stream BFF endpoint, as a BaseMixRefreshRepo subclass.
 * Its headers and body are derived from the request params, and loadPageData either consumes a
 * chunk preload keyed by the params hash or builds a fallback task. The class is open, but most
 * overrides are final, so subclasses can change only loadPageData among the members shown.
 * dispatchSkin reads a numeric skin_type from the response, parses the matching skin object with
 * Gson and posts it to the view model's refresh LiveData.
 */
package app.ui

import X._02qe
import X._03Fx
import android.content.Context
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopSearchBizVM
import com.ss.android.ugc.aweme.ecommerce.search.result.api.EcSearchMixApi
import com.ss.android.ugc.aweme.search.result.BrandSkin
import com.ss.android.ugc.aweme.search.result.PromotionSkin
import com.ss.android.ugc.aweme.search.result.ShopCardSkin
import java.util.Collections
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS38S2200000_35_I1

open class ShopSearchRepo(
    vm: MixShopSearchBizVM,
    hcv: TabLoaderConfig,
    list: List<*>,
    function: Function2<*, *, *>,
    function3: _02qe,
) : BaseMixRefreshRepo(vm, hcv, list, function, function3) {

    final override val searchType: SearchType = SearchType.SHOP_SEARCH_RESULT

    /**
     * Header values are stringified from the query map built from the params.
     */
    final override fun buildHeaders(request: MixSearchRequest): Map<String, String> =
        SearchParamsBuilder.toQueryMap(request.params)
            .mapValues { it.value.toString() }

    final override fun buildParams(request: MixSearchRequest): Map<String, Any> =
        SearchParamsBuilder.toBodyMap(request.params)

    override fun loadPageData(list: List<HttpHeader2>, request: MixSearchRequest): TaskExecutor<ApiResult2<JsonObject>> {
        val k1 = request.params
        val rootEnterFromType = k1.rootEnterFromType
        val z = PreloadGate.shouldPreload(rootEnterFromType)
        // When preload is off, the path is recorded with the params hash as key.
        if (!z) {
            recordPath("/aweme/v1/search/stream/bff/ecom/", k1.hashCode().toString())
        }
        val s = request.traceId
        val s1 = request.requestKey
        // This fallback task is invoked only when preload is off or no preloaded task exists.
        val i = AwS38S2200000_35_I1(k1, s, s1, list, 1)
        if (z) {
            // The hash of the params themselves is the preload key, unlike the photo search, which
            // hashes a built request.
            val hash = k1.hashCode().toString()
            val go = ChunkPreloadManager.preloadChunk(
                ShopPreloadKey,
                MapUtils.singleMap(Pair("key_preload_hash", hash)),
                Collections.singletonList("key_preload_hash")
            )
            logPreload(go.monitor, go.task != null)

            val hg = go.monitor
            val rootEnterFromType1 = k1.rootEnterFromType
            val enterFrom = k1.enterFrom
            val searchSource = k1.searchSource
            val cachedTask = go.task
            try {
                // Preload reporting needs a current trace. Without one, neither the callback is
                // attached nor the preload dispatched. The trace supplies the tracking map and the
                // timestamp for the dispatch.
                val hf = ChunkRequestCache.currentTrace()
                if (hf != null) {
                    val map = ChunkRequestCache.buildTrackingMap(hf.params, ChunkRequestCache.trackingKeys(k1))
                    if (hg.hitCache && cachedTask != null) {
                        cachedTask.attach(ShopPreloadCallback(hg, rootEnterFromType1, enterFrom, searchSource, hf, map))
                    } else {
                        ChunkRequestCache.dispatchPreload(
                            hg,
                            "/aweme/v1/search/stream/bff/ecom/",
                            rootEnterFromType1,
                            enterFrom,
                            searchSource,
                            "goods_search",
                            hg.requestStartTimestamp,
                            false,
                            hf.timestamp,
                            map
                        )
                    }
                }
            } catch (e: Exception) {
            }
            StringBuilderUtils.log(
                StringBuilderUtils.newBuilder()
                    .append("[shop][consume] AB=ON framework=chunk_deferred hit=")
                    .append(go.monitor.hitCache)
                    .append(" use=")
                    .append(if (go.task != null) "preloadCache" else "fallback")
            )
            // The preloaded task is preferred, otherwise the fallback is invoked.
            return go.task ?: i() as TaskExecutor<ApiResult2<JsonObject>>
        }
        // Only on the non-preload path, a trace that is not finished gets its power mode set.
        requestTrace?.let {
            if (!it.finished) {
                it.powerMode = "power_preload"
            }
        }
        return i() as TaskExecutor<ApiResult2<JsonObject>>
    }

    final override fun fetchResponse(map: Map<String, String>, map1: Map<String, Any>): JsonObject =
        EcSearchMixApi.refreshContentListPost(map, map1)

    final override fun dispatchSkin(response: JsonObject, result: SearchResult, request: MixSearchRequest, z: Boolean) {
        val k1: JsonElement? = response.LJJIIJZLJL("skin_type")
        // The skin type selects the field and class. For example, skin_type 1 with a
        // shop_card_skin present yields a ShopCardSkin. An unknown type, a missing field or a
        // missing skin_type yields null.
        val skin: Any? = if (k1 != null) {
            when (k1.asInt) {
                0 -> {
                    val k2: JsonElement? = response.LJJIIJZLJL("brand_skin")
                    if (k2 != null) {
                        GsonProtectorUtils.fromJson(GsonHolder2.instance().gson, k2, BrandSkin::class.java)
                    } else null
                }
                1 -> {
                    val k2: JsonElement? = response.LJJIIJZLJL("shop_card_skin")
                    if (k2 != null) {
                        GsonProtectorUtils.fromJson(GsonHolder2.instance().gson, k2, ShopCardSkin::class.java)
                    } else null
                }
                // Only the promotion skin parse is wrapped, so a failure there becomes null
                // instead of propagating.
                2 -> try {
                    val k2: JsonElement? = response.LJJIIJZLJL("big_sale_skin")
                    if (k2 != null) {
                        GsonHolder2.instance().gson.LIZJ(k2, PromotionSkin::class.java)
                    } else null
                } catch (e: Exception) {
                    null
                }
                else -> null
            }
        } else null
        // When z is true, a missing skin posts an EmptySkinState. When z is false, a missing skin
        // posts nothing.
        if (z) {
            if (skin == null) {
                viewModel.refreshLiveData.postValue(EmptySkinState())
                return
            }
        } else {
            if (skin == null) return
        }
        viewModel.refreshLiveData.postValue(skin)
    }

    /**
     * Unlike the photo search, the chunk-fetching result is returned to the caller.
     */
    final override suspend fun runWork(
        context: Context,
        page: PageInfo3,
        parser: ChunkParser,
        model: MixPageViewModel,
        collector: _03Fx<in MixResult<SearchResult>>,
    ): SearchResult? = fetchChunks(page, parser, model, collector)

    final override fun apiPath(): String = "/aweme/v1/search/stream/bff/ecom/"
}
