/*
 * A checkout list item carrying a VirtualInfoModule and an optional sku id, identified in the list
 * by a fixed group id and an item id built from the sku id.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VirtualInfoModule

/**
 * hashCode and equals read the mutable virtualInfoModule, so reassigning it changes the item's
 * hash.
 */
class UsVirtualModuleInfo(var virtualInfoModule: VirtualInfoModule? = null,
                          val skuId: String? = null
): CheckoutModule() {

    private val groupId = "user_virtual_info"

    override fun getGroupId(): String {
        return groupId
    }
    override fun getItemId(): String {
        // Computed on each call; a null skuId gives user_virtual_info_item_.
        return "${groupId}_item_${skuId.orEmpty()}"
    }

    override fun areItemTheSame(item: ListItem): Boolean {
        return item is UsVirtualModuleInfo
    }

    override fun toString(): String {
        return "USVirtualModuleInfoVO(virtualInfoModule=$virtualInfoModule, skuId=$skuId)"
    }

    override fun hashCode(): Int {
        var result = virtualInfoModule?.hashCode() ?: 0
        result = 31 * result + (skuId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsVirtualModuleInfo) return false

        if (virtualInfoModule != other.virtualInfoModule) return false
        if (skuId != other.skuId) return false

        return true
    }

}
