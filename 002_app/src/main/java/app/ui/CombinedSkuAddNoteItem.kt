/*
 * List item for the combined-SKU add-note row; its id is a fixed key, so any two instances count
 * as the same item and only their contents differ.
 */
package app.ui

data class CombinedSkuAddNoteItem(
    val shopInfoVO: BillGroup?,
    val isUseSkeleton: Boolean? = null,
    val isPreHandle: Boolean? = null
) : BaseItem() {

    val itemKey: String = "combined_sku_add_note_item"

    override fun areItemTheSame(other: ListItem2): Boolean {
        return other is CombinedSkuAddNoteItem
    }

    /**
     * Falls back to "add_note_statement" while no dataChannel is set.
     */
    override fun getGroupId() = dataChannel?.name ?: "add_note_statement"

    override fun getItemId(): String {
        return itemKey
    }

    override fun toString(): String {
        return "CombinedSkuAddNoteVO(shopInfoVO=$shopInfoVO, isUseSkeleton=$isUseSkeleton, isPreHandle=$isPreHandle)"
    }
}
