/*
 * Holds the buyer's email and country code; both default to null, so an empty buyer is valid.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model

import X._02u2
import java.io.Serializable

data class CheckoutBuyer(
    @_02u2("email") val email: String? = null,
    @_02u2("country_code") val countryCode: String? = null
) : Serializable
