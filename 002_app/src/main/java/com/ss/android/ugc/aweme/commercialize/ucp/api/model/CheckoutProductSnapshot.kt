/*
 * Holds a product's titles, image URL, prices, shop and shipping details as a serializable value.
 * Prices come both as display strings and as one numeric raw original price. It is a plain class
 * with hand-written equals, hashCode and toString that visit all eleven fields in the same order,
 * so changing a field means updating all three.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.api.model

import app.ui.SerializedName
import helpers.ViewUtils
import java.io.Serializable

/**
 * Every price except rawOriginalPrice is a string, so prices compare by text: "1.0" and "1.00" are
 * unequal.
 */
class CheckoutProductSnapshot(
    @SerializedName("title")
    val title: String?,
    @SerializedName("variants_title")
    val variantsTitle: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("current_price")
    val currentPrice: String?,
    @SerializedName("original_price")
    val originalPrice: String?,
    @SerializedName("discount_rate")
    val discountRate: String?,
    @SerializedName("raw_original_price")
    val rawOriginalPrice: Double?,
    @SerializedName("shop_name")
    val shopName: String?,
    @SerializedName("shipping_strategy")
    val shippingStrategy: String?,
    @SerializedName("is_free_shipping")
    val isFreeShipping: Boolean,
    @SerializedName("is_free_return")
    val isFreeReturn: Boolean
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutProductSnapshot) return false

        if (title != other.title) return false
        if (variantsTitle != other.variantsTitle) return false
        if (imageUrl != other.imageUrl) return false
        if (currentPrice != other.currentPrice) return false
        if (originalPrice != other.originalPrice) return false
        if (discountRate != other.discountRate) return false
        if (rawOriginalPrice != other.rawOriginalPrice) return false
        if (shopName != other.shopName) return false
        if (shippingStrategy != other.shippingStrategy) return false
        // The two Boolean flags are non-nullable, so no null case applies here.
        if (isFreeShipping != other.isFreeShipping) return false
        if (isFreeReturn != other.isFreeReturn) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same 31-multiplier fold as CheckoutAppliedCoupon, where each nullable field
        // adds 0 when it is null.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (variantsTitle?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (currentPrice?.hashCode() ?: 0)
        result = 31 * result + (originalPrice?.hashCode() ?: 0)
        result = 31 * result + (discountRate?.hashCode() ?: 0)
        result = 31 * result + (rawOriginalPrice?.hashCode() ?: 0)
        result = 31 * result + (shopName?.hashCode() ?: 0)
        result = 31 * result + (shippingStrategy?.hashCode() ?: 0)
        // Booleans go through ViewUtils.hashBoolean instead of a null check, since they can never
        // be null.
        result = 31 * result + ViewUtils.hashBoolean(isFreeShipping)
        result = 31 * result + ViewUtils.hashBoolean(isFreeReturn)
        return result
    }

    override fun toString(): String {
        // Builds a fresh StringBuilder on each call, unlike the pooled builder in
        // CheckoutAppliedCoupon; null fields print as "null".
        return StringBuilder("CheckoutProductSnapshot(title=").append(title)
            .append(", variantsTitle=").append(variantsTitle)
            .append(", imageUrl=").append(imageUrl)
            .append(", currentPrice=").append(currentPrice)
            .append(", originalPrice=").append(originalPrice)
            .append(", discountRate=").append(discountRate)
            .append(", rawOriginalPrice=").append(rawOriginalPrice)
            .append(", shopName=").append(shopName)
            .append(", shippingStrategy=").append(shippingStrategy)
            .append(", isFreeShipping=").append(isFreeShipping)
            .append(", isFreeReturn=").append(isFreeReturn)
            .append(')').toString()
    }
}
