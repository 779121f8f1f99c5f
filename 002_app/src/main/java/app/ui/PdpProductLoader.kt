/*
 * Builds and starts a cancellable fetch of PDP page data along one of three paths: a page built
 * locally from a supplied supplement when the protocol type is 10001, a failure forced by a debug
 * mode, or a fetch through the repository. The loader keeps the current fetcher and replaces it on
 * each init call after cancelling the previous one. Success goes to the onSuccess callback; errors
 * reach onError as their message text. The volatile lastFetchDataSource records which path the
 * latest fetch took, so its newest write is visible across threads.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.PdpSupplementData
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.PriceAmountDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.PriceRangeDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.ProductDescriptionDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.RemoteImageDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.UniversalProductDto

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope

/**
 * Manages PDP product data fetching with caching and preload support.
 */
class PdpProductLoader(
    private val repository: UcpDataRepository,
    private val scope: CoroutineScope,
    private val onSupplementData: (PdpSupplementData) -> Unit,
    private val onSuccess: (PdpPageData) -> Unit,
    private val onError: (String) -> Unit,
) {
    /**
     * Holds the most recent fetcher so that the next init call can cancel it; null until init is
     * first called.
     */
    private var fetcher: CancellableFetcher<PdpPageData>? = null

    /** 最近一次 fetch 的数据来源（"online" / "cache" / "preload"） */
    @Volatile
    var lastFetchDataSource: String = "online"
        /**
         * Only this class writes the label, from inside the fetch lambda, so callers see the path
         * taken by whichever fetch ran last.
         */
        private set

    /**
     * Fetch PDP product.
     *
     * When a preloaded supplement exists for a payload product, builds page data
     * locally without network calls; otherwise fetches through
     * [UcpDataRepository.fetchPdpSupplement].
     *
     * Each fetch cancels any previous in-flight one.
     */
    fun init(
        identity: ProductIdentity,
        supplementData: PdpSupplementData?,
        grayMode: String?,
        norefererParam: Map<String, String>,
    ) {
        fetcher?.cancel()
        fetcher = CancellableFetcher(
            scope = scope,
            fetch = {
                if (identity.protocolType == 10001 && supplementData != null) {
                    lastFetchDataSource = "preload"
                    // The name from the parameter map wins, then the first variant's title; it is
                    // null when neither exists.
                    val spuName = norefererParam["tiktok_spu_name"]
                        ?: supplementData.variants?.firstOrNull()?.title
                    val compare = supplementData.variants?.firstOrNull()?.compareAtPrice
                    // The compare-at amount is multiplied by 100 and truncated to a Long, so
                    // "12.99" gives 1299 and "12.345" gives 1234; a null, blank or unparseable
                    // amount gives 0.
                    val priceCents = compare?.amount?.let { str ->
                        str.takeIf { it.isNotBlank() }?.let { cents ->
                            try {
                                BigDecimal(cents)
                                    .multiply(BigDecimal(100)).toLong()
                            } catch (e: NumberFormatException) {
                                0L
                            }
                        } ?: 0L
                    } ?: 0L
                    // The same amount and currency fill both the max and the min original price,
                    // so the range holds a single value. Each image URI becomes one remote image.
                    val fakeDtoProduct = UniversalProductDto(
                        product_id = supplementData.externalProductId,
                        product_name = spuName,
                        desc = supplementData.description?.let { ProductDescriptionDto(it) },
                        price_range = PriceRangeDto(
                            original_price_max = PriceAmountDto(
                                amount = priceCents,
                                null,
                                currency = compare?.currencyCode,
                            ),
                            original_price_min = PriceAmountDto(
                                amount = priceCents,
                                null,
                                currency = compare?.currencyCode,
                            ),
                            null,
                        ),
                        images = supplementData.productSpuImageList
                            ?.map { uri -> RemoteImageDto(url = uri, null) },
                        null,
                        null,
                        null,
                    )
                    // The page comes from the repository config's mapping, with no network call,
                    // and is tied to the identity's product id and the supplement itself.
                    val basePage = repository.config.toPageData(
                        dto = fakeDtoProduct,
                        null,
                        productId = identity.productId,
                        supplement = supplementData,
                        protocolType = identity.protocolType,
                    )
                    // The returned copy has its product state replaced with LoadingProductState.
                    Result.success(basePage.copy(productState = LoadingProductState))
                } else if (DebugConfig.getRecommendProductMode() == "pdp_failed") {
                    // The debug mode is checked only when the local path does not apply. Its
                    // failure reaches onError as its message.
                    lastFetchDataSource = "online"
                    Result.failure<PdpPageData>(Exception("recommend debug forced pdp failure"))
                } else {
                    // 判断本次请求是否命中 5 分钟内的 product 缓存
                    val cacheKey = ProductCache.buildKey(
                        "/api/v1/ucp/product",
                        buildProductQueryParams(
                            identity.protocolType,
                            identity.productId,
                            grayMode,
                        ),
                    )
                    val entry = ProductCache.cache[cacheKey]
                    // Cache freshness only sets the label; the repository call below runs either
                    // way. An entry cached 200,000 ms ago is within the 300,000 ms limit and reads
                    // as "cache"; a missing or older entry reads as "online".
                    lastFetchDataSource = if (entry != null && System.currentTimeMillis() - entry.cachedAt < 300_000L) {
                        "cache"
                    } else {
                        "online"
                    }

                    repository.fetchPdpSupplement(
                        productId = identity.productId,
                        grayMode = grayMode,
                        supplementSlot = supplementData,
                        protocolType = identity.protocolType,
                    )
                }
            },
            onChunkLoading = { productId, _, _ ->
                onSupplementData(supplementData ?: PdpSupplementData(externalProductId = productId))
            },
            onSuccess = onSuccess,
            onError = { e ->
                val errMsg = e.message.orEmpty()
                onError(errMsg)
            },
            name = "UcpProductFetcher",
            determinism = { KeyDeterminism(identity.productId, grayMode) },
            timeoutMillis = 15000L,
        )
    }
}
