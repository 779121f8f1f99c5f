/*
 * Wraps an optional list of discount code strings, which is null when absent.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model

import X._02u2
import java.io.Serializable

data class CheckoutDiscounts(
    @_02u2("codes") val codes: List<String>? = null
) : Serializable
