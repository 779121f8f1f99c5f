/*
 * Represents one list row that carries an optional shipping address, and compares rows by that
 * address alone when the ListItem2 callbacks diff a list.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address

class SameShippingAddressItem(val shippingAddress: Address?) : ListItem2 {

    /**
     * Both the identity check and the content check use the equals below, so two items with equal
     * addresses count as the same, unchanged row.
     */
    override fun areContentsTheSame(other: ListItem2): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: ListItem2): Boolean {
        return other == this
    }

    /**
     * Returning null supplies no partial-update payload.
     */
    override fun getChangePayload(other: ListItem2): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SameShippingAddressItem) return false
        if (shippingAddress != other.shippingAddress) return false
        return true
    }

    /**
     * A null address hashes to 0, which stays consistent with equals treating two null addresses
     * as equal.
     */
    override fun hashCode(): Int {
        return shippingAddress?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "USSameShippingAddressElementItem(shippingAddress=$shippingAddress)"
    }
}
