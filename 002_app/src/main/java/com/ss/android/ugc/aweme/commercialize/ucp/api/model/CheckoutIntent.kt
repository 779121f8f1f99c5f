/*
 * Describes a checkout intent: its line items, source, seller profile and protocol type, with
 * pass-through entries serialized through PassThroughGsonAdapterFactory.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.api.model

import helpers.JsonAdapter
import app.ui.SerializedName
import java.io.Serializable

data class CheckoutIntent(
    @SerializedName("items")
    val items: MutableList<CheckoutLineItemContext?>?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("seller_profile_id")
    val sellerProfileId: String?,
    @JsonAdapter(PassThroughGsonAdapterFactory::class)
    @SerializedName("pass_through")
    val passThrough: MutableMap<String?, String?>?,
    @SerializedName("protocol_type")
    val protocolType: Int?
) : Serializable {
    /**
     * Empty companion, so CheckoutIntent.Companion exists as a receiver for extensions.
     */
    companion object
}
