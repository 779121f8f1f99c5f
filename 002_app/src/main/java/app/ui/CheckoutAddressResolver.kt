/*
 * Builds a billing address by trying its sources in a fixed order and returning the first one
 * whose BillingAddressBuilder.build() is non-null. Every field passes through
 * BillingAddressBuilder.normalize before the build. A source that is missing, or whose build
 * returns null, falls through to the next source. Only the last step calls out to IAddressService,
 * found through pluggableSpi. The result is null only when every source fails.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.ecp.model.ShopifyEcpCheckout
import com.ss.android.ugc.aweme.ad.ucp.IAddressService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * 从入参地址、缓存、Checkout、IAddressService 等多来源解析结算地址，优先级：
 * [BillingAddressInput] 入参 > [BillingAddressCache] > checkout instruments > checkout destinations
 * > [IAddressService]。
 */
object CheckoutAddressResolver {

    suspend fun resolveAddress(
        checkoutId: String?,
        checkout: ShopifyEcpCheckout?,
        billingAddress: BillingAddressInput?
    ): BillingAddress? {
        // A null or blank id, such as "  ", turns off both the cache lookup and the id match on
        // instruments.
        val id = checkoutId?.takeIf { it.isNotBlank() }

        // 1. 入参 billingAddress
        billingAddress?.let { addr ->
            BillingAddressBuilder().apply {
                firstName = BillingAddressBuilder.normalize(addr.firstName)
                lastName = BillingAddressBuilder.normalize(addr.lastName)
                streetAddress = BillingAddressBuilder.normalize(addr.streetAddress)
                // The caller's input never supplies an extended address, so this field is always
                // set from normalize(null).
                extendedAddress = BillingAddressBuilder.normalize(null)
                addressLocality = BillingAddressBuilder.normalize(addr.addressLocality)
                addressRegion = BillingAddressBuilder.normalize(addr.addressRegion)
                postalCode = BillingAddressBuilder.normalize(addr.postalCode)
                addressCountry = BillingAddressBuilder.normalize(addr.addressCountry)
            }.build()?.let { return it }
        }

        // 2. BillingAddressCache
        if (id != null) {
            // A cached value is returned as stored, with no normalization or rebuild.
            BillingAddressCache[id]?.let { return it }
        }

        // 3. checkout instruments（按 id 匹配，否则取 selected=true）
        val instruments = checkout?.payment?.instruments.orEmpty()
        // With an id, the instrument whose id matches wins, and with no match the selected one is
        // used. For example, id "x" and instruments [a selected, b] give a. With no id, only the
        // selected instrument is considered.
        val selectedInstrument = when {
            id != null -> instruments.find { it.id == id }
            else -> instruments.find { it.selected == true }
        } ?: instruments.find { it.selected == true }

        // An instrument with no billingAddress, or one whose build fails, falls through to the
        // checkout destinations.
        selectedInstrument?.billingAddress?.let { baResp ->
            BillingAddressBuilder().apply {
                firstName = BillingAddressBuilder.normalize(baResp.firstName)
                lastName = BillingAddressBuilder.normalize(baResp.lastName)
                streetAddress = BillingAddressBuilder.normalize(baResp.streetAddress)
                extendedAddress = BillingAddressBuilder.normalize(baResp.extendedAddress)
                addressLocality = BillingAddressBuilder.normalize(baResp.addressLocality)
                addressRegion = BillingAddressBuilder.normalize(baResp.addressRegion)
                postalCode = BillingAddressBuilder.normalize(baResp.postalCode)
                addressCountry = BillingAddressBuilder.normalize(baResp.addressCountry)
            }.build()?.let { return it }
        }

        // 4. checkout destinations
        checkout.findDestination()?.let { destResp ->
            BillingAddressBuilder().apply {
                firstName = BillingAddressBuilder.normalize(destResp.firstName)
                lastName = BillingAddressBuilder.normalize(destResp.lastName)
                streetAddress = BillingAddressBuilder.normalize(destResp.streetAddress)
                extendedAddress = BillingAddressBuilder.normalize(destResp.extendedAddress)
                addressLocality = BillingAddressBuilder.normalize(destResp.addressLocality)
                addressRegion = BillingAddressBuilder.normalize(destResp.addressRegion)
                postalCode = BillingAddressBuilder.normalize(destResp.postalCode)
                addressCountry = BillingAddressBuilder.normalize(destResp.addressCountry)
            }.build()?.let { return it }
        }

        // 5. IAddressService
        val addressService = pluggableSpi(IAddressService::class.java)
        // A lookup whose getOrNull gives null is treated like a missing address, so the resolver
        // ends with null.
        val userAddr = addressService?.getUserAddress()?.getOrNull()
        userAddr?.let { addr ->
            BillingAddressBuilder().apply {
                firstName = BillingAddressBuilder.normalize(addr.firstName)
                lastName = BillingAddressBuilder.normalize(addr.lastName)
                streetAddress = BillingAddressBuilder.normalize(addr.streetAddress)
                extendedAddress = BillingAddressBuilder.normalize(addr.extendedAddress)
                // This model names its fields city/state/zipCode/countryCode, and they map onto
                // locality/region/postalCode/country.
                addressLocality = BillingAddressBuilder.normalize(addr.city)
                addressRegion = BillingAddressBuilder.normalize(addr.state)
                postalCode = BillingAddressBuilder.normalize(addr.zipCode)
                addressCountry = BillingAddressBuilder.normalize(addr.countryCode)
            }.build()?.let { return it }
        }

        return null
    }
}
