package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutLineItemContext
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutProductSnapshot
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.dto.AcShopDataDto

/**
 * 加购时随行的商品维度上下文。
 *
 * 规格 ID 与数量等由 [CartAddRequest] 提供，其余商品与店铺信息由本类提供。
 *
 * @param externalShopId 外部店铺 ID，必填。
 * @param shopId 店铺 ID，可选；为空或为 "0" 时改用 passThrough 中的 tiktok_shop_id。
 * @param shopName 店铺名称。
 * @param shopDomain 店铺域名，加购必填。
 * @param domainForDisplay 显示用域名，加购必填。
 * @param shopLogoUrl 店铺头像 URL，可选。
 * @param productId 商品 ID，必填。
 * @param title 商品标题，必填。
 * @param price 商品价格（分），必填。
 * @param compareAtPrice 划线价（分），可选。
 * @param imageUrl 商品图片 URL；为空时使用请求中的图片。
 * @param eligibleForNativeCheckout 是否允许 Native Checkout，可选。
 * @param passThrough 透传字段。
 * @param acShopData 店铺广告数据。
 * @param skuOptionTypes 规格类型，用于给 skuOptions 排序。
 * @param currency 币种，可选。
 */
data class CartAddContext(
    val externalShopId: String,
    val shopId: String?,
    val shopName: String?,
    val shopDomain: String?,
    val domainForDisplay: String?,
    val shopLogoUrl: String?,
    val productId: String,
    val title: String?,
    val price: Long?,
    val compareAtPrice: Long?,
    val imageUrl: String?,
    val eligibleForNativeCheckout: Boolean?,
    val passThrough: Map<String, String>,
    val acShopData: AcShopDataDto?,
    val skuOptionTypes: List<String>,
    val currency: String?
) {
    /** 从 passThrough 中取 key 对应值的 trim 结果，若为空白或 null 返回 null。 */
    companion object {
        /**
         * Lets Java callers use CartAddContext.findPassThroughValue without Companion.
         */
        @JvmStatic
        fun findPassThroughValue(key: String, map: Map<String, String>): String? {
            // The value is trimmed before the blank check, so a missing key and "  " both give
            // null, and " 42 " gives "42".
            val v = map[key]?.trim()
            return if (v.isNullOrBlank()) null else v
        }
    }

    /**
     * 按 [skuOptionTypes] 的顺序，把请求中名称与取值都非空白的选项组装成 skuOptions。
     */
    fun buildSkuOptions(request: CartAddRequest): Map<String, String> {
        // The result follows skuOptionTypes order, and LinkedHashMap keeps that order.
        val orderedSelectedOptions = SkuOptionUtils.orderedSelectedOptions(skuOptionTypes, request.selectedOptions)
        return orderedSelectedOptions
            .mapNotNull { selected ->
                val key = selected.name
                val value = selected.value
                // An option with a null or blank name or value is dropped, and the add still goes
                // ahead.
                if (key.isNullOrBlank() || value.isNullOrBlank()) return@mapNotNull null
                key to value
            }
            .toMap(LinkedHashMap())
    }

    fun resolveShopId(): String? {
        // A shopId of "0", or one that is blank after trimming, counts as absent. The passThrough
        // value is also rejected when it is "0". For example, shopId "0" with tiktok_shop_id " 123
        // " gives "123".
        return shopId?.trim()?.takeIf { it.isNotEmpty() && it != "0" }
            ?: findPassThroughValue("tiktok_shop_id", passThrough)
                ?.takeIf { it != "0" }
    }

    /**
     * 根据 [CartAddRequest] 生成完整的 [CheckoutLineItemContext]。
     *
     * variantId、quantity 与所选规格从 request 获取，其余字段使用本类的值。
     */
    fun toCheckoutLineItem(request: CartAddRequest): CheckoutLineItemContext {
        return CheckoutLineItemContext(
            productId,
            request.variantId,
            request.quantity,
            buildSkuOptions(request),
            CheckoutProductSnapshot(
                title,
                null,
                imageUrl,
                PriceFormatter.formatPrice(price?.let { it / 100.0 }),
                null,
                null,
                null,
                shopName,
                null,
                false,
                false
            ),
            null,
            eligibleForNativeCheckout ?: false,
            passThrough.toMutableMap().apply {
                // This works on a copy of passThrough. A resolved id overwrites any tiktok_shop_id
                // in the copy. When none resolves, the copied value is left as it was.
                resolveShopId()?.let { put("tiktok_shop_id", it) }
            },
            null
        )
    }
}
