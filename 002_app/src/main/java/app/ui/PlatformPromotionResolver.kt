/*
 * Builds a single aggregation order item wrapping a platform promotion banner when the data has
 * shop orders and a platformPromotion. Shop orders are read through the provider cast to
 * PaymentOrderSource, and a null provider yields an empty list. The banner is also passed to the
 * creation callback, and the item takes the context's layout config.
 */
package app.ui

import java.util.Collections

class PlatformPromotionResolver(key: String, label: String) :
    ProviderBinding(GiftGroupingContract::class.java, key, label) {
    override fun build(
        context: OspVoCreationContext,
        bo: BusinessObject,
    ): List<Any> {
        // The cast throws ClassCastException when bo is not a PlatformPromotionBo.
        val data = (bo as PlatformPromotionBo).data
        if (data != null) {
            val m = provider as PaymentOrderSource? ?: return emptyList()
            val shopOrders =
                m.getShopOrders(data)
            // Null or empty shop orders stop the build before any banner is created.
            if (shopOrders.isNullOrEmpty()) {
                return emptyList()
            }
            val promotionData = data.platformPromotion
            if (promotionData != null) {
                // Unlike in PlatformPromotionCheckResolver, the third argument here is true.
                val promotionBanner = BannerFactory.createBanner(
                    data, context.getVisibleType()?.toInt() ?: 0, true, false, null
                )
                // The action assigns the same banner instance that the returned item wraps.
                context.callback?.addAction { res ->
                    res.banner = promotionBanner
                }
                // singletonList returns an immutable list, so callers cannot add to the result.
                return Collections.singletonList(
                    AggregationOrderItem(promotionBanner).apply {
                        // This item gets the layout config, while PlatformPromotionCheckResolver
                        // leaves its item's config unset.
                        pageConfig = context.layoutConfig
                    }
                )
            }
        }
        return emptyList()
    }
}
