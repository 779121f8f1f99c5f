/*
 * List item wrapping an optional product safety module under a fixed item id. Its group id follows
 * pageConfig's name when one is set.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ProductSafetyModule

class CombinedSkuSafetyItem(
    val safetyModule: ProductSafetyModule? = null,
) : BaseItem() {
    /**
     * A constant, so every instance reports the same item id.
     */
    private val itemId: String = "combined_sku_safety_item"
    /**
     * Any two instances count as the same item, whatever their modules hold; other types never
     * match.
     */
    override fun areItemTheSame(next: ListItem2<*>): Boolean {
        if (next is CombinedSkuSafetyItem) {
            return true
        }
        return false
    }

    /**
     * Only safetyModule is compared, so pageConfig plays no part in content equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedSkuSafetyItem) return false

        if (safetyModule != other.safetyModule) return false

        return true
    }

    /**
     * Falls back to the fixed group name when pageConfig is null or its name is null.
     */
    override fun getGroupId(): String {
        return pageConfig?.name ?: "product_safety_module"
    }

    override fun getItemId(): String {
        return itemId
    }

    override fun hashCode(): Int {
        return safetyModule?.hashCode() ?: 0
    }

    override fun toString(): String {
        return buildString {
            append("CombinedSkuSafetyVO(safetyModule=").append(safetyModule)
            append(")")
        }
    }
}
