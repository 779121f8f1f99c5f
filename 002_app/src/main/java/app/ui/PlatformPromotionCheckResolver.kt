/*
 * Builds at most one aggregation order item holding a promotion banner. This happens only when the
 * bound PlatformPromotionChecker accepts the data and the data carries a platformPromotion; the
 * banner is also handed to the creation callback.
 */
package app.ui

class PlatformPromotionCheckResolver(key: String, label: String) :
    ProviderBinding(PlatformPromotionChecker::class.java, key, label) {
    override fun build(
        context: OspVoCreationContext,
        bo: BusinessObject,
    ): List<Any> {
        // The cast throws ClassCastException when bo is not a PlatformPromotionBo; null data
        // yields an empty list.
        val data = (bo as PlatformPromotionBo).data ?: return emptyList()
        // A null provider or an isEligible result other than true ends the build.
        if (
            (provider as PlatformPromotionChecker?)?.isEligible(data) != true
        ) {
            return emptyList()
        }
        if (data.platformPromotion == null) {
            return emptyList()
        }
        // Passes the visible type as an Int, or 0 when it is absent, with both boolean flags
        // false.
        val binderB =
            BannerFactory.createBanner(
                data, context.getVisibleType()?.toInt() ?: 0, false, false, null
            )
        val aggregationOrderItem = AggregationOrderItem(binderB)
        val list = ArrayList<Any>()
        list.add(aggregationOrderItem)

        // The action stores the same banner instance that the returned item wraps. Without a
        // callback, the list is still returned.
        context.callback?.addAction { res ->
            res.banner = binderB
        }
        return list
    }
}
