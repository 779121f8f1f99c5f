/*
 * A checkout list item that holds unavailable main orders grouped by a string key, plus an
 * optional title and content text. Its group id and item id are fixed, and areItemTheSame matches
 * any other instance of this class. The list therefore treats any two of these items as the same
 * entry, while equals compares all three fields to spot content changes.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderInfo

class CombinedSkuUnavailableInfo(
    val unavailableMainOrders: Map<String, List<MainOrderInfo>>,
    val titleText: String?,
    val contentText: String?
) : CheckoutModule() {

    override fun areItemTheSame(item: ListItem): Boolean {
        return item is CombinedSkuUnavailableInfo
    }

    private val groupId = "ineligible_items"

    override fun getGroupId(): String = groupId

    private val itemId = "combined_sku_unavailable_item"

    override fun getItemId(): String = itemId

    override fun toString(): String {
        return "CombinedSkuUnavailableVO(unavailableMainOrders=$unavailableMainOrders, titleText=$titleText, contentText=$contentText)"
    }

    override fun hashCode(): Int {
        // A null text hashes as 0, which fits equals treating two null texts as equal.
        var result = unavailableMainOrders.hashCode()
        result = 31 * result + (titleText?.hashCode() ?: 0)
        result = 31 * result + (contentText?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedSkuUnavailableInfo) return false

        if (unavailableMainOrders != other.unavailableMainOrders) return false
        if (titleText != other.titleText) return false
        if (contentText != other.contentText) return false

        return true
    }
}
