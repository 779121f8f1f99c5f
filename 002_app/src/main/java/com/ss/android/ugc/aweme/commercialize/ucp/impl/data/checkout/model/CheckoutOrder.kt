/*
 * Records the order made from a checkout: its id, name, permalink URL and a local creation time
 * held as a Long.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model

import X._02u2
import java.io.Serializable

data class CheckoutOrder(
    @_02u2("id") val id: String? = null,
    @_02u2("name") val name: String? = null,
    @_02u2("permalink_url") val permalinkUrl: String? = null,
    @_02u2("local_created_at") val localCreatedAt: Long? = null
) : Serializable
