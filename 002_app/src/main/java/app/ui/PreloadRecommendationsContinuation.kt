/*
 * Fetches recommendations through repository.fetchRecommendations with the product, SPU and shop
 * IDs from getZalada. The product ID is blanked when protocolType is 1.
 */
package app.ui

/** 预加载推荐数据；protocolType 为 1 时不传商品 ID */
public suspend fun PdpPreloadManager.preloadRecommendations(pageData: PdpPageData): Result<List<UcpRecommendationDto>> {
    val info = getZalada()
    return if (info != null) {
        val pid = if (info.protocolType != 1) info.productId else ""
        repository.fetchRecommendations(pid, info.tiktokSpuId, info.tiktokShopId, getHeaders())
    } else {
        // 商品信息缺失时回退到页面数据中的商品 ID，其余字段重新读取
        val pid = if (getZalada()?.protocolType != 1) pageData.productId else ""
        repository.fetchRecommendations(pid, getZalada()?.tiktokSpuId, getZalada()?.tiktokShopId, getHeaders())
    }
}
