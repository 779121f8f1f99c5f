/*
 * Holds one coupon applied at checkout as a serializable value whose JSON keys come from the
 * SerializedName annotations; equality, hashing and text each cover exactly the four fields, in
 * the same order.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.api.model

import app.ui.SerializedName
import helpers.StringBuilderUtils
import java.io.Serializable

class CheckoutAppliedCoupon(
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("type")
    val type: Int?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutAppliedCoupon) return false

        // Fields compare with ==, so two nulls count as equal while a null never equals a non-null
        // value.
        if (code != other.code) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses a 31-multiplier fold where a null field adds 0; for example, a coupon with only
        // type = 1 set gives 0, 0, 0, then 31 * 0 + 1 = 1.
        var result = code?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    // Builds the text with a pooled StringBuilder.
    override fun toString(): String {
        return StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("CheckoutAppliedCoupon(code=").append(code)
                .append(", title=").append(title)
                .append(", description=").append(description)
                .append(", type=").append(type)
                .append(')')
        )
    }
}
