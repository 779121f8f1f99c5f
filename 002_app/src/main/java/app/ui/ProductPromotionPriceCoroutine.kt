/*
 * Fetches product promotion and price data through a Retrofit ProductListApi for the given host,
 * products, shop and item ids. The request path is built once, sent with a
 * GetProductPromotionAndPriceRequest, and returned alongside the response.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.ProductListApi
import kotlin.text.b0

class ProductPromotionPriceCoroutine(
    private val host: String,
    private val productIds: String,
    private val shopId: String,
    private val itemIds: List<String>,
    private val withPrice: Boolean
) {
    // Returns the response together with the request path it was sent to.
    suspend fun fetch(shouldRetry: Boolean): Pair<Any?, String> {
        TraceLogger.begin("ProductListApi\$Companion@8c22.getProductPromotionAndPrice\$2")
        // Keeping the path in a local lets the exact value that was sent also be returned to the
        // caller.
        val url = b0.LJJJLL("/", DispersionSender.getUrl(host, "/aweme/v1/oec/live/product/promotion"))
        val result = RetrofitFactory.getRetrofit().create(ProductListApi::class.java)
            .getProductPromotionAndPriceV2(url, ProductListApi.GetProductPromotionAndPriceRequest(
                host, productIds, shopId,
                withPrice, itemIds, 1, 1,
                shouldRetry
            ))
        TraceLogger.end("ProductListApi\$Companion@8c22.getProductPromotionAndPrice\$2")
        // The Pair lets callers destructure the result as (response, path).
        return result to url
    }
}
