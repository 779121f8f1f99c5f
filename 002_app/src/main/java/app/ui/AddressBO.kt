/*
 * Holds the five nullable address, identity and billing parts of an order as one business object
 * with value semantics: equals, hashCode and toString all use the same five fields in the same
 * order.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillStarlingText
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShippingAddress

class AddressBO(
    val shippingAddress: ShippingAddress?,
    val pudoShippingAddress: ShippingAddress?,
    val identityInfo: IdentityInfo?,
    val addDeliverAddress: BillStarlingText?,
    val billInfoData: BillInfoData?,
) :
    BusinessObject {
    /**
     * Returns a constant, so every AddressBO reports the same name whatever its fields hold.
     */
    override fun getName(): String {
        return "AddressBO"
    }

    /**
     * Compares field by field through each type's own equals. A null field matches only a null
     * field, so two instances whose fields are all null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressBO) return false

        if (shippingAddress != other.shippingAddress) return false
        if (pudoShippingAddress != other.pudoShippingAddress) return false
        if (identityInfo != other.identityInfo) return false
        if (addDeliverAddress != other.addDeliverAddress) return false
        if (billInfoData != other.billInfoData) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, counting null as 0. For example,
     * hashes 1,2,0,0,0 give 33, then 1023, 31713 and 983103. A field added to equals must be
     * folded in here too.
     */
    override fun hashCode(): Int {
        var result = shippingAddress?.hashCode() ?: 0
        result = 31 * result + (pudoShippingAddress?.hashCode() ?: 0)
        result = 31 * result + (identityInfo?.hashCode() ?: 0)
        result = 31 * result + (addDeliverAddress?.hashCode() ?: 0)
        result = 31 * result + (billInfoData?.hashCode() ?: 0)
        return result
    }

    /**
     * Starts with the class name and lists the fields in the same order as the hash fold; null
     * fields print as null.
     */
    override fun toString(): String {
        return buildString {
            append("AddressBO(shippingAddress=").append(shippingAddress)
            append(", pudoShippingAddress=").append(pudoShippingAddress)
            append(", identityInfo=").append(identityInfo)
            append(", addDeliverAddress=").append(addDeliverAddress)
            append(", billInfoData=").append(billInfoData)
            append(")")
        }
    }

}
