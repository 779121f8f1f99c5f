/*
 * Address list item pairing addressVO with pudoAddressVO, both non-null. The fixed group and item
 * ids mean every instance identifies the same slot, and value equality covers both addresses in
 * order.
 */
package app.ui

class USPudoAddressItem(
    val addressVO: Address2,
    val pudoAddressVO: Address2,
) : BaseAddressItem() {
    private val groupId: String = "shipping_address"
    private val itemId: String = "shipping_address_pudo_item"
    /**
     * Every other USPudoAddressItem matches, whatever its addresses; any other type falls to
     * BaseAddressItem's rule.
     */
    override fun areItemTheSame(next: ListItem2<*>): Boolean {
        if (next is USPudoAddressItem) {
            return true
        }
        return super.areItemTheSame(next)
    }

    /**
     * Both addresses must match position by position, so swapping them makes two items unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is USPudoAddressItem) return false

        if (addressVO != other.addressVO) return false
        if (pudoAddressVO != other.pudoAddressVO) return false

        return true
    }

    override fun getGroupId(): String {
        return groupId
    }

    override fun getItemId(): String {
        return itemId
    }

    /**
     * Order matters: hashes 1 and 2 give 31*1+2 = 33, while swapped they give 31*2+1 = 63.
     */
    override fun hashCode(): Int {
        var result = addressVO.hashCode()
        result = 31 * result + pudoAddressVO.hashCode()
        return result
    }

    /**
     * The label uses USPudoAddressVO rather than the class name.
     */
    override fun toString(): String {
        return buildString {
            append("USPudoAddressVO(addressVO=").append(addressVO)
            append(", pudoAddressVO=").append(pudoAddressVO)
            append(")")
        }
    }
}
