/*
 * Returns the promotion banner itself, not wrapped in an item, when the data has a
 * platformPromotion and the bound ShippingAddressChecker reports that an address is required. The
 * banner's editable flag follows isAddressEditable.
 */
package app.ui

import java.util.Collections

class PromotionOrderResolver(key: String, label: String) :
    ProviderBinding(ShippingAddressChecker::class.java, key, label) {
    override fun build(
        context: OspVoCreationContext,
        bo: BusinessObject,
    ): List<Any> {
        val data = (bo as PlatformPromotionBo).data
        // All three conditions must hold, and a null provider counts as not required.
        if (data != null && data.platformPromotion != null &&
            (provider as ShippingAddressChecker?)?.isAddressRequired(data) == true
        ) {
            // A null provider or an answer other than true makes the banner non-editable.
            val editable =
                (provider as ShippingAddressChecker?)?.isAddressEditable(data) == true
            val b =
                BannerFactory.createBanner(
                    data, context.getVisibleType()?.toInt() ?: 0, false, editable, null
                )
            // The callback is asserted non-null, so reaching this branch without one throws
            // NullPointerException.
            context.callback!!.addAction { res ->
                res.banner = b
            }
            return Collections.singletonList(b)
        }
        return emptyList()
    }
}
