/*
 * Places a MixAsset at a slot index in an optional category, along with its selection state.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData

class TemplateAssetSlot(
    val slotIndex: Int,
    val asset: MixAsset,
    val category: TemplateCategoryData?,
    val isSelected: Boolean
) {
    /**
     * Ignores the selection flag and every MixAsset field except the asset id.
     */
    fun matchesSlot(other: TemplateAssetSlot): Boolean {
        return this.category == other.category && this.asset.asset.asset_id == other.asset.asset.asset_id && this.slotIndex == other.slotIndex
    }

    /**
     * A null category counts as 0.
     */
    override fun hashCode(): Int {
        return (((this.category?.hashCode() ?: 0) * 31 + this.asset.hashCode()) * 31 + this.slotIndex) * 31 + this.isSelected.hashCode()
    }
}
