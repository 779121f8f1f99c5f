/*
 * Builds related-product recommendation queries from a WaterfallRecommendationRequest and runs
 * them through a WaterfallDataSource. fetchWaterfallItems picks one of three query shapes by
 * priority. loadWaterfall runs that query, drops the current product and repeated ids, and turns
 * the rest into slot items through loadInBatches, passing onBatch along. recordRelatedProductLog
 * builds the same kind of gateway request and stores its cache key map under the related_product
 * path.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.model.UcpRecommendationItem
import kotlinx.coroutines.coroutineScope

object RecommendationHelper {

    /**
     * 记录相关商品日志到缓存
     */
    fun recordRelatedProductLog(dataSource: WaterfallDataSource, request: WaterfallRecommendationRequest) {
        val protocolType = request.extraParams["protocol_type"]?.toIntOrNull() ?: 0
        // For protocol_type 1 the pid is empty, so the query rests on spuId or url; otherwise
        // pidOverride wins over productId. A missing or non-numeric protocol_type becomes 0 and
        // takes the second path.
        val pid = if (protocolType == 1) "" else request.pidOverride ?: request.productId
        val spuId = request.spuId.takeIf { it.isNotBlank() }
        val url = request.productUrl.takeIf { it.isNotBlank() }
        val gatewayRequest = dataSource.buildRequest(
            pid = pid,
            spuId = spuId,
            url = url,
            extraParams = request.extraParams,
            relatedType = request.relatedType,
            relatedPidInfo = request.relatedPidInfo
        )
        ProductCache.put("/api/ad/v1/ac/related_product", gatewayRequest.cacheKeyMap())
    }

    /**
     * 通用瀑布流数据获取方法（按优先级处理）
     */
    suspend fun fetchWaterfallItems(
        dataSource: WaterfallDataSource,
        request: WaterfallRecommendationRequest
    ): Result<List<UcpRecommendationItem>> {
        // relatedType 1 ignores every product field and the extra params and queries only by
        // relatedPidInfo.
        if (request.relatedType == 1) {
            return dataSource.fetchRecommendations(
                pid = "",
                spuId = null,
                url = null,
                extraParams = emptyMap(),
                relatedType = request.relatedType,
                relatedPidInfo = request.relatedPidInfo
            )
        }

        // productId、pidOverride、spuId 均为空时：productUrl 有值则按参数查询，否则返回空列表
        if (request.productId.isBlank() && request.pidOverride.isNullOrBlank() && request.spuId.isBlank()) {
            return if (request.productUrl.isNotBlank()) {
                // Here the product URL itself is sent as the pid.
                dataSource.fetchByParams(pid = request.productUrl, extraParams = request.extraParams)
            } else {
                Result.success(emptyList())
            }
        }

        // 其余情况传 pid/spuId/url/extraParams 查询
        val protocolType = request.extraParams["protocol_type"]?.toIntOrNull()
        val pid = if (protocolType == 1) "" else request.pidOverride ?: request.productId
        val spuId = request.spuId.takeIf { it.isNotBlank() }
        val url = request.productUrl.takeIf { it.isNotBlank() }
        // Unlike the relatedType 1 branch, relatedType and relatedPidInfo are sent as null.
        return dataSource.fetchRecommendations(pid, spuId, url, request.extraParams, null, null)
    }

    /**
     * 瀑布流核心加载逻辑
     */
    suspend fun loadWaterfall(
        dataSource: WaterfallDataSource,
        request: WaterfallRecommendationRequest,
        onBatch: suspend (List<SlotItem>) -> Unit
    ): SlotState {
        val result = fetchWaterfallItems(dataSource, request)

        if (result.isFailure) {
            // A failed fetch maps to Loading, not Empty, so the caller never sees an empty or
            // success state for it.
            return SlotState.Loading
        }

        // protocol_type 为 1 时优先用 spuId 作为需排除的商品 ID
        val detailProductId = if (request.extraParams["protocol_type"]?.toIntOrNull() == 1) {
            request.spuId.ifBlank { request.productId }
        } else {
            request.productId
        }
        val slotItems = result.getOrNull().orEmpty()

        // Filtering runs before de-duplication: ids [A, B, A, P] with detail id P give [A, B].
        val deduplicatedItems = slotItems
            .filter { it.uniqueId != detailProductId }
            .distinctBy { it.uniqueId }

        if (deduplicatedItems.isEmpty()) {
            return SlotState.Empty
        }

        val coroutineHelper: suspend (List<UcpRecommendationItem>) -> List<SlotItem> = { items ->
            dataSource.toSlotItems(items)
        }
        val allItems = coroutineScope {
            loadInBatches(deduplicatedItems, onBatch, coroutineHelper)
        }
        return SlotState.Success(allItems)
    }
}
