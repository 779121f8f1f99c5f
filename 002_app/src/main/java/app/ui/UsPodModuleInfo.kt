/*
 * A checkout list item carrying a PodInfoModule and an optional sku id, with a fixed group id.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PodInfoModule

class UsPodModuleInfo(val podInfoModule: PodInfoModule? = null,
                      val skuId: String? = null
): CheckoutModule() {

    private val groupId = "pod_info"

    override fun getGroupId(): String {
        return groupId
    }

    /**
     * Built once at construction: with skuId "abc" it is pod_info_item_abc, and with a null skuId
     * it is pod_info_item_.
     */
    private val itemId = "${groupId}_item_${skuId.orEmpty()}"

    override fun getItemId(): String {
        return itemId
    }

    override fun areItemTheSame(item: ListItem): Boolean {
        // Any two instances count as the same entry whatever their sku id; equals then compares
        // the module and the sku id.
        return item is UsPodModuleInfo
    }

    override fun toString(): String {
        return "USPodModuleInfoVO(podInfoModule=$podInfoModule, skuId=$skuId)"
    }

    override fun hashCode(): Int {
        var result = podInfoModule?.hashCode() ?: 0
        result = 31 * result + (skuId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsPodModuleInfo) return false

        if (podInfoModule != other.podInfoModule) return false
        if (skuId != other.skuId) return false

        return true
    }
}
