/*
 * List item wrapping an optional digital delivery record under fixed group and item ids; value
 * equality and hash look only at that record.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.DigitalDelivery

class DigitalDeliveryItem(
    val digitalDelivery: DigitalDelivery? = null,
) : BaseItem() {
    private val groupId: String = "digital_delivery"
    private val itemId: String = "digital_delivery_item"
    /**
     * Unlike the other items here, sameness also requires equal adapter values from BaseItem. Two
     * items whose adapters are both null also match.
     */
    override fun areItemTheSame(next: ListItem2<*>): Boolean {
        if (next is DigitalDeliveryItem && adapter == next.adapter) {
            return true
        }
        return false
    }

    /**
     * The adapter is ignored here, so two items can be equal yet fail areItemTheSame when their
     * adapters differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DigitalDeliveryItem) return false

        if (digitalDelivery != other.digitalDelivery) return false

        return true
    }

    override fun getGroupId(): String {
        return groupId
    }

    override fun getItemId(): String {
        return itemId
    }

    /**
     * A null record hashes as 0, which stays consistent with equals since equals compares only
     * digitalDelivery.
     */
    override fun hashCode(): Int {
        return digitalDelivery?.hashCode() ?: 0
    }

    /**
     * The label uses USDigitalDeliveryVO rather than the class name.
     */
    override fun toString(): String {
        return buildString {
            append("USDigitalDeliveryVO(digitalDelivery=").append(digitalDelivery)
            append(")")
        }
    }
}
