/*
 * Holds payment instruments as an untyped list whose elements may be null.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model

import X._02u2
import java.io.Serializable

data class CheckoutPayment(
    @_02u2("instruments") val instruments: List<Any?>? = null
) : Serializable
