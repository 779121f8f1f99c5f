/*
 * Builds query params from priority, productId and shopDomain, then runs the product fetch through
 * ucpRepository.executeUcpRequest.
 */
package app.ui

/**
 * priority 为 0 或 2 时，shopDomain 为空则直接返回失败结果。
 */
suspend fun fetchPDPData(
    ucpRepository: UcpRepository,
    pdpApi: PdpApi,
    shopDomain: String,
    priority: Int,
    productId: String,
) = ucpRepository.executeUcpRequest(
    pdpApi,
    "/api/v1/ucp/product",
    ProductQueryParams.build(priority, productId, shopDomain)
) {
    // For example, priority 1 with a blank shopDomain still calls getProduct, because only
    // priorities 0 and 2 require a non-blank domain.
    if ((priority != 0 && priority != 2) || shopDomain.isNotBlank()) {
        pdpApi.getProduct(shopDomain, productId, MapUtils.emptyMap())
    } else {
        Result.failure(Exception("shopDomain is blank, cannot fetch PDP data"))
    }
}
