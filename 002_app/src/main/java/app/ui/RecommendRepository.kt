/*
 * Turns a scene and a pid map into recommendation requests, fetches related products and maps each
 * returned product into a UcpRecommendationItem; it also enriches a single item with product
 * details. The list path runs fetchRecommendations or fetchByParams on the IO dispatcher, then
 * buildRequest, then fetchRelatedProducts, which goes through ProductCache.request, maps the
 * products and drops duplicate uniqueIds. The detail path runs fetchProductDetail or ACP into
 * mergeProductDetail, while fetchAcProductDetail merges on its own. Prices from the server arrive
 * in minor units and are divided by 100. One shared instance comes from getInstance, and its data
 * sources are fixed at construction.
 */
package app.ui

import lambdas.TextOrderComparator
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.UniversalProductDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.dto.RecommendApiRequestDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.dto.RecommendApiResponseDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.model.UcpRecommendationItem

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

import kotlin.jvm.Volatile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import org.json.JSONObject

/**
 * The constructor's RecommendApi serves recommendation calls; the three product sources are
 * created here, not injected.
 */
class RecommendRepository(
    api: RecommendApi
) {
    val api: RecommendApiDataSource = api
    /**
     * Used only by fetchAcProductDetail. pdpApi is used only by fetchProductDetail, and productApi
     * only by ACP.
     */
    val ucpProductApi: UcpProductApi = UcpRealDataSource()
    val pdpApi: PdpSupplementApi = AcShopCatalogRepository()
    val productApi: PdpSupplementApi = AcpProductRepository(0)

    /**
     * Gives up after 12000 ms and reports that as a failure; an exception thrown by the API inside
     * the limit comes back as its own failure through runCatching.
     */
    suspend fun fetchRecommendResponse(dto: RecommendApiRequestDto): Result<RecommendApiResponseDto> =
        withTimeoutOrNull(12000L) {
            runCatching { api.fetchRecommendations(dto) }
        }
        ?: Result.failure(java.lang.Exception("Recommend API request timed out (12s)"))

    /**
     * Never throws for a missing product: a blank id or a null product result returns the item
     * unchanged.
     */
    suspend fun fetchAcProductDetail(
        item: UcpRecommendationItem
    ): UcpRecommendationItem {
        // The spu id is preferred and the product id is the fallback; if both are blank there is
        // nothing to look up.
        val shopifyId = item.tiktokSpuId.ifBlank { item.productId }
        if (shopifyId.isBlank()) {
            return item
        }

        // The path and params describe the request, and the lambda performs the actual load; a
        // failed Result also collapses to null through getOrNull and returns the item.
        val product = ProductCache.request(
            "/api/ad/v1/ac/get_products",
            mapOf("id" to shopifyId, "protocol_type" to "1"),
            12000L
        ) { ucpProductApi.getProductInfo(item) }.getOrNull()
            ?: return item

        val currentImage = item.pdpSupplementData?.productSpuImageList?.firstOrNull() ?: item.tiktokSpuImage

        val priceRange = product.priceRange
        // Amounts are in minor units, so 1999 becomes 19.99; with no min price the item's current
        // price is kept.
        val newPrice = priceRange?.min?.amount?.let { amount ->
            amount / 100.0
        } ?: item.currentPrice

        val newOriginalPrice = priceRange?.maxOrigin?.amount?.let { amount ->
            val originPrice = amount / 100.0
            // An original price is kept only when it beats the new price: a maxOrigin of 2599
            // gives 25.99 over 19.99 and is kept, while 1999 gives null. It is also null whenever
            // newPrice is null.
            if (newPrice != null && originPrice > newPrice) {
                originPrice
            } else {
                null
            }
        }

        // A non-blank existing title wins; otherwise the product title, then the spu name, then an
        // empty string.
        val title = item.title.ifBlank { product.title ?: item.tiktokSpuName ?: "" }
        // An existing image url wins, then the product's resolved image, then the current one
        val image = item.imageUrl ?: ProductMediaResolver.resolveImageUrl(product) ?: currentImage

        // The copy is positional, so title, image, newPrice and newOriginalPrice must stay in the
        // 12th to 15th slots; reordering the item's fields would shift these values silently.
        return item.copy(
            item._protocolType, item._id, item._productId, item._tiktokSpuId, item.tiktokSpuName,
            item.tiktokSpuImage, item._tiktokShopId, item.tiktokShopName, item.shopDomain, item.url,
            item.channelName, title, image, newPrice, newOriginalPrice, item.rating, item.reviewCount, item.tag,
            item.promotionLabel, item.source, item.pdpSupplementData, item.externalShopName, item.acAdType,
            item.relatedPidInfo, item.attributionInfo
        )
    }

    /**
     * Any exception from fetchProductDetail, including a failed fetch, becomes a failed Result
     * instead of propagating.
     */
    suspend fun fetchProductOnIo(item: UcpRecommendationItem): Result<UcpRecommendationItem> {
        return withContext(Dispatchers.IO) { runCatching { fetchProductDetail(item) } }
    }

    /**
     * Same flow as fetchProductDetail but loads through productApi, and unlike
     * fetchAcProductDetail it throws when the fetch fails.
     */
    suspend fun ACP(
        item: UcpRecommendationItem
    ): UcpRecommendationItem {
        val domain = item.shopDomain
        if (domain.isNullOrBlank() || item.productId.isBlank()) {
            return item
        }
        val params = ProductQueryParams.buildParams(item.protocolType, item.productId, domain)
        val result = ProductCache.request(
            "/api/v1/ucp/product",
            params,
            12000L
        ) { productApi.getProduct(domain, item) }
        // A failure carrying no exception still throws, with a generic message.
        if (!result.isSuccess) {
            throw result.exceptionOrNull() ?: java.lang.Exception("Unknown server-proxy UCP fetch error")
        }
        val dto = result.getOrNull()
        // A successful but null product leaves the item untouched.
        return if (dto != null) mergeProductDetail(item, dto) else item
    }

    /**
     * Needs both a shop domain and a product id; if either is blank the item is returned as is,
     * without any request.
     */
    suspend fun fetchProductDetail(item: UcpRecommendationItem): UcpRecommendationItem {
        val domain = item.shopDomain
        if (domain.isNullOrBlank() || item.productId.isBlank()) {
            return item
        }
        val params = ProductQueryParams.buildParams(item.protocolType, item.productId, domain)
        val result = ProductCache.request(
            "/api/v1/ucp/product",
            params,
            12000L
        ) { pdpApi.getProduct(domain, item) }
        if (!result.isSuccess) {
            throw result.exceptionOrNull() ?: java.lang.Exception("Unknown UCP fetch error")
        }
        val dto = result.getOrNull()
        return if (dto != null) mergeProductDetail(item, dto) else item
    }

    fun mergeProductDetail(
        item: UcpRecommendationItem,
        dto: UniversalProductDto
    ): UcpRecommendationItem {
        val mainImage = ProductMediaResolver.resolveImageUrl(dto)

        // Same minor-unit rule as above: amount 4500 becomes 45.0, otherwise the current price is
        // kept.
        val newPrice = dto.priceRange?.min?.amount?.let { it / 100.0 } ?: item.currentPrice

        // The highest variant price becomes the original price when it is above the current price
        val variantPrice = item.pdpSupplementData?.variants?.takeUnless { it.isEmpty() || newPrice == null }
            ?.asSequence()?.map { variant -> variant.price }?.maxOrNull()

        // Example: variant prices 15.0 and 22.0 with a new price of 19.99 give 22.0; if the
        // highest is 18.0, the original price becomes null.
        val newOriginalPrice = if (variantPrice != null && newPrice != null && variantPrice > newPrice) {
            variantPrice
        } else {
            null
        }

        // Title falls back to the item's when the product has none, but the image is always
        // replaced by the resolved one, even if that is null.
        return item.copy(
            item._protocolType, item._id, item._productId, item._tiktokSpuId, item.tiktokSpuName,
            item.tiktokSpuImage, item._tiktokShopId, item.tiktokShopName, item.shopDomain, item.url,
            item.channelName, dto.title ?: item.title, mainImage, newPrice, newOriginalPrice, item.rating,
            item.reviewCount, item.tag, item.promotionLabel, item.source, item.pdpSupplementData,
            item.externalShopName, item.acAdType, item.relatedPidInfo, item.attributionInfo
        )
    }

    suspend fun fetchRecommendations(
        scene: String,
        productId: String?,
        tiktokShopId: String?,
        pidInfo: Map<String, String>,
        protocolType: Int?,
        openLoopParams: List<String>?
    ): Result<List<UcpRecommendationItem>> {
        return withContext(Dispatchers.IO) {
            val request = buildRequest(scene, productId, tiktokShopId, pidInfo, protocolType, openLoopParams)
            fetchRelatedProducts(request, scene)
        }
    }

    /**
     * The trace id string doubles as the request scene and as each item's source, and the params
     * map is read as the pid info.
     */
    suspend fun fetchByParams(
        traceIdStr: String,
        params: Map<String, String>
    ): Result<List<UcpRecommendationItem>> {
        return withContext(Dispatchers.IO) {
            fetchRelatedProducts(buildRequest(traceIdStr, null, null, params, null, null), traceIdStr)
        }
    }

    /**
     * Returns failure when the cached call fails or the response is not successful, otherwise a
     * deduplicated list that may be empty.
     */
    suspend fun fetchRelatedProducts(dto: RecommendApiRequestDto, traceIdStr: String): Result<List<UcpRecommendationItem>> {
        val params = dto.cacheKeyMap()
        val result = ProductCache.request(
            "/api/ad/v1/ac/related_product",
            params,
            Long.MAX_VALUE
        ) {
            api.fetchRecommendations(dto)
        }
        if (result.isFailure) {
            return Result.failure(result.exceptionOrNull() ?: Exception("Failed to fetch recommendations"))
        }
        val response = result.getOrNull()
        if (response != null && response.isSuccess) {
            // A null data list is treated as empty, which yields a successful empty result.
            val acShopDatas = response.data.orEmpty()

            // Only the first seed that carries fraud data is stored
            val fraudData = acShopDatas.firstNotNullOfOrNull { it.acShopData?.shopifyFraudData }
            if (fraudData != null) {
                ShopifyFraudDataStore.save(fraudData)
            }

            // Seeds with no products or an empty product map contribute nothing; each product
            // value maps to one item and the per-seed lists are flattened.
            val map = acShopDatas.mapNotNull { acShopData ->
                acShopData.acShopData?.products?.takeUnless { it.isEmpty() }?.values?.map { product ->
                    val logisticsLabel = when {
                        // Free shipping takes priority over free return; only when neither flag is
                        // 1 is a summary built from selling points, review keywords and the
                        // shipping and return texts.
                        product.isFreeShipping == 1 -> ResourceUtils.getString(2131860120)
                        product.isFreeReturn == 1 -> ResourceUtils.getString(2131860110)
                        else -> UcpTextUtils.buildSummary(
                            null,
                            listOfNotNull(
                                UcpTextUtils.distinctNormalized(product.sellingPoints),
                                UcpTextUtils.distinctNormalized(product.review?.reviewKeywords),
                                UcpTextUtils.normalizeText(product.shippingStrategy)?.let { listOf(it) },
                                UcpTextUtils.normalizeText(product.returnStrategy)?.let { listOf(it) }
                            )
                        )
                    }

                    // The promotion text is tried first; failing that, a selling point that is not
                    // the logistics label itself; failing that, a summary of the label with review
                    // keywords and highlights.
                    val promotionText = UcpTextUtils.normalizeText(product.promotionText)
                        ?: UcpTextUtils.distinctNormalized(product.sellingPoints)
                            .filterNot { sellingPoint ->
                                val normalizedPoint = UcpTextUtils.normalizeText(sellingPoint)
                                // The label is normalised only when the selling point normalised
                                // to something, so null points are never filtered out.
                                val normalizedLabel = normalizedPoint?.let { UcpTextUtils.normalizeText(logisticsLabel) }
                                normalizedPoint != null && normalizedLabel != null &&
                                        normalizedPoint.equals(normalizedLabel, ignoreCase = true)
                            }
                            .let { candidates ->
                                when {
                                    // With a label present, points longer than the label are
                                    // ranked first, and only if none is longer are all candidates
                                    // ranked with the other order.
                                    candidates.isEmpty() -> null
                                    logisticsLabel == null -> candidates
                                        .sortedWith(TextOrderComparator(UcpTextUtils, 2)).firstOrNull()
                                    else -> candidates
                                        .filter { sellingPoint -> sellingPoint.length > logisticsLabel.length }
                                        .sortedWith(TextOrderComparator(UcpTextUtils, 4)).firstOrNull()
                                        ?: candidates.sortedWith(TextOrderComparator(UcpTextUtils, 3)).firstOrNull()
                                }
                            }
                        ?: UcpTextUtils.buildSummary(
                            logisticsLabel,
                            listOfNotNull(
                                UcpTextUtils.distinctNormalized(product.review?.reviewKeywords),
                                UcpTextUtils.distinctNormalized(product.productHighLights)
                            )
                        )

                    // Only compare-at prices that parse as doubles count, and the highest wins;
                    // unlike the detail merge this value is not divided by 100.
                    val originalPrice = product.variants
                        ?.mapNotNull { it.compareAtPrice?.amount?.toDoubleOrNull() }
                        ?.maxOrNull()

                    // Falls back from the product's own type to the seed's, then to the type
                    // parsed from the seed's open url and the product url, ending at 0.
                    val protocolType = product.protocolType
                        ?: acShopData.acShopData?.resolvedProtocolType()
                        ?: UcpTextUtils.parseProtocolType(acShopData.openUrl)
                        ?: UcpTextUtils.parseProtocolType(product.url)
                        ?: 0

                    // The spu id stands in for a blank product id only under protocol type 1.
                    val rawProductId = product.productId?.takeIf { it.isNotBlank() }
                        ?: if (protocolType == 1) product.spuId else null
                    val trimmedId = rawProductId?.trim() ?: ""
                    // Ids may arrive url-encoded; keep the trimmed value when decoding fails
                    val decodedId = if (trimmedId.isBlank()) {
                        ""
                    } else {
                        // For example "a%2Fb" decodes to "a/b"; a malformed escape such as "%zz"
                        // throws, and the trimmed text is kept.
                        runCatching {
                            URLDecoder.decode(trimmedId, StandardCharsets.UTF_8.name())
                        }.getOrDefault(trimmedId)
                    }

                    // A blank product url falls back to the seed's open url.
                    val url = product.url?.takeIf { it.isNotBlank() } ?: acShopData.openUrl

                    val pdpData = product.toPdpSupplementData()
                    // The supplement keeps every field from the product except protocol type and
                    // url, which take the values resolved above.
                    val pdpSupplementData = pdpData.copy(
                        pdpData.promotionText, pdpData.description, pdpData.productSpuImageList,
                        pdpData.productHighLights, pdpData.sellingPoints, pdpData.shippingStrategy,
                        pdpData.shippingPolicyDetail, pdpData.arrivalDaysDesc, pdpData.isFreeShipping,
                        pdpData.returnStrategy, pdpData.isFreeReturn, pdpData.returnRequirement,
                        pdpData.shopName, pdpData.shopId, pdpData.shopLogoUrl, pdpData.externalProductId,
                        pdpData.externalShopId, pdpData.sellerProfileId, pdpData.productPlatformId,
                        pdpData.sizeChart, pdpData.variants, pdpData.review, pdpData.discounts,
                        pdpData.domainForDisplay, protocolType, url, pdpData.fromRecommendationChildPdp
                    )

                    // Positional arguments: the decoded id fills both the id and product id slots,
                    // the title starts empty, and image and current price start null.
                    UcpRecommendationItem(
                        protocolType,
                        decodedId,
                        decodedId,
                        product.spuId ?: "",
                        product.spuName,
                        product.spuImageUrl,
                        product.shopId ?: "",
                        product.shopName,
                        product.shopDomain,
                        url,
                        product.channelName,
                        "",
                        null,
                        null,
                        originalPrice,
                        product.review?.star,
                        product.review?.reviewsCount,
                        logisticsLabel,
                        promotionText,
                        traceIdStr,
                        pdpSupplementData,
                        product.shopifyShopName,
                        product.acAdType,
                        product.relatedPidInfo,
                        product.attributionInfo
                    )
                }
            }.flatten()

            // HashSet.add returns false for a repeat, so only the first item with each uniqueId
            // survives, in response order.
            val seen = HashSet<String>()
            val unique = map.filter { item -> seen.add(item.uniqueId) }
            return if (unique.isEmpty()) {
                Result.success(emptyList())
            } else {
                Result.success(unique)
            }
        }
        // Reached when the response is null or reports no success; the server message is included
        // when present.
        return Result.failure(Exception("Recommend API error: ${response?.message ?: "Unknown error"}"))
    }

    fun buildRequest(
        scene: String,
        productId: String?,
        tiktokShopId: String?,
        pidInfo: Map<String, String>,
        protocolType: Int?,
        openLoopParams: List<String>?
    ): RecommendApiRequestDto {
        // Protocol type 1 only carries the type and the open-loop params
        if (protocolType == 1) {
            return RecommendApiRequestDto(
                null, null, null, null, null, null, null, null, null,
                protocolType, openLoopParams, null
            )
        }

        // A missing or non-numeric protocol_type in the pid info is sent as 0.
        val serverPid = pidInfo["protocol_type"]?.toIntOrNull() ?: 0
        val recommendAcAdType = pidInfo["recommend_ac_ad_type"]?.takeIf { it.isNotBlank() }
            ?: pidInfo["ac_ad_type"]?.takeIf { it.isNotBlank() }
            ?: "1"
        // A non-numeric ad type string such as "abc" still goes to the version check as is, but is
        // sent as 1.
        val acAdType = recommendAcAdType.toIntOrNull() ?: 1
        // Unsupported versions send only the ids, ad type 1, the scene and the server protocol
        // type.
        if (UcpVersionChecker.isSupportedVersion(recommendAcAdType)) {
            val openWebUrl = pidInfo["recommend_url"]?.takeIf { it.isNotBlank() }
                ?: pidInfo["web_url"]?.takeIf { it.isNotBlank() }
                ?: pidInfo["open_loop_ucp_params"]?.takeIf { it.isNotBlank() }?.let { json ->
                    runCatching {
                        // A bad JSON string or a missing page object gives an empty url instead of
                        // an error.
                        JSONObject(json).optJSONObject("page")?.optString("url") ?: ""
                    }.getOrDefault("")
                } ?: ""
            val advId = pidInfo["recommend_adv_id"]
                ?: pidInfo["adv_id"]
                ?: ""
            val creativeId = pidInfo["recommend_cid"]
                ?: pidInfo["open_loop_cid"]
                ?: pidInfo["creative_id"]
                ?: ""
            // Pid and product platform id are only sent for ad types 3 and 6
            val isProductAd = recommendAcAdType == "3" || recommendAcAdType == "6"
            // Example: with ad type "3" and pid "p1" the pid is "p1"; with ad type "1" it is "0"
            // whatever the map holds.
            val pid = (pidInfo["recommend_pid"] ?: pidInfo["pid"])
                ?.takeIf { isProductAd && it.isNotBlank() }
                ?: "0"
            val rawPlatformId = pidInfo["recommend_product_platform_id"]
                ?: pidInfo["product_platform_id"]
            // A blank or missing platform id is also sent as "0".
            val serverTargetId = if (isProductAd && !rawPlatformId.isNullOrBlank()) rawPlatformId else "0"
            return RecommendApiRequestDto(
                productId ?: "",
                tiktokShopId ?: "",
                openWebUrl,
                advId,
                creativeId,
                pid,
                serverTargetId,
                acAdType,
                scene,
                null,
                null,
                serverPid
            )
        } else {
            return RecommendApiRequestDto(
                productId ?: "",
                tiktokShopId ?: "",
                null,
                null,
                null,
                null,
                null,
                1,
                scene,
                null,
                null,
                serverPid
            )
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: RecommendRepository? = null

        fun getInstance(): RecommendRepository {
            // Double-checked locking: the volatile field lets later calls skip the lock, and the
            // second null check inside the lock stops two threads from each creating an instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: RecommendRepository(RecommendApi()).also { INSTANCE = it }
            }
        }
    }
}
