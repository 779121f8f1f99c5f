/*
 * Builds a cart link from a shop address and checkout line items. extractHost reduces the address
 * to a host. buildCartUrl turns each line into a SKU id and quantity, merges duplicate SKUs and
 * joins the pairs after the host's /cart/ path. It returns null when there is no usable host or no
 * usable line.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutLineItemContext

/**
 * 购物车URL构建工具类
 * 用于根据SKU列表生成购物车跳转链接
 */
object CartUrlBuilder {

    private const val DEFAULT_VALUE = 0

    /**
     * 构建购物车URL
     * @param shopBaseUrl 商店基础URL
     * @param skuList 结账商品行列表
     * @return 构建好的购物车URL，如果店铺地址为空或没有有效的商品行则返回null
     */
    fun buildCartUrl(
        shopBaseUrl: String?,
        skuList: List<CheckoutLineItemContext>?
    ): String? {
        val targetUrl = extractHost(shopBaseUrl) ?: return null
        // Lines with the same cleaned SKU id are merged by summing, so 123×2 and 123×1 become
        // "123:3"; pairs keep first-seen order.
        val list = (skuList?.mapNotNull { line ->
            val skuId = (line.variantId)
            when {
                skuId.isNullOrBlank() -> null
                else -> {
                    // Keeps the last path segment without its query, so ".../Variant/123?x=1"
                    // gives "123"; a blank result drops the line.
                    val cleanSkuId = skuId.substringAfterLast("/").substringBefore("?").takeIf {
                        it.isNotBlank()
                    }
                        ?: return@mapNotNull null
                    // A missing, zero or negative quantity counts as 1.
                    val quantity = line.quantity?.takeIf {
                        it >= 1
                    } ?: 1
                    cleanSkuId to quantity
                }
            }
        } ?: emptyList()).groupBy({ it.first }, { it.second })
            .mapValues { (_, quantities) -> quantities.sum() }
            .entries
            .joinToString(",") { em ->
                "${em.key}:${em.value}"
            }
        // An empty joined string means no line survived, so no link is built.
        if (list.isBlank()) {
            return null
        }
        //最终url: https://$host/cart/$sku_id:$quantity,$sku_id:$quantity,$sku_id:$quantity
        val finalHost = if (!targetUrl.startsWith("http")) {
            "https://${targetUrl}"
        } else {
            targetUrl
        }
        return "${finalHost}/cart/${list}"
    }

    /**
     * Returns the parsed host of an http-prefixed address, or the whole address if that host is
     * blank; any other address is cut at its first slash.
     */
    private fun extractHost(url: String?): String? {
        return when {
            url.isNullOrBlank() -> {
                null
            }

            url.startsWith("http") -> {
                (UriProtector.parse(url).host?.takeIf { it.isNotBlank() }) ?: url
            }

            else -> {
                url.substringBefore("/").trim('/')
            }
        }
    }
}
