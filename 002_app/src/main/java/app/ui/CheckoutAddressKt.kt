/*
 * Extension functions that pick one delivery destination from a checkout and turn it into a stored
 * user address. toStoredAddress depends on findDestination for that choice, so both return null
 * when the checkout or its fulfillment methods are null.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.ecp.model.ShopifyEcpCheckout
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutStoredUserAddress

/** checkout 中选中的配送地址；没有选中项时取第一个可用的配送地址。 */
fun ShopifyEcpCheckout?.findDestination(): ShopifyEcpCheckout.Fulfillment.Method.Destination? {
    val methods = this?.fulfillment?.methods ?: return null
    for (method in methods) {
        val selectedId = method.selectedDestinationId
        if (selectedId.isNullOrBlank()) continue
        // If the selected id matches no destination in this method, the loop moves on to the next
        // method instead of stopping.
        val dest = method.destinations?.firstOrNull { it.id == selectedId }
        if (dest != null) return dest
    }
    // Fallback when no selection matches: the first destination of the first method with a
    // non-empty list. For methods [A: empty, B: [d1, d2]], this gives d1.
    return methods.firstNotNullOfOrNull { it.destinations?.firstOrNull() }
}

/** checkout 对应的 userAddress + email。id 使用 checkout 的 destination id。 */
fun ShopifyEcpCheckout?.toStoredAddress(): CheckoutStoredUserAddress? {
    val destination = this?.findDestination() ?: return null
    return CheckoutStoredUserAddress(
        id = destination.id,
        firstName = destination.firstName,
        lastName = destination.lastName,
        streetAddress = destination.streetAddress,
        extendedAddress = destination.extendedAddress,
        city = destination.addressLocality,
        state = destination.addressRegion,
        zipCode = destination.postalCode,
        countryCode = destination.addressCountry,
        email = this?.buyer?.email,
    )
}
