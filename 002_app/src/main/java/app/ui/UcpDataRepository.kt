package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.PdpSupplementData
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.ReviewsDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.UniversalProductDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.model.UcpRecommendationItem

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import X._03YV

/**
 * UCP product-detail data repository: datasource routing, fetch dispatch
 * and variant resolution.
 */
class UcpDataRepository(
    val primarySource: UcpProductRepository,
    val acpSource: AcpProductRepository,
    val shopCatalogSource: AcShopCatalogRepository,
    val reviews: ReviewRepository,
    val api: RecommendRepository,
    val pdp: PdpAssembler
) {
    val requestCache = ConcurrentHashMap<String, _03YV>()

    /**
     * Route protocolType → datasource.
     *
     * protocolType 1 maps to ACP, proxied types to the shop catalog,
     * everything else to the primary source.
     */
    fun selectSource(protocolType: Int): PdpApi2 = when {
        // Type 1 is checked first, so it goes to ACP even if the proxy policy would also claim it.
        protocolType == 1 -> acpSource
        PdpProxyPolicy.isServerProxyRequired(protocolType) -> shopCatalogSource
        else -> primarySource
    }

    // ── Resolution dispatch ──

    /**
     * Resolve a recommendation item to a full [UcpRecommendationItem].
     */
    suspend fun resolveRecommendation(item: UcpRecommendationItem): Result<UcpRecommendationItem> {
        return api.fetchProductOnIo(item)
    }

    // ── Data-fetch dispatch ──

    /**
     * Fetch landing-page comments through [ProductCache2].
     */
    suspend fun fetchLandingPageComments(
        channelName: String,
        lpId: String
    ): Result<ReviewsDto> {
        val params = mapOf(
            "channel_name" to channelName,
            "cursor" to lpId
        )
        return ProductCache2.getOrFetch("/api/ad/v1/landingpage/comments", params, 10_000L) {
            pdp.fetchLandingPageComments(channelName, lpId)
        }
    }

    /**
     * Dynamic variant selection re-fetch, run on the IO dispatcher.
     */
    suspend fun fetchDynamicVariant(
        protocolType: Int,
        shopDomain: String,
        productCode: String,
        variants: Map<String, String?>?
    ): Result<UniversalProductDto> = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher, so blocking work stays off the caller's thread.
        pdp.fetchDynamicVariant(protocolType, shopDomain, productCode, variants)
    }

    /**
     * Global storefront product fetch, run on the IO dispatcher.
     */
    suspend fun fetchGlobalProduct(
        protocolType: Int,
        shopDomain: String,
        productCode: String,
        variants: Map<String, String?>?
    ): Result<UniversalProductDto> = withContext(Dispatchers.IO) {
        pdp.fetchGlobalProduct(protocolType, shopDomain, productCode, variants)
    }

    /**
     * Recommendation feed dispatch — returns a flat list.
     */
    suspend fun fetchRecommendationList(
        size: String,
        sceneId: String,
        entityId: String,
        payload: Map<String, String>
    ): Result<List<UcpRecommendationItem>> {
        return api.fetchRecommendations(size, sceneId, entityId, payload, null, null)
    }

    /**
     * PDP supplement data dispatch, run on the IO dispatcher.
     */
    suspend fun fetchPdpSupplement(
        shopDomain: String,
        productCode: String,
        supplementData: PdpSupplementData,
        protocolType: Int
    ): Result<PdpPageData> = withContext(Dispatchers.IO) {
        pdp.fetchPdpSupplement(shopDomain, productCode, supplementData, protocolType)
    }

    // ── Product resolution ──

    /**
     * Fetch product detail.
     *
     * [PdpApi2.isCacheEnabled] gates whether the fetch goes through
     * [ProductCache2] or straight to [fetchBlock].
     */
    suspend fun fetchProductDetail(
        datasource: PdpApi2,
        path: String,
        params: Map<String, String>,
        fetchBlock: suspend () -> Result<UniversalProductDto>
    ): Result<UniversalProductDto> {
        return if (datasource.isCacheEnabled) {
            // Product detail is cached with Long.MAX_VALUE, while landing-page comments use
            // 10_000.
            ProductCache2.getOrFetch(path, params, Long.MAX_VALUE) {
                fetchBlock()
            }
        } else {
            fetchBlock()
        }
    }

    // ── Variant matching + debug color-variant fallback ──

    /**
     * Resolve the target variant of the fetched product and, in debug mode,
     * fill in missing variant media from a colour-only product fetch.
     */
    suspend fun fetchVariantProduct(
        datasource: PdpApi2,
        shopDomain: String,
        productCode: String,
        variants: Map<String, String>?,
        protocolType: Int,
        fetchBlock: suspend () -> Result<UniversalProductDto>
    ): Result<UniversalProductDto> {
        val base = fetchBlock()
        // A failed fetch is returned unchanged, keeping its error.
        val product = base.getOrNull() ?: return base

        // Caller-supplied variants take precedence over the product's own selection; selected
        // entries missing a name or label are dropped, and with neither source the request is
        // empty.
        val requested = variants ?: product.selected?.mapNotNull {
            val name = it.name
            val label = it.label
            if (name != null && label != null) name to label else null
        }?.toMap() ?: emptyMap()

        // First variant whose options match every requested name/label pair.
        val variantEntity = product.variants?.find { item ->
            val opts = item.options ?: return@find false
            // An empty request matches the first variant that has options at all, so a product
            // with no usable selection still resolves to a variant.
            requested.isEmpty() || requested.all { (key, value) ->
                opts.any {
                    // Option name and label are both compared ignoring case.
                    it.name.equals(key, ignoreCase = true) &&
                        it.label.equals(value, ignoreCase = true)
                }
            }
        }
        val hasVariantMedia = variantEntity?.media?.isNotEmpty() == true

        // The fallback runs only in debug mode when no variant matched or the matched one has null
        // or empty media; otherwise the original result is returned.
        if (!datasource.isDebugMode || hasVariantMedia) {
            return base
        }

        // Debug media fallback — check if the color axis exists.
        val colorPair = requested.entries.find { e ->
            e.key.equals("color", ignoreCase = true) ||
                e.key.equals("colour", ignoreCase = true)
        } ?: return base

        // Only the colour axis is sent, so other requested options cannot narrow the fallback
        // fetch.
        val requestValues = mapOf(colorPair.key to colorPair.value)
        val requestParams = ProductQueryParams.build(protocolType, productCode, shopDomain, requestValues)
        val fallback = fetchProductDetail(datasource, "/api/v1/ucp/product", requestParams) {
            datasource.fetchProduct(shopDomain, productCode, requestValues)
        }.getOrNull() ?: return base

        // Takes media from the first fallback variant carrying the requested colour, whatever its
        // other options.
        val mediaSource = fallback.variants?.find { item ->
            item.options?.any {
                it.name.equals(colorPair.key, ignoreCase = true) &&
                    it.label.equals(colorPair.value, ignoreCase = true)
            } == true
        }?.media
        // Without fallback media, the original result is kept rather than the fallback product.
        if (mediaSource.isNullOrEmpty()) {
            return base
        }
        // Copy the fetched media onto the matched variant, or onto every variant
        // of the requested colour when no variant matched.
        return Result.success(
            product.copy(
                variants = product.variants?.map { item ->
                    val sameVariant = item.id == variantEntity?.id
                    // Colour-wide copying applies only when no variant matched; once a variant
                    // matched, only that one receives the media.
                    val sameColor = variantEntity == null && item.options?.any {
                        it.name.equals(colorPair.key, ignoreCase = true) &&
                            it.label.equals(colorPair.value, ignoreCase = true)
                    } == true
                    if (sameVariant || sameColor) {
                        item.copy(media = mediaSource)
                    } else {
                        item
                    }
                }
            )
        )
    }

    companion object {
        /**
         * Volatile makes a newly assigned instance visible to other threads.
         */
        @Volatile
        var instance: UcpDataRepository? = null
    }
}
