/*
 * Delegates to pdpApi.getProductWithQuery with the given shop domain, product id and query map,
 * and returns its Result.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.UniversalProductDto

suspend fun fetchProductWithColorFallback(
    pdpApi: PdpApi,
    shopDomain: String,
    productId: String,
    queryParams: Map<String, String>,
): Result<UniversalProductDto> {
    return pdpApi.getProductWithQuery(shopDomain, productId, queryParams)
}
