/*
 * Top-level checkout model that nests the buyer, line items, discounts, totals, fulfillment,
 * payment and order models, along with status text, expiry and URLs. Every field is nullable
 * except the raw checkout state. That field defaults to the raw value of CheckoutState.NORMAL, so
 * a session built with no arguments reads as NORMAL. Callers should read checkoutState, which maps
 * the stored integer back to the enum, rather than the raw _checkoutState value.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model

import X.CheckoutState
import X._02u2
import java.io.Serializable

data class CheckoutSession(
    @_02u2("ucp") val ucp: Any? = null,
    @_02u2("id") val id: String? = null,
    @_02u2("currency") val currency: String? = null,
    @_02u2("buyer") val buyer: CheckoutBuyer? = null,
    @_02u2("line_items") val lineItems: List<CheckoutLineItem>? = null,
    @_02u2("discounts") val discounts: CheckoutDiscounts? = null,
    @_02u2("totals") val totals: List<CheckoutTotal>? = null,
    @_02u2("fulfillment") val fulfillment: CheckoutFulfillment? = null,
    @_02u2("expires_at") val expiresAt: String? = null,
    @_02u2("links") val links: List<Any?>? = null,
    @_02u2("payment") val payment: CheckoutPayment? = null,
    @_02u2("order") val order: CheckoutOrder? = null,
    @_02u2("messages") val messages: List<UcpMessage>? = null,
    @_02u2("status") val status: String? = null,
    @_02u2("continue_url") val continueUrl: String? = null,
    @_02u2("checkout_status") val _checkoutState: Int = CheckoutState.NORMAL.rawValue,
    @_02u2("checkout_create_time") val lastCreatAtTime: Long? = null,
) : Serializable {
    // Unknown raw values fall back to NORMAL
    val checkoutState: CheckoutState
        get() = CheckoutState.fromRawValue(_checkoutState) ?: CheckoutState.NORMAL
}
