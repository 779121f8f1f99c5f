/*
 * Carries one item of a checkout: product and variant ids, quantity, selected options, a product
 * snapshot and applied coupons; as a data class, its equality and copy are generated.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.api.model

import helpers.JsonAdapter
import app.ui.SerializedName
import java.io.Serializable

/**
 * eligibleForNativeCheckout is the only non-nullable property; passThrough uses the same adapter
 * as in CheckoutIntent.
 */
data class CheckoutLineItemContext(
    @SerializedName("external_product_id")
    val productId: String?,
    @SerializedName("variant_id")
    val variantId: String?,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("selected_options")
    val selectedOptions: MutableMap<String?, String?>?,
    @SerializedName("product_snapshot")
    val productSnapshot: CheckoutProductSnapshot?,
    @SerializedName("applied_coupons")
    val appliedCoupons: MutableList<CheckoutAppliedCoupon?>?,
    @SerializedName("eligible_for_native_checkout")
    val eligibleForNativeCheckout: Boolean,
    @JsonAdapter(PassThroughGsonAdapterFactory::class)
    @SerializedName("pass_through")
    val passThrough: MutableMap<String?, String?>?,
    @SerializedName("added_to_cart_time")
    val addedToCartTime: Long?
) : Serializable
