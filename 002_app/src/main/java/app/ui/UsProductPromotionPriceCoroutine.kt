/*
 * Fetches product promotion and price data for the given host, products, shop and item ids through
 * a Retrofit UsProductListApi. It builds the same promotion path as ProductPromotionPriceCoroutine
 * and returns that path together with the response.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.api.UsProductListApi
import kotlin.text.b0

class UsProductPromotionPriceCoroutine(
    private val host: String,
    private val productIds: String,
    private val shopId: String,
    private val itemIds: List<String>,
    private val withPrice: Boolean
) {
    // Returns the response together with the request path it was sent to.
    suspend fun fetch(shouldRetry: Boolean): Pair<Any?, String> {
        TraceLogger.begin("UsProductListApi\$Companion@ca0d.getProductPromotionAndPrice\$2")
        // The single computed path is both sent with the request and returned, so the two always
        // match.
        val url = b0.LJJJLL("/", DispersionSender.getUrl(host, "/aweme/v1/oec/live/product/promotion"))
        val result = RetrofitFactory.getRetrofit().create(UsProductListApi::class.java)
            .getProductPromotionAndPriceV2(url, UsProductListApi.GetProductPromotionAndPriceRequest(
                host, productIds, shopId,
                withPrice, itemIds, 1, 1,
                shouldRetry
            ))
        // Only the TraceLogger label differs between the two TraceLogger calls and
        // ProductPromotionPriceCoroutine's.
        TraceLogger.end("UsProductListApi\$Companion@ca0d.getProductPromotionAndPrice\$2")
        return result to url
    }
}
