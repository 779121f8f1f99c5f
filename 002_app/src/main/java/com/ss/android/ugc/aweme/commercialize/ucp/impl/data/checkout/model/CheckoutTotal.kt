/*
 * One total entry made of a type label, an integer amount and display text, used by both sessions
 * and line items.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model

import X._02u2
import java.io.Serializable

data class CheckoutTotal(
    @_02u2("type") val type: String? = null,
    @_02u2("amount") val amount: Int? = null,
    @_02u2("display_text") val displayText: String? = null
) : Serializable
