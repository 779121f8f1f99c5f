/*
 * Pairs one CheckoutItem with a quantity and its own list of CheckoutTotal entries, forming one
 * element of a session's lineItems.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model

import X._02u2
import java.io.Serializable

data class CheckoutLineItem(
    @_02u2("id") val id: String? = null,
    @_02u2("item") val item: CheckoutItem? = null,
    @_02u2("quantity") val quantity: Int? = null,
    @_02u2("totals") val totals: List<CheckoutTotal>? = null
) : Serializable
