package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PackedSku
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsInfo

object SnsInfoFinder {

    const val DEFAULT_VALUE = 0

    /**
     * 根据 SKU ID 查询 SnsInfo
     * @param data BillInfoData 对象
     * @param targetSkuId 目标 SKU ID
     * @return 匹配的 SnsInfo，如果未找到则返回 null
     */
    @JvmStatic
    fun findSnsInfoBySkuId(
        data: BillInfoData?,
        targetSkuId: String?
    ): SnsInfo? {
        if (data == null) return null
        
        // 遍历 newShopOrders 中的所有订单
        data.newShopOrders?.forEach { shopOrder ->
            shopOrder.mainOrderInfos?.forEach { mainOrderInfo ->
                mainOrderInfo.packedSkus?.forEach { sku: PackedSku? ->
                    if (sku != null && sku.skuId != null && sku.skuId == targetSkuId) {
                        // The first matching SKU wins. A match without snsInfo yields an all-null
                        // SnsInfo, not null, so found and missing stay distinguishable.
                        return sku.snsInfo ?: SnsInfo(null, null, null, null, null, null, null, null, null)
                    }
                }
            }
        }
        
        // Also reached when any of the nested lists is null.
        return null
    }

    /**
     * 根据 productId 查询 SnsInfo，只匹配 skuId 为空的 SKU
     * @param data BillInfoData 对象
     * @param targetProductId 目标 Product ID（字符串类型）
     * @return 匹配的 SnsInfo，如果未找到则返回 null
     */
    private fun findSnsInfoByProductId(
        data: BillInfoData?,
        targetProductId: String?
    ): SnsInfo? {
        if (data == null) return null
        
        // 遍历 newShopOrders 中的所有订单
        data.newShopOrders?.forEach { shopOrder ->
            shopOrder.mainOrderInfos?.forEach { mainOrderInfo ->
                mainOrderInfo.packedSkus?.forEach { sku: PackedSku? ->
                    if (sku != null && sku.productId == targetProductId) {
                        // 如果 skuId 为 null 或空字符串，返回 snsInfo
                        if (sku.skuId.isNullOrEmpty()) {
                            // Same all-null fallback as the skuId lookup. SKUs carrying a
                            // non-empty skuId are skipped even when productId matches.
                            return sku.snsInfo ?: SnsInfo(null, null, null, null, null, null, null, null, null)
                        }
                    }
                }
            }
        }
        
        return null
    }

    /**
     * 根据 skuId 或 productId 查询 SnsInfo
     * 优先使用 skuId 查询，如果 skuId 为 null 或空，则使用 productId 查询
     * @param skuId SKU ID，可为 null 或空字符串
     * @param productId Product ID，可为 null 或空字符串
     * @param data BillInfoData 对象
     * @return 匹配的 SnsInfo，如果未找到则返回 null
     */
    @JvmStatic
    fun findSnsInfo(
        skuId: String?,
        productId: String?,
        data: BillInfoData?
    ): SnsInfo? {
        if (data == null) return null
        
        // 优先使用 skuId 查询
        if (!skuId.isNullOrEmpty()) {
            // A non-empty skuId decides alone: a miss returns null with no productId fallback.
            return findSnsInfoBySkuId(data, skuId)
        }
        
        // 如果 skuId 为 null 或空，使用 productId 查询
        if (!productId.isNullOrEmpty()) {
            return findSnsInfoByProductId(data, productId)
        }
        
        // Both ids null or empty always gives null.
        return null
    }
}
