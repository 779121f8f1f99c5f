/*
 * Holds fulfillment methods as an untyped list whose elements may be null.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model

import X._02u2
import java.io.Serializable

data class CheckoutFulfillment(
    @_02u2("methods") val methods: List<Any?>? = null
) : Serializable
